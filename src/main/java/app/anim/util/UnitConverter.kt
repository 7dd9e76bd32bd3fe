package app.anim.util

/** The unit helpers of UnitUtils.kt, reached through one object. */
object UnitConverter {
    fun pxToDp(px: Float): Int = app.anim.util.pxToDp(px)
}
