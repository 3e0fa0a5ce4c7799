/*
 * Supplies a LessonRepository from the module's provideLessonRepository, which needs no argument
 * and no app component dependency.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.vocab.submit.LessonRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideStatsFactory implements Provider {
  public static LessonRepository provideStats(ProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLessonRepository());
  }
}
