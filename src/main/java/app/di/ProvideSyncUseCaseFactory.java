package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.billing.BillingService;
import app.vocab.submit.SyncUseCase;
import vocab.repo.VocabRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideSyncUseCaseFactory implements Provider {
  // The parameter order is billing, then repository. This is the reverse of the progress factory,
  // so swapping the arguments at a call site would not compile.
  public static SyncUseCase provideSyncUseCase(ProviderModule instance,
      BillingService billingService, VocabRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncUseCase(billingService, repository));
  }
}
