package app.ui.dialog

import androidx.lifecycle.Observer
import app.base.util.battery.state.ChargeState
import app.main.scenes.databinding.FragmentBatteryChargeScreenBinding

// the charging screen's popup parts, under the names the screen uses
typealias UnlockCallback = DialogClickBinder
typealias PopupShowCallback = DismissEnableListener
typealias PopupClickListener = app.feedback.ui.ToggleClickListener

/** Shows the battery level on the charging screen. */
class ChargeStateObserver(val fragment: BatteryChargeScreenFragment) : Observer<ChargeState.State> {
    override fun onChanged(value: ChargeState.State) {
        (fragment.binding as FragmentBatteryChargeScreenBinding).tvBattery.text = "${value.level}%"
    }
}

/** The content facade as the lock screens reach it. */
fun app.core.common.module.fragment.FragmentFacade.Companion.getInstance() =
    app.core.common.module.fragment.FragmentFacade.instance
