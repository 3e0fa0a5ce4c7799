package app.di;

import data.LocalUseCase;
import vocab.repo.VocabRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideLocalUseCaseFactory implements J4.a_2 {
  // Note that it calls provideLocalRepository on the module. The result goes through I4.b_2.d and
  // is then cast to LocalUseCase.
  public static LocalUseCase provideLocalUseCase(ProviderModule instance, VocabRepository localDataSource) {
    return (LocalUseCase) I4.b_2.d(instance.provideLocalRepository(localDataSource));
  }
}
