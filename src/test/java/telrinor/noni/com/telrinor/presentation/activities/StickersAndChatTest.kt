/*
 * Compose tests of HomeActivityV2's premium Stickers tile and its AI chat tile. The premium test
 * buys through the app's billing service with StandInStore set to pay, then checks that the
 * stickers screen shows the repository's six stickers in order; the chat test checks that the chat
 * screen builds its view model and Compose content. open() taps a tile and returns the intent it
 * started, which each test then builds into an activity itself.
 */
package telrinor.noni.com.telrinor.presentation.activities

import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.StandInStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import telrinor.noni.com.telrinor.injection.app.StrayaMateApp

@RunWith(RobolectricTestRunner::class)
class StickersAndChatTest {
    @get:Rule
    val compose = createAndroidComposeRule<HomeActivityV2>()

    /**
     * The billing service comes from the app component, and a purchase made through it here lets
     * the Stickers tile open the stickers screen.
     */
    private val billing = ApplicationProvider.getApplicationContext<StrayaMateApp>().appComponent.billingService

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(contentDescription: String): android.content.Intent {
        compose.onNodeWithContentDescription(contentDescription).performClick()
        compose.waitForIdle()
        return shadowOf(compose.activity).nextStartedActivity
    }

    @After
    fun forgetThePurchase() {
        StandInStore.reset()
        // Purchases are cleared and the service re-queries them, so a paid state does not carry
        // into the next test.
        billing.refreshPurchases()
    }

    @Test
    fun premiumHomeOpensTheStickers() {
        // The next purchase is marked as paid before it is launched.
        StandInStore.payNextPurchase()
        var paid = false
        billing.queryProductDetails { billing.launchPurchase(compose.activity, it.single()) { result -> paid = result } }
        // Idling the main looper lets the purchase callback run and set paid.
        idle()
        assertTrue(paid)

        val intent = open("Stickers")
        assertEquals(StickersActivity::class.java.name, intent.component!!.className)
        val stickers = Robolectric.buildActivity(StickersActivity::class.java, intent).setup().get()
        val content = stickers.findViewById<ViewGroup>(android.R.id.content)
        // The stickers screen builds its views in code: a ScrollView holding a LinearLayout with
        // one ImageView per sticker.
        val column = (content.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout
        val shown = (0 until column.childCount).map { shadowOf((column.getChildAt(it) as ImageView).drawable).createdFromResId }
        // Order and content must match the repository's list, compared by drawable resource id.
        assertEquals(stickers.lessonRepository.getStickers(), shown)
        assertEquals(6, shown.size)
    }

    @Test
    fun chatScreenOpensWithItsViewModel() {
        val intent = open("AI chat")
        assertEquals(AIChatActivity::class.java.name, intent.component!!.className)
        val chat = Robolectric.buildActivity(AIChatActivity::class.java, intent).setup().get()
        assertNotNull(chat.viewModel)
        // The chat screen's content root is a ComposeView.
        assertTrue(chat.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ComposeView)
    }
}
