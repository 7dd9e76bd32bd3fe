/*
 * Wraps loadNewsCoroutine as a plain function of a continuation, so Java callers can pass it where
 * a suspend block is expected.
 */
package app.news.single

import app.payload.parcel.StringPair
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * [loadNewsCoroutine] as a suspend block object, for Java callers that hand it to `ApiViewModel.launch`.
 */
class LoadNewsCoroutine(
    val refresh: Boolean,
    val viewModel: FeedSource,
    val channel: StringPair?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Continuation<*>) -> Any? {

    override fun invoke(continuation: Continuation<*>): Any? {
        // Starts the block on the caller's continuation without interception, returning its result
        // or the suspended marker.
        val block: suspend () -> Any? = { loadNewsCoroutine(refresh, viewModel, channel) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
