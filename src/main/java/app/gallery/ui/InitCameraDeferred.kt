/*
 * A no-argument callback that, when invoked, logs one decoded string through EventDispatcher, then
 * records another through FaceConfig.
 */
package app.gallery.ui

import app.bootstrap.EventDispatcher
import app.camera.face.dispatch.FaceConfig
import app.util.text.codec.bytes.ByteStringDecoder
import o000OO0O.oOOoOOOo.oOo00OoO_2

internal object InitCameraDeferred : Function0<Unit> {
    override fun invoke() {
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 207))
        FaceConfig.record(oOo00OoO_2.oOOooOo0(byteArrayOf(), 17))
    }
}
