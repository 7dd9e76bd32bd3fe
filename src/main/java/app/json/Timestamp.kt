package app.json

/** A stored record that knows when it was last written. */
open class Timestamp {
    var updatedAt: Long = 0L

    open fun touch() {
        updatedAt = System.currentTimeMillis()
    }
}
