/*
 * Writes the given MainViewModel straight into a HomeActivityV2's viewModel field, replacing any
 * earlier value.
 */
package presentation.submission;

import telrinor.noni.com.telrinor.presentation.activities.HomeActivityV2;
import telrinor.noni.com.telrinor.presentation.activities.MainViewModel;

public abstract class HomeInjector {
  public static void inject(HomeActivityV2 instance, MainViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
