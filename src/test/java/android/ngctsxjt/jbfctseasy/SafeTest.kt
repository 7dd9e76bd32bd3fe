package android.ngctsxjt.jbfctseasy

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.work.WorkManager
import app.bootstrap.AppBootstrap
import app.connectivity.SchemeBroadcastMonitor
import app.safe.delegate.DelegateFactory
import app.safe.delegate.SafeCallbackImpl
import app.safe.delegate.SafeManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.dg.data.SafeCtrParams
import com.mc.cpyr.wxsdk.WXManager
import com.tencent.mmkv.MMKV
import com.tz.scenes.impl.manager.event.TaEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SafeTest {

    @After
    fun tearDown() = stopConsentWork()

    @Test
    fun safetySdkGlueFeedsParamsEventsAndStoresTheResult() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/platform/analysegdt/gdt").navigation()
        val delegate = DelegateFactory()
        // the SDK is handed the build's channel and reports its events through the app's analytics
        assertEquals(app.getString(R.string.tp4), delegate.getParamsDelegate().getChannel())
        delegate.getEventDelegate().event("safe_check", mapOf("danger" to "0"))
        assertTrue(ShadowLog.getLogsForTag("TJManager").any { it.msg.startsWith("safe_check ") })

        // an unsafe result without the start switch keeps the start off; the switch turns it on
        SafeCallbackImpl().result(false, SafeCtrParams(startLR = false, checkStatus = 1, danger = 1))
        assertFalse(SafeManager.isStartEnabled)
        assertFalse(delegate.getBehaviorDelegate().behavior1())
        SafeCallbackImpl().result(false, SafeCtrParams(startLR = true, checkStatus = 0, danger = 0))
        assertTrue(SafeManager.isStartEnabled)
    }

    @Test
    fun consentStartsTheScenesWhoseSchemeMonitorEmitsThePackageOfAMatchingBroadcast() {
        val app = RuntimeEnvironment.getApplication()
        startWorkManager()
        // the user's consent starts the scenes: the monitor's receiver, the TA work and the home trigger
        AppBootstrap.agree()
        val receiver = shadowOf(SchemeBroadcastMonitor.context).registeredReceivers.map { it.broadcastReceiver }
            .last { it.javaClass.name.startsWith(SchemeBroadcastMonitor::class.java.name) }
        // (its unique name is hidden, so WorkManager keeps it under its class tag only)
        waitFor { WorkManager.getInstance(app).getWorkInfosByTag(TaEvent.TAWork::class.java.name).get().isNotEmpty() }
        assertTrue(SchemeBroadcastMonitor.pendingPackages.hasObservers())
        // action and scheme are hidden strings (empty), so the broadcast carries the empty action
        receiver.onReceive(app, Intent("").setData(Uri.parse("package:com.example.game")))
        assertEquals("com.example.game", SchemeBroadcastMonitor.pendingPackages.value)
    }

    @Test
    fun weChatManagerReadsTheStoredAgreementAndLeavesOnDestroy() {
        MMKV.defaultMMKV().encode("", true)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        WXManager(controller.get(), controller.get())
        assertEquals(true, WXManager.agreementState.value)
        controller.destroy()
        MMKV.defaultMMKV().encode("", false)
    }
}
