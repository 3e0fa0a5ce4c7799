/*
 * Keeps the fields of a vocabulary-term form as Compose state and publishes a matching UiState
 * through stateFlow. Each setter replaces one field and then rebuilds a FormState whose
 * isValidated flag comes from isValid. The state stays IdleState until a setter or revalidate
 * runs. submit builds a VocabTerm in a coroutine, saves it through the repository and sets either
 * SavedState or Error.
 */
package app.vocab.submit

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import telrinor.noni.com.telrinor.data.VocabTerm
import vocab.repo.VocabRepository

class VocabFormViewModel (private val repo: VocabRepository): ViewModel(){
    val phrase = mutableStateOf("")
    val type = mutableStateOf("")
    val description = mutableStateOf("")
    val usage = mutableStateOf("")
    val contributor = mutableStateOf("")
    private var source = ""
    /**
     * Only this class writes the flow; stateFlow gives callers a read-only view of it.
     */
    private val state = MutableStateFlow<UiState>(UiState.IdleState)
    val stateFlow: StateFlow<UiState> = state

    fun setPhrase(phrase: String){
        this.phrase.value = phrase
        updateState()
    }

    fun setType(type: String){
        this.type.value = type
        updateState()
    }

    fun setUsage(usage: String){
        this.usage.value = usage
        updateState()
    }

    fun setContributor(contributor: String){
        this.contributor.value = contributor
        updateState()
    }

    fun setDescription(description: String){
        this.description.value = description
        updateState()
    }

    //recompute the form state from the current values
    fun revalidate(){
        updateState()
    }

    private fun updateState(){
        // Arguments go in FormState's constructor order, where contributor comes before usage.
        state.value = UiState.FormState (phrase.value, type.value, contributor.value, usage.value, description.value, isValid())
    }

    /**
     * Phrase and description must be non-blank, and every field may hold only letters, digits and
     * spaces; "run fast" passes, while "can't" fails on its apostrophe.
     */
    private fun isValid(): Boolean {
        //Forbid blank values
        if (phrase.value.isBlank()) return false
        if (description.value.isBlank()) return false

        //only letters, digits and spaces are allowed
        if (!phrase.value.all { it.isLetterOrDigit() || it == ' ' }) {
            return false
        }
        if (!description.value.all { it.isLetterOrDigit() || it == ' ' }) {
            return false
        }
        // Empty optional fields skip the character check, and a value of only spaces still passes
        // because every character is a space.
        if (type.value != ""){
            if (!type.value.all { it.isLetterOrDigit() || it == ' ' }) {
                return false
            }
        }
        if (usage.value != ""){
            if (!usage.value.all { it.isLetterOrDigit() || it == ' ' }) {
                return false
            }
        }
        if (contributor.value != ""){
            if (!contributor.value.all { it.isLetterOrDigit() || it == ' ' }) {
                return false
            }
        }
        return true
    }

    //save the vocab through the repository
    fun submit() {
        viewModelScope.launch {
            // These guards stop the save only on empty strings and do not call isValid.
            if (phrase.value.isEmpty()) return@launch
            if (description.value.isEmpty()) return@launch
            val vocab = VocabTerm(phrase.value, type.value, usage.value, description.value, contributor.value, source)

            val result = repo.saveTerm(vocab)

            // Any result other than Result.Success becomes Error carrying the current field
            // values, so the screen can show them again.
            state.value = if (result is Result.Success){
                UiState.SavedState
            }else{
                UiState.Error(phrase.value, type.value, contributor.value, usage.value, description.value)
            }
        }
    }

    //distinct types of states for different screen purposes
    sealed class UiState {

        object IdleState : UiState()

        /**
         * Error holds the field values but no validity flag.
         */
        data class Error(
            val phrase: String,
            val type: String,
            val contributor: String,
            val usage: String,
            val description: String
        ) : UiState()

        data class FormState(
            val phrase: String,
            val type: String,
            val contributor: String,
            val usage: String,
            val description: String,
            val isValidated: Boolean
        ) : UiState()

        object SavedState: UiState()
    }
}
