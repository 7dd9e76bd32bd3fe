/*
 * Builds a zoom tween for a view and runs it straight away, with the scale going from min up to
 * max and back to min over the given duration.
 */
@file:JvmName("AnimUtils")

package app.anim.util

import android.view.View
import animation.tween.AnimatorSetTween
import animation.tween.ObjectAnimatorController
import animation.tween.ObjectAnimatorTween
import animation.tween.ValueAnimatorTween
import com.mc.cpyr.lib_common.utils.anim.AnimType
import core.component.AppComponentHolder
import core.component.Emitter

/**
 * Plays the zoom tween on this view with the given scales and duration.
 */
fun View.playZoomAnim(
  appComponent: AppComponentHolder,
  min: Float = 1.0f,
  max: Float = 1.1f,
  duration: Long = 1000
) = AnimType.ZOOM.let {
  val emitter: (Emitter) -> Unit = {}
  // The tween class is chosen by the ordinal of AnimType.ZOOM; any ordinal past 3 throws.
  when (it.ordinal) {
    0 -> AnimatorSetTween(appComponent, emitter)
    1 -> ValueAnimatorTween(appComponent, emitter)
    2 -> ObjectAnimatorTween(appComponent, emitter)
    3 -> ObjectAnimatorController(appComponent, emitter)
    else -> throw NoWhenBranchMatchedException()
  }
}.animate(this, duration, min, max, min)
