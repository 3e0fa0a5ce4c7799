package telrinor.noni.com.telrinor.presentation.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import billing.PremiumStatus
import home.HomePresenter
import home.HomeView
import vocab.repo.VocabRepository

/**
 * Billing connects once per view model instance, from init, so the connection attempt begins
 * before any screen observes state.
 */
class MainViewModel(private val billingService: BillingService, private val repo: VocabRepository) : ViewModel(), HomePresenter {
    /**
     * Starts on HOME. StateFlow drops a value equal to the current one, so setting the same target
     * twice emits only once.
     */
    private val _state = MutableStateFlow(NavTarget.HOME)
    private val _promptState = MutableStateFlow(PromptState.IDLE)

    init {
        connectBilling()
    }

    // The screen calls this after each launch and on dismissing the buy dialog: back on HOME, the
    // same entry can be tapped again and the dialog closes.
    fun connectBilling() {
        openHome()
        billingService.startConnection()
    }

    val navState: StateFlow<NavTarget> get() {
        return _state
    }

    val promptState: StateFlow<PromptState> get() {
        return _promptState
    }

    fun showNotificationPrompt() {
        _promptState.value = PromptState.SHOW
    }

    fun acceptNotificationPrompt() {
        _promptState.value = PromptState.ACCEPT
    }

    fun dismissNotificationPrompt() {
        _promptState.value = PromptState.DISMISS
    }

    fun openSettings() {
        _state.value = NavTarget.NAVIGATE_TO_SETTINGS_ACTIVITY
    }

    fun openSubmitTerm() {
        _state.value = NavTarget.SUBMIT_TERM
    }

    fun openBuy() {
        _state.value = NavTarget.GO_TO_BUY_ACTIVITY
    }

    fun openAiChat() {
        _state.value = NavTarget.AI_CHAT
    }

    /**
     * Access is decided by PremiumStatus.isPremium at the moment of the call. Without a
     * purchase the user is routed to SHOW_BUY_ACTION instead of STICKERS.
     */
    fun openStickers() {
        _state.value = if (PremiumStatus.isPremium) NavTarget.STICKERS else NavTarget.SHOW_BUY_ACTION
    }

    fun openSlang() {
        _state.value = NavTarget.SLANG
    }

    fun openSounds() {
        _state.value = NavTarget.SOUNDS
    }

    fun openPlaces() {
        _state.value = NavTarget.PLACES
    }

    fun openSlangman() {
        _state.value = NavTarget.SLANGMAN
    }

    override fun registerPushToken(token: String, uuid: String, appCheckToken: String) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the submission is cancelled if the view model is cleared
            // first, and no result is reported back.
            repo.submitToken(
                token,
                uuid,
                appCheckToken
            )
        }
    }


    // The older HomeActivity's presenter calls: its view needs nothing pushed to it.
    override fun attachView(view: HomeView) {}

    override fun detachView() {}

    override fun isPremium() = PremiumStatus.isPremium

    fun openHome() {
        _state.value = NavTarget.HOME
    }


    enum class NavTarget {
        HOME, SLANG, SLANGMAN, PLACES, STICKERS, SUBMIT_TERM, SOUNDS, AI_CHAT, SHOW_BUY_ACTION, GO_TO_BUY_ACTIVITY, NAVIGATE_TO_SETTINGS_ACTIVITY
    }

    enum class PromptState {
        IDLE, SHOW, ACCEPT, DISMISS
    }
}
