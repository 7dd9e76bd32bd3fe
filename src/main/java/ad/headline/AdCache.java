package ad.headline;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.vimedia.ad.common.ADParam;

import lib.core.utils.common.AdLog;

/**
 * The Pangle native ads and views held by ADParam id: banner layouts, and the native splash ads
 * with their downloaded images.
 */
public class AdCache {
    public boolean bannerEnabled = true;
    public SparseArray<View> bannerViews = new SparseArray<>();
    public SparseArray<TTNativeAd> splashNativeAds = new SparseArray<>();
    public SparseArray<Bitmap> splashImages = new SparseArray<>();

    /**
     * Takes this param's banner off the screen and marks the param closed.
     */
    public void close(ADParam adParam) {
        AdLog.closeView(bannerViews.get(adParam.getId()));
        bannerViews.remove(adParam.getId());
        adParam.setStatusClosed();
    }
}
