package app.media.model

/** Receives the result of a dialog, an ad or a step. */
fun interface DialogCallback<in T> {
    fun accept(t: T)
}
