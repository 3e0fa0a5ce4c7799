/*
 * Shows the app's Compose home menu and turns the view model's navigation and notification-prompt
 * states into activity launches and dialogs. On Android 13+ it also runs the notification
 * permission flow, which ends in push-token registration. onCreate injects the view model first,
 * because every later step reads it. It then starts the permission check, sets the content each
 * time the activity starts, and, when launched with an "itemId" extra, forwards to
 * VocabTermActivity and finishes. Home-screen clicks reach view-model methods through callbacks,
 * and the screen reacts to navState and promptState as it recomposes. A granted permission, found
 * at once or returned by the launcher, leads to onNotificationPermissionGranted, which chains the
 * messaging token, a stored user id and an App Check token into viewModel.registerPushToken.
 */
@file:Suppress("DEPRECATION_ERROR") // rememberRipple, which compose 1.7 deprecates

package telrinor.noni.com.telrinor.presentation.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import billing.PremiumStatus
import com.google.firebase.messaging.FirebaseMessaging
import app.di.DaggerActivityComponent
import app.di.ProviderModule
import kotlinx.coroutines.launch
import preferences.PrefKeys
import telrinor.noni.com.telrinor.R
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp
import telrinor.noni.com.telrinor.presentation.fragments.VocabListActivity
import java.util.UUID
import javax.inject.Inject

class HomeActivityV2 : ComponentActivity() {

    /**
     * Set only by setupInjection through injectHome, so any read before setupInjection runs in
     * onCreate throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: MainViewModel

    /**
     * Registered in a field initializer, so it exists before the activity reaches STARTED, as
     * registerForActivityResult requires. Both the direct request in requestNotificationPermission
     * and the ACCEPT branch of HomeScreen report here: a grant starts token registration and a
     * refusal shows a toast.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            onNotificationPermissionGranted()
        } else {
            showPermissionDeniedMessage()
        }
    }

    /**
     * Clicks leave through the callbacks, while state comes straight from viewModel and the buy
     * dialog's dismiss calls viewModel.connectBilling itself rather than a callback. Navigation
     * and dialogs are decided in the body before the menu layout is drawn.
     */
    @Composable
    private fun HomeScreen(
        onSlangClick: () -> Unit,
        onPlacesClick: () -> Unit,
        onSlangmanClick: () -> Unit,
        onStickersClick: () -> Unit,
        onSoundsClick: () -> Unit,
        onSubmitTermClick: () -> Unit,
        onAiChatClick: () -> Unit,
        onSettingsClick: () -> Unit,
        onBuyClick: () -> Unit,
        onReconnectBilling: () -> Unit,
    ) {
        // Both flows are read on every recomposition, so the branches below run again each time
        // this screen recomposes, not only when a value changes (ACCEPT's request excepted).
        val navTarget by viewModel.navState.collectAsState()
        val promptState by viewModel.promptState.collectAsState()
        // The activity context, used only to build the Intents in launchActivity.
        val context = LocalContext.current

        when (navTarget) {
            // HOME does not navigate anywhere. It only reconnects billing through the
            // onReconnectBilling callback.
            MainViewModel.NavTarget.HOME -> onReconnectBilling()
            // Each of these branches goes through launchActivity, which calls connectBilling
            // before starting the target, so every navigation also reconnects billing.
            MainViewModel.NavTarget.SLANG -> launchActivity(context, VocabListActivity::class.java)
            MainViewModel.NavTarget.PLACES -> launchActivity(context, PlacesActivity::class.java)
            MainViewModel.NavTarget.SLANGMAN -> launchActivity(context, HangmanLaunchActivityV2::class.java)
            MainViewModel.NavTarget.STICKERS -> launchActivity(context, StickersActivity::class.java)
            MainViewModel.NavTarget.SOUNDS -> launchActivity(context, SoundsActivity::class.java)
            MainViewModel.NavTarget.SUBMIT_TERM -> launchActivity(context, EmailSubmissionActivity::class.java)
            MainViewModel.NavTarget.AI_CHAT -> launchActivity(context, AIChatActivity::class.java)
            MainViewModel.NavTarget.NAVIGATE_TO_SETTINGS_ACTIVITY -> launchActivity(context, SettingsActivity::class.java)
            MainViewModel.NavTarget.GO_TO_BUY_ACTIVITY -> launchActivity(context, BuyActivity::class.java)
            // Only this target draws something in place. Tapping outside the dialog or pressing
            // cancel calls connectBilling, and buy goes through onBuyClick to viewModel.openBuy.
            MainViewModel.NavTarget.SHOW_BUY_ACTION -> {
                BuyPremiumDialog(
                    onDismissRequest = { viewModel.connectBilling() },
                    onConfirmation = { onBuyClick() },
                    dialogTitle = stringResource(R.string.buy_premium_title),
                    dialogText = stringResource(R.string.buy_premium_text)
                )
            }
        }

        // SHOW draws the in-app rationale. ACCEPT asks the system for the permission, which only
        // exists from API 33, once on entering ACCEPT and not on each recomposition. DISMISS and
        // IDLE draw nothing.
        when (promptState) {
            MainViewModel.PromptState.SHOW -> ShowNotificationRationale()
            MainViewModel.PromptState.ACCEPT -> LaunchedEffect(promptState) {
                // Below API 33 the effect does nothing, so ACCEPT then has no visible result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            MainViewModel.PromptState.DISMISS -> {}
            MainViewModel.PromptState.IDLE -> {}
        }

        // onCreate enables edge-to-edge drawing, so this padding keeps the menu clear of the
        // status, navigation and cutout areas.
        Box(modifier = Modifier
            .safeDrawingPadding()) {
            Column {
                // SpaceBetween puts settings at the start and buy at the end. With buy hidden,
                // settings stands alone at the start.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.settings),
                        modifier = Modifier.clickable { onSettingsClick() },
                        color = colorResource(R.color.home_text)
                    )
                    // The buy entry is hidden once premium is unlocked
                    if (!PremiumStatus.isPremium) {
                        Text(
                            text = stringResource(R.string.buy),
                            modifier = Modifier.clickable { onBuyClick() },
                            color = colorResource(R.color.home_text)
                        )
                    }
                }
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()) {
                    // Scrolls vertically so the six entries stay reachable on short screens. Each
                    // entry is a 56dp image, its label and a spacer.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each image keeps its own remembered interaction source, so the ripple
                        // shows only on the tapped icon. rememberRipple is the deprecated call
                        // that the file-level suppression covers.
                        Image(
                            painter = painterResource(id = R.drawable.ic_slang),
                            contentDescription = stringResource(R.string.slang),
                            modifier = Modifier
                                .width(56.dp)
                                .height(56.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = rememberRipple(),
                                    onClick = { onSlangClick() }
                                )
                        )
                        Text(text = stringResource(R.string.slang), color = colorResource(R.color.home_text))
                        // padding(16.dp) on an empty Spacer adds 16dp on every side, so each gap
                        // between entries is 32dp tall.
                        Spacer(modifier = Modifier.padding(16.dp))

                        Image(
                            painter = painterResource(id = R.drawable.ic_ai_chat),
                            contentDescription = stringResource(R.string.ai_chat),
                            modifier = Modifier
                                .width(56.dp)
                                .height(56.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = rememberRipple(),
                                    onClick = { onAiChatClick() }
                                )
                        )
                        Text(text = stringResource(R.string.ai_chat), color = colorResource(R.color.home_text))
                        Spacer(modifier = Modifier.padding(16.dp))

                        Image(
                            painter = painterResource(id = R.drawable.ic_slangman),
                            contentDescription = stringResource(R.string.slangman),
                            modifier = Modifier
                                .width(56.dp)
                                .height(56.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = rememberRipple(),
                                    onClick = { onSlangmanClick() }
                                )
                        )
                        Text(text = stringResource(R.string.slangman), color = colorResource(R.color.home_text))
                        Spacer(modifier = Modifier.padding(16.dp))

                        Image(
                            painter = painterResource(id = R.drawable.ic_stickers),
                            contentDescription = stringResource(R.string.stickers),
                            modifier = Modifier
                                .width(56.dp)
                                .height(56.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = rememberRipple(),
                                    onClick = { onStickersClick() }
                                )
                        )
                        Text(text = stringResource(R.string.stickers), color = colorResource(R.color.home_text))
                        Spacer(modifier = Modifier.padding(16.dp))

                        Image(
                            painter = painterResource(id = R.drawable.ic_sounds),
                            contentDescription = stringResource(R.string.sounds),
                            modifier = Modifier
                                .width(56.dp)
                                .height(56.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = rememberRipple(),
                                    onClick = { onSoundsClick() }
                                )
                        )
                        Text(text = stringResource(R.string.sounds), color = colorResource(R.color.home_text))
                        Spacer(modifier = Modifier.padding(16.dp))

                        Image(
                            painter = painterResource(id = R.drawable.ic_submit_term),
                            contentDescription = stringResource(R.string.submit_term),
                            modifier = Modifier
                                .width(56.dp)
                                .height(56.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = rememberRipple(),
                                    onClick = { onSubmitTermClick() }
                                )
                        )
                        Text(text = stringResource(R.string.submit_term), color = colorResource(R.color.home_text))
                        Spacer(modifier = Modifier.padding(16.dp))
                    }
                }
            }
        }
    }

    /**
     * In-app rationale shown while promptState is SHOW. OK moves the prompt on through
     * acceptNotificationPrompt, and cancel or tapping outside calls dismissNotificationPrompt.
     */
    @Composable
    private fun ShowNotificationRationale() {
        AlertDialog(
            onDismissRequest = { viewModel.dismissNotificationPrompt() },
            confirmButton = {
                Button(
                    onClick = { viewModel.acceptNotificationPrompt() },
                    colors = ButtonDefaults.buttonColors()
                ) { Text(stringResource(R.string.okButton)) }
            },
            modifier = Modifier.wrapContentSize(),
            dismissButton = {
                Button(
                    onClick = { viewModel.dismissNotificationPrompt() },
                    colors = ButtonDefaults.buttonColors()
                ) { Text(stringResource(R.string.cancelButton)) }
            },
            title = { Text(text = "Notifications") },
            text = { Text(text = "Allow notifications to stay up to date.") }
        )
    }

    /**
     * Tapping outside the dialog and pressing cancel both call onDismissRequest, so the caller
     * cannot tell them apart. The confirm label is always the buy string, whatever title and text
     * are passed in.
     */
    @Composable
    fun BuyPremiumDialog(
        onDismissRequest: () -> Unit,
        onConfirmation: () -> Unit,
        dialogTitle: String,
        dialogText: String
    ) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(
                    onClick = onConfirmation
                ) { Text(stringResource(R.string.buy)) }
            },
            dismissButton = {
                TextButton(
                    onClick = onDismissRequest
                ) { Text(stringResource(R.string.cancelButton)) }
            },
            title = { Text(dialogTitle) },
            text = { Text(dialogText) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the content is laid out edge-to-edge from its first frame.
        enableEdgeToEdge()
        // Must come before requestNotificationPermission, which can call
        // viewModel.showNotificationPrompt, and before any composition that reads viewModel.
        setupInjection()

        // The notification permission only exists on Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission()
        }

        // The block runs again each time the activity returns to STARTED, so setContent is called
        // again after every stop and start and replaces the composition.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
               setContent {
                   HomeScreen(
                       onSlangClick = { viewModel.openSlang() },
                       onPlacesClick = { viewModel.openPlaces() },
                       onSlangmanClick = { viewModel.openSlangman() },
                       onStickersClick = { viewModel.openStickers() },
                       onSoundsClick = { viewModel.openSounds() },
                       onSubmitTermClick = { viewModel.openSubmitTerm() },
                       onAiChatClick = { viewModel.openAiChat() },
                       onSettingsClick = { viewModel.openSettings() },
                       onBuyClick = { viewModel.openBuy() },
                       onReconnectBilling = { viewModel.connectBilling() }
                   )
               }
            }
        }

        // Open the given term directly when launched with an item id
        if (intent.getStringExtra("itemId") != null) {
            // This local intent shadows the activity's intent property, so getIntent() is called
            // explicitly to read the extra the activity was launched with.
            val intent = Intent(this, VocabTermActivity::class.java).apply {
                putExtra("itemId", getIntent().getStringExtra("itemId"))
            }
            startActivity(intent)
            // By this point the permission check has already run and the content coroutine has
            // already been launched. Finishing only stops the home screen from staying in the back
            // stack.
            finish()
        }
    }

    /**
     * The API level is checked here as well, so the method does nothing below 33 whatever its
     * caller checks.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                // Permission already held: registration starts at once without any dialog.
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    onNotificationPermissionGranted()
                }
                // True when the user has refused before but not permanently. The in-app rationale
                // is then shown first, and its OK button leads to the system request through the
                // ACCEPT state.
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    viewModel.showNotificationPrompt()
                }
                else -> {
                    // First request, or a permanent refusal. In the permanent case the system
                    // shows no dialog and the launcher reports a denial, which produces the toast.
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }
    
    /**
     * Can run from onCreate or from the launcher callback. Each call fetches a fresh token and
     * registers it again.
     */
    private fun onNotificationPermissionGranted() {
        val sharedPref = getSharedPreferences("notificationPrefs", Context.MODE_PRIVATE)
        // Read once, before the asynchronous calls, so both callbacks below see the value stored
        // when this method started.
        val savedUserId = sharedPref.getString(PrefKeys.USER_ID, null)

        // A failed task or a null token ends the chain silently. Nothing is stored and nothing is
        // registered.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                if (token != null) {
                    val app = application as StrayaMateApp
                    // Stored before the App Check step, so the push token is saved even when App
                    // Check later fails and registration never happens.
                    sharedPref.edit().putString("pushToken", token).apply()
                    // false asks for the current App Check token without forcing a refresh. Only a
                    // success listener is attached, so a failure skips registration.
                    val appCheckTokenTask = app.appCheck.getAppCheckToken(false)
                    appCheckTokenTask.addOnSuccessListener { appCheckToken ->
                        val appCheck = appCheckToken.token
                        // Reuses the stored id when one exists. Otherwise a random UUID is created
                        // and saved before registering, so later calls send the same id.
                        if (savedUserId != null) {
                            viewModel.registerPushToken(token, savedUserId, appCheck)
                        } else {
                            val newUserId = UUID.randomUUID().toString()
                            sharedPref.edit().putString(PrefKeys.USER_ID, newUserId).apply()
                            viewModel.registerPushToken(token, newUserId, appCheck)
                        }
                    }
                }
            }
        }
    }

    private fun setupInjection() {
        val appComponent = (application as StrayaMateApp).appComponent
        val activityComponent = DaggerActivityComponent.builder()
            .providerModule(ProviderModule())
            .appComponent(appComponent)
            .build()
        activityComponent.injectHome(this)
    }

    /**
     * The Intent is built from the given context, but the start always goes through this
     * activity's startActivity. Billing reconnects first on every launch.
     */
    private fun launchActivity(context: Context, targetActivity: Class<*>) {
        viewModel.connectBilling()
        val intent = Intent(context, targetActivity)
        startActivity(intent)
    }

    /**
     * Only the result callback for a refused request calls this.
     */
    private fun showPermissionDeniedMessage() {
        Toast.makeText(this, getString(R.string.notification_permission_denied), Toast.LENGTH_SHORT).show()
    }
}
