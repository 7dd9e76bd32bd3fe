/*
 * Shows the feed's videos in a vertical pager, one freshly built DrawPageHolder per position, with
 * the adapter's item list as the single source of pages. onCreateView sets up the binding, works
 * out the report names from pageType and pageSource, lists any preloaded video first, and only
 * then attaches the adapter. showFeed parses a JSON feed, appends the entries after whatever is
 * listed, refreshes the pager and fades the loading view. Holders live in a position-keyed
 * SparseArray between instantiateItem and destroyItem, and onDestroyView releases all that remain.
 */
package app.draw.video.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.core.view.VerticalViewPager;

import net.talrolor.key.AdModel;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import app.common.base.report.ReportHelper;
import app.draw.video.core.main.model.PlayConfig;
import app.draw.video.core.main.parser.PlayConfigParser;
import app.draw.video.core.view.common.GuideOverlay;
import app.draw.video.core.widget.dialog.GuideDialog;
import app.draw.video.ui.databinding.FragmentDrawVideoBinding;
import app.sdk.content.core.draw.utils.AppContextHolder;

/**
 * The short-video page: the feed's videos one a screen in a pager, with the first-video guide and
 * the page's report fields. A preloaded video is listed first.
 */
public class DrawVideoPage extends Fragment {

    /** The page's listener under the name its layers cast to. */
    public static class VideoPageListener extends app.draw.video.ui.VideoPageListener {
        public VideoPageListener(DrawVideoPage owner) {
            super(owner);
        }
    }

    /** One page of the pager for each feed video. */
    public static class DrawPagerAdapter extends PagerAdapter {
        /**
         * The adapter reads the page's report fields and listener when it binds each holder.
         */
        public final DrawVideoPage page;
        public final List<PlayConfig> items = new ArrayList<>();
        /**
         * Holds only the holders the pager currently keeps alive, so onDestroyView can release
         * exactly those.
         */
        public final SparseArray<DrawPageHolder> holders = new SparseArray<>();

        public DrawPagerAdapter(DrawVideoPage page) {
            this.page = page;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public PlayConfig getItem(int position) {
            return items.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // No view is recycled; each position gets its own holder, player and ad controllers.
            DrawPageHolder holder = new DrawPageHolder(container.getContext());
            // bindItem copies categoryName, enterFrom, pageType, pageSource and pageListener from
            // the page, so these must be set before the pager asks for pages.
            holder.bindItem(items.get(position), position, page);
            container.addView(holder.rootView);
            holders.put(position, holder);
            // The holder is the pager's key object; isViewFromObject matches it back through its
            // rootView.
            return holder;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            DrawPageHolder holder = (DrawPageHolder) object;
            container.removeView(holder.rootView);
            // Releasing stops the holder's player, countdown and ads so a page leaving the pager's
            // range stops playing.
            holder.release();
            holders.remove(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == ((DrawPageHolder) object).rootView;
        }
    }

    /**
     * Built with the page, before any view, so every holder bound later gets the same listener.
     */
    public final VideoPageListener pageListener = new VideoPageListener(this);
    public final DrawPagerAdapter adapter = new DrawPagerAdapter(this);
    public FragmentDrawVideoBinding binding;
    public View rootView;
    public VerticalViewPager viewPager;
    public FeedController feedController;
    public DPWidgetDrawParams drawParams;
    public PlayStateObserver playListener;
    /** The report fields sent with every event of the page. */
    public final SearchEventParams playerState = new SearchEventParams();
    public GuideDialog guideDialog;
    public GuideOverlay guideOverlay;
    public Object pendingRequest;
    public AdModel pendingAd;
    public boolean adLoaded;
    public boolean suppressScroll;
    public boolean isLoadingAd;
    public boolean hasReported;
    public boolean drawVideoMarked;
    /**
     * Stays -1 until onCreateView stamps the wall-clock start.
     */
    public long drawStartTime = -1L;
    public String cacheReason = "";
    public String categoryName;
    public String enterFrom;
    public int pageType;
    public int pageSource;
    public int currentIndex;
    public final List<PlayConfig> cachedVideos = new ArrayList<>();
    /**
     * Set only when a preload existed and nothing was listed yet.
     */
    public PlayConfig preloadVideo;
    public List<PlayConfig> onlineVideos;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        AppContextHolder.init(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDrawVideoBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();
        viewPager = binding.drawPager;
        feedController = new FeedController(binding.drawLoading);
        // pageType and pageSource are read here, so a caller must set them before the view is
        // created.
        categoryName = ReportHelper.getCategoryName(pageType, pageSource);
        enterFrom = ReportHelper.getEnterFrom(null, pageType, pageSource);
        drawStartTime = System.currentTimeMillis();
        PlayConfig preload = PreloadManager.getInstance().preloadInfo;
        // The adapter outlives the view, so a recreated view finds its items already listed and
        // does not add the preload a second time.
        if (preload != null && adapter.items.isEmpty()) {
            preloadVideo = preload;
            adapter.items.add(preload);
        }
        // The adapter is attached after the preload is listed, so position 0 is the preloaded
        // video.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        for (int i = 0; i < adapter.holders.size(); i++) {
            adapter.holders.valueAt(i).release();
        }
        // Items stay listed; only the holders go, and the next view builds new ones.
        adapter.holders.clear();
        super.onDestroyView();
    }

    /** Lists the feed's videos after those shown; the first one shown may bring the guide. */
    public void showFeed(JSONArray feed) {
        List<PlayConfig> items = new ArrayList<>();
        for (int i = 0; i < feed.length(); i++) {
            PlayConfig item = PlayConfigParser.parse(feed.optJSONObject(i));
            // Entries that parse to null are dropped, so a feed of 5 with 1 unparsable entry lists
            // 4 pages.
            if (item != null) {
                items.add(item);
            }
        }
        onlineVideos = items;
        // Appended after what is listed: with a preload and 3 parsed entries the pager holds 4
        // pages, the preload first.
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        feedController.hideLoading();
        pageListener.markDrawVideoShown();
    }

    public Context getAppContext() {
        return AppContextHolder.context;
    }

    /** A video shows when the page is on screen with something listed. */
    public boolean canShowDrawVideo() {
        // False before the fragment is added or while nothing is listed, even after an empty feed.
        return isAdded() && adapter.getCount() > 0;
    }
}
