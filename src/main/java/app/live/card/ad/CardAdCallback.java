/*
 * Removes a live-card ad item from its list when the ad fails to render; success and finish do
 * nothing.
 */
package app.live.card.ad;

import app.sdk.content.core.host.card.LiveCardView$AdPlayHostImpl;
import net.talrolor.key.AdModel;

public class CardAdCallback implements AdModel.VideoItemSimpleCallback {
    public final LiveCardAdHolder holder;

    public CardAdCallback(LiveCardAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(int code, String message) {
        // The cast requires playCallback to be the LiveCardView host implementation; that host's
        // adapter then drops this item's data.
        if (holder.playCallback != null) {
            ((LiveCardView$AdPlayHostImpl) holder.playCallback).this$0.adapter.remove(holder.data);
        }
    }
}
