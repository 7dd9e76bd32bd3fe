package app.media.model

/** Receives a result made of three parts (a page, whether it went on, how it ended…). */
fun interface RefreshListener<A, B, C> {
    fun refresh(a: A, b: B, c: C)
}
