/*
 * Shows one image whose path comes from the intent, in a zoomable photo view loaded with Glide
 * using fitCenter and a transition factory from ImageTransitions. Before loading, the path is
 * recorded in the MMKV-backed store with a prefix. initView sets the same status-bar and cutout
 * window setup as the background activity. Each time the screen resumes, it logs an event and
 * applies a face setting through FaceConfig.
 */
package photo.viewer.picture

import android.os.Build
import android.os.Bundle
import android.photos.editor.R
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.bootstrap.EventDispatcher
import com.bumptech.glide.RequestManager
import core.base.ui.screen.common.glide.ImageTransitions
import app.framework.ui.core.page.host.FragmentHost as BaseActivity
import app.camera.face.dispatch.FaceConfig
import app.camera.image.MmkvHolder
import core.feature.common.ui.binding.PictureBinding
import app.common.text.LookupStrings
import core.util.view.helper.ViewHelper
import support.strings.StringDecoder

@Route(path = "/photo/picture")
class PhotoPictureActivity : BaseActivity() {
    /**
     * The initial empty string is replaced in onCreate by getStringExtra, which yields null when
     * the extra is missing.
     */
    var imagePath: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast to PictureBinding throws if the layout's generated binding is of another type.
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.j5q) as PictureBinding
        binding.clickHandler = ClickHandler()
        binding.typeText.text = FaceConfig.type.value
        // A minimum scale of 0.5 lets the user zoom out to half the fitted size.
        binding.photoView.minimumScale = 0.5f

        imagePath = intent.getStringExtra(LookupStrings.decode(byteArrayOf(), 109))
        // If imagePath is null, Kotlin string concatenation appends the text "null" to the prefix.
        MmkvHolder.store.trackPath(LookupStrings.decode(byteArrayOf(), 20) + imagePath)

        // Binding Glide to the photo view ties the request to that view's lifecycle.
        val request = (Glide.with(binding.photoView) as RequestManager)
                .load(imagePath)
                .fitCenter()
        val transitionOptions = DrawableTransitionOptions()
        transitionOptions.transition(ImageTransitions.factory)
        request.transition(transitionOptions)
                .into(binding.photoView)
    }

    override fun initView() {
        val window = window
        window.statusBarColor = 0
        val decorView = window.decorView
        ViewHelper.invokeWithInt(byteArrayOf(), 173, decorView, 1280)
        if (Build.VERSION.SDK_INT >= 28) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = 1
            window.attributes = attributes
        }
        val window1 = getWindow()
        val decorView1 = window1.decorView
        ViewHelper.invokeWithInt(byteArrayOf(), 132, decorView1, 9216)
    }

    /**
     * onResume runs on every return to the foreground, so the log and applyFace repeat each time.
     */
    override fun onResume() {
        super.onResume()
        EventDispatcher.log(LookupStrings.decode(byteArrayOf(), 213))
        FaceConfig.applyFace(StringDecoder.decode(byteArrayOf(), 120))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * ClickHandler has no members, and a fresh instance is handed to the binding in onCreate.
     */
    inner class ClickHandler

    class Callback(@JvmField val `this$0`: PhotoPictureActivity)
}
