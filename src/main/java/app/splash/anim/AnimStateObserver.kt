/*
 * Relays tween state changes from LiveData to a FlyAnimCallback. Labeled states move the flying
 * icon, and start and end states reach its listener. The end state also removes the icon from its
 * container.
 */
package app.splash.anim

import app.base.log.LogFactory
import animation.tween.AnimationState as AnimState
import app.common.text.LookupStrings
import androidx.lifecycle.Observer

class AnimStateObserver<T : AnimState>(private val host: FlyAnimCallback) : Observer<T> {

    override fun onChanged(value: T) {
        when {
            // Branches are checked in order, so a labeled state is never also handled here as
            // started or ended.
            value.isLabeled -> {
                value.label?.let {
                    try {
                        // The label becomes the progress fraction, and a failure in the conversion
                        // or the update is caught and logged below.
                        host.listener?.update(it.toFloat())
                        FlyAnimHelper.applyInterpolatedBounds(
                            host.icon,
                            host.fromBounds,
                            host.toBounds,
                            it.toFloat()
                        )
                    } catch (e: Exception) {
                        LogFactory.tag(LookupStrings.decode(byteArrayOf(), 182))
                            .log(LookupStrings.decode(byteArrayOf(), 81) + e.message)
                    }
                }
            }

            value.isStarted -> {
                host.listener?.onAnimationStart(value.animator!!)
            }

            value.isEnded -> {
                // The icon is removed before the listener hears of the end.
                host.container.removeView(host.icon)
                host.listener?.onAnimationEnd(value.animator!!)
            }
        }
    }
}
