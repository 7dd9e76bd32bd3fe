/*
 * An RxJava consumer that runs the callback only when an AdStatusResult's status has ordinal 6 or
 * 7 and ignores every other status.
 */
package app.gallery.ui

import io.reactivex.rxjava3.functions.Consumer
import app.ad.nativead.model.AdStatusResult

class StateChangeConsumer<T>(private val callback: () -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        // 仅序号为 6、7 的状态触发回调
        when ((t as AdStatusResult<*>).status.ordinal) {
            6 -> callback.invoke()
            7 -> callback.invoke()
            else -> {}
        }
    }
}
