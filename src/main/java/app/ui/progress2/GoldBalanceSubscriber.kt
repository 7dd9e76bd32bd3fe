/*
 * Acts as a function that, given animation-state LiveData, observes it for the owner's lifecycle
 * and routes updates through its gold view.
 */
package app.ui.progress2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import animation.tween.AnimationState
import com.mc.cpyr.lib_common.widgets.MySelfGoldView

class GoldBalanceSubscriber(private val lifecycleOwner: LifecycleOwner, val view: MySelfGoldView, f: Float) :
    (LiveData<AnimationState>) -> Unit {

    override fun invoke(liveData: LiveData<AnimationState>) {
        liveData.observe(lifecycleOwner, GoldChangedObserver(this))
    }
}
