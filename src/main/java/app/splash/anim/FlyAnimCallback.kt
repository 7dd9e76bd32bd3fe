package app.splash.anim

import android.view.ViewGroup
import android.widget.ImageView
import app.splash.anim.FlyAnimHelper.AnimListener
import app.splash.anim.FlyAnimHelper.Bounds
import animation.tween.AnimationState as AnimState
import androidx.lifecycle.MutableLiveData as ooOo0o0O
import androidx.lifecycle.LifecycleOwner as OoOOO00_2

class FlyAnimCallback(
    val owner: OoOOO00_2,
    val listener: AnimListener?,
    val icon: ImageView,
    val fromBounds: Bounds,
    val toBounds: Bounds,
    val container: ViewGroup,
    delay: Long
) : (ooOo0o0O<AnimState>) -> Unit {

    override fun invoke(data: ooOo0o0O<AnimState>) {
        data.observe(owner, AnimStateObserver(this))
    }
}
