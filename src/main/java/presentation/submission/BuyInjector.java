/*
 * Writes the given RemoteUseCase straight into a BuyActivity's viewModel field, replacing any
 * earlier value.
 */
package presentation.submission;

import telrinor.noni.com.telrinor.presentation.activities.BuyActivity;
import app.vocab.submit.RemoteUseCase;

public abstract class BuyInjector {
  public static void inject(BuyActivity instance, RemoteUseCase viewModel) {
    instance.viewModel = viewModel;
  }
}
