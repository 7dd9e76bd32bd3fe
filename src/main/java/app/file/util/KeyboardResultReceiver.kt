/*
 * Receives the outcome of a soft-keyboard request on the given handler and, when the keyboard
 * ended up hidden, toggles it so it appears.
 */
package app.file.util

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import support.strings.StringDecoder

class KeyboardResultReceiver(handler: Handler) : ResultReceiver(handler) {

    // Toggles the soft keyboard again whenever the result reports it as hidden
    public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // Both codes mean the keyboard is hidden afterward; results reporting it as shown do
        // nothing. The flags 0, 0 toggle it with no extra conditions.
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            (AppHolder.application.getSystemService(StringDecoder.decode(byteArrayOf(), 20)) as InputMethodManager).toggleSoftInput(0, 0)
        }
    }
}
