package app.constants

/** Holder of the camera page's constants; named by the title click before it sends its broadcast. */
object ConstantsLoader
