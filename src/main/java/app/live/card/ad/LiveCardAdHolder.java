/*
 * A list item that shows one ad inside a rounded card. On bind it reuses the ad cached for this
 * item in adCache, or requests one through AdManager with the item's slot id and endpoint. It then
 * attaches the ad's view, installs an AdPlayListener and renders the ad. The cache outlives
 * recycling, so a recycled item gets its ad back on the next bind.
 */
package app.live.card.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPCornerFrameLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.sdk.content.core.host.card.AdPlayHost;
import app.sdk.content.core.feature.list.BaseCardItem;
import app.sdk.content.core.feature.list.ItemViewHolder;
import app.sdk.content.core.feature.ad.AdManager;
import net.talrolor.key.AdModel;
import net.talrolor.key.AdRequest;
import net.talrolor.key.EndpointKey;
import net.talrolor.key.ListLoader;
import app.sdk.content.core.feature.model.PlayConfig;
import app.sdk.content.core.feature.utils.DpUtils;
import app.sdk.content.core.feature.utils.FragmentManager;

public class LiveCardAdHolder extends BaseCardItem<PlayConfig> {
    public EndpointKey holder;
    public FragmentManager<LiveCardAdHolder, AdModel> adCache;
    public AdPlayHost playCallback;

    public AdModel ad;
    public DPCornerFrameLayout cardLayout;
    /**
     * Holds the view holder from the latest bind, or null after recycling; the async load checks
     * it before touching any views.
     */
    private ItemViewHolder boundHolder;

    public LiveCardAdHolder(PlayConfig data, DPWidgetLiveCardParams callback, EndpointKey host, FragmentManager<LiveCardAdHolder, AdModel> adCache, AdPlayHost playCallback) {
        super(data);
        this.holder = host;
        this.adCache = adCache;
        this.playCallback = playCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ttdp_item_live_card_ad;
    }

    @Override
    public void onBind(ItemViewHolder viewHolder) {
        boundHolder = viewHolder;
        cardLayout = (DPCornerFrameLayout) viewHolder.findView(R.id.ttdp_live_card_item_ad_card);
        cardLayout.setRadius(DpUtils.toPx(2.0F));

        if (ad == null) {
            // take the cached ad and move it to the most recently used position
            FragmentManager<LiveCardAdHolder, AdModel> cache = adCache;
            Object cached;
            // Removing and then putting again is what moves the entry, because a plain put on an
            // existing key keeps its place in a LinkedHashMap.
            if (!cache.map.containsKey(this)) {
                cached = null;
            } else {
                cached = cache.map.get(this);
                cache.map.remove(this);
                ((LinkedHashMap) cache.map).put(this, cached);
            }
            ad = (AdModel) cached;
        }

        if (ad != null) {
            bindView(viewHolder);

            adCache.bind(this, ad);
        } else {
            // Clears the view of an earlier ad, so the card stays empty until the load returns; an
            // empty result or an error leaves it empty.
            cardLayout.removeAllViews();

            AdRequest request = new AdRequest();
            request.slotId = data.slotId;
            AdManager.get().load(holder, request, new ListLoader.ListCallback() {
                @Override
                public void onLoaded(List<AdModel> list) {
                    if (list.isEmpty()) {
                        return;
                    }

                    ad = list.get(0);
                    // The ad is cached even if the view is no longer bound, so a later onBind
                    // finds it without a new request.
                    adCache.bind(LiveCardAdHolder.this, ad);

                    // If the item was recycled or rebound to another view holder meanwhile,
                    // binding here would put the ad into the wrong card.
                    if (boundHolder != viewHolder) {
                        return;
                    }
                    bindView(viewHolder);
                }

                @Override
                public void onError(int code, String message) {
                }
            });
        }
    }

    public final void bindView(ItemViewHolder viewHolder) {
        View view = ad.getView();
        // Re-adding is skipped if the view is already in this card; otherwise it is detached
        // first, since a View can have only one parent.
        if (view != null && view.getParent() != cardLayout) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }
            cardLayout.addView(view);
        }


        AdModel ad = this.ad;
        // ad.getView() above already dereferences ad, so bindView expects ad to be set; both calls
        // in onBind make it after ad is assigned.
        if (ad == null || viewHolder == null) {
            return;
        }
        Map<String, Object> data = ad.getExtraParams();
        // Render gets the Activity only when the item's context is one, and null otherwise.
        ad.setPlayListener(new AdPlayListener(this, ad, data));
        // 设置广告数据回调
        ad.render(viewHolder.itemView.getContext() instanceof Activity ? (Activity) viewHolder.itemView.getContext() : null, new CardAdCallback(this));
    }

    @Override
    public void onRecycled(ItemViewHolder viewHolder) {
        // Only the fields are cleared. The adCache entry stays, so the next onBind of this item
        // restores the same ad.
        this.ad = null;
        // Once boundHolder is null, a load still in flight caches its ad but does not bind it.
        this.boundHolder = null;
    }
}
