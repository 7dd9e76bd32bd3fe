/*
 * Writes each labeled animation state's label into the subscriber's gold text; unlabeled states
 * leave the text unchanged.
 */
package app.ui.progress2

import androidx.lifecycle.Observer
import animation.tween.AnimationState

class GoldChangedObserver<T>(private val subscriber: GoldBalanceSubscriber) : Observer<T> {

    override fun onChanged(value: T) {
        val state = value as AnimationState
        if (state.isLabeled) {
            subscriber.view.myselfGold.text = "${state.label}"
        }
    }
}
