package app.main.vm.lock.charge

import androidx.lifecycle.ViewModel
import app.base.util.battery.state.BatteryReadFunction
import app.base.util.battery.state.BatteryStateMapper
import app.base.util.battery.state.ChargeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The charging screen's model: [loadData] reads the battery as it stands now into [ChargeState]. */
class BatteryChargeViewModel : ViewModel() {
    suspend fun loadData() {
        val intent = withContext(Dispatchers.IO) { BatteryReadFunction.read() } ?: return
        ChargeState.stateData.value = BatteryStateMapper.apply(intent)
    }
}
