/*
 * Builds the object that supplies each screen's dependencies. A caller sets an AppComponent on the
 * builder, may also set a ProviderModule, and calls build; ActivityComponentImpl then keeps both
 * for its lifetime. Each inject method hands the activity to a private helper. The helper gets the
 * dependency from a create method or factory and passes it to that screen's static injector.
 * Nothing is cached here, so two injections of one screen get two separate dependency objects,
 * while the repository and billing service are whatever the AppComponent returns.
 */
package app.di;

import dagger.internal.Preconditions;
import data.LocalDataSource;
import data.LocalUseCase;
import data.ProgressRepository;
import app.vocab.submit.AiChatUseCase;
import app.vocab.submit.RemoteUseCase;
import app.vocab.submit.SyncUseCase;
import app.vocab.submit.VocabFormViewModel;
import presentation.submission.AIChatInjector;
import presentation.submission.BuyInjector;
import presentation.submission.EmailSubmissionInjector;
import presentation.submission.HomeInjector;
import presentation.submission.LauncherInjector;
import presentation.submission.SettingsInjector;
import presentation.submission.StickersInjector;
import telrinor.noni.com.telrinor.presentation.activities.AIChatActivity;
import telrinor.noni.com.telrinor.presentation.activities.BuyActivity;
import telrinor.noni.com.telrinor.presentation.activities.EmailSubmissionActivity;
import telrinor.noni.com.telrinor.presentation.activities.HangmanActivity;
import telrinor.noni.com.telrinor.presentation.activities.HangmanActivityInjector;
import telrinor.noni.com.telrinor.presentation.activities.HangmanLaunchActivityV2;
import telrinor.noni.com.telrinor.presentation.activities.HomeActivity;
import telrinor.noni.com.telrinor.presentation.activities.HomeActivityInjector;
import telrinor.noni.com.telrinor.presentation.activities.HomeActivityV2;
import telrinor.noni.com.telrinor.presentation.activities.LauncherActivity;
import telrinor.noni.com.telrinor.presentation.activities.LauncherActivityV2;
import telrinor.noni.com.telrinor.presentation.activities.MainViewModel;
import telrinor.noni.com.telrinor.presentation.activities.PlacesActivity;
import telrinor.noni.com.telrinor.presentation.activities.SettingsActivity;
import telrinor.noni.com.telrinor.presentation.activities.StickersActivity;
import telrinor.noni.com.telrinor.presentation.activities.VocabTermActivity;
import telrinor.noni.com.telrinor.presentation.activities.VocabTermActivityInjector;
import telrinor.noni.com.telrinor.presentation.fragments.VocabListActivity;
import telrinor.noni.com.telrinor.presentation.fragments.VocabListInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class DaggerActivityComponent {
  // Entry point. Set the app component with appComponent before calling build; the module is
  // optional.
  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  public static final class ActivityComponentBuilder {
    /**
     * Stays null until providerModule is called; build then fills it with a default
     * ProviderModule.
     */
    private ProviderModule module;

    private AppComponent component;

    public ActivityComponentBuilder providerModule(ProviderModule module) {
      // Preconditions.checkNotNull throws on null, so a caller who wants the default module must
      // skip this call rather than pass null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ActivityComponentBuilder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public ActivityInjector build() {
      // Stores the default in the builder itself, so a second build on the same builder reuses
      // that module. The component set through appComponent is likewise shared by every injector
      // built here.
      if (module == null) this.module = new ProviderModule();
      // The component has no fallback, unlike the module. It is passed to
      // Preconditions.checkBuilderRequirement together with its class.
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new ActivityComponentImpl(module,  component);
    }

    /**
     * Private, so builder() is the only way to get one.
     */
    private ActivityComponentBuilder() {}
  }

  private static final class ActivityComponentImpl implements ActivityInjector {
    private final ProviderModule module;

    private final AppComponent component;

    private final ActivityComponentImpl self = this;

    private ActivityComponentImpl(ProviderModule moduleParam, AppComponent componentParam) {

      // No null checks here; build has already supplied the module and passed the component to
      // checkBuilderRequirement.
      this.module = moduleParam;
      this.component = componentParam;
    }

    @Override
    public void injectVocabList(VocabListActivity activity) {
      injectVocabListActivity(activity);
    }

    @Override
    public void injectBuy(BuyActivity activity) {
      injectBuyActivity(activity);
    }

    // Places has nothing to inject
    @Override
    public void injectPlaces(PlacesActivity activity) {
    }

    // Hangman launch has nothing to inject
    @Override
    public void injectHangmanLaunch(HangmanLaunchActivityV2 activity) {
    }

    @Override
    public void injectStickers(StickersActivity activity) {
      injectStickersActivity(activity);
    }

    @Override
    public void injectHome(HomeActivityV2 activity) {
      // Routed to HomeInjector, while injectHomeV1 uses HomeActivityInjector; both get their view
      // model from createHomeViewModel.
      injectHomeActivity(activity);
    }

    @Override
    public void injectLauncher(LauncherActivity activity) {
      injectLauncherActivity(activity);
    }

    @Override
    public void injectAiChat(AIChatActivity activity) {
      injectAIChatActivity(activity);
    }

    @Override
    public void injectEmailSubmission(EmailSubmissionActivity activity) {
      injectEmailSubmissionActivity(activity);
    }

    @Override
    public void injectVocabTerm(VocabTermActivity activity) {
      injectVocabTermActivity(activity);
    }

    @Override
    public void injectHangman(HangmanActivity activity) {
      injectHangmanActivity(activity);
    }

    @Override
    public void injectSettings(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void injectHomeV1(HomeActivity activity) {
      HomeActivityInjector.inject(activity, createHomeViewModel());
    }

    @Override
    public void injectLauncherV2(LauncherActivityV2 activity) {
      // Shares LauncherInjector.inject and createSyncUseCase with injectLauncher, so both launcher
      // screens get a SyncUseCase built the same way.
      LauncherInjector.inject(activity, createSyncUseCase());
    }

    /**
     * Each create method reads component.getVocabRepository() or getBillingService() again on
     * every call and passes the value through Preconditions.checkNotNullFromComponent before it
     * reaches the factory.
     */
    public LocalDataSource createLocalDataSource() {
      // ProvideLessonRepositoryFactory.provideLessonRepository calls the module's
      // provideLocalDataSource, so the result is a LocalDataSource built on the repository; the
      // vocab list screen uses it.
      return ProvideLessonRepositoryFactory.provideLessonRepository(module, Preconditions.checkNotNullFromComponent(component.getVocabRepository()));
    }

    /**
     * Yields a RemoteUseCase built on the billing service alone; only the buy screen uses it.
     */
    public RemoteUseCase createBuyUseCase() {
      return ProvideRemoteUseCaseFactory.provideRemoteUseCase(module, Preconditions.checkNotNullFromComponent(component.getBillingService()));
    }

    public ProgressRepository createProgressRepository() {
      // The progress repository is the only activity-level dependency here that takes both the
      // repository and the billing service.
      return ProvideProgressRepositoryFactory.provideProgressRepository(module, Preconditions.checkNotNullFromComponent(component.getVocabRepository()), Preconditions.checkNotNullFromComponent(component.getBillingService()));
    }

    private VocabFormViewModel createVocabFormViewModel() {
      // The factory's provideVocabRepository calls the module's provideVocabFormViewModel, so this
      // returns a VocabFormViewModel built on the repository.
      return ProvideVocabRepositoryFactory.provideVocabRepository(module, Preconditions.checkNotNullFromComponent(component.getVocabRepository()));
    }

    public LocalUseCase createHangmanUseCase() {
      // A LocalUseCase on the repository, used only by the hangman screen.
      return ProvideLocalUseCaseFactory.provideLocalUseCase(module, Preconditions.checkNotNullFromComponent(component.getVocabRepository()));
    }

    public SyncUseCase createSyncUseCase() {
      // Billing service first, then repository, the order provideSyncUseCase declares; both
      // launcher screens call this.
      return ProvideSyncUseCaseFactory.provideSyncUseCase(module, Preconditions.checkNotNullFromComponent(component.getBillingService()), Preconditions.checkNotNullFromComponent(component.getVocabRepository()));
    }

    private AiChatUseCase createAiChatUseCase() {
      // Built with new instead of through ProviderModule, so a module passed to the builder has no
      // effect on it, and there is no checkNotNullFromProvides step.
      return new AiChatUseCase(Preconditions.checkNotNullFromComponent(component.getVocabRepository()));
    }

    /**
     * Also built directly, from the billing service and the repository in that order. The home
     * screen gets a new MainViewModel on every injection.
     */
    private MainViewModel createHomeViewModel() {
      return new MainViewModel(Preconditions.checkNotNullFromComponent(component.getBillingService()), Preconditions.checkNotNullFromComponent(component.getVocabRepository()));
    }

    private VocabListActivity injectVocabListActivity(VocabListActivity instance) {
      // Each inject helper returns the instance it was given, but the public inject methods ignore
      // that value.
      VocabListInjector.inject(instance, createLocalDataSource());
      return instance;
    }

    private BuyActivity injectBuyActivity(BuyActivity instance) {
      BuyInjector.inject(instance, createBuyUseCase());
      return instance;
    }

    private StickersActivity injectStickersActivity(StickersActivity instance) {
      // The stickers screen needs nothing from AppComponent; it gets a LessonRepository straight
      // from the module's provideLessonRepository.
      StickersInjector.inject(instance, ProvideStatsFactory.provideStats(module));
      return instance;
    }

    private HomeActivityV2 injectHomeActivity(HomeActivityV2 instance) {
      HomeInjector.inject(instance, createHomeViewModel());
      return instance;
    }

    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      LauncherInjector.inject(instance, createSyncUseCase());
      return instance;
    }

    private AIChatActivity injectAIChatActivity(AIChatActivity instance) {
      AIChatInjector.inject(instance, createAiChatUseCase());
      return instance;
    }

    private EmailSubmissionActivity injectEmailSubmissionActivity(
        EmailSubmissionActivity instance) {
      EmailSubmissionInjector.inject(instance, createVocabFormViewModel());
      return instance;
    }

    private VocabTermActivity injectVocabTermActivity(VocabTermActivity instance) {
      // The term screen gets the ProgressRepository, which combines the repository and the billing
      // service.
      VocabTermActivityInjector.inject(instance, createProgressRepository());
      return instance;
    }

    private HangmanActivity injectHangmanActivity(HangmanActivity instance) {
      HangmanActivityInjector.inject(instance, createHangmanUseCase());
      return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      // Like stickers, the settings store comes from the module alone, with no AppComponent call.
      SettingsInjector.inject(instance, ProvideSettingsStoreFactory.provideSettingsStore(module));
      return instance;
    }
  }
}
