// Stand-in for the content SDK's ad model: a placeholder ad (a solid view with a word); nothing pays.
package net.talrolor.key;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdModel {

    /** Play events of a video ad; the SDK's callers each listen to their own set. */
    public interface PlayEventListener {
        default void onVideoPlayStart(AdModel ad) {}
        default void onVideoError(int errorCode, int extraCode) {}
        default void onVideoComplete(AdModel ad) {}
        default void onProgressUpdate(long a, long b) {}
        default void onVideoIdle(AdModel ad) {}
        default void onVideoReady(AdModel ad) {}
        default void onVideoStop(AdModel ad) {}
        default void onAdShown(AdModel ad) {}
        default void onVideoStart(AdModel ad) {}
        default void onVideoResumed(AdModel ad) {}
        default void onVideoPaused(AdModel ad) {}
        default void onVideoFinished(AdModel ad) {}
        default void onStall(int position, int duration) {}
        default void onPlayStop(AdModel ad) {}
        default void onPlayPause(AdModel ad) {}
        default void onPlayStart(AdModel ad) {}
        default void onPlayComplete(AdModel ad) {}
        default void onPlayContinue(AdModel ad) {}
        default void onPlayProgressInt(int duration, int position) {}
        default void onPlayProgressLong(long duration, long position) {}
    }

    public final String word;

    public AdModel(String word) {
        this.word = word;
    }

    /** The placeholder the ad shows. */
    public View getAdView(Context context) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        return view;
    }
}
