package app.anim.fragment

import android.view.View
import app.databinding.HashAnimFragmentBinding
import o0OO0oO.oo0oOo0.oo0oOo0.o000000.oo0oOo0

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
        if (fragment.isVisible){
            fragment.contentView = fragment.fingerHelper.value.showFinger(
                (fragment.binding as HashAnimFragmentBinding).container,
                (fragment.binding as HashAnimFragmentBinding).animationView,
                oo0oOo0.oO0o0000(fragment.requireActivity(), -10),
                oo0oOo0.oO0o0000(fragment.requireActivity(), 150),
                130.0f
            )
        }
    }

}
