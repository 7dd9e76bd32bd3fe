package app.router.navigate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.arch.core.data.result.state.LoadState

/** The web page's state as its layout binds it: the loading progress and the page's load result. */
open class WebPageController : ViewModel() {
    @JvmField
    val progress = MutableLiveData<LoadState<Int>>()

    @JvmField
    val pageState = MutableLiveData<LoadState<Any?>>()
}
