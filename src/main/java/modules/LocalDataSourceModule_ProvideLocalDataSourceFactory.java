/*
 * A Provider that returns the BillingService from AppModule.provideBillingService. Each get call
 * builds a new one through the module, and checkNotNullFromProvides throws if the module returns
 * null.
 */
package modules;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalDataSourceModule_ProvideLocalDataSourceFactory implements Provider<app.billing.BillingService> {
  private final AppModule module;

  private LocalDataSourceModule_ProvideLocalDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public app.billing.BillingService get() {
    return Preconditions.checkNotNullFromProvides(module.provideBillingService());
  }

  public static LocalDataSourceModule_ProvideLocalDataSourceFactory create(AppModule module) {
    return new LocalDataSourceModule_ProvideLocalDataSourceFactory(module);
  }
}
