package oOOOOo0.o00O.oo0oOo0.oo0oOo0

/** Drawable builder's settings: shape (ooO00oo), solid colour (ooO0Oooo), corner radius in px (oo0oOo0). */
class ooO00oo {
    @JvmField
    var ooO00oo: Int = 0
    @JvmField
    var ooO0Oooo: Int = 0
    @JvmField
    var oo0oOo0: Float = 0f
}
