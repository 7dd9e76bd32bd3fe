/*
 * An Int callback that does nothing, for callers requiring some handler.
 */
package app.gallery.ui

internal object NoOpIntConsumer : Function1<Int, Unit> {
    /** 忽略 */
    override fun invoke(p1: Int) {}
}
