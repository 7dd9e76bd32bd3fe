/*
 * Passes the end of an Android view animation to FeedController.handleAnimationEnd, using the
 * controller given at construction; start and repeat events are ignored.
 */
package app.draw.video.ui;

import android.view.animation.Animation;

public class AnimationEndListener implements Animation.AnimationListener {
    public final FeedController controller;

    public AnimationEndListener(FeedController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        FeedController.handleAnimationEnd(this.controller);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
