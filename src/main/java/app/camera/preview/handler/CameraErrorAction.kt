/*
 * Acts on a yes/no result: on true it asks ARouter to navigate to a decoded route path, and on
 * false it shows a short toast with a decoded message.
 */
package app.camera.preview.handler

import android.widget.Toast
import app.base.di.AppComponentHolder
import com.alibaba.android.arouter.launcher.ARouter
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

object CameraErrorAction : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 245)).navigation()
        } else {
            // This object holds no screen reference, so the toast uses the context held by the app
            // component.
            val context = AppComponentHolder.baseAppComponent.context
            Toast.makeText(context, ByteStringDecoder.decode(byteArrayOf(), 115), Toast.LENGTH_SHORT).show()
        }
    }
}
