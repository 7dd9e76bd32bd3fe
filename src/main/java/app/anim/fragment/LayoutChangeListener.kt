/*
 * One-shot layout listener that shows the finger hint over the fragment's animation view after the
 * first layout pass, if the fragment is visible then.
 */
package app.anim.fragment

import android.view.View
import app.databinding.AnimFragmentBinding as HashAnimFragmentBinding
import common.util.core.ext.view.dpToPx

class LayoutChangeListener(private val fragment: HashAnimationFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        //只处理第一次布局变化
        v.removeOnLayoutChangeListener(this)
        // The listener is already removed at this point, so a fragment that is not visible on its
        // first layout never gets the hint.
        if (fragment.isVisible){
            // Offsets of -10 dp and 150 dp are converted for the activity's density, and 130.0f is
            // passed last. The view that is returned is kept in contentView.
            fragment.contentView = fragment.fingerHelper.value.showFinger(
                (fragment.binding as HashAnimFragmentBinding).container,
                (fragment.binding as HashAnimFragmentBinding).animationView,
                fragment.requireActivity().dpToPx(-10),
                fragment.requireActivity().dpToPx(150),
                130.0f
            )
        }
    }

}
