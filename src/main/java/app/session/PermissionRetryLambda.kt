/*
 * Handles an Int input: -1 accepts true, and anything else, null included, counts a failed attempt
 * on the shared PermissionHelper.requestCount, then asks again or accepts false.
 */
package app.session

import androidx.fragment.app.FragmentActivity
import app.media.model.DialogCallback

class PermissionRetryLambda(private val callback: DialogCallback<Boolean>, private val activity: FragmentActivity) : (Int?) -> Unit {
    override fun invoke(originalInput: Int?) {
        if (originalInput != null && originalInput == -1) {
            callback.accept(true)
        } else {
            // The counter lives on PermissionHelper, so it persists across instances and is not
            // reset here.
            PermissionHelper.requestCount++
            if (PermissionHelper.requestCount >= 2) {
                callback.accept(false)
            } else {
                PermissionHelper.requestPermissionsForResult(activity, callback)
            }
        }
    }
}
