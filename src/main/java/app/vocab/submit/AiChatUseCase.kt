package app.vocab.submit

import androidx.lifecycle.ViewModel
import vocab.repo.VocabRepository

/**
 * The AI chat screen's view model. The screen draws only an empty scaffold so far.
 */
class AiChatUseCase(private val repository: VocabRepository) : ViewModel()
