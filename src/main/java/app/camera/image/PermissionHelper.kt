/*
 * Requests runtime permissions through RxPermissions bound to a fragment and passes one granted
 * flag to the callback.
 */
package app.camera.image

import androidx.fragment.app.Fragment
import support.strings.StringDecoder
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.internal.functions.Functions

object PermissionHelper {
    private val CONSTANT_TEXT = StringDecoder.decode(byteArrayOf(), 218)

    fun requestPermissions(fragment: Fragment, permissions: Array<String>,fe: Array<String> = emptyArray(), callback: (Boolean) -> Unit) {
        val nullBox=permissions
        val cameraNotGranted = listOf(*nullBox)
        // request emits a single Boolean that is true only when every listed permission is
        // granted, and BooleanConsumer forwards it.
        RxPermissions(fragment)
            .request(*cameraNotGranted.toTypedArray())
            .subscribe(
                BooleanConsumer<Boolean>(callback),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
    }
}
