// Stand-in for the vimedia core's main-thread handler (ad.base.util.common.thread.MainHandlerHolder).
package ad.base.util.common.thread

import android.os.Handler
import android.os.Looper

object MainHandlerHolder {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}
