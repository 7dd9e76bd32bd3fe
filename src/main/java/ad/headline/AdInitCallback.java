/*
 * Reports the outcome of TTAdSdk initialization to ADManager under the name "Headline": true on
 * success, false on failure; the failure code and message are only dropped, not forwarded.
 */
package ad.headline;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.libAD.adapter.HeadlineAdapter;
import com.vimedia.ad.common.ADManager;

import lib.core.utils.common.AdLog;

public class AdInitCallback implements TTAdSdk.InitCallback{
    @Override
    public void success() {
        AdLog.logDebug(HeadlineAdapter.TAG, "ADHeadLineAPI init success");
        ADManager.getInstance().setADInitState(true, "Headline");
    }

    @Override
    public void fail(int code, String msg) {
        AdLog.logDebug(HeadlineAdapter.TAG, "ADHeadLineAPI init fail");
        ADManager.getInstance().setADInitState(false, "Headline");
    }
}
