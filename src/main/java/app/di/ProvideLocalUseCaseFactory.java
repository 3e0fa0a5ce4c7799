package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import data.LocalUseCase;
import vocab.repo.VocabRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideLocalUseCaseFactory implements Provider {
  // Note that it calls provideLocalRepository on the module. The result goes through
  // Preconditions.checkNotNullFromProvides and is then cast to LocalUseCase.
  public static LocalUseCase provideLocalUseCase(ProviderModule instance, VocabRepository localDataSource) {
    return (LocalUseCase) Preconditions.checkNotNullFromProvides(instance.provideLocalRepository(localDataSource));
  }
}
