package app.account.prompt

import app.common.android.core.ui.base.viewmodel.BaseViewModel
import o000OO0O.o00oo.ooOo0o0O

/** 持有一个布尔状态。 */
class FlagViewModel : BaseViewModel() {
    val state = ooOo0o0O<Boolean>()

}
