package app.media.model

/** Makes an object (a view, a holder…) from a context, the object it is made for and its data. */
interface Creator {
    fun create(contextObject: Any?, apiObject: Any?, dataObject: Any?): Any?
}
