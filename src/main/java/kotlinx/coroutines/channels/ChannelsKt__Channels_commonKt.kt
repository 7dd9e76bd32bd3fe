package kotlinx.coroutines.channels

suspend fun <E> ReceiveChannel<E>.sumByDouble(
    transform: (E) -> Double
): Double {
    var sum = 0.0
    // The channel is cancelled once iteration ends, with the failure as cause if one was thrown
    var cause: Throwable? = null
    try {
        for (element in this) {
            sum += transform(element)
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        cancel(cause?.let { it as? kotlinx.coroutines.CancellationException ?: kotlinx.coroutines.CancellationException(null, it) })
    }
    return sum
}
