/*
 * Runnable that gives focus to the hot input field and opens the soft keyboard. If the input
 * method service cannot be obtained, it throws instead of returning.
 */
package app.hot.input.listener;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.file.util.AppHolder;
import app.file.util.KeyboardResultReceiver;
import app.module.news.ui.databinding.HotInputBinding;
import app.util.text.codec.bytes.ByteStringDecoder;

public final class ShowKeyboardTask implements Runnable {

    public final HotInputActivity activity;

    public ShowKeyboardTask(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run () {
        HotInputActivity hotInputActivity = this.activity;
        int flag = HotInputActivity.FLAG_NONE;
        final View editText = ((HotInputBinding) hotInputActivity.getBinding ()).editText;
        // The service is looked up through the application held by AppHolder, using a service name
        // decoded at run time.
        final InputMethodManager inputMethodManager = (InputMethodManager) AppHolder.instance.getApplication ().getSystemService (ByteStringDecoder.decode (new byte[]{}, 20));
        if (inputMethodManager != null) {
            // The field is made focusable in both modes before requestFocus, because a view that
            // cannot take focus cannot receive the keyboard.
            editText.setFocusable (true);
            editText.setFocusableInTouchMode (true);
            editText.requestFocus ();
            // new Handler() binds to the looper of the current thread, so run must execute on a
            // thread that has one, such as the main thread.
            Handler handler = new Handler ();
            inputMethodManager.showSoftInput (editText , 0 , new KeyboardResultReceiver (handler));
            // SHOW_FORCED, HIDE_IMPLICIT_ONLY
            inputMethodManager.toggleSoftInput (2 , 1);
            return;
        }
        // This line is reached only when the manager is null, and that case ends in a
        // NullPointerException rather than a silent return.
        throw new NullPointerException (ByteStringDecoder.decode (new byte[]{}, 157));
    }
}
