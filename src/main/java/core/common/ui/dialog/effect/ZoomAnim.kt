@file:JvmName("ZoomAnim")

package core.common.ui.dialog.effect

import android.view.View
import androidx.lifecycle.LifecycleOwner
import animation.tween.AnimatorSetTween

/** Pulses this view's scale for as long as the owner lives. */
fun View.playZoomAnim(owner: LifecycleOwner, min: Float = 1.0f, max: Float = 1.1f, duration: Long = 1000) =
    AnimatorSetTween(owner) {}.animate(this, duration, min, max, min)
