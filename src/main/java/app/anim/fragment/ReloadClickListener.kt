/*
 * Click listener whose only action is asking its HashAnimationFragment to finish the host
 * activity.
 */
package app.anim.fragment

import android.view.View

/**
 * ReloadClickListener
 */
class ReloadClickListener(private val fragment: HashAnimationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.finishActivity()
    }
}
