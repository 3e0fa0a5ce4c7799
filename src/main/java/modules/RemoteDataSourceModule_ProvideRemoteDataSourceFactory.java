/*
 * Supplies the Gson that AppModule builds. create only stores the module, and each get calls
 * provideGson again, caching nothing here, and throws NullPointerException if the module returns
 * null.
 */
package modules;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteDataSourceModule_ProvideRemoteDataSourceFactory implements Provider<com.google.gson.Gson> {
  private final AppModule module;

  private RemoteDataSourceModule_ProvideRemoteDataSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public com.google.gson.Gson get() {
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }

  public static RemoteDataSourceModule_ProvideRemoteDataSourceFactory create(AppModule module) {
    return new RemoteDataSourceModule_ProvideRemoteDataSourceFactory(module);
  }
}
