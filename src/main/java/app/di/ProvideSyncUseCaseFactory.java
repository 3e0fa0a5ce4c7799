package app.di;

import app.billing.BillingService;
import app.vocab.submit.SyncUseCase;
import vocab.repo.VocabRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideSyncUseCaseFactory implements J4.a_2 {
  // The parameter order is remote, then local. This is the reverse of the progress factory, so
  // swapping the arguments at a call site would not compile.
  public static SyncUseCase provideSyncUseCase(ProviderModule instance,
      BillingService remoteDataSource, VocabRepository lcoalDataSource) {
    return (SyncUseCase) I4.b_2.d(instance.provideSyncUseCase(remoteDataSource, lcoalDataSource));
  }
}
