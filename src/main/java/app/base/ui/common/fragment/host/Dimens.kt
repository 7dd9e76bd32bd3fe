package app.base.ui.common.fragment.host

import app.anim.util.dpToPx

/** Sizes the scene pages are laid out with. */
object Dimens {

    // the margin around a scene's ad card
    fun margin(): Int = dpToPx(16)
}
