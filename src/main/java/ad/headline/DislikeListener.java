/*
 * Reacts to the user picking a dislike reason for one ADParam. It closes that param's ad position
 * by name through AdManager and marks the param closed; showing or cancelling the dislike choice
 * does nothing.
 */
package ad.headline;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.vimedia.ad.common.ADParam;

import lib.core.ads.manager.AdManager;
import lib.core.utils.common.AdLog;
import lib.support.log.util.LogUtil;

public class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final ADParam adParam;

    public DislikeListener(ADParam adParam) {
        this.adParam = adParam;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {

        // Plaque params are first reported as opened successfully, and only then closed.
        if(adParam.getOpenType().equals("plaque"))
        {
            adParam.openSuccess();
        }
        AdLog.logDebug("SHLogUtil", LogUtil.startBuilder("adParam.getPositionName() = ").append(adParam.getPositionName()).toString());
        AdManager.getInstance().closePosition(adParam.getPositionName());
        adParam.setStatusClosed();
    }

    @Override
    public void onCancel() {
    }
}
