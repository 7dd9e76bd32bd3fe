/*
 * Handles the result of a feed ad request used for a native-style splash. On success it takes the
 * first ad and downloads its first image. Only when that image arrives does it mark the ADParam as
 * loaded and store both the ad and the bitmap in the shared AdCache under the ADParam id. Each
 * failure reports a load failure on the same ADParam instead: an SDK error, an empty list, a
 * missing image URL or a failed download.
 */
package ad.headline;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADParam;

import java.util.List;

import lib.core.ads.manager.AdManager;
import lib.core.utils.common.AdLog;
import ad.base.util.common.image.ImageLoader;
import ad.helper.text.format.LogUtil;

public class HeadlineFeedAdListener implements TTAdNative.FeedAdListener {

    public final AdCache adCache;

    public final ADParam adParam;

    public HeadlineFeedAdListener(AdCache adCache, ADParam adParam) {
        this.adCache = adCache;
        this.adParam = adParam;
    }

    @Override
    public void onError(int code, String message) {
        // SDK errors are logged and forwarded with the numeric code turned into a string, so the
        // ADParam failure carries both code and message.
        LogUtil.logError("HeadlineNative  load natvie splash Ad error.Msg=", message, HeadlineAdapter.TAG);
        adParam.setStatusLoadFail(String.valueOf(code), message);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        // onDataLoaded is signalled before any checks, so it fires even when the list turns out
        // empty or the image is missing.
        adParam.onDataLoaded();
        // Only the first ad is used; a null list, an empty list or a null first element all fall
        // through to the "Ad data is null" failure.
        if (list != null && !list.isEmpty() && list.get(0) != null) {
            AdLog.debug(HeadlineAdapter.TAG, "HeadlineNative  natvie splash Ad load success");
            TTNativeAd ttNativeAd = list.get(0);
            // The first image must have a URL; an ad with no image list or an empty one fails here
            // without starting a download.
            if (ttNativeAd.getImageList() != null && ttNativeAd.getImageList().size() > 0 && ttNativeAd.getImageList().get(0).getImageUrl() != null) {
                ImageLoader.getInstance().load(AdManager.getInstance().activity, ttNativeAd.getImageList().get(0).getImageUrl(), new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
                        // The request_id from the SDK's extra info is copied into the ADParam only
                        // when it is a non-empty string.
                        if (ttNativeAd != null && ttNativeAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttNativeAd.getMediaExtraInfo().get("request_id"))) {
                            adParam.setExtraInfo("request_id", (String) ttNativeAd.getMediaExtraInfo().get("request_id"));
                        }
                        // Success is set before the two puts. Both maps are keyed by
                        // adParam.getId(), so a second load with the same id replaces the earlier
                        // ad and bitmap.
                        adParam.setStatusLoadSuccess();
                        adCache.splashNativeAds.put(adParam.getId(), ttNativeAd);
                        adCache.splashImages.put(adParam.getId(), bitmap);
                    }
                    @Override
                    public void onLoadFail(String imageUrl, String errorMsg) {
                        AdLog.error(HeadlineAdapter.TAG, "HeadlineNative  Splash picture is null");
                        adParam.setStatusLoadFail("", "Splash picture load failed");
                    }
                });
            } else {
                adParam.setStatusLoadFail("", "Image Url is null");
            }
        } else {
            AdLog.error(HeadlineAdapter.TAG, "HeadlineNative  Ad data is null");
            adParam.setStatusLoadFail("", "Ad data is null");
        }
    }
}
