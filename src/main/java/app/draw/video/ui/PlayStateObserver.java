package app.draw.video.ui;

/**
 * Told how the short-video page's current video plays.
 */
public interface PlayStateObserver {
    void onPlayStarted();
    void onPlayResumed();
    void onPlayPaused();
    void onPlayEnd();
    void onPlayStall();
}
