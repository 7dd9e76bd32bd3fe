package app.draw.video.ui;

/**
 * A controller of one video in the short-video page; it tells its page when to move on.
 */
public abstract class BaseVideoController {

    public interface Listener {
        void scrollToNext(boolean withAnim);
    }

    public Listener listener;
}
