package lib.text.convert.number

/** Number parsing for config values. */
object LazyFactory {
    /** The text as a float, or null when it is not one. */
    fun parseFloat(text: String?): Float? = text?.trim()?.toFloatOrNull()
}
