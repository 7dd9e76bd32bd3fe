/*
 * Component that shows a single drawable inside a new FrameLayout, with fixed placement values
 * returned by its getters.
 */
package app.hotspot.item

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.mc.cpyr.guide.Component as ViewFactory

class ImageItem(
    @DrawableRes @JvmField val imageRes: Int
) : ViewFactory {

    override fun getSpanCount(): Int = 0

    override fun getGravity(): Int = 48

    override fun getAnchor(): Int = 4

    override fun getVerticalOffset(): Int = -20

    override fun createView(inflater: LayoutInflater): View {
        // The image is wrapped in a container rather than returned directly. Added without params,
        // it gets FrameLayout's default wrap-content layout.
        val container = FrameLayout(inflater.context)
        val imageView = ImageView(inflater.context)
        imageView.setImageResource(imageRes)
        container.addView(imageView)
        return container
    }
}
