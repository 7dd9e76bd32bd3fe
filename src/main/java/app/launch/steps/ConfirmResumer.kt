/*
 * Turns a dialog callback into the result of a suspended coroutine: the Boolean it receives is
 * passed on unchanged once an event has been dispatched.
 */
package app.launch.steps

import app.bootstrap.EventDispatcher
import app.media.model.DialogCallback
import support.strings.StringDecoder
import kotlin.coroutines.Continuation
import o000OO0O.oOOoOOOo.oOo00OoO_2

internal class ConfirmResumer<T>(private val continuation: Continuation<Boolean>) : DialogCallback<Any?> {
    override fun accept(o: Any?) {
        // Anything other than a Boolean throws ClassCastException here, before the event is sent
        // or the coroutine is resumed.
        val confirmed = o as Boolean
        EventDispatcher.dispatchEvent(
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 26),
            mapOf(
                StringDecoder.decode(byteArrayOf(), 113) to 
                oOo00OoO_2.oOOooOo0(byteArrayOf(), 88)
            )
        )
        continuation.resumeWith(kotlin.Result.success(confirmed))
    }
}
