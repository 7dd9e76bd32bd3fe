/*
 * Exposes a single observable Boolean, null until a value is set.
 */
package app.account.prompt

import app.ui.base.mvvm.BaseViewModel
import androidx.lifecycle.MutableLiveData

/** 持有一个布尔状态。 */
class FlagViewModel : BaseViewModel() {
    @JvmField val state = MutableLiveData<Boolean>()

}
