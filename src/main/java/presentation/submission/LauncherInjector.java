/*
 * Writes one SyncUseCase into the viewModel field of either launcher activity. The compiler picks
 * between the two overloads by the activity's declared type, and both do the same assignment.
 */
package presentation.submission;

import telrinor.noni.com.telrinor.presentation.activities.LauncherActivity;
import telrinor.noni.com.telrinor.presentation.activities.LauncherActivityV2;
import app.vocab.submit.SyncUseCase;

public abstract class LauncherInjector {
  public static void inject(LauncherActivity instance, SyncUseCase viewModel) {
    instance.viewModel = viewModel;
  }

  public static void inject(LauncherActivityV2 instance, SyncUseCase viewModel) {
    instance.viewModel = viewModel;
  }
}
