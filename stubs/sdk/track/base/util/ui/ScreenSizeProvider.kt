// Stand-in for the vimedia track SDK's UI helper (sdk.track.base.util.ui.ScreenSizeProvider): runs work on the main thread.
package sdk.track.base.util.ui

import android.os.Handler
import android.os.Looper

object ScreenSizeProvider {
    @JvmStatic
    fun runOnUiThread(task: Runnable) {
        Handler(Looper.getMainLooper()).post(task)
    }
}
