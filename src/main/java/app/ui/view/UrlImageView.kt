/*
 * Shows an image fetched from a URL, starting the fetch once per URL on the first layout after
 * that URL is set.
 */
package app.ui.view

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.widget.AppCompatImageView
import app.image.transition.ImageTransitionBuilder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import support.strings.StringDecoder

class UrlImageView : AppCompatImageView {
    private val loadStarted = AtomicBoolean(false)
    private var imageUrl: String = ""

    constructor(context: Context) : super(context, null, 0)
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val w = right - left
        val h = bottom - top
        // compareAndSet lets only the first layout after a new URL start a fetch.
        if (imageUrl.isNotEmpty() && loadStarted.compareAndSet(false, true)) {
            if (w <= 0 && h <= 0) {
                // Used only when both sides are non-positive: 360 by 640 dp rounded to pixels, so
                // 720 by 1280 at density 2.0.
                val fallbackW = (360f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                val fallbackH = (640f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                ImageTransitionBuilder.getInstance().transition(this, imageUrl, 0, fallbackW, fallbackH)
            } else {
                // Asks for a square of the larger side: 300 by 200 gives 300 by 300.
                val max = max(w, h)
                ImageTransitionBuilder.getInstance().transition(this, imageUrl, 0, max, max)
            }
        }
    }

    fun setImageUrl(url: String) {
        // An unchanged URL is ignored; a new one clears the flag and requests the layout that
        // starts the fetch.
        if (url != imageUrl) {
            imageUrl = url
            loadStarted.set(false)
            requestLayout()
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 234)
        }
    }
}
