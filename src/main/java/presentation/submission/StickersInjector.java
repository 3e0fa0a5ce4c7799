/*
 * Writes the given LessonRepository into a StickersActivity's lessonRepository field, which its
 * onCreate reads to list stickers.
 */
package presentation.submission;

import telrinor.noni.com.telrinor.presentation.activities.StickersActivity;
import app.vocab.submit.LessonRepository;

public abstract class StickersInjector {
  public static void inject(StickersActivity instance, LessonRepository lessonRepository) {
    instance.lessonRepository = lessonRepository;
  }
}
