/*
 * Closes one express banner when a dislike reason is picked for it: onSelected hands the stored
 * ADParam to the controller's closeBanner, while showing or cancelling the dislike choice does
 * nothing.
 */
package ad.headline;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.vimedia.ad.common.ADParam;

/**
 * A dislike reason picked on an express banner closes that banner.
 */
public class ExpressDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final HeadlineAdController controller;
    public final ADParam adParam;

    public ExpressDislikeListener(HeadlineAdController controller, ADParam adParam) {
        this.controller = controller;
        this.adParam = adParam;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // Position, value and enforce are not read, so every selection closes the banner.
        controller.closeBanner(adParam);
    }

    @Override
    public void onCancel() {
    }
}
