/*
 * On click, runs the view model's onFirstVisible, then dismisses the popup; requireActivity throws
 * if the fragment is detached.
 */
package app.delay

import android.view.View
import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment

class PopupScenesTapListener(val it: PopupScenesFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        it.viewModel.onFirstVisible()
        it.viewModel.dismissPopup(it.requireActivity())
    }
}
