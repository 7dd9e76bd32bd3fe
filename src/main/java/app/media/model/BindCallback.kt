package app.media.model

/** Receives a result made of two parts (a view and its children, a status and its text…). */
fun interface BindCallback<A, B> {
    fun onResult(a: A, b: B)
}
