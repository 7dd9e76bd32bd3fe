package app.ui.bind.console.generated.callback;

import android.view.View;

/** Generated: the binding that receives the layout's click callbacks. */
public interface ClickListener {
    void _internalCallbackOnClick(int sourceId, View callbackArg);
}
