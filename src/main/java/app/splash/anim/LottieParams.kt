/*
 * Describes a Lottie animation stored in assets and adds a playing LottieAnimationView to a root
 * ViewGroup, placed relative to an anchor view. Both views are located in window coordinates, and
 * their difference gives the anchor's offset inside the root.
 */
package app.splash.anim

import android.view.View
import android.view.ViewGroup
import app.common.text.LookupStrings
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class LottieParams(
    var imageFolder: String = LookupStrings.decode(byteArrayOf(), 64),
    var animationName: String = LookupStrings.decode(byteArrayOf(), 107),
    var loop: Boolean = true,
)

fun LottieParams.addAnimationView(
    root: ViewGroup,
    anchorView: View,
    offsetX: Int = 0,
    offsetY: Int = 0,
    sizeDp: Float = 60f,
): View {
    val rootLoc = IntArray(2)
    val anchorLoc = IntArray(2)
    root.getLocationInWindow(rootLoc)
    anchorView.getLocationInWindow(anchorLoc)
    val context = root.context

    val lottieView = LottieAnimationView(context).apply {
        // Путь к папке с изображениями внутри assets
        setImageAssetsFolder(imageFolder)

        // Путь к JSON внутри assets
        setAnimation(animationName)

        // Without loop the repeat count is left unchanged, so the animation plays once by default.
        if (loop) {
            repeatCount = LottieDrawable.INFINITE
        }

        playAnimation()
    }

    val sizePx = DimenUtils.dpToPx(sizeDp).toInt()
    /**
     * With the root at window x 100, the anchor at 300, anchor width 80 and no offset, x is
     * 300-100+40 = 240. The view's left edge sits at the anchor's centre, so the view is not
     * centred horizontally.
     */
    val x = anchorLoc[0] - rootLoc[0] + anchorView.width / 2 + offsetX
    /**
     * This centres the view vertically: with an anchor height of 100 and sizePx of 60, it sits 20
     * below the anchor's top.
     */
    val y = anchorLoc[1] - rootLoc[1] + (anchorView.height - sizePx) / 2 + offsetY

    lottieView.x = x.toFloat()
    lottieView.y = y.toFloat()

    root.addView(lottieView, ViewGroup.LayoutParams(sizePx, sizePx))
    return lottieView
}
