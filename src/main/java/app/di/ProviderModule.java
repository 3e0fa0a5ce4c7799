/*
 * Constructs the activity-level objects from the repository and billing service that the Provide
 * factories pass in. Its methods are package-private, so only code in app.di can call them. The
 * factories wrap each result in checkNotNullFromProvides.
 */
package app.di;

import data.LocalDataSource;
import data.LocalUseCase;
import data.ProgressRepository;
import app.billing.BillingService;
import app.vocab.submit.LessonRepository;
import app.vocab.submit.RemoteUseCase;
import app.vocab.submit.SettingsStore;
import app.vocab.submit.SyncUseCase;
import app.vocab.submit.VocabFormViewModel;
import vocab.repo.VocabRepository;

/**
 * Every method builds a new object on each call and keeps nothing between calls.
 */
public class ProviderModule {

    RemoteUseCase provideRemoteUseCase(BillingService billingService) {
        return new RemoteUseCase(billingService);
    }

    LocalUseCase provideLocalUseCase(VocabRepository repository) {
        return new LocalUseCase(repository);
    }

    LocalDataSource provideLocalDataSource(VocabRepository repository) {
        return new LocalDataSource(repository);
    }

    /**
     * Repository comes first, then billing; ProvideProgressRepositoryFactory passes them in this
     * order, so the two must change together.
     */
    ProgressRepository provideProgressRepository(VocabRepository repository, BillingService billingService) {
        return new ProgressRepository(repository, billingService);
    }

    LessonRepository provideLessonRepository() {
        return new LessonRepository();
    }

    /**
     * Billing comes first here, the reverse of provideProgressRepository;
     * ProvideSyncUseCaseFactory matches this order.
     */
    SyncUseCase provideSyncUseCase(BillingService billingService, VocabRepository repository) {
        return new SyncUseCase(billingService, repository);
    }

    /**
     * Takes no arguments, like provideLessonRepository, so these objects depend on nothing from
     * the app component.
     */
    SettingsStore provideSettingsStore() {
        return new SettingsStore();
    }

    VocabFormViewModel provideVocabFormViewModel(VocabRepository vocabRepository) {
        return new VocabFormViewModel(vocabRepository);

    }

}
