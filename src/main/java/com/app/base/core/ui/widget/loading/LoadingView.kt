package com.app.base.core.ui.widget.loading

/** A view that shows a loading state while work runs. */
interface LoadingView {
    fun showLoading()

    /** Ends the loading state; [failed] with [error] when the work failed. */
    fun hideLoading(failed: Boolean, error: Throwable?)
}
