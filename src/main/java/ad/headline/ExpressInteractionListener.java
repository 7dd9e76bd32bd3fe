/*
 * Passes one express banner's SDK callbacks on to its ADParam and host container. Clicks and shows
 * are reported to the param as they arrive. A failed render is logged and reported through
 * openFail. A successful render is stored, reported and then displayed. The controller, param and
 * container are fixed at construction, so one instance serves one banner.
 */
package ad.headline;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADParam;

import lib.core.ads.manager.AdHostContainer;
import lib.core.utils.common.AdLog;

/**
 * Events of a rendered express banner: a rendered view goes into the host and is kept by id so
 * closeBanner can take it out.
 */
public class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final HeadlineAdController controller;
    public final ADParam adParam;
    public final AdHostContainer adapter;

    public ExpressInteractionListener(HeadlineAdController controller, ADParam adParam, AdHostContainer adapter) {
        this.controller = controller;
        this.adParam = adParam;
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked(View view, int type) {
        adParam.onClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        adParam.onADShow();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AdLog.logDebug(HeadlineAdapter.TAG, "HeadlineExpress      loadBannerExpressAd --- onRenderFail " + msg);
        // The integer code is passed as its decimal text, so a code of 5 reaches openFail as "5".
        adParam.openFail(String.valueOf(code), msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The view is stored before it is shown, so it is already in bannerViews when it reaches
        // the host. A later successful render for the same id replaces the stored view in the
        // SparseArray.
        controller.bannerViews.put(adParam.getId(), view);
        adParam.openSuccess();
        adapter.addADView(view, "banner");
    }
}
