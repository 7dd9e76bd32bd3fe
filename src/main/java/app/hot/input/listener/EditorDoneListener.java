/*
 * Handles the keyboard's search action on the hot input screen by submitting the typed text and
 * finishing the activity, but only when submitInput reports success.
 */
package app.hot.input.listener;

import android.view.KeyEvent;
import android.widget.TextView;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class EditorDoneListener implements TextView.OnEditorActionListener {

    public final HotInputActivity activity;

    public EditorDoneListener(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction (TextView textView, int actionId, KeyEvent keyEvent) {
        HotInputActivity hotInputActivity = this.activity;
        int flag = HotInputActivity.FLAG_NONE;
        // 3 == EditorInfo.IME_ACTION_SEARCH
        if (actionId != 3) {
            // Any other action returns false, so the text view keeps its default handling for it.
            return false;
        }
        if (hotInputActivity.submitInput ()) {
            hotInputActivity.finish ();
        }
        // The search action is consumed even when submitInput fails, so the screen stays open for
        // another try.
        return true;
    }
}
