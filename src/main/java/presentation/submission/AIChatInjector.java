/*
 * Writes the given AiChatUseCase straight into an AIChatActivity's viewModel field, replacing any
 * earlier value.
 */
package presentation.submission;

import telrinor.noni.com.telrinor.presentation.activities.AIChatActivity;
import app.vocab.submit.AiChatUseCase;

public abstract class AIChatInjector {
  public static void inject(AIChatActivity instance, AiChatUseCase viewModel) {
    instance.viewModel = viewModel;
  }
}
