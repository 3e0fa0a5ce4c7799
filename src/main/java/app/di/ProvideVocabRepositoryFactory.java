package app.di;

import app.vocab.submit.VocabFormViewModel;
import vocab.repo.VocabRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideVocabRepositoryFactory implements J4.a_2 {
  // Builds the VocabFormViewModel through provideSettingsStore. Only the email submission screen
  // receives it.
  public static VocabFormViewModel provideVocabRepository(ProviderModule instance,
      VocabRepository vocabRepository) {
    return (VocabFormViewModel) I4.b_2.d(instance.provideSettingsStore(vocabRepository));
  }
}
