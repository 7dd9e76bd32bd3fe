/*
 * Relays playback events from one ad video to the AutoPlayController that owns it, updating its
 * shared flags (startRequested, videoReady, readyCount) and forwarding each event to the page's
 * VideoEventListener. Controller notifications for ready, finish and restart fire only when the
 * feed's current position equals this listener's index, so an off-screen page changes no auto-play
 * state. Every pageListener access casts it to DrawFeedPresenter.VideoPageListener, so any other
 * implementation fails with a ClassCastException.
 */
package app.draw.video.ui;

import android.view.View;

import net.talrolor.key.AdModel;

public class AdVideoListener implements AdModel.PlayEventListener {
	public final AutoPlayController owner;
	public final int index;

	public AdVideoListener(AutoPlayController owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void onVideoPlayStart(AdModel ad) {
		// Set before the ready check. If the video was already ready it is cleared again;
		// otherwise it stays set, so a later onVideoStop reports a restart instead of a finish.
		owner.startRequested = true;
		if (owner.adCommLayout != null) {
			owner.adCommLayout.ooO0Oooo();
			owner.showAdInfo(ad);
		}
		if (!owner.videoReady) {
			owner.handlePlayStart();
		} else {
			owner.startRequested = false;
		}
		if (owner.pageListener != null) {
			VideoEventListener listener = ((DrawFeedPresenter.VideoPageListener) owner.pageListener).outer.videoEventListener;
			if (listener != null) {
				listener.onPlayStart();
			}
		}
	}

	@Override
	public void onVideoError(int errorCode, int extraCode) {
		if (owner.pageListener != null) {
			VideoEventListener listener = ((DrawFeedPresenter.VideoPageListener) owner.pageListener).outer.videoEventListener;
			if (listener != null) {
				listener.onPlayError();
			}
		}
	}

	@Override
	public void onVideoComplete(AdModel ad) {
		owner.resetPlayState();
		if (owner.pageListener != null
				&& ((DrawFeedPresenter.VideoPageListener) owner.pageListener).outer.currentPosition == index) {
			AutoPlayController.notifyAdFinished(owner);
		}
		if (owner.pageListener != null) {
			((DrawFeedPresenter.VideoPageListener) owner.pageListener)
				.onAdVideoComplete(owner.feedItem);
		}
		if (owner.pageListener != null) {
			VideoEventListener listener = ((DrawFeedPresenter.VideoPageListener) owner.pageListener).outer.videoEventListener;
			if (listener != null) {
				listener.onPlayComplete();
			}
		}
	}

	@Override
	public void onProgressUpdate(long total, long current) {
		// Progress is forwarded without the current-position check the other events use.
		AutoPlayController.notifyAdProgress(owner, total, current);
	}

	@Override
	public void onVideoIdle(AdModel ad) {
	}

	@Override
	public void onVideoReady(AdModel ad) {
		owner.videoReady = true;
		// Counts ready events. On the second one (0, 1, 2) the counter returns to 0, the ad view
		// is reset and the ad layout hidden, so this repeats on every second ready event.
		owner.readyCount++;
		if (owner.readyCount >= 2) {
			owner.readyCount = 0;
			owner.resetAdView();
			if (owner.adCommLayout != null) {
				owner.adCommLayout.setVisibility(View.GONE);
			}
		}
		if (owner.pageListener != null
				&& ((DrawFeedPresenter.VideoPageListener) owner.pageListener).outer.currentPosition == index) {
			AutoPlayController.notifyAdReady(owner);
		}
		if (owner.pageListener != null) {
			VideoEventListener listener = ((DrawFeedPresenter.VideoPageListener) owner.pageListener).outer.videoEventListener;
			if (listener != null) {
				listener.onPlayReady();
			}
		}
	}

	@Override
	public void onVideoStop(AdModel ad) {
		owner.resetPlayState();
		if (owner.pendingAd != null) {
			owner.showPendingAd(owner.pendingAd);
		}
		if (owner.pageListener != null
				&& ((DrawFeedPresenter.VideoPageListener) owner.pageListener).outer.currentPosition == index) {
			// A stop that follows an unconsumed start counts as a restart rather than a finish,
			// and the flag is cleared once used.
			if (owner.startRequested) {
				AutoPlayController.notifyAdRestarted(owner);
				owner.startRequested = false;
			} else {
				AutoPlayController.notifyAdFinished(owner);
			}
		}
		if (owner.pageListener != null) {
			VideoEventListener listener = ((DrawFeedPresenter.VideoPageListener) owner.pageListener).outer.videoEventListener;
			if (listener != null) {
				listener.onPlayStop();
			}
		}
	}
}
