package app.di;

import app.billing.BillingService;
import app.vocab.submit.RemoteUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideRemoteUseCaseFactory implements J4.a_2 {
  // Static entry point used by the activity component. It calls provideRemoteUseCase and passes
  // the result through I4.b_2.d before the cast.
  public static RemoteUseCase provideRemoteUseCase(ProviderModule instance, BillingService remoteDataSource) {
    return (RemoteUseCase) I4.b_2.d(instance.provideRemoteUseCase(remoteDataSource));
  }
}
