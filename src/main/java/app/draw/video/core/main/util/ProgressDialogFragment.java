/*
 * Wraps one named SharedPreferences store, and clear empties it through an asynchronous apply.
 */
package app.draw.video.core.main.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.content.core.draw.utils.AppContextHolder;

/**
 * A named preferences store of the draw-video pages.
 */
public class ProgressDialogFragment {

    public final SharedPreferences prefs;

    public ProgressDialogFragment(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static ProgressDialogFragment create(String name, int mode) {
        // AppContextHolder.context must be set before this is called. The mode is passed unchanged
        // to getSharedPreferences.
        return new ProgressDialogFragment(AppContextHolder.context.getSharedPreferences(name, mode));
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
