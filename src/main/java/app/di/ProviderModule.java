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
 * Every method builds a new object on each call and keeps nothing between calls. The factory
 * classes call these methods by their own names, and those names don't always match the type
 * returned: ProvideSettingsStoreFactory calls provideStats, for example.
 */
public class ProviderModule {

    RemoteUseCase provideRemoteUseCase(BillingService remoteDataSource) {
        return new RemoteUseCase(remoteDataSource);
    }

    LocalUseCase provideLocalRepository(VocabRepository localDataSource) {
        return new LocalUseCase(localDataSource);
    }

    LocalDataSource provideLocalDataSource(VocabRepository repository) {
        return new LocalDataSource(repository);
    }

    ProgressRepository provideProgressRepository(VocabRepository localDataSource, BillingService remoteDataSource) {
        return new ProgressRepository(localDataSource, remoteDataSource);
    }

    LessonRepository provideLessonRepository() {
        return new LessonRepository();
    }

    SyncUseCase provideSyncUseCase(BillingService remoteDataSource, VocabRepository localDataSource) {
        return new SyncUseCase(remoteDataSource, localDataSource);
    }

    SettingsStore provideStats() {
        return new SettingsStore();
    }

    VocabFormViewModel provideSettingsStore(VocabRepository vocabRepository) {
        return new VocabFormViewModel(vocabRepository);

    }

}
