/*
 * On click, runs the fragment's onFirstVisible, then has its view model dismiss the popup.
 */
package app.delay

import android.view.View
import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment

class PopupScenesClickListener(val it: PopupScenesFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        it.onFirstVisible()
        it.viewModel.dismissPopup(it.requireActivity())
    }
}
