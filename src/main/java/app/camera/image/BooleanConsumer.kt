/*
 * Casts each RxJava-emitted value to Boolean and forwards it to callback.
 */
package app.camera.image

class BooleanConsumer<T>(
    val callback: (Boolean) -> Unit
) : io.reactivex.rxjava3.functions.Consumer<Any?> {
    override fun accept(value: Any?) {
        val granted = value as Boolean
        callback(granted)
    }
}
