/*
 * Ignores the Int it receives and always accepts true on the callback.
 */
package app.session

import app.media.model.DialogCallback

class TrueAcceptLambda(private val callback: DialogCallback<Any?>) : (Int) -> Unit {
    override fun invoke(it: Int) {
        callback.accept(true)
    }
}
