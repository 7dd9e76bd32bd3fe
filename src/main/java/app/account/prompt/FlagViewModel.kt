package app.account.prompt

import app.ui.base.mvvm.BaseViewModel
import androidx.lifecycle.MutableLiveData as ooOo0o0O

/** 持有一个布尔状态。 */
class FlagViewModel : BaseViewModel() {
    @JvmField val state = ooOo0o0O<Boolean>()

}
