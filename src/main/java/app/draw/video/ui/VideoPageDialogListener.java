package app.draw.video.ui;

import app.draw.video.core.widget.dialog.GuideDialog;

/**
 * When the page's choice dialog closes the page forgets it.
 */
public class VideoPageDialogListener implements GuideDialog.Listener {
    public final VideoPageListener listener;

    public VideoPageDialogListener(VideoPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClosed() {
        listener.owner.guideDialog = null;
    }
}
