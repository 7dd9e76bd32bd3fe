package app.base.viewmodel

/** View model of the feature screens: drops the observers it registered when it is cleared. */
open class BaseViewModel : app.ui.base.mvvm.BaseViewModel() {

    open fun unregisterObserver() {}

    override fun release() {
        unregisterObserver()
    }
}
