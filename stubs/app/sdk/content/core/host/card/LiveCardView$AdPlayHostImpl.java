// Stand-in for the content SDK's live-card list's ad host (LiveCardView's inner AdPlayHostImpl).
package app.sdk.content.core.host.card;

/** The ad host of one card list: a failed ad card is taken out of [this$0]'s adapter. */
public class LiveCardView$AdPlayHostImpl implements AdPlayHost {
    public final LiveCardView this$0;

    public LiveCardView$AdPlayHostImpl(LiveCardView view) {
        this.this$0 = view;
    }
}
