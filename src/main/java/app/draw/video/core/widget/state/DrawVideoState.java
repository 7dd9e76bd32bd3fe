package app.draw.video.core.widget.state;

import android.content.Context;

import app.draw.video.core.main.util.ProgressDialogFragment;

/**
 * Remembers across starts whether a short video was ever shown (the first one shows the guide).
 */
public class DrawVideoState {

    public static volatile DrawVideoState instance;

    public final ProgressDialogFragment prefsHelper = ProgressDialogFragment.create("dpsdk_draw_state", Context.MODE_PRIVATE);
    public boolean hasDrawVideo = prefsHelper.prefs.getBoolean("has_draw_video", false);
}
