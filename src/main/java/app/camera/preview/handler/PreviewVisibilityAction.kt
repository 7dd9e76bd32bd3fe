/*
 * Acts on a yes/no result for the camera preview fragment. On true it binds the fragment's camera
 * controller and reads its orientation and dimensions. It passes the size, swapped when the
 * orientation is sideways, to the thread's frame drawer and renderer. It then builds a
 * VideoTextureView, adds it to the preview container and attaches the fragment's surface listener.
 * On false it logs, shows a toast and finishes the host activity.
 */
package app.camera.preview.handler

import android.widget.Toast
import app.camera.module.preview.databinding.CameraPreviewBinding
import app.ui.view2.VideoTextureView
import app.camera.image.MmkvHolder
import app.bootstrap.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import com.mc.cpyr.module_photo.fragment.CameraPreviewFragment
import support.strings.StringDecoder

internal class PreviewVisibilityAction(
    private val fragment: CameraPreviewFragment,
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 181))
        if (result) {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 86))
            MmkvHolder.store.log(ByteStringDecoder.decode(byteArrayOf(), 167))
            val controller = fragment.cameraController
            val configApplier = controller
            // The orientation and size getters below are called only after bind().
            configApplier.bind()
            var width: Int
            var height: Int
            // A sideways orientation swaps the preview's width and height
            when (configApplier.getOrientation()) {
                // With getFrameCount() 1080 and getSessionId() 1920, an orientation of 90 gives
                // 1080 by 1920, and 0 gives 1920 by 1080.
                90, 270 -> {
                    width = configApplier.getFrameCount()
                    height = configApplier.getSessionId()
                }
                else -> {
                    width = configApplier.getSessionId()
                    height = configApplier.getFrameCount()
                }
            }
            val thread = fragment.cameraThread
            var pass = thread.frameDrawer
            pass.previewWidth = width
            pass.previewHeight = height
            // While either view dimension is zero, only the new preview size is stored, and the
            // size and matrix are not recomputed.
            if (pass.viewWidth != 0 && pass.viewHeight != 0) {
                pass.computeSize()
                pass.updateMatrix()
            }
            val shader = thread.renderer
            // If the renderer is null, only the frame drawer receives the size.
            shader?.configure(width, height)

            val ctx = fragment.requireContext()
            val textureView = VideoTextureView(ctx)
            // Adding the view and setting the listener both go through this fragment field.
            fragment.videoTextureView = textureView
            val container = (fragment.binding as CameraPreviewBinding).previewContainer
            container.addView(fragment.videoTextureView)
            fragment.videoTextureView.surfaceTextureListener = fragment.surfaceTextureListener
        } else {
            EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 180))
            Toast.makeText(fragment.requireContext(), StringDecoder.decode(byteArrayOf(), 212), Toast.LENGTH_SHORT).show()
            // The toast gets its context before finish() is called.
            fragment.requireActivity().finish()
        }
    }
}
