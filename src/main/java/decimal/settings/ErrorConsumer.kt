/*
 * An RxJava error consumer that writes the throwable's message, after a fixed decoded prefix, to
 * the given ZoomSettings logger.
 */
package decimal.settings

import o000OO0O.oOOoOOOo.oOo00OoO_2
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(val listener: ZoomSettings) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        listener.getLogger().error(oOo00OoO_2.oOOooOo0(byteArrayOf(), 5) + e.message)
    }

}
