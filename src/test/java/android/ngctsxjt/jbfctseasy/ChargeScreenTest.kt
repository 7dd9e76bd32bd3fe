/*
 * Robolectric tests cover the charging screen, the lock-screen web page and the popup ad consumer,
 * each hosted in ChargeHost. withPlainPages swaps FragmentFacade's gateway for one that returns
 * empty Fragments and always declines consent, runs the block, then puts the previous gateway
 * back. open() builds a ChargeHost inside that swap and commits the page into it. The battery
 * tests send a sticky ACTION_BATTERY_CHANGED broadcast before the page starts, so a receiver
 * registered later gets it at once.
 */
package android.ngctsxjt.jbfctseasy

import android.content.DialogInterface
import android.content.Intent
import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ad.nativead.model.AdStatusResult
import androidx.fragment.app.Fragment
import app.base.util.battery.state.ChargeState
import app.core.common.module.fragment.FragmentFacade
import app.core.common.module.fragment.FragmentGateway
import app.delay.AdEventFragmentConsumer
import app.delay.PopupScenesViewModel
import app.feature.lock.databinding.WebFragment2Binding
import app.main.scenes.databinding.FragmentBatteryChargeScreenBinding
import app.media.model.DialogCallback
import app.store.MmkvStore
import app.ui.dialog.BatteryChargeScreenFragment
import app.popup.flow.PopupArgs
import app.ui.dialog.WebFragment2
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import core.ui.activity.BaseAppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * An empty concrete BaseAppActivity, used only as a fragment host.
 */
class ChargeHost : BaseAppActivity()

@RunWith(RobolectricTestRunner::class)
class ChargeScreenTest {

    // the embedded content page's key is hidden: a plain page stands in, so the app's shared content pages are left alone
    private fun <T> withPlainPages(block: () -> T): T {
        val facade = FragmentFacade.instance
        val shared = facade.value
        // Any page asked for during the block is a bare Fragment, and any consent check answers
        // false.
        facade.value = object : FragmentGateway {
            override fun createFragment(subtag: Int, key: String): Fragment = Fragment()
            override fun checkConsent(callback: DialogCallback<Boolean>) = callback.accept(false)
        }
        try {
            return block()
        } finally {
            // This runs in finally, so the shared FragmentFacade.instance is restored even when
            // the block throws and cannot leak into later tests.
            facade.value = shared
        }
    }

    private fun open(page: Fragment): ChargeHost = withPlainPages {
        // The page is committed inside the swap, so content pages it creates during commitNow are
        // plain ones. The previous gateway is back before the host is returned.
        val host = Robolectric.buildActivity(ChargeHost::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        host
    }

    @Test
    fun theChargingScreenShowsTheLevelAndItsUnlockPathSavesTheDurationAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        // Level 42 of scale 100, plugged into AC: the screen is expected to show "42%" and
        // ChargeState to report charging.
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
        )
        // Taken before the page opens; the timestamp saved on unlock must be at or after it.
        val before = System.currentTimeMillis()
        val page = BatteryChargeScreenFragment()
        val host = open(page)
        val binding = page.binding as FragmentBatteryChargeScreenBinding
        // the battery is read off the main thread, then shown
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (binding.tvBattery.text.isNotEmpty()) break
            Thread.sleep(100)
        }
        assertEquals("42%", binding.tvBattery.text.toString())
        assertTrue(ChargeState.stateData.value!!.charging)

        binding.ivSlide.performClick()
        // Clicking the slide view must open a popup window; the latest one is taken from the
        // application shadow.
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        // Clicking v9l in the popup opens an AlertDialog, and its positive button leads to the
        // save and close.
        popup.contentView.findViewById<View>(R.id.v9l).performClick()
        ShadowLooper.idleMainLooper()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(MmkvStore.getInstance().getTimestamp() >= before) // the duration key is hidden, so it is the store's one key
        assertTrue(host.isFinishing)
    }

    @Test
    fun theLockScreenPageShowsItsEntryAndCloses() {
        val page = WebFragment2()
        page.arguments = Bundle().apply { putBoolean("", true) } // the entry switch's key is hidden
        val host = open(page)
        val binding = page.binding
        // With the entry switch on, the entry layout must be visible.
        assertEquals(View.VISIBLE, binding.layoutEntry.visibility)
        (binding as WebFragment2Binding).btnClose.performClick()
        assertTrue(host.isFinishing)
    }

    @Test
    fun theLockScreenPageRestoredAfterARecreateKeepsOneContentPage() = withPlainPages {
        val first = Robolectric.buildActivity(ChargeHost::class.java).setup()
        first.get().supportFragmentManager.beginTransaction().add(android.R.id.content, WebFragment2()).commitNow()
        // The first host's state is saved and handed to a new host's setup, so its fragment
        // manager restores WebFragment2 on its own.
        val state = Bundle().also { first.saveInstanceState(it) }
        val restored = Robolectric.buildActivity(ChargeHost::class.java).setup(state).get()
        val page = restored.supportFragmentManager.fragments.single { it is WebFragment2 }
        // Exactly one child page: the restored page must not add a second content page on top of
        // the restored one.
        assertEquals(1, page.childFragmentManager.fragments.size)
    }

    @Test
    fun aClickOnThePopupsAdEndsItsOwnClosing() {
        val model = PopupScenesViewModel()
        model.args = PopupArgs(17, true, "p9")
        val host = Robolectric.buildActivity(ChargeHost::class.java).setup().get()
        // Fresh consumers are used for each event, so the active state lives in the model:
        // SHOW_SUCCESS sets isActive and a later CLICK clears it.
        AdEventFragmentConsumer<Any>(model, host).accept(AdStatusResult(null, AdStatus.SHOW_SUCCESS, ""))
        assertTrue(model.isActive.get())
        AdEventFragmentConsumer<Any>(model, host).accept(AdStatusResult(null, AdStatus.CLICK, ""))
        assertFalse(model.isActive.get())
    }

    @Test
    fun theChargingScreenStopsListeningToTheBatteryWhenItCloses() {
        val app = RuntimeEnvironment.getApplication()
        // Counts registered receivers whose filter includes ACTION_BATTERY_CHANGED, skipping
        // entries that have no receiver.
        fun listeners() = shadowOf(app).registeredReceivers.count {
            it.broadcastReceiver != null && it.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED)
        }
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42))
        val page = BatteryChargeScreenFragment()
        val host = open(page)
        // Registration happens off the main thread, so the count is polled for up to 5 s without
        // idling the looper.
        for (i in 0 until 50) {
            if (listeners() > 0) break
            Thread.sleep(100)
        }
        assertEquals(1, listeners())
        // Removing the page alone, with the host still open, must unregister its one battery
        // receiver.
        host.supportFragmentManager.beginTransaction().remove(page).commitNow()
        assertEquals(0, listeners())
    }
}
