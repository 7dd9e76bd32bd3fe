package app.camera.image

import androidx.fragment.app.Fragment
import support.strings.StringDecoder
import oOOOOo0.o000ooO.oo0oOo0.o0Oo0oo

object PermissionHelper {
    private val CONSTANT_TEXT = StringDecoder.decode(byteArrayOf(), 218)

    fun requestPermissions(fragment: Fragment, permissions: Array<String>,fe: Array<String> = emptyArray(), callback: (Boolean) -> Unit) {
        val nullBox=permissions
        val cameraNotGranted = listOf(*nullBox)
        o0Oo0oo(fragment)
            .oo0oOo0(*cameraNotGranted.toTypedArray())
            .oOo00OoO(
                BooleanConsumer<Boolean>(callback),
                o0OO0oO.oo0oOo0.oo0oOo0.o0Oo0oo.ooO00oo.oo0oOo0.o0Oo0oo,
                o0OO0oO.oo0oOo0.oo0oOo0.o0Oo0oo.ooO00oo.oo0oOo0.ooO0Oooo
            )
    }
}
