package app.draw.video.core.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The short-video page's choice dialog over the current video: a progress line while the video
 * plays on, and a close button.
 */
public class GuideDialog extends Dialog {

    public interface Listener {
        void onClosed();
    }

    public Listener listener;
    public final ProgressBar progressBar;
    public final TextView closeButton;

    public GuideDialog(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        closeButton = new TextView(activity);
        closeButton.setText(android.R.string.cancel);
        closeButton.setOnClickListener(v -> dismiss());
        content.addView(progressBar);
        content.addView(closeButton);
        setContentView(content);
        setOnDismissListener(d -> {
            if (listener != null) {
                listener.onClosed();
            }
        });
    }

    /** Without closing, neither back nor the close button ends the dialog. */
    public void setCloseEnabled(boolean enabled) {
        setCancelable(enabled);
        closeButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setShowProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
