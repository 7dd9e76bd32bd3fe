/*
 * Runs a camera preview screen that ties a CameraX-based controller to a separate texture render
 * thread and saves captured photos as JPEG files. Each onResume builds a fresh render thread and
 * controller, and onPause and onStop pause the controller and quit the thread's looper. The
 * TextureView surface callbacks, the texture-consumer and frame callbacks all reach the render
 * thread through its handler. A shutter press asks the controller for a picture and flags a
 * capture request on the thread. The resulting bitmap arrives in onBitmap, which writes it to a
 * cache file and routes to the next page with its path.
 */
package com.mc.cpyr.module_photo.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Environment
import android.photo.app.R
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mmkv.MMKV
import core.base.ui.common.view.fragment.BaseBindingFragment
import app.camera.preview.handler.CameraErrorAction
import app.camera.preview.handler.PreviewVisibilityAction
import app.camera.module.preview.databinding.CameraPreviewBinding as MainActivityHost
import app.camera.controller.AppState
import app.camera.controller.BitmapListener
import app.camera.controller.CameraXController
import app.camera.controller.FrameAvailableListener
import app.camera.controller.PreviewController
import app.camera.controller.SurfaceMarker
import app.camera.controller.SurfaceTextureConsumer
import core.photo.module.camera.preview.render.FrameTexture
import app.render.TextureRenderThread
import app.ui.view2.VideoTextureView
import app.camera.face.dispatch.FaceConfig
import app.base.log.LogFactory as Logger
import app.camera.image.PermissionHelper
import com.alibaba.android.arouter.launcher.ARouter
import app.bootstrap.EventDispatcher
import app.codec.builder.helper.ByteDecoderHelper as StringConcat
import app.strings.cipher.StringCipher
import app.session.onClickDebounced
import support.strings.StringDecoder
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/photo/camera")
class CameraPreviewFragment : BaseBindingFragment(), SurfaceMarker, SurfaceTextureConsumer, BitmapListener, FrameAvailableListener {

    /**
     * Shared app state, assigned in onResume; captureState points at this fragment only between
     * onResume and onPause.
     */
    lateinit var state: AppState
    /**
     * Replaced with a new thread on every onResume, so no reference to it should be kept across
     * resumes.
     */
    lateinit var cameraThread: TextureRenderThread
    lateinit var cameraController: PreviewController
    lateinit var videoTextureView: VideoTextureView

    /**
     * Default MMKV store holding the usage counters updated in setupControls.
     */
    val prefs: MMKV = MMKV.defaultMMKV()

    /**
     * Forwards the preview surface's lifecycle to the render thread.
     */
    val surfaceTextureListener: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            val handler = cameraThread.handler
            // Hands the new surface to the render thread as message 1, before its size is
            // reported.
            handler.sendMessage(handler.obtainMessage(1, surface))
            cameraThread.onSizeChanged(width, height)
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            val handler = cameraThread.handler
            handler.sendMessage(handler.obtainMessage(3))
            Logger.get().d(StringDecoder.decode(byteArrayOf(), 18))
            // Returning true tells the TextureView to release the SurfaceTexture itself once this
            // returns.
            return true
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            cameraThread.onSizeChanged(width, height)
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * attachToParent is false because the fragment framework attaches the returned root view
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate<MainActivityHost>(inflater, R.layout.fragment_camera_preview, container, false, null)

    override fun onPause() {
        super.onPause()
        Logger.get().d(StringDecoder.decode(byteArrayOf(), 58))
        // The thread's surface texture may be null, in which case nothing is cleared.
        cameraThread.surfaceTexture?.clear()
        cameraController.pause()
        // Clearing captureState undoes the assignment made at the end of onResume.
        state.captureState = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCameraClosed() {
    }

    /**
     * Logs before super.onDetach, while the fragment is still attached.
     */
    override fun onDetach() {
        Logger.get().d(StringDecoder.decode(byteArrayOf(), 80))
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        EventDispatcher.log(StringCipher.decode(byteArrayOf(), 55))
        Logger.get().d(StringCipher.decode(byteArrayOf(), 223))
        FaceConfig.applyFace(StringCipher.decode(byteArrayOf(), 83))

        state = AppState.INSTANCE
        // A render thread left from an earlier resume has its looper quit before it is replaced.
        if (this::cameraThread.isInitialized) cameraThread.looper?.quitSafely()
        val thread = TextureRenderThread(requireContext())
        cameraThread = thread
        // 渲染线程只启动一次
        synchronized(thread) {
            // The running flag, checked under the thread's own monitor, keeps start from being
            // called twice on the same thread.
            if (!thread.running) {
                thread.start()
                thread.running = true
            }
        }
        val mainExecutor = ContextCompat.getMainExecutor(requireContext())
        // The controller delivers its callbacks on the main thread's executor, and this fragment
        // is registered as capture callback, texture consumer and frame listener.
        val controller = CameraXController(this, mainExecutor)
        cameraController = controller
        controller.setCaptureCallback(this)
        cameraController.setTextureConsumer(this)
        cameraController.setFrameListener(this)
        cameraController.setEnabled(true)

        // PreviewVisibilityAction receives the outcome of the permission request.
        PermissionHelper.requestPermissions(this, emptyArray(), callback = PreviewVisibilityAction(this))

        updateBackground()
        (binding as MainActivityHost).shutterButton.isEnabled = true
        // Done last, after the controller and thread are ready.
        state.captureState = this
    }

    @SuppressLint("RestrictedApi")
    override fun setupControls() {
        // A missing entry reads as 1, so the first time through writes 2; later runs write the
        // stored value plus one.
        val count = prefs.decodeInt(StringDecoder.decode(byteArrayOf(), 106), 1) + 1
        prefs.encode(StringDecoder.decode(byteArrayOf(), 202), count)
        // 按当前类型分别累计使用次数
        when (FaceConfig.type.ordinal) {
            0 -> {
                val typeCount = prefs.decodeInt(StringDecoder.decode(byteArrayOf(), 153), 1) + 1
                prefs.encode(StringDecoder.decode(byteArrayOf(), 95), typeCount)
            }
            1 -> {
                val typeCount = prefs.decodeInt(StringCipher.decode(byteArrayOf(), 207), 1) + 1
                prefs.encode(StringCipher.decode(byteArrayOf(), 214), typeCount)
            }
            2 -> {
                val typeCount = prefs.decodeInt(StringCipher.decode(byteArrayOf(), 55), 1) + 1
                prefs.encode(StringDecoder.decode(byteArrayOf(), 140), typeCount)
            }
            3 -> {
                val typeCount = prefs.decodeInt(StringDecoder.decode(byteArrayOf(), 163), 1) + 1
                prefs.encode(StringDecoder.decode(byteArrayOf(), 222), typeCount)
            }
        }

        val iconText = (binding as MainActivityHost).iconText
        iconText.text = FaceConfig.type.value

        (binding as MainActivityHost).backButton.onClickDebounced {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 100))
            FaceConfig.applyFace(StringDecoder.decode(byteArrayOf(), 52))
            activity?.finish()
        }

        (binding as MainActivityHost).feature.onClickDebounced {
            EventDispatcher.log(StringCipher.decode(byteArrayOf(), 185))
            // The started flag is only logged; the button's look comes from updateBackground.
            val started = cameraController.isStarted()
            Logger.get().d(StringDecoder.decode(byteArrayOf(), 172) + started)
            updateBackground()
        }

        (binding as MainActivityHost).drawable.onClickDebounced {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 92))
            (binding as MainActivityHost).shutterButton.isEnabled = true
            // Re-enables the shutter before releasing the controller, so a shutter disabled by an
            // earlier press becomes usable again.
            cameraController.release()
        }

        (binding as MainActivityHost).cancel.onClickDebounced {
            EventDispatcher.log(StringCipher.decode(byteArrayOf(), 77))
            PermissionHelper.requestPermissions(this@CameraPreviewFragment, emptyArray(), callback = CameraErrorAction)
        }

        (binding as MainActivityHost).shutterButton.onClickDebounced {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 8))
            (binding as MainActivityHost).shutterButton.isEnabled = false
            Logger.get().d(StringCipher.decode(byteArrayOf(), 123) + cameraController.getId())
            cameraController.takePicture()
            val thread = cameraThread
            // The request flag is set under the thread's lock before message 4 is sent, so the
            // thread sees the flag when it handles that message.
            synchronized(thread.lock) {
                thread.captureRequest.requested = true
            }
            thread.handler.sendEmptyMessage(4)
        }

        (binding as MainActivityHost).receipt.setOnClickListener {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 55))
            val bar = (binding as MainActivityHost).intensityBar
            // INVISIBLE keeps the bar's layout space, so the toggle does not shift the other
            // views.
            if (bar.visibility == View.VISIBLE) {
                bar.visibility = View.INVISIBLE
            } else {
                bar.visibility = View.VISIBLE
            }
        }

        (binding as MainActivityHost).intensityBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress maps linearly onto a fraction, for example progress 50 gives 0.5, and
                // current and target both get the same value.
                val value = progress / 100.0f
                state.params.current = value
                state.params.target = value
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun onStop() {
        super.onStop()
        Logger.get().d(StringCipher.decode(byteArrayOf(), 108))
        val thread = cameraThread
        synchronized(thread) {
            // quitSafely lets messages that are already due run before the looper stops.
            thread.looper?.quitSafely()
        }
    }

    fun updateBackground() {
        // Rotation value 1 selects the "on" background; every other value selects "off".
        if (cameraController.getTargetRotation() == 1) {
            (binding as MainActivityHost).feature.setBackgroundResource(R.drawable.bg_feature_on)
        } else {
            (binding as MainActivityHost).feature.setBackgroundResource(R.drawable.bg_feature_off)
        }
    }

    override fun accept(texture: SurfaceTexture) {
        val thread = cameraThread
        val task = FrameTexture(thread, texture)
        val queue = thread.handler
        // Adds the task to the handler's task list and wakes every thread waiting on the handler's
        // monitor, both while holding that monitor.
        synchronized(queue) {
            queue.tasks.add(task)
            (queue as java.lang.Object).notifyAll()
        }
    }

    override fun onFrameAvailable(texture: SurfaceTexture) {
        // Uses the same message 4 that the shutter sends after a capture request.
        cameraThread.handler.sendEmptyMessage(4)
    }

    /**
     * 将拍摄的 Bitmap 以 JPEG 保存到缓存目录，并跳转到下一页面。
     */
    override fun onBitmap(bitmap: Bitmap) {
        // The base directory is the external cache when the storage state matches the checked
        // value, and the internal cache otherwise.
        val context = requireContext()
        val builder = StringConcat.builderOf(
            if (StringDecoder.decode(byteArrayOf(), 187) == Environment.getExternalStorageState())
                context.externalCacheDir!!.absolutePath
            else
                context.cacheDir.absolutePath
        )
        val separator = File.separator
        builder.append(separator)
        StringConcat.appendDecoded(byteArrayOf(), 79, builder, separator)
        // The current time in milliseconds becomes part of the name, so captures taken in
        // different milliseconds get different files.
        val builder2 = builder.append(StringDecoder.decode(byteArrayOf(), 212)).append(System.currentTimeMillis())
        val filePath: String = StringConcat.appendDecodedAndBuild(byteArrayOf(), 192, builder2)

        val file = File(filePath)
        // Missing parent directories are created before the stream is opened.
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        Logger.get().d(StringCipher.decode(byteArrayOf(), 154) + filePath)

        var output: BufferedOutputStream? = null
        try {
            output = BufferedOutputStream(FileOutputStream(filePath))
            // Quality 100 is the highest JPEG setting; the bitmap is recycled right after, so it
            // must not be used once this returns.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
            bitmap.recycle()
        } catch (e: FileNotFoundException) {
            // A file that cannot be opened is only logged, and the code still goes on to navigate.
            e.printStackTrace()
        } finally {
            try {
                // Closing flushes the buffered JPEG bytes; an IOException from close is ignored.
                output?.close()
            } catch (ignored: IOException) {
            }
        }
        // The next page gets the file path as a string extra, whatever the outcome of the write.
        ARouter.getInstance().build(StringCipher.decode(byteArrayOf(), 31))
            .withString(StringDecoder.decode(byteArrayOf(), 226), filePath).navigation()
    }
}
