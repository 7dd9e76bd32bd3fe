/*
 * Click listener that passes any click on its view to HashAnimationFragment.showMessageAndFinish
 * for the fragment it was built with.
 */
package app.anim.fragment

import android.view.View

/**
 * FragmentClickListener
 * 点击Fragment
 */
class FragmentClickListener(private val fragment: HashAnimationFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        //点击
        HashAnimationFragment.showMessageAndFinish(fragment)
    }
}
