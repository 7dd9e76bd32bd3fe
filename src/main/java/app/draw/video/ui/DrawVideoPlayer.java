package app.draw.video.ui;

import android.content.Context;
import android.widget.VideoView;

/**
 * The video player of one short-video page.
 */
public class DrawVideoPlayer extends VideoView {

    public DrawVideoPlayer(Context context) {
        super(context);
    }

    /** How much of the video is buffered, in percent. */
    public int getBufferedPercentage() {
        return getBufferPercentage();
    }
}
