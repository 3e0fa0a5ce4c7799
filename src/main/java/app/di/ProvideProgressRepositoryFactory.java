package app.di;

import data.ProgressRepository;
import app.billing.BillingService;
import vocab.repo.VocabRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideProgressRepositoryFactory implements J4.a_2 {
  // The argument order here (local, then remote) matches provideProgressRepository. Keep both in
  // step if either changes.
  public static ProgressRepository provideProgressRepository(ProviderModule instance,
      VocabRepository localDataSource, BillingService remoteDataSource) {
    return (ProgressRepository) I4.b_2.d(instance.provideProgressRepository(localDataSource, remoteDataSource));
  }
}
