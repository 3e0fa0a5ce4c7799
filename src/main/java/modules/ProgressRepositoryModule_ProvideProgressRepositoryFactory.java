/*
 * A Provider of the Retrofit instance. Each get call first asks the Gson provider for its value,
 * then passes it to AppModule.provideRetrofit. checkNotNullFromProvides throws when that returns
 * null. Instances come from create, since the constructor is private.
 */
package modules;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgressRepositoryModule_ProvideProgressRepositoryFactory implements Provider<retrofit2.Retrofit> {
  private final AppModule module;

  private final Provider<com.google.gson.Gson> dependency;

  private ProgressRepositoryModule_ProvideProgressRepositoryFactory(AppModule module, Provider<com.google.gson.Gson> dependency) {
    this.module = module;
    this.dependency = dependency;
  }

  @Override
  public retrofit2.Retrofit get() {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(dependency.get()));
  }

  public static ProgressRepositoryModule_ProvideProgressRepositoryFactory create(AppModule module, Provider<com.google.gson.Gson> dependency) {
    return new ProgressRepositoryModule_ProvideProgressRepositoryFactory(module, dependency);
  }
}
