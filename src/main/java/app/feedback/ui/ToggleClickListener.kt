package app.feedback.ui

import android.view.View
import android.widget.ImageView
import app.ui.dialog.view.WeatherViewModel

/** Opens the logo's popup under the logo and keeps the logo off until the popup closes. */
class ToggleClickListener(private val popup: WeatherViewModel, private val logo: ImageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (popup.isShowing) {
            popup.dismiss()
        } else {
            logo.isEnabled = false
            popup.showAt(logo)
        }
    }
}
