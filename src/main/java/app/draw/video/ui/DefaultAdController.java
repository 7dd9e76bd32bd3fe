package app.draw.video.ui;

import android.view.View;
import android.widget.FrameLayout;

import net.talrolor.key.AdModel;
import net.talrolor.key.ListLoader;

/**
 * The ad slot under a short-video page's texts: it asks for one ad and shows the first one loaded.
 */
public class DefaultAdController {

    public final FrameLayout adContainer;
    public final ListLoader loader = new ListLoader();
    public AdModel loadedAd;
    public boolean released = false;

    public DefaultAdController(FrameLayout adContainer) {
        this.adContainer = adContainer;
        adContainer.setVisibility(View.GONE);
    }

    public void loadAd() {
        released = false;
        loader.load(1, new DefaultItemCallback(this));
    }

    public void showLoadedAd() {
        adContainer.removeAllViews();
        adContainer.addView(loadedAd.getAdView(adContainer.getContext()));
        adContainer.setVisibility(View.VISIBLE);
    }

    /** Drops the shown ad; results that come later are ignored. */
    public void release() {
        released = true;
        loadedAd = null;
        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
    }
}
