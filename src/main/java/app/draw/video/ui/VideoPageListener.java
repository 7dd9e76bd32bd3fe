/*
 * Handles video events for a DrawVideoPage by reading and writing the page's fields directly. It
 * reports a first-play event with its duration and opens a guide dialog. It advances the vertical
 * pager and labels how a video was sourced. It records in shared preferences that a draw video was
 * shown, possibly adding a guide overlay, and puts updated cache info into a matching adapter
 * entry. Once reportPlayDuration has run, hasReported is true, so later calls return at once while
 * it stays set.
 */
package app.draw.video.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.core.view.VerticalViewPager;

import java.util.Map;

import app.draw.video.core.view.common.GuideOverlay;
import app.draw.video.core.widget.dialog.GuideDialog;
import app.draw.video.core.main.event.EventBuilder;
import app.draw.video.core.widget.model.CacheInfo;
import app.draw.video.core.main.model.PlayConfig;
import app.draw.video.core.main.settings.SingletonHolder;
import app.draw.video.core.widget.state.DrawVideoState;
import app.common.base.report.ReportHelper;

public class VideoPageListener implements DrawVideoLayer.VideoEventListener {
    public final DrawVideoPage owner;

    public VideoPageListener(DrawVideoPage owner) {
        this.owner = owner;
    }

    /**
     * Sends "video_play_draw_first" only when the pager is on the first item and a start time is
     * set. Duration is now minus drawStartTime, so a start at 1000 ms with now at 3500 ms gives
     * 2500.
     */
    public void reportPlayDuration(Object extra) {
        if (this.owner.hasReported) {
            return;
        }
        if (this.owner.viewPager.getCurrentItem() == 0 && this.owner.drawStartTime > 0) {
            long duration = System.currentTimeMillis() - this.owner.drawStartTime;
            String videoType = "other";
            if (extra instanceof PlayConfig) {
                videoType = classifyVideo((PlayConfig) extra);
            }
            // The page's cacheReason is reported only for cached videos; every other type reports
            // the literal "null".
            String cacheType = "null";
            if ("cache_video".equals(videoType)) {
                cacheType = this.owner.cacheReason;
            }
            String pageCategory = this.owner.categoryName;
            String label = this.owner.enterFrom;
            int placeId = this.owner.pageType;
            int pageSource = this.owner.pageSource;
            Map extMap = this.owner.playerState != null ? this.owner.playerState.extras : null;
            if (extra != null) {
                boolean isItem = extra instanceof PlayConfig;
                PlayConfig playConfig = isItem ? (PlayConfig) extra : null;
                String categoryName = ReportHelper.getCategoryName(placeId, pageSource);
                String enterFromName = ReportHelper.getEnterFrom(playConfig, placeId, pageSource);
                String listEntrance = ReportHelper.getListEntrance(placeId, pageSource);
                // A non-PlayConfig extra keeps "ads". A PlayConfig becomes "live" if live, "video"
                // if not an ad, and otherwise stays "ads".
                String feedType = "ads";
                if (isItem) {
                    PlayConfig config = (PlayConfig) extra;
                    if (config.isLive()) {
                        feedType = "live";
                    } else if (!config.isAds()) {
                        feedType = "video";
                    }
                }
                EventBuilder eb = new EventBuilder(pageCategory, "video_play_draw_first", label, extMap);
                // Extras that are not a PlayConfig report zero for group id, item id and group
                // source.
                eb.putLong("group_id", isItem ? ((PlayConfig) extra).groupId : 0L);
                eb.putLong("item_id", isItem ? ((PlayConfig) extra).itemId : 0L);
                eb.put("feed_type", feedType);
                eb.putInt("group_source", isItem ? ((PlayConfig) extra).groupSource : 0);
                eb.put("category_name", categoryName);
                eb.put("enter_from", enterFromName);
                eb.put("position", "detail");
                eb.putLong("duration", duration);
                eb.put("list_entrance", listEntrance);
                eb.put("video_play_type", videoType);
                eb.put("cache_play_reason", cacheType);
                eb.put("scene_type", ReportHelper.getSceneType(placeId));
                eb.put("component_type", ReportHelper.getComponentType(placeId));
                if (isItem) {
                    eb.put("category_server", ((PlayConfig) extra).categoryServer);
                }
                eb.send();
            }
        }
        // These lines run even when nothing was sent (another pager item, no start time, or a null
        // extra), so a skipped first report is never retried.
        this.owner.drawStartTime = -1L;
        this.owner.hasReported = true;
    }

    /**
     * Does nothing while a guide dialog is showing; otherwise it replaces owner.guideDialog with a
     * new one bound to the page's activity.
     */
    public void showSelectDialog(View anchor, PlayConfig config) {
        if (this.owner.guideDialog != null && this.owner.guideDialog.isShowing()) {
            return;
        }
        DrawVideoPage drawVideoPage = this.owner;
        drawVideoPage.guideDialog = new GuideDialog(drawVideoPage.getActivity());
        this.owner.guideDialog.listener = new VideoPageDialogListener(this);
        // Closing is disabled when pageType is 2, and progress is shown only when a config was
        // passed.
        this.owner.guideDialog.setCloseEnabled(this.owner.pageType != 2);
        this.owner.guideDialog.setShowProgress(config != null);
        this.owner.guideDialog.show();
    }

    /**
     * Scrolls one page forward only when no request or loaded ad is pending, no guide dialog is
     * showing and scrolling is not suppressed. Either withAnim must be true or autoScrollMode must
     * be 1.
     */
    public void scrollToNext(boolean withAnim) {
        if (this.owner.pendingRequest != null) {
            return;
        }
        if ((this.owner.pendingAd != null && this.owner.adLoaded) || (this.owner.guideDialog != null && this.owner.guideDialog.isShowing())) {
            return;
        }
        if (this.owner.suppressScroll) {
            return;
        }
        if (!(withAnim || SingletonHolder.getConfig().settings.autoScrollMode == 1)) {
            return;
        }
        VerticalViewPager vp = this.owner.viewPager;
        if (vp == null) {
            return;
        }
        if (vp.getAdapter() != null) {
            int count = vp.getAdapter().getCount();
            int next = vp.getCurrentItem() + 1;
            // On the last page nothing happens: with 5 items and item 4 current, next is 5, which
            // equals count.
            if (next < count) {
                vp.setCurrentItem(next, true);
            }
        }
    }

    /**
     * Falls back to the application context when the page has no activity.
     */
    public Context getContext() {
        return this.owner.getActivity() == null ? this.owner.getAppContext() : this.owner.getActivity();
    }

    /**
     * Invalid configs give "other" and outside configs give "outside_video". Checks run in order,
     * so a config that is both cached and the preload video counts as "cache_video". A null
     * onlineVideos list makes every remaining inside video "online_video".
     */
    public String classifyVideo(PlayConfig config) {
        if (!config.isValid()) {
            return "other";
        }
        if (!config.isOutside) {
            if (this.owner.cachedVideos.contains(config)) {
                return "cache_video";
            }
            if (this.owner.preloadVideo == config) {
                return "preload_video";
            }
            if (this.owner.onlineVideos == null || this.owner.onlineVideos.contains(config)) {
                return "online_video";
            }
            return "outside_video";
        }
        return "outside_video";
    }

    /**
     * drawVideoMarked is set before the checks, so it is true even when the method then returns on
     * a later pager item or when canShowDrawVideo is false.
     */
    public void markDrawVideoShown() {
        this.owner.drawVideoMarked = true;
        if (this.owner.viewPager == null || this.owner.viewPager.getCurrentItem() != 0 || !this.owner.canShowDrawVideo()) {
            return;
        }
        // lazily create the shared state holder
        if (DrawVideoState.instance == null) {
            // The second null test inside the lock stops two threads that both passed the first
            // test from each creating an instance.
            synchronized (DrawVideoState.class) {
                if (DrawVideoState.instance == null) {
                    DrawVideoState.instance = new DrawVideoState();
                }
            }
        }
        DrawVideoState state = DrawVideoState.instance;
        // The flag is written to memory and to preferences under "has_draw_video" only the first
        // time, when it was still false.
        boolean shown = state.hasDrawVideo;
        if (!shown) {
            state.hasDrawVideo = true;
            state.prefsHelper.prefs.edit().putBoolean("has_draw_video", true).apply();
        }
        // The overlay is added only on that first time, when drawParams is null or asks for the
        // guide, and only if none exists yet. Any error while building or attaching it is
        // swallowed.
        if (!shown && (this.owner.drawParams == null || this.owner.drawParams.mIsShowGuide)) {
            try {
                if (this.owner.guideOverlay == null) {
                    this.owner.guideOverlay = new GuideOverlay(this.owner.getAppContext());
                    this.owner.guideOverlay.setListener(new VideoPageGuideListener(this));
                    this.owner.guideOverlay.attachTo(true, (ViewGroup) this.owner.rootView);
                }
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Stores cacheInfo on the first adapter PlayConfig whose existing cacheInfo has the same
     * non-empty cacheKey, then stops. Nothing changes when the adapter is null or no entry
     * matches, and any exception is swallowed.
     */
    public void attachCacheInfo(CacheInfo cacheInfo) {
        try {
            if (this.owner.adapter == null) {
                return;
            }
            int count = this.owner.adapter.getCount();
            for (int i = 0; i < count; i++) {
                Object entry = this.owner.adapter.getItem(i);
                if (entry instanceof PlayConfig) {
                    PlayConfig item = (PlayConfig) entry;
                    if (item.cacheInfo != null && !TextUtils.isEmpty(cacheInfo.cacheKey)
                            && cacheInfo.cacheKey.equals(item.cacheInfo.cacheKey)) {
                        item.cacheInfo = cacheInfo;
                        return;
                    }
                }
            }
        } catch (Throwable th) {
        }
    }
}
