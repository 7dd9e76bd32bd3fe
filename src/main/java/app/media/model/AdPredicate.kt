package app.media.model

/** Maps a value (an ad item, a config…) to a result, e.g. whether it may be used. */
fun interface AdPredicate<in T, out R> {
    fun apply(o: T): R
}
