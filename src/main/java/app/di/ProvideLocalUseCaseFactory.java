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
  // Calls provideLocalUseCase on the module and passes the result through
  // Preconditions.checkNotNullFromProvides.
  public static LocalUseCase provideLocalUseCase(ProviderModule instance, VocabRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalUseCase(repository));
  }
}
