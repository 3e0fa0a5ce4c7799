/*
 * Writes the given SettingsStore straight into a SettingsActivity's viewModel field, replacing any
 * earlier value.
 */
package presentation.submission;

import telrinor.noni.com.telrinor.presentation.activities.SettingsActivity;
import app.vocab.submit.SettingsStore;

public abstract class SettingsInjector {
  public static void inject(SettingsActivity instance, SettingsStore viewModel) {
    instance.viewModel = viewModel;
  }
}
