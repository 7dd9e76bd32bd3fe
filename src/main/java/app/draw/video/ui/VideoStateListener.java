/*
 * Turns ad playback events for one list position into controller and page updates. Shown, resume,
 * pause and finish events change controller state, such as the adDisplayed and videoEnded flags,
 * the finish counter and the timer. These events, like stall, are then forwarded to the page
 * owner's PlayStateObserver when a controller listener is set. Resume, pause and finish touch the
 * player only when the owner's currentIndex equals the position given at construction, so other
 * positions leave it alone.
 */
package app.draw.video.ui;

import android.view.View;

import net.talrolor.key.AdModel;

public class VideoStateListener implements AdModel.PlayEventListener {

    public final VideoController controller;
    public final int position;
    public VideoStateListener(VideoController controller, int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public void onAdShown(AdModel ad) {
        controller.adDisplayed = true;
        if (controller.adLayout != null) {
            controller.adLayout.show();
            controller.onAdAttached(ad);
        }
        // If the video has not ended, showing the ad moves on to the next video. If it has ended,
        // adDisplayed is cleared again at once, so the flag stays set only in the first case.
        if (!controller.videoEnded) {
            controller.showNextVideo();
        } else {
            controller.adDisplayed = false;
        }
        BaseVideoController.Listener listener = controller.listener;
        if (listener != null) {
            PlayStateObserver playListener = ((DrawVideoPage.VideoPageListener) listener).owner.playListener;
            if (playListener != null) {
                playListener.onPlayStarted();
            }
        }
    }

    @Override
    public void onVideoStart(AdModel ad) {
    }

    @Override
    public void onProgressUpdate(long position, long duration) {
        VideoController.updateProgress(controller, position, duration);
    }

    @Override
    public void onVideoResumed(AdModel ad) {
        // Resume and pause both cancel the controller's timer before doing anything else.
        controller.cancelTimer();
        BaseVideoController.Listener listener = controller.listener;
        if (listener != null && ((DrawVideoPage.VideoPageListener) listener).owner.currentIndex == position) {
            VideoController.resetPlayer(controller);
        }
        listener = controller.listener;
        if (listener != null) {
            ((DrawVideoPage.VideoPageListener) listener).reportPlayDuration(controller.playConfig);
        }
        listener = controller.listener;
        if (listener != null) {
            PlayStateObserver playListener = ((DrawVideoPage.VideoPageListener) listener).owner.playListener;
            if (playListener != null) {
                playListener.onPlayResumed();
            }
        }
    }

    @Override
    public void onVideoPaused(AdModel ad) {
        controller.cancelTimer();
        if (controller.currentAd != null) {
            controller.updateCurrentAd(controller.currentAd);
        }
        BaseVideoController.Listener listener = controller.listener;
        if (listener != null && ((DrawVideoPage.VideoPageListener) listener).owner.currentIndex == position) {
            // An ad shown during play turns this pause into the end state and clears adDisplayed,
            // so the next pause at this position resets the player instead.
            if (controller.adDisplayed) {
                VideoController.showEndState(controller);
                controller.adDisplayed = false;
            } else {
                VideoController.resetPlayer(controller);
            }
        }
        listener = controller.listener;
        if (listener != null) {
            PlayStateObserver playListener = ((DrawVideoPage.VideoPageListener) listener).owner.playListener;
            if (playListener != null) {
                playListener.onPlayPaused();
            }
        }
    }

    @Override
    public void onVideoFinished(AdModel ad) {
        controller.videoEnded = true;
        controller.finishCount++;
        // When the counter reaches 2 it returns to 0 and the cover and ad layout are hidden; two
        // finishes in a row from 0 give 1, then 2. onRetry in RetryPlayListener also adds to this
        // counter, so a retry counts toward it.
        if (controller.finishCount >= 2) {
            controller.finishCount = 0;
            controller.hideCover();
            controller.adLayout.setVisibility(View.GONE);
        }
        BaseVideoController.Listener listener = controller.listener;
        if (listener != null && ((DrawVideoPage.VideoPageListener) listener).owner.currentIndex == position) {
            VideoController.onVideoEnd(controller);
        }
        listener = controller.listener;
        if (listener != null) {
            PlayStateObserver playListener = ((DrawVideoPage.VideoPageListener) listener).owner.playListener;
            if (playListener != null) {
                playListener.onPlayEnd();
            }
        }
    }

    @Override
    public void onStall(int position, int duration) {
        BaseVideoController.Listener listener = controller.listener;
        if (listener != null) {
            PlayStateObserver playListener = ((DrawVideoPage.VideoPageListener) listener).owner.playListener;
            if (playListener != null) {
                playListener.onPlayStall();
            }
        }
    }
}
