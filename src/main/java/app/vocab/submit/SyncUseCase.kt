package app.vocab.submit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingService
import app.billing.Result
import kotlinx.coroutines.launch
import vocab.repo.VocabRepository

/**
 * The launcher's work: once the App Check token is kept, billing connects (which reads the premium
 * flag) and the terms load from the backend. contentReady emits true when they are loaded;
 * loadFailure emits the error result otherwise.
 */
class SyncUseCase(private val billingService: BillingService, private val repository: VocabRepository) : ViewModel() {
    private val content = MutableLiveData<Boolean>()
    private val failure = MutableLiveData<Result>()
    private val tokenKept = MutableLiveData<Boolean>()
    var appCheckToken: String? = null
        private set

    fun updateAppCheckToken(token: String) {
        appCheckToken = token
        tokenKept.value = true
        billingService.startConnection()
        viewModelScope.launch {
            repository.loadTerms("") { result ->
                if (result is Result.Success) content.postValue(true) else failure.postValue(result)
            }
        }
    }

    fun contentReady(): LiveData<Boolean> = content

    fun loadFailure(): LiveData<Result> = failure

    fun tokenSaved(): LiveData<Boolean> = tokenKept
}
