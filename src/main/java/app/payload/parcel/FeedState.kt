package app.payload.parcel

/** A feed's load state, as its list marks it after each first page. */
interface FeedState {
    fun setLoaded(loaded: Boolean)
}
