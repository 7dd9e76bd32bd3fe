/*
 * Turns the fly-animation data into a function. Given the tween's state LiveData, it subscribes an
 * AnimStateObserver tied to the owner's lifecycle, so updates stop once that lifecycle is
 * destroyed.
 */
package app.splash.anim

import android.view.ViewGroup
import android.widget.ImageView
import app.splash.anim.FlyAnimHelper.AnimListener
import app.splash.anim.FlyAnimHelper.Bounds
import animation.tween.AnimationState as AnimState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner

class FlyAnimCallback(
    val owner: LifecycleOwner,
    val listener: AnimListener?,
    val icon: ImageView,
    val fromBounds: Bounds,
    val toBounds: Bounds,
    val container: ViewGroup,
    delay: Long
) : (MutableLiveData<AnimState>) -> Unit {

    override fun invoke(data: MutableLiveData<AnimState>) {
        data.observe(owner, AnimStateObserver(this))
    }
}
