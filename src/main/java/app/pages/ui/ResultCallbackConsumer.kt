/*
 * Delivers the task's boolean outcome to the fragment's pending callback once, then clears it.
 */
package app.pages.ui

import app.media.model.DialogCallback

class ResultCallbackConsumer(private val fragment: PagesFragment) : DialogCallback<Any?> {
    override fun accept(param: Any?) {
        val result = param as Boolean
        fragment.pendingCallback?.onResult(fragment, result)
        fragment.pendingCallback = null
    }
}
