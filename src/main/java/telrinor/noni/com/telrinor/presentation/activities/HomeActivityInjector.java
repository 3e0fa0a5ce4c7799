/*
 * Puts the given HomePresenter into a HomeActivity's presenter field from outside the activity.
 */
package telrinor.noni.com.telrinor.presentation.activities;

import home.HomePresenter;

public abstract class HomeActivityInjector {
  public static void inject(HomeActivity instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
