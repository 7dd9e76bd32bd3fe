/*
 * Logs the Int given to a dialog callback, along with the step's session description, and then
 * resumes the waiting coroutine with true whatever the value was.
 */
package app.launch.steps

import app.media.model.DialogCallback
import app.session.PermissionHelper
import support.strings.StringDecoder
import com.vellafen.openlib.ui.SimpleStartupActivity.StartupStep
import kotlin.coroutines.Continuation

internal class CountReporter<T>(
    private val activity: StartupStep, 
    private val continuation: Continuation<Boolean>
) : DialogCallback<Any?> {
    
    override fun accept(o: Any?) {
        // The argument must be an Int; any other type throws before the log or the resume.
        val callbackIndex = o as Int
        PermissionHelper.logger.log(
            StringDecoder.decode(byteArrayOf(), 220) + activity.session.describe() + StringDecoder.decode(byteArrayOf(), 8) + callbackIndex
        )
        continuation.resumeWith(kotlin.Result.success(true))
    }
}
