package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import data.ProgressRepository;
import app.billing.BillingService;
import vocab.repo.VocabRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideProgressRepositoryFactory implements Provider {
  // The argument order here (repository, then billing) matches provideProgressRepository. Keep
  // both in step if either changes.
  public static ProgressRepository provideProgressRepository(ProviderModule instance,
      VocabRepository repository, BillingService billingService) {
    return Preconditions.checkNotNullFromProvides(instance.provideProgressRepository(repository, billingService));
  }
}
