/*
 * Writes the given VocabFormViewModel straight into an EmailSubmissionActivity's viewModel field,
 * replacing any earlier value it held.
 */
package presentation.submission;

import telrinor.noni.com.telrinor.presentation.activities.EmailSubmissionActivity;
import app.vocab.submit.VocabFormViewModel;

public abstract class EmailSubmissionInjector {
  public static void inject(EmailSubmissionActivity instance, VocabFormViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
