package app.draw.video.core.view.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.ngctsxjt.jbfctseasy.R;

/**
 * The first-video guide laid over the short-video page: it tells to swipe up and goes away on a
 * touch.
 */
public class GuideOverlay extends FrameLayout {

    public interface Listener {
        void onGuideDismissed();
    }

    public Listener listener;

    public GuideOverlay(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        TextView text = new TextView(context);
        text.setText(R.string.draw_guide_swipe);
        text.setTextColor(Color.WHITE);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Covers the parent; with dismissOnTouch a touch anywhere removes the guide. */
    public void attachTo(boolean dismissOnTouch, ViewGroup parent) {
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setClickable(true);
        if (dismissOnTouch) {
            setOnClickListener(v -> dismiss());
        }
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onGuideDismissed();
        }
    }
}
