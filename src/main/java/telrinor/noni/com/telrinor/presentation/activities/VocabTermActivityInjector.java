/*
 * Stores the given VocabTermPresenter in the activity's mPresenter field; a null argument is
 * stored as is.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import presenters.VocabTermPresenter;

public abstract class VocabTermActivityInjector {
  public static void inject(VocabTermActivity instance, VocabTermPresenter presenter) {
    instance.mPresenter = presenter;
  }

}
