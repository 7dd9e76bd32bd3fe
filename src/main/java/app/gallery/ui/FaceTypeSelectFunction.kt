/*
 * Handles a selected face-type index. An index of -2 opens its own route and stops there. Any
 * other index is logged, 0 to 3 set the matching FaceType in FaceConfig, and a common route is
 * then opened.
 */
package app.gallery.ui

import app.camera.face.dispatch.FaceConfig
import app.camera.image.MmkvHolder
import com.alibaba.android.arouter.launcher.ARouter
import app.util.text.codec.bytes.ByteStringDecoder
import com.mc.cpyr.lib_camera.FaceType
import support.strings.StringDecoder

object FaceTypeSelectFunction : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == -2) {
            ARouter.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 123)).navigation()
            return
        }
        MmkvHolder.getInstance().log(StringDecoder.decode(byteArrayOf(), 150) + it)
        // Indices outside 0..3 leave FaceConfig unchanged but still navigate below.
        when (it) {
            0 -> {
                FaceConfig.setType(FaceType.AGE_CHANGE)
            }

            1 -> {
                FaceConfig.setType(FaceType.BACK_CHILDHOOD)
            }

            2 -> {
                FaceConfig.setType(FaceType.CARTOON)
            }

            3 -> {
                FaceConfig.setType(FaceType.SWAP_GENDER)
            }
        }
        // Navigation comes after setType, so the type is already stored when the route opens.
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 131)).navigation()
    }


}
