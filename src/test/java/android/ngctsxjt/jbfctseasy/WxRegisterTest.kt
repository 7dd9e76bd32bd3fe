package android.ngctsxjt.jbfctseasy

import android.content.Intent
import app.ralrilor.WxRegisterReceiver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WxRegisterTest {

    @Test
    fun weChatsRefreshBroadcastReachesTheRegisterReceiver() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        // the manifest receiver answers WeChat's refresh broadcast
        val receivers = shadowOf(app).getReceiversForIntent(intent)
        assertTrue(receivers.any { it is WxRegisterReceiver })
        // it registers the stored app id with the WeChat SDK (no WeChat installed: the SDK declines)
        receivers.first { it is WxRegisterReceiver }.onReceive(app, intent)
    }
}
