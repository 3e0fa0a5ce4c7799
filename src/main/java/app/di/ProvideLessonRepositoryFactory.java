/*
 * Returns a LocalDataSource built by the module's provideLocalDataSource from the repository and
 * passed through Preconditions.checkNotNullFromProvides.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import data.LocalDataSource;
import vocab.repo.VocabRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideLessonRepositoryFactory implements Provider {
  public static LocalDataSource provideLessonRepository(ProviderModule instance,
      VocabRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalDataSource(repository));
  }
}
