package app.di;

import data.LocalDataSource;
import vocab.repo.VocabRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideLessonRepositoryFactory implements J4.a_2 {
  // Returns a LocalDataSource built by provideLocalDataSource. The activity component uses it for
  // the vocab list screen.
  public static LocalDataSource provideLessonRepository(ProviderModule instance,
      VocabRepository repository) {
    return (LocalDataSource) I4.b_2.d(instance.provideLocalDataSource(repository));
  }
}
