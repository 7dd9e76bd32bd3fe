/*
 * Observer base class that hands a change to handleChanged only when two seconds have passed since
 * the last handled one, and logs skipped values.
 */
package app.util

import androidx.lifecycle.Observer
import app.base.log.LogFactory as Tags
import o000OO0O.oOOoOOOo.oOo00OoO_2
import kotlin.math.abs

/** 距上次处理不足两秒的变化只记录日志, 不做处理. */
abstract class ThrottledObserver<T> : Observer<T> {

    private var lastNotifyTime = 0L

    override fun onChanged(o: T) {
        // Example: handled at 10000 ms, a change at 11500 is skipped, one at 12000 is handled.
        if (abs(System.currentTimeMillis() - lastNotifyTime) < 1000 * 2) {
            Tags.createLogger().d(oOo00OoO_2.oOOooOo0(byteArrayOf(), 97) + o)
            return
        }
        handleChanged(o)
        // Recorded only after handling, so skipped changes never extend the window.
        lastNotifyTime = System.currentTimeMillis()
    }

    abstract fun handleChanged(o: T)
}
