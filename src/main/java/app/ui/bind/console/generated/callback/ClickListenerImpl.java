package app.ui.bind.console.generated.callback;

import android.view.View;

/** Generated: a view's click handed to its binding with the callback's id. */
public final class ClickListenerImpl implements View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;

    public ClickListenerImpl(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg);
    }
}
