/*
 * Handles the result of a native express ad request for one ADParam. Failures go to openFail. On
 * success, the first ad is tagged with its request id and reported as data loaded. If the param is
 * still open, that ad gets interaction and dislike listeners built from the controller and the
 * param, and it is rendered. The host container goes to the interaction listener, and its activity
 * goes to setDislikeCallback.
 */
package ad.headline;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADParam;

import java.util.List;

import lib.core.ads.manager.AdHostContainer;
import lib.core.utils.common.AdLog;

public class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final HeadlineAdController controller;
    public final ADParam adParam;
    public final AdHostContainer adapter;

    public NativeExpressLoadListener(HeadlineAdController controller, ADParam adParam, AdHostContainer adapter) {
        this.controller = controller;
        this.adParam = adParam;
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        AdLog.logDebug(HeadlineAdapter.TAG, "HeadlineExpress      loadBannerExpressAd --- onError  code = "+code+"   message = "+message);
        // SDK errors keep their numeric code as a string; the empty-list case below uses an empty
        // code instead.
        adParam.openFail(String.valueOf(code), message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

        AdLog.logDebug(HeadlineAdapter.TAG, "HeadlineExpress      loadBannerExpressAd --- oonNativeExpressAdLoad ");

        // A null or empty list counts as a failure with an empty code and a fixed message.
        if( (ads == null) || ads.size() == 0 ){
            adParam.openFail("", "Data list is null");
            return;
        }

        // Only the first ad is used; any further ads in the list are left untouched.
        TTNativeExpressAd ad = ads.get(0);

        if(ad!=null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get("request_id"))){
            adParam.setExtraInfo("request_id", (String) ad.getMediaExtraInfo().get("request_id"));
        }
        adParam.onDataLoaded();
        // The param may have been closed while the load was running. In that case onDataLoaded is
        // still reported, but the ad gets no listeners, is not rendered and is destroyed.
        if(adParam.getStatus() != ADParam.ADItemStaus_Closed){
            // Both listeners are attached before render, so events raised by rendering have a
            // receiver.
            ad.setExpressInteractionListener(new ExpressInteractionListener(controller, adParam, adapter));
            ad.setDislikeCallback(adapter.getActivity(), new ExpressDislikeListener(controller, adParam));
            ad.render();
        } else if (ad != null) {
            ad.destroy();
        }
    }
}
