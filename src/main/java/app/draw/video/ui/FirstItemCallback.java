/*
 * Receives the ad list for a VideoController, stores the first ad and shows it at the index
 * captured at construction. It does nothing if the controller is released, and empty lists and
 * errors change nothing.
 */
package app.draw.video.ui;

import net.talrolor.key.AdModel;
import net.talrolor.key.ListLoader;

import java.util.List;

public class FirstItemCallback implements ListLoader.ListCallback {
	public final VideoController owner;
	public final int index;

	public FirstItemCallback(VideoController owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void onLoaded(List<AdModel> ads) {
		if (owner.released) {
			return;
		}
		if (!ads.isEmpty()) {
			owner.loadedAd = ads.get(0);
			owner.showLoadedAd(index);
		}
	}

	@Override
	public void onError(int code, String errorMsg) {
	}
}
