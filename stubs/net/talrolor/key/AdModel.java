// Stand-in for the content SDK's ad model: a placeholder ad (a solid view with a word); nothing pays.
package net.talrolor.key;

import android.app.Activity;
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

    /** Shown-ad events of an ad in a short-video page. */
    public interface VideoItemCallback {
        void onAdView(View view, AdModel ad);
        void onAdStart(AdModel ad);
        void onAdTouch(AdModel ad, float x, float y);
        void onAdClick(View view, AdModel ad);
        void onAdDismiss();
        void onAdError(AdModel ad, String msg, int code);
    }

    /** Loading of an ad attached to a page, or the result of rendering a card's ad; callers listen to their own set. */
    public interface VideoItemSimpleCallback {
        default void onLoadStart() {}
        default void onLoadEnd() {}
        default void onLoadError(int code, String msg) {}
        default void onSuccess() {}
        default void onFinish() {}
        default void onError(int code, String message) {}
    }

    /** Play events of a card's video ad. */
    public interface PlayCallback {
        void onVideoStart();
        void onVideoLoad();
        void onVideoPause();
        void onVideoContinue();
        void onVideoPrepared();
        void onVideoComplete();
        void onVideoError(int errorCode, int extraCode);
        void onVideoProgress(long current, long duration);
    }

    /** The player's retry button after a failed play. */
    public interface RetryCallback {
        void onRetry();
        void onIdle();
    }

    public final String word;
    public VideoItemCallback callback;
    public RetryCallback retryCallback;
    public PlayEventListener playListener;
    public int playCount;
    private static int requests;
    private final Context context;
    private final String requestId;
    private View view;
    private PlayCallback playCallback;

    public AdModel(String word) {
        this(word, null);
    }

    /** An ad whose placeholder view is made with [context] (none without one). */
    public AdModel(String word, Context context) {
        this.word = word;
        this.context = context;
        synchronized (AdModel.class) {
            this.requestId = "request-" + (++requests);
        }
    }

    public String getRequestId() {
        return requestId;
    }

    /** The ad's own view, made once; null when the ad has no context. */
    public View getView() {
        if (view == null && context != null) {
            view = getAdView(context);
        }
        return view;
    }

    /** A placeholder carries no extra report parameters. */
    public java.util.Map<String, Object> getExtraParams() {
        return null;
    }

    public void setPlayListener(PlayCallback listener) {
        this.playCallback = listener;
    }

    /** Shows the placeholder: success and the play start when it has a view, an error otherwise. */
    public void render(android.app.Activity activity, VideoItemSimpleCallback callback) {
        if (getView() == null) {
            callback.onError(-1, "no ad view");
            return;
        }
        callback.onSuccess();
        if (playCallback != null) {
            playCallback.onVideoStart();
        }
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

    public void setCallback(VideoItemCallback callback) {
        this.callback = callback;
    }

    /** The placeholder loads at once; its view is handed over and it starts. */
    public void attachToActivity(Activity activity, VideoItemSimpleCallback loadCallback) {
        loadCallback.onLoadStart();
        loadCallback.onLoadEnd();
        if (callback != null) {
            callback.onAdView(getAdView(activity), this);
            callback.onAdStart(this);
        }
    }

    public void setRetryCallback(RetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    /** Plays the placeholder: it is shown and starts at once. */
    public void play(PlayEventListener listener) {
        playListener = listener;
        playCount++;
        listener.onAdShown(this);
        listener.onVideoStart(this);
    }

    /** A play that failed: the player offers its retry button, which is pressed here. */
    public void retry() {
        if (retryCallback != null) {
            retryCallback.onRetry();
        }
    }

    /** The placeholder can always be played. */
    public boolean isValid() {
        return true;
    }
}
