package com.tz.scenes.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import android.ngctsxjt.jbfctseasy.R

/**
 * Points a tapping finger at a button of a pop-up page: a guide view laid over the button's centre
 * inside the page's root, pulsing (over and over when [repeat]) until it is removed.
 * [animation] and [images] name the guide's animation and its pictures.
 */
class FingerHelper(
    val animation: String,
    val images: String,
    val repeat: Boolean,
    val fragment: Fragment,
) {

    /** Lays the guide over [anchor] (moved by [offsetX]/[offsetY] px) in [root]; [size] is its side in dp. */
    fun showFinger(root: ViewGroup, anchor: View, offsetX: Int = 0, offsetY: Int = 0, size: Float = 130f): View {
        val side = (size * root.resources.displayMetrics.density).toInt()
        val finger = ImageView(root.context)
        finger.setImageResource(R.drawable.finger_guide)
        root.addView(finger, ViewGroup.LayoutParams(side, side))
        val rootPos = IntArray(2)
        val anchorPos = IntArray(2)
        root.getLocationInWindow(rootPos)
        anchor.getLocationInWindow(anchorPos)
        finger.x = (anchorPos[0] - rootPos[0] + anchor.width / 2 + offsetX).toFloat()
        finger.y = (anchorPos[1] - rootPos[1] + anchor.height / 2 + offsetY).toFloat()
        val pulse = ObjectAnimator.ofPropertyValuesHolder(
            finger,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.8f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.8f),
        )
        pulse.duration = 600
        pulse.repeatMode = ValueAnimator.REVERSE
        pulse.repeatCount = if (repeat) ValueAnimator.INFINITE else 1
        finger.tag = pulse
        pulse.start()
        return finger
    }

    /** Stops the guide and takes it off its page. */
    fun removeFinger(finger: View?) {
        if (finger == null) return
        (finger.tag as? ValueAnimator)?.cancel()
        (finger.parent as? ViewGroup)?.removeView(finger)
    }

    fun hideFinger(finger: View?) = removeFinger(finger)
}
