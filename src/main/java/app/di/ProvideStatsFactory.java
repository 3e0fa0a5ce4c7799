package app.di;

import app.vocab.submit.LessonRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideStatsFactory implements J4.a_2 {
  // Returns the LessonRepository from provideLessonRepository. It needs only the module and
  // nothing from the app component.
  public static LessonRepository provideStats(ProviderModule instance) {
    return (LessonRepository) I4.b_2.d(instance.provideLessonRepository());
  }
}
