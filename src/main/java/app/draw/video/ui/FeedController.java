package app.draw.video.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * The loading view of the short-video feed: it fades out once the feed's items are listed.
 */
public class FeedController {

    public final View loadingView;

    public FeedController(View loadingView) {
        this.loadingView = loadingView;
    }

    public void hideLoading() {
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(300);
        fade.setAnimationListener(new AnimationEndListener(this));
        loadingView.startAnimation(fade);
    }

    public static void handleAnimationEnd(FeedController controller) {
        controller.loadingView.setVisibility(View.GONE);
    }
}
