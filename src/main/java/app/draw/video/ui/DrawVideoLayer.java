package app.draw.video.ui;

/**
 * The layers of the short-video page report their video's events to the page through this.
 */
public final class DrawVideoLayer {

    public interface VideoEventListener extends BaseVideoController.Listener {
        void reportPlayDuration(Object extra);
    }

    private DrawVideoLayer() {
    }
}
