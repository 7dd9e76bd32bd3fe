/*
 * Save button handler for the widget input screen: it stores the typed text through
 * HotWidgetProvider, refreshes the widgets and closes the activity.
 */
package app.hot.input.listener;

import android.view.View;

import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider;
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.module.news.ui.databinding.HotInputBinding;
import app.ui.factory.config.widget.WidgetUpdater;

public final class WidgetSaveClick implements View.OnClickListener {

    public final HotInputActivity activity;

    public WidgetSaveClick(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HotInputActivity hotInputActivity = this.activity;
        int flag = HotInputActivity.FLAG_NONE;
        // The text is saved as typed, even when it is empty, and unlike the other close handlers
        // no submitInput check can keep the screen open.
        String text = ((HotInputBinding) hotInputActivity.getBinding()).editText.getText().toString();
        HotWidgetProvider.Companion.saveInput(text);
        // The update runs after the save, so the widgets can read the newly stored text.
        WidgetUpdater.instance.update();
        hotInputActivity.finish();
    }
}
