/*
 * Supplies the StrayamateApi that AppModule builds from a Retrofit. create stores the module and a
 * Retrofit provider. Each get first asks that provider for a Retrofit, then passes it to
 * provideStrayamateApi, and throws NullPointerException if the module returns null. Nothing is
 * cached, so every get repeats both steps.
 */
package modules;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncUseCaseModule_ProvideSyncUseCaseFactory implements Provider<app.billing.StrayamateApi> {
  private final AppModule module;

  private final Provider<retrofit2.Retrofit> dependency;

  private SyncUseCaseModule_ProvideSyncUseCaseFactory(AppModule module, Provider<retrofit2.Retrofit> dependency) {
    this.module = module;
    this.dependency = dependency;
  }

  @Override
  public app.billing.StrayamateApi get() {
    return Preconditions.checkNotNullFromProvides(module.provideStrayamateApi(dependency.get()));
  }

  public static SyncUseCaseModule_ProvideSyncUseCaseFactory create(AppModule module, Provider<retrofit2.Retrofit> dependency) {
    return new SyncUseCaseModule_ProvideSyncUseCaseFactory(module, dependency);
  }
}
