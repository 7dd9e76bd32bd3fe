/*
 * Close button handler that submits the hot input text and finishes the activity only if
 * submitInput succeeds; on failure the screen stays open.
 */
package app.hot.input.listener;

import android.view.View;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class InputActivityCloseListener implements View.OnClickListener {

    public final HotInputActivity activity;

    public InputActivityCloseListener(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick (View view) {
        HotInputActivity hotInputActivity = this.activity;
        int flag = HotInputActivity.FLAG_NONE;
        // This is the same submit-then-finish path that EditorDoneListener runs for the search
        // action.
        if (hotInputActivity.submitInput ()) {
            hotInputActivity.finish ();
        }
    }
}
