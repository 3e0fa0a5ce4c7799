package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.vocab.submit.VocabFormViewModel;
import vocab.repo.VocabRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideVocabRepositoryFactory implements Provider {
  // Builds the VocabFormViewModel through provideVocabFormViewModel. Only the email submission
  // screen receives it.
  public static VocabFormViewModel provideVocabRepository(ProviderModule instance,
      VocabRepository vocabRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideVocabFormViewModel(vocabRepository));
  }
}
