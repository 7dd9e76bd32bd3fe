/*
 * Checks that CommonHeaderToolbar passes taps on its back button and wallet view to the registered
 * ToolbarListener in tap order. It also checks that setting a wallet balance changes the gold text
 * once the main looper has run the update.
 */
package android.ngctsxjt.jbfctseasy

import androidx.appcompat.view.ContextThemeWrapper
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HeaderClickTest {

    @Test
    fun toolbarClicksReachItsListenerAndWalletAnimatesTheBalance() {
        // The toolbar is built on the app theme wrapped around the application, not inside an
        // activity.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val toolbar = CommonHeaderToolbar(context, null)
        val clicks = mutableListOf<String>()
        // The listener is set before either tap, and the list keeps the taps in order, so the
        // expected value is back, then wallet.
        toolbar.toolbarListener = object : CommonHeaderToolbar.ToolbarListener {
            override fun onBackClick() { clicks += "back" }
            override fun onWalletClick() { clicks += "wallet" }
        }
        toolbar.findViewById<android.view.View>(R.id.back_button).performClick()
        toolbar.getWalletView().performClick()
        assertEquals(listOf("back", "wallet"), clicks)

        // the balance animates through WalletBalanceUpdater (its number format is a hidden string)
        val gold = toolbar.getWalletView().binding.goldText
        // The text is read before the balance is set, so the later assertion needs only a change,
        // not a particular format.
        val before = gold.text.toString()
        toolbar.setWalletBalance(12.5f)
        // Running the main looper 1100 ms ahead runs the frames that the balance update posted, so
        // the text is read after they have run.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertNotEquals(before, gold.text.toString())
    }
}
