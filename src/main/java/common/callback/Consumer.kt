package common.callback

/** Takes one value handed out by a callback registry. */
interface Consumer<T> {
    fun accept(t: T?)
}
