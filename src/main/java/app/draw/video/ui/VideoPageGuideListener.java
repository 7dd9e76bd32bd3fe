package app.draw.video.ui;

import app.draw.video.core.view.common.GuideOverlay;

/**
 * When the first-video guide is dismissed the page forgets it.
 */
public class VideoPageGuideListener implements GuideOverlay.Listener {
    public final VideoPageListener listener;

    public VideoPageGuideListener(VideoPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGuideDismissed() {
        listener.owner.guideOverlay = null;
    }
}
