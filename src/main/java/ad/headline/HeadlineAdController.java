/*
 * Keeps per-ad state for the Headline SDK in SparseArrays keyed by ADParam id, loads rewarded
 * video ads, and closes message, banner and native express ads. loadVideoAd defers its first call
 * by two seconds after measuring the screen. It then builds an AdSlot from the param and reports
 * load progress back to that param through SDK callbacks. The three close methods all drop the
 * param's entry from their map and mark the param closed; AdClickListener ends a message ad this
 * way.
 */
package ad.headline;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADParam;
import com.vimedia.core.kinetic.common.param.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import lib.core.ads.manager.AdManager;
import lib.core.utils.common.AdLog;
import lib.core.utils.common.screen.ScreenSizeInfo;
import lib.core.utils.common.screen.ScreenSizeProvider;
import lib.core.utils.device.orientation.ScreenOrientationHolder;
import lib.support.log.util.LogUtil;

public class HeadlineAdController {
    public SparseArray<TTSplashAd> splashAds = new SparseArray<>();
    public SparseArray<TTNativeExpressAd> nativeExpressAds = new SparseArray<>();
    public SparseArray<Boolean> adLoaded = new SparseArray<>();
    public SparseArray<View> feedViews = new SparseArray<>();
    public SparseArray<View> bannerViews = new SparseArray<>();
    public int lastRequestId = -1;
    public SparseArray<TTNativeExpressAd> expressAdList = new SparseArray<>();
    public SparseArray<View> plaqueViews = new SparseArray<>();
    public int lastPositionId = -1;
    public int lastSlotId = -1;
    public boolean isFirstLoad = true;
    /**
     * Message container views by ADParam id, read and removed by closeMessage.
     */
    public SparseArray<RelativeLayout> containerViews = new SparseArray<>();
    public boolean isLoading = false;
    /**
     * Screen width and height from initScreenSize, passed as the AdSlot's accepted image size;
     * they stay 0 until that method runs.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Loaded reward video ads by ADParam id; an entry is put when the SDK hands back the ad.
     */
    public SparseArray<TTRewardVideoAd> rewardVideoAds = new SparseArray<>();
    /**
     * Counts loadVideoAd calls; only the call that makes it 1 takes the delayed path, so measuring
     * and waiting happen once per controller.
     */
    public int loadCount = 0;

    public void loadVideoAd(final ADParam adParam) {

        // The first call measures the screen and re-posts itself after 2000 ms. The retry sees
        // loadCount 2 and builds the request with imageWidth and imageHeight already set. The
        // Handler binds to the calling thread's looper, so that thread must have one.
        if(++loadCount == 1){
            this.initScreenSize();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadVideoAd(adParam);
                }
            }, 2000);
            return;
        }

        int myOrientation;
        // Orientation 0 in the holder gives 2; any other value gives 1.
        if(ScreenOrientationHolder.getInstance().orientation == 0){
            myOrientation = 2;
        } else {
            myOrientation = 1;
        }
        AdLog.logDebug(HeadlineAdapter.TAG, "HeadlineExpress      myOrientation = "+myOrientation);


        // tradeId and sid travel as the slot's media extra string; a JSONException only skips the
        // keys after it, and the request is still made.
        JSONObject extra = new JSONObject();
        try {
            extra.put("tradeId", adParam.getTradeId());
            extra.put("sid", adParam.getSid());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The express view size is fixed at 500 by 500, while the image size follows the measured
        // screen.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adParam.getCode())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setUserID(Utils.get_androidid())//用户id
                .setMediaExtra(extra.toString())//附加参数
                .setOrientation(myOrientation)//期望视频的播放方向
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().context);

        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.logError("HeadlineExpress      loadVideo : onError", message, HeadlineAdapter.TAG);

                // The load error is reported with the code turned into its decimal string.
                adParam.setStatusLoadFail(String.valueOf(code), message);
            }

            //视频广告素材加载到
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                AdLog.logDebug(HeadlineAdapter.TAG, "HeadlineExpress      loadVideo : onRdVideoVrLoad");
                // request_id is copied only when the extra info holds a non-empty value for it.
                if(ad!=null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get("request_id"))){
                    adParam.setExtraInfo("request_id", (String) ad.getMediaExtraInfo().get("request_id"));
                }
                // onDataLoaded fires as soon as the ad object arrives; load success waits for
                // onRewardVideoCached with the ad.
                adParam.onDataLoaded();
                rewardVideoAds.put(adParam.getId(), ad);
                // These callbacks cover a replay of the ad. Show and click are forwarded as
                // play-again events. Either a completed video or a verified reward sets play-again
                // status true; close, error and skip do nothing.
                ad.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        AdLog.logVerbose(HeadlineAdapter.TAG, "HeadlineExpress    PlayAgain  onVideo onAdShow");
                        adParam.onADPlayAgainShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLog.logVerbose(HeadlineAdapter.TAG, "HeadlineExpress    PlayAgain  onVideo onAdVideoBarClick");
                        adParam.onADPlayAgainClick();
                    }
                    @Override
                    public void onAdClose() {
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        AdLog.logVerbose(HeadlineAdapter.TAG, "HeadlineExpress    PlayAgain  onVideo onVideoComplete");
                        adParam.setPlayAgainStatus(true);
                    }
                    @Override
                    public void onVideoError() {
                    }

                    //视频广告的奖励校验的回调
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        AdLog.logVerbose(HeadlineAdapter.TAG, "HeadlineExpress    PlayAgain  onVideo onRewardVerify");
                        if(rewardVerify){adParam.setPlayAgainStatus(true);}
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            //视频广告视频缓存成功
            @Override
            public void onRewardVideoCached() {
            }
            // Only this overload reports load success; the no-argument one above is empty.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                AdLog.logDebug(HeadlineAdapter.TAG, "HeadlineExpress      loadVideo : onRdVideoCached有参数");
                adParam.setStatusLoadSuccess();
            }
        });
    }

    /**
     * Reads the screen size through ScreenSizeProvider, using AdManager's context, into the two
     * image-size fields.
     */
    public void initScreenSize(){

        ScreenSizeInfo screenSize = ScreenSizeProvider.getScreenSize(AdManager.getInstance().context);
        imageWidth = screenSize.width;
        imageHeight = screenSize.height;
    }

    /**
     * Hands the stored container to AdLog.closeView, then removes the entry so a later close for
     * the same id finds nothing.
     */
    public void closeMessage(ADParam adParam) {
        AdLog.logDebug(HeadlineAdapter.TAG, "HeadlineExpress      Msg CloseMsg");
        AdLog.closeView(containerViews.get(adParam.getId()));
        containerViews.remove(adParam.getId());
        adParam.setStatusClosed();
    }

    /**
     * Same steps as closeMessage, applied to the banner view map.
     */
    public void closeBanner(ADParam adParam) {
        AdLog.closeView(bannerViews.get(adParam.getId()));
        bannerViews.remove(adParam.getId());
        adParam.setStatusClosed();
        AdLog.logDebug(HeadlineAdapter.TAG, "HeadlineExpress      loadBannerExpressAd --- closeBanner ");
    }

    /**
     * Only the map entry is dropped here; no view is passed to AdLog.closeView.
     */
    public void closeNativeExpress(ADParam adParam) {
        nativeExpressAds.remove(adParam.getId());
        adParam.setStatusClosed();
    }
}
