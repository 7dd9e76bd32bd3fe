package app.camera.image

class BooleanConsumer<T>(
    val callback: (Boolean) -> Unit
) : o0OO0oO.oo0oOo0.oo0oOo0.OOOO.o0Oo0oo<Any?> {
    override fun accept(value: Any?) {
        val granted = value as Boolean
        callback(granted)
    }
}
