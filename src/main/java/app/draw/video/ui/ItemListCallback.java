/*
 * Handles the result of an ad list load for a draw page. The first loaded item becomes the
 * holder's current ad, and the title and subtitle are hidden when that ad starts. When the page
 * listener's context is an Activity, the ad is attached there and its load state is mirrored into
 * the owner's isLoadingAd flag. A load error empties the ad container and restores the text views.
 * In adMode 0 the holder is told the list is ready, and list errors are ignored.
 */
package app.draw.video.ui;

import android.app.Activity;
import android.view.View;
import net.talrolor.key.AdModel;
import net.talrolor.key.ListLoader;
import app.draw.video.core.main.settings.SingletonHolder;

import java.util.List;

public class ItemListCallback implements ListLoader.ListCallback {

    public final DrawPageHolder holder;
    public ItemListCallback(DrawPageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onListLoaded(List<AdModel> itemList) {
        // An empty list returns here, so currentAd keeps its previous value and onAdListReady is
        // not called, even in adMode 0.
        if (itemList.isEmpty()) {
            return;
        }
        holder.currentAd = itemList.get(0);
        // Only the first item is used. A null first element skips the callbacks but still reaches
        // the adMode check below.
        if (holder.currentAd != null) {
            // 注册广告视图展示及点击回调
            holder.currentAd.setCallback(new AdModel.VideoItemCallback() {
                @Override
                public void onAdView(View view, AdModel ad) {}

                @Override
                public void onAdStart(AdModel ad) {
                    if (holder.titleView != null)
                        holder.titleView.setVisibility(View.INVISIBLE);
                    if (holder.subtitleView != null)
                        holder.subtitleView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdTouch(AdModel ad, float x, float y) {}

                @Override
                public void onAdClick(View view, AdModel ad) {}

                @Override
                public void onAdDismiss() {}

                @Override
                public void onAdError(AdModel ad, String msg, int code) {}
            });

            // Attaching needs an Activity. With any other context the ad is not attached, and
            // these callbacks never set isLoadingAd.
            if (((DrawVideoPage.VideoPageListener) holder.pageListener).getContext() instanceof Activity) {
                holder.currentAd.attachToActivity((Activity) ((DrawVideoPage.VideoPageListener) holder.pageListener).getContext(),
                        new AdModel.VideoItemSimpleCallback() {
                    @Override
                    public void onLoadStart() {
                        ((DrawVideoPage.VideoPageListener) holder.pageListener).owner.isLoadingAd = true;
                    }

                    @Override
                    public void onLoadEnd() {
                        ((DrawVideoPage.VideoPageListener) holder.pageListener).owner.isLoadingAd = false;
                    }

                    @Override
                    public void onLoadError(int code, String msg) {
                        ((DrawVideoPage.VideoPageListener) holder.pageListener).owner.isLoadingAd = false;
                        // Emptying the container and showing the text views again undoes what
                        // onAdStart hid, so the page falls back to its text content.
                        if (holder.adContainer != null) {
                            holder.adContainer.removeAllViews();
                        }
                        if (holder.titleView != null) {
                            holder.titleView.setVisibility(View.VISIBLE);
                        }
                        if (holder.subtitleView != null) {
                            holder.subtitleView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }

        if (SingletonHolder.getInstance().config.adMode == 0) {
            holder.onAdListReady();
        }
    }

    @Override
    public void onListError(int code, String msg) {
    }
}
