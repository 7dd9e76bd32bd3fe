/*
 * On a retry, counts another finish, hides the cover, resets the timers and replays the current
 * ad. If that ad is judged invalid, it clears the displayed and ended flags and moves on to the
 * next item.
 */
package app.draw.video.ui;

import net.talrolor.key.AdModel;

public class RetryPlayListener implements AdModel.RetryCallback {

    public final VideoController owner;
    public RetryPlayListener(VideoController owner) {
        this.owner = owner;
    }

    @Override
    public void onRetry() {
        owner.finishCount++;
        owner.hideCover();
        owner.resetTimers();
        if (owner.currentAd != null) {
            owner.playAd(owner.currentAd);
        }
        if (!owner.isAdValid(owner.currentAd)) {
            owner.adDisplayed = false;
            owner.videoEnded = false;
            VideoController.playNext(owner);
        }
    }

    @Override
    public void onIdle() {}
}
