/*
 * Holds the shared state of one ad load and show cycle and routes status changes onto the main
 * thread. Subclasses set the atomic flags as the load and show progress and read them back through
 * isLoaded and hasShown. They report each new status through notifyStatus or updateStatus, which
 * wrap it in a StatusCallback and either run it at once on the main thread or post it there from
 * any other thread.
 */
package ad.display.base

import android.os.Handler
import android.os.Looper
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import support.strings.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseAdController : TimeoutCallback() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 64)
        }
    }

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Fixed at construction, so elapsedTime counts from when the controller was built: created at
     * 1000 ms and read at 3500 ms gives 2500.
     */
    val createTime = System.currentTimeMillis()

    var status: AdStatus = AdStatus.NORMAL

    val loadRequested = AtomicBoolean(false)

    val loadFinished = AtomicBoolean(false)

    val showRequested = AtomicBoolean(false)

    val loaded = AtomicBoolean(false)

    @JvmField
    var rewarded = AtomicBoolean(false)

    @JvmField
    var closed = AtomicBoolean(false)

    @JvmField
    var clicked = AtomicBoolean(false)

    var adReady = AtomicBoolean(false)

    var adShown = AtomicBoolean(false)

    /**
     * Only stores the status; the tag is ignored here, though overriders may use it.
     */
    open fun setStatus(newStatus: AdStatus, tag: String) {
        status = newStatus
    }

    fun notifyStatus(newStatus: AdStatus, tag: String = "") {
        val callback = StatusCallback(newStatus, this, tag)
        // On the main thread the callback runs before notifyStatus returns; from any other thread
        // it runs later, in post order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.accept(true)
        } else {
            mainHandler.post(NotifyRunnable(callback))
        }
    }

    fun isLoaded(): Boolean {
        return loaded.get()
    }

    fun elapsedTime(): Long {
        return System.currentTimeMillis() - createTime
    }

    val hasShown get() = adShown

    fun updateStatus(newStatus: AdStatus, message: String = "") = notifyStatus(newStatus, message)

    /** A notified status, on the main thread: subclasses pass it on to their caller. */
    open fun onLoadResult(status: AdStatus, message: String) {}

}
