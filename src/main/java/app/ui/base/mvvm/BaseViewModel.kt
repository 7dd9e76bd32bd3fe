/*
 * ViewModel base exposing the two events BaseBindingFragment observes: a true finishEvent ends the
 * activity, and any dismissEvent closes the loading dialog.
 */
package app.ui.base.mvvm

import androidx.lifecycle.MutableLiveData
import app.ui.model.EmptyState
import app.framework.ui.core.page.model.base.CoreViewModel

abstract class BaseViewModel : CoreViewModel() {

    /**
     * 完成事件
     */
    val finishEvent = MutableLiveData<Boolean>()

    /**
     * 关闭Loading事件
     */
    val dismissEvent = MutableLiveData<EmptyState>()

}
