package app.base.util.battery.state

import io.reactivex.rxjava3.functions.Consumer

/** Publishes a battery state to [ChargeState.stateData]. */
object BatteryStateConsumer : Consumer<ChargeState.State> {
    override fun accept(state: ChargeState.State) {
        ChargeState.stateData.value = state
    }
}
