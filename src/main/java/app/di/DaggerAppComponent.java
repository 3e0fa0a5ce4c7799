package app.di;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import modules.AppModule;
import modules.LocalDataSourceModule_ProvideLocalDataSourceFactory;
import modules.ProgressRepositoryModule_ProvideProgressRepositoryFactory;
import modules.RemoteDataSourceModule_ProvideRemoteDataSourceFactory;
import modules.SyncUseCaseModule_ProvideSyncUseCaseFactory;
import modules.VocabRepositoryModule_ProvideVocabRepositoryFactory;
import android.app.Application;
import app.billing.BillingService;
import vocab.repo.VocabRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class DaggerAppComponent {
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  public static final class AppComponentBuilder {
    private AppModule appModule;

    public AppComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * No AppModule is created by default here. The one set through appModule is passed to
     * Preconditions.checkBuilderRequirement with its class before construction.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }

    private AppComponentBuilder() {}
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl self = this;

    /**
     * All wiring happens once, in this constructor, through initialize.
     */
    private AppComponentImpl(AppModule appModuleParam) {

      initialize(appModuleParam);
    }

    private Provider billingServiceProvider;

    private Provider gsonProvider;

    private Provider retrofitProvider;

    private Provider strayamateApiProvider;

    private Provider vocabRepositoryProvider;

    /**
     * The order matters. Each line passes in a field assigned on an earlier line (Gson, then
     * Retrofit, then the API, then the repository), so moving a line above the one it depends on
     * would pass null. Every factory is wrapped by DoubleCheck.provider.
     */
    private void initialize(final AppModule appModuleParam) {
      this.billingServiceProvider = DoubleCheck.provider(LocalDataSourceModule_ProvideLocalDataSourceFactory.create(appModuleParam));
      this.gsonProvider = DoubleCheck.provider(RemoteDataSourceModule_ProvideRemoteDataSourceFactory.create(appModuleParam));
      this.retrofitProvider = DoubleCheck.provider(ProgressRepositoryModule_ProvideProgressRepositoryFactory.create(appModuleParam, gsonProvider));
      this.strayamateApiProvider = DoubleCheck.provider(SyncUseCaseModule_ProvideSyncUseCaseFactory.create(appModuleParam, retrofitProvider));
      this.vocabRepositoryProvider = DoubleCheck.provider(VocabRepositoryModule_ProvideVocabRepositoryFactory.create(appModuleParam, strayamateApiProvider));
    }

    @Override
    public VocabRepository getVocabRepository() {
      // Reads the repository provider, which sits at the end of the chain built in
      // initialize.
      return (VocabRepository) vocabRepositoryProvider.get();
    }

    @Override
    public void injectApplication(Application application) {
    }

    @Override
    public BillingService getBillingService() {
      return (BillingService) billingServiceProvider.get();
    }
  }
}
