/*
 * Receives the ad list requested by a DefaultAdController and shows the first ad. It does nothing
 * once the controller is released or when the list is empty, and it ignores load errors.
 */
package app.draw.video.ui;

import java.util.List;

import net.talrolor.key.AdModel;
import net.talrolor.key.ListLoader;

public class DefaultItemCallback implements ListLoader.ListCallback {
	public final DefaultAdController owner;

	public DefaultItemCallback(DefaultAdController owner) {
		this.owner = owner;
	}

	@Override
	public void onLoaded(List<AdModel> ads) {
		if (owner.released) {
			return;
		}
		if (!ads.isEmpty()) {
			owner.loadedAd = ads.get(0);
			owner.showLoadedAd();
		}
	}

	@Override
	public void onError(int code, String errorMsg) {
	}
}
