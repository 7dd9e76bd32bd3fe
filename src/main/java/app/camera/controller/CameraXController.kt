/*
 * Manages a CameraX preview and image-analysis pair for one lens at a time, picked by frontFacing.
 * bind() clears all bindings and builds both use cases at 720x1280 for that lens. It binds them to
 * the lifecycle owner and sends preview output to a PreviewSurfaceProvider that holds this
 * controller. captureState is shared: isStarted() toggles it on the back lens, resume() and
 * takePicture() read it to pulse the torch, and bind() clears it. bind() must run before resume(),
 * takePicture() or release(), since preview and imageAnalysis are lateinit; takePicture() also
 * needs setCaptureCallback() first.
 */
package app.camera.controller

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.util.Size
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import app.camera.image.MmkvHolder
import app.splash.anim.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.camera.core.PreviewConfig
import androidx.camera.core.ImageAnalysisConfig
import androidx.lifecycle.LifecycleOwner
import o000OO0O.oOOoOOOo.oOo00OoO_2
import java.util.concurrent.Executor

class CameraXController(private val presenter: LifecycleOwner, executor: Executor) : PreviewController {

    /**
     * 0 means idle and captureActiveState (1) means active; only isStarted sets 1, and both bind
     * and isStarted set 0.
     */
    private var captureState = 0
    lateinit var imageAnalysis: ImageAnalysis
    lateinit var preview: Preview
    private val defaultWidth = 720
    private val defaultHeight = 1280
    private val captureActiveState = 1
    private var width  = defaultWidth
    private var height = defaultHeight
    internal var surfaceTexture : SurfaceTexture? = null

    internal var previewCallback: FrameAvailableListener? = null
    internal var analyzer : SurfaceTextureConsumer? = null
    /**
     * Only set to 90 here and in init, so the swap branches in getSessionId and getFrameCount
     * always take their first value.
     */
    private var sensorRotation: Int = 90
    private var frontFacing = true
    internal lateinit var captureCallback : LoadNewsAction

    override fun bind(){
        // Unbinding first keeps the use cases of the previous lens from staying attached after a
        // lens switch.
        CameraX.unbindAll()
        captureState = 0
        val previewConfig = PreviewConfig.Builder().apply {
            setLensFacing(if (frontFacing) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK)
            setTargetResolution(Size(width, height))
        }.build()
        preview = Preview(previewConfig)
        preview.setOnPreviewOutputUpdateListener(PreviewSurfaceProvider(this))

        val imageAnalysisConfig = ImageAnalysisConfig.Builder().apply {
            setLensFacing(if (frontFacing) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK)
            setTargetResolution(Size(width, height))
            // ACQUIRE_LATEST_IMAGE drops older frames, so analysis only sees the newest one.
            setImageReaderMode(ImageAnalysis.ImageReaderMode.ACQUIRE_LATEST_IMAGE)
        }.build()
        imageAnalysis = ImageAnalysis(imageAnalysisConfig)

        CameraX.bindToLifecycle(presenter, preview, imageAnalysis)
        // The torch starts off after every bind.
        preview.enableTorch(false)
    }

    @SuppressLint("RestrictedApi")
    override fun pause(){
        CameraX.getCameraWithLensFacing((if (frontFacing) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK))
        CameraX.unbindAll()
        surfaceTexture?.release()
        // Nulling the texture keeps a second pause from releasing the same texture again.
        surfaceTexture = null
    }

    override fun resume(){
        MmkvHolder.store.log(support.strings.StringDecoder.decode(byteArrayOf(), 87) + frontFacing
                + oOo00OoO_2.oOOooOo0(byteArrayOf(), 68)
                + captureState)
        if(!frontFacing && captureState == captureActiveState) {
            // Flash the torch once for half a second
            preview.enableTorch(true)
            // Each call starts a new MainScope, and delay suspends rather than blocks, so the
            // caller returns at once while the torch turns off 500 ms later.
            MainScope().launch {
                delay(500)
                preview.enableTorch(false)
            }
        }
    }

    override fun setFrameListener(listener: FrameAvailableListener) {
        previewCallback = listener
    }

    override fun setTextureConsumer(consumer : SurfaceTextureConsumer) {
        analyzer = consumer
    }

    override fun getSessionId(): Int {
        // With rotation 90 or 270 the sides swap: the defaults give 1280 here.
        return if(sensorRotation == 90 || sensorRotation == 270) height else width
    }

    override fun getTargetRotation(): Int {
        return captureState
    }

    override fun getOrientation(): Int {
        return sensorRotation
    }

    override fun getFrameCount(): Int {
        // The mirror of getSessionId: the defaults give 720 here.
        return if(sensorRotation == 90 || sensorRotation == 270) width else height
    }

    override fun setEnabled(enabled: Boolean) {
        frontFacing = enabled
    }

    /**
     * On the back lens it toggles: from state 0 it sets 1 and returns true, and a second call sets
     * 0 and returns false. On the front lens it shows a toast, leaves the state alone and returns
     * false.
     */
    override fun isStarted(): Boolean {
        if(frontFacing){
            ToastUtils.showToast(support.strings.StringDecoder.decode(byteArrayOf(), 214))
            return false
        }
        if(captureState == 0) {
            captureState = captureActiveState
            return true
        }
        if(captureState == captureActiveState) {
            captureState = 0
        }
        return false
    }

    override fun release() {
        preview.enableTorch(false)
        pause()
        // The lens flips, so two calls return to the original lens; bind then clears captureState.
        frontFacing = !frontFacing
        bind()
    }


    override fun isMirrored(): Boolean {
        return frontFacing
    }

    init {
        MmkvHolder.store.log(support.strings.StringDecoder.decode(byteArrayOf(), 42))
        sensorRotation = 90
        frontFacing = true
    }

    fun setCaptureCallback(callback : LoadNewsAction) {
        captureCallback = callback
    }

    override fun getId(): String =
        CameraX.getCameraWithLensFacing(if (frontFacing) CameraX.LensFacing.FRONT else CameraX.LensFacing.BACK)

    /** Takes the latest frame of the bound camera as the still (with the flash when it is on) for the capture callback. */
    override fun takePicture() {
        resume()
        // The frame is read right after resume starts any torch pulse, without waiting for the 500
        // ms; a null frame returns without calling the callback.
        val frame = imageAnalysis.acquireLatestFrame() ?: return
        captureCallback.onBitmap(frame)
    }

}
