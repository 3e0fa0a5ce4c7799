/*
 * Stores the given HangmanPresenter in the activity's presenter field; a null argument is stored
 * as is.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import presenters.HangmanPresenter;

public abstract class HangmanActivityInjector {
  public static void inject(HangmanActivity instance, HangmanPresenter presenter) {
    instance.presenter = presenter;
  }

}
