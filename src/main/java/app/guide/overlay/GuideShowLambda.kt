/*
 * When invoked, passes the controller's scope, the view and a new GuideBuilderLambda to
 * GuideHelper.showGuide, and always returns true.
 */
package app.guide.overlay

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope as lifecycleScope
import app.guide.GuideHelper

class GuideShowLambda(
    val owner: GuideController,
    val view: View,
    val activity: FragmentActivity
) : () -> Any {
    override fun invoke(): Any {
        GuideHelper.showGuide(
            this.owner.lifecycleScope, this.view,
            GuideBuilderLambda(this)
        )
        return true
    }
}
