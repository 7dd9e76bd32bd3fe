package app.base.util.battery.state

import androidx.lifecycle.MutableLiveData

/** The battery's level (percent) and whether it charges, as the charging screen shows them. */
object ChargeState {
    class State(val level: Int, val charging: Boolean)

    val stateData = MutableLiveData<State>()
}
