/*
 * Turns the first native ad from the SDK into a HeadlineNativeData and, when AdCache.bannerEnabled
 * is set, shows it as a bottom banner. The data object's register listener reports clicks and
 * impressions to the ADParam once a view is registered. The banner's close button opens the SDK
 * dislike dialog, and choosing a reason there closes the ad through AdCache. The banner layout
 * goes into the host container when one is given, otherwise straight into the current activity.
 * Either way it is stored in AdCache.bannerViews under the ADParam id.
 */
package ad.headline;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;

import java.util.List;

import lib.core.ads.manager.AdHostContainer;
import lib.core.ads.manager.AdManager;
import ad.base.core.view.BannerAdView;
import ad.base.core.view.HeadlineNativeData;
import lib.core.utils.common.AdLog;
import ad.helper.text.format.LogUtil;

public class HeadlineNativeAdListener implements TTAdNative.NativeAdListener {

    public final AdCache adCache;
    public final ADParam adParam;

    public final AdHostContainer host;

    public HeadlineNativeAdListener(AdCache adCache, ADParam adParam, AdHostContainer host) {
        this.adCache = adCache;
        this.adParam = adParam;
        this.host = host;
    }

    @Override
    public void onError(int code, String message) {
        // Load errors are reported through openFail rather than a load-status call, with the SDK
        // code converted to a string.
        adParam.openFail(String.valueOf(code), message);
        AdLog.error(HeadlineAdapter.TAG, "HeadlineNative  Native banner load failed,errorCode=" + code + ",errorMsg=" + message);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        adParam.onDataLoaded();

        // A null list, an empty list or a null first element all end here; nothing is built, shown
        // or cached.
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            adParam.openFail("", "Native banner load failed,data return empty");
            AdLog.error(HeadlineAdapter.TAG, "HeadlineNative  Native banner load failed,data return empty");
            return;
        }

        final TTNativeAd ttNativeAd = list.get(0);

        // The request_id is copied into the ADParam extras and logged only when it is a non-empty
        // string.
        if (ttNativeAd != null && ttNativeAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttNativeAd.getMediaExtraInfo().get("request_id"))) {
            adParam.setExtraInfo("request_id", (String) ttNativeAd.getMediaExtraInfo().get("request_id"));
            AdLog.info(HeadlineAdapter.TAG, LogUtil.buildMessage("HeadlineExpress 请求成功3").append((String) ttNativeAd.getMediaExtraInfo().get("request_id")).toString());
        }

        // The data object is built with AdManager's activity, not the host activity used for the
        // dislike dialog below.
        HeadlineNativeData headlineNativeData = new HeadlineNativeData(AdManager.getInstance().activity, adParam);

        headlineNativeData.data = ttNativeAd;
        headlineNativeData.mLogoBitmap = ttNativeAd.getAdLogo();
        headlineNativeData.mTitle = ttNativeAd.getTitle();

        headlineNativeData.mDesc = ttNativeAd.getDescription();
        headlineNativeData.mButtonText = ttNativeAd.getButtonText();

        TTImage icon;

        // The icon prefers the ad's own icon when it has a URL and falls back to the first image
        // of the image list. That fallback is taken when the image is non-null, without checking
        // its URL. With neither available, the open fails and nothing is shown.
        if (ttNativeAd.getIcon() != null && ttNativeAd.getIcon().getImageUrl() != null) {
            icon = ttNativeAd.getIcon();
        } else if (ttNativeAd.getImageList() != null && ttNativeAd.getImageList().size() > 0 && ttNativeAd.getImageList().get(0) != null) {
            icon = ttNativeAd.getImageList().get(0);
        } else {
            adParam.openFail("", "Native banner icon url is empty");
            AdLog.error(HeadlineAdapter.TAG, "HeadlineNative  Native banner icon url is empty");
            return;
        }

        headlineNativeData.mIconUrl = icon.getImageUrl();

        // Interaction wiring is deferred until whatever renders the data calls registerView. The
        // same views list is passed to the SDK as both the click views and the creative views.
        headlineNativeData.mRegisterListener = new NativeData.RegisterListener() {

            @Override
            public void registerView(ViewGroup adView, List<View> views, FrameLayout.LayoutParams params) {
                ttNativeAd.registerViewForInteraction(adView, views, views, new TTNativeAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, TTNativeAd ttNativeAd2) {
                        AdLog.debug(HeadlineAdapter.TAG, "HeadlineNative  Native banner clicked 1");
                        adParam.onClicked();
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                        AdLog.debug(HeadlineAdapter.TAG, "HeadlineNative  Native banner clicked 1");
                        adParam.onClicked();
                    }

                    @Override
                    public void onAdShow(TTNativeAd ttNativeAd) {
                        AdLog.debug(HeadlineAdapter.TAG, "HeadlineNative  Native banner open");
                        // An SDK impression marks the open as successful and records a show on the
                        // ADParam.
                        adParam.openSuccess();
                        adParam.onADShow();

                    }
                });
            }
        };

        // With banners disabled, the data object is built but not shown or cached, and no
        // openSuccess is sent from here.
        if (adCache.bannerEnabled) {
            BannerAdView bannerAdView = new BannerAdView(AdManager.getInstance().activity);
            bannerAdView.bind(headlineNativeData, false, false);
            // The dislike dialog is tied to the host's activity when a host exists, otherwise to
            // AdManager's current activity.
            TTAdDislike ttAdDislike = ttNativeAd.getDislikeDialog(host != null ? host.getActivity() : AdManager.getInstance().getCurrentActivity());
            ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {

                @Override
                public void onCancel() {
                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    // Picking any dislike reason closes this ad through the cache; the reason
                    // arguments are ignored.
                    adCache.close(adParam);
                }

                @Override
                public void onShow() {
                    // The dislike callback's onShow also calls onADShow on the ADParam.
                    adParam.onADShow();
                }
            });

            // A close click on the banner opens the dislike dialog rather than removing the view
            // directly.
            bannerAdView.setClickCloseListener(new HeadlineNativeCloseListener(ttAdDislike));

            FrameLayout layout = new FrameLayout(AdManager.getInstance().activity);
            // The banner is full width (-1 is MATCH_PARENT), with its height taken from
            // AdLog.dp(activity, 50.0f). It is anchored bottom-centre inside a new FrameLayout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, AdLog.dp(AdManager.getInstance().activity, 50.0f));
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            layout.addView(bannerAdView, params);

            if (host != null) {
                // "natBanner" is the slot name passed to the host container.
                host.addADView(layout, "natBanner");
            } else {
                (new FrameLayout.LayoutParams(-1, -2)).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                // Without a host, the layout is added as a content view of the current activity
                // using the same bottom-centre params.
                AdManager.getInstance().getCurrentActivity().addContentView(layout, params);
                AdLog.error(HeadlineAdapter.TAG, "HeadlineNative  container is null ");
            }

            // Stored by ADParam id; an earlier layout for the same id is replaced in the map.
            adCache.bannerViews.put(adParam.getId(), layout);
            // openSuccess is sent as soon as the view is attached, separately from the one sent in
            // onAdShow.
            adParam.openSuccess();
        }
    }

    /**
     * Adapts the banner view's close click to the SDK dislike dialog it wraps.
     */
    public static class HeadlineNativeCloseListener implements BannerAdView.BannerCloseListener {

        private final TTAdDislike dislikeDialog;

        public HeadlineNativeCloseListener(TTAdDislike dislikeDialog) {
            this.dislikeDialog = dislikeDialog;
        }

        @Override
        public void onCloseClick() {
            this.dislikeDialog.showDislikeDialog();
        }

    }
}
