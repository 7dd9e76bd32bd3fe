package app.splash.anim

import android.view.ViewGroup
import android.widget.ImageView
import app.splash.anim.FlyAnimHelper.AnimListener
import app.splash.anim.FlyAnimHelper.Bounds
import app.splash.anim.tween.AnimState
import o000OO0O.o00oo.ooOo0o0O
import o000OO0O.ooO00oo.ooO0Oooo.OoOOO00_2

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
        data.o0Oo0oo(owner, AnimStateObserver(this))
    }
}
