/*
 * Creates AdFlowViewModel for ViewModelProvider when the requested class is AdFlowViewModel or a
 * supertype; any other class throws IllegalArgumentException.
 */
package app.ad.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FlowViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        if (c.isAssignableFrom(AdFlowViewModel::class.java)) {
            return AdFlowViewModel() as T
        }
        throw IllegalArgumentException(support.strings.StringDecoder.decode(byteArrayOf(), 175))

    }
}
