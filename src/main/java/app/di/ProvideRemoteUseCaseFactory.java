package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.billing.BillingService;
import app.vocab.submit.RemoteUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideRemoteUseCaseFactory implements Provider {
  // Static entry point used by the activity component. It calls provideRemoteUseCase and passes
  // the result through Preconditions.checkNotNullFromProvides.
  public static RemoteUseCase provideRemoteUseCase(ProviderModule instance, BillingService billingService) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteUseCase(billingService));
  }
}
