package android.ngctsxjt.jbfctseasy

import app.lottery.ui.LotteryMainActivity
import app.main.MainActivity
import phrase.ui.PhraseMainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameHostsTest {

    // The hosts build their game fragment from a route whose path is a hidden (emptied) string,
    // so ARouter refuses it and the host stops there.
    @Test
    fun gameHostsStopAtTheirHiddenFragmentPath() {
        for (host in listOf(LotteryMainActivity::class.java, MainActivity::class.java, PhraseMainActivity::class.java)) {
            val error = runCatching { Robolectric.buildActivity(host).setup() }.exceptionOrNull()
            assertTrue("$host: $error", error?.message?.contains("Parameter is invalid!") == true)
        }
    }
}
