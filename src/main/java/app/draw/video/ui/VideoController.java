package app.draw.video.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.talrolor.key.AdModel;
import net.talrolor.key.ListLoader;

import app.draw.video.core.main.model.PlayConfig;

/**
 * The overlay of a short-video page: a button that opens the search bar with its scrolling search
 * words, and the ad layout that shows the first ad loaded for a page. An ad video of the feed
 * plays here: the controller follows its play events and tells the page when to move on.
 */
public class VideoController extends BaseVideoController {

    /** The ad layout; the obfuscated call shows it. */
    public static class AdLayout extends FrameLayout {
        public AdLayout(Context context) {
            super(context);
        }

        public void show() {
            setVisibility(View.VISIBLE);
        }
    }

    public final LinearLayout rootView;
    public final ImageView showSearchButton;
    public final LinearLayout searchBar;
    public final ImageView searchIcon;
    public final SearchMarqueeView marqueeView;
    public boolean searchBarShown = false;
    public final AdLayout adLayout;
    public AdModel loadedAd;
    public int adIndex = -1;
    public boolean released = false;
    /** The page's index in the feed. */
    public int position = -1;
    public PlayConfig playConfig;
    public AdModel currentAd;
    public boolean adDisplayed = false;
    public boolean videoEnded = false;
    public int finishCount = 0;
    public long playPosition;
    public long playDuration;
    /** Covers the video while it is not playing. */
    public final View coverView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideCoverTask = this::hideCover;

    public VideoController(Context context) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.HORIZONTAL);

        showSearchButton = new ImageView(context);
        showSearchButton.setImageResource(android.R.drawable.ic_menu_search);
        showSearchButton.setOnClickListener(new ShowSearchBarClickListener(this));
        rootView.addView(showSearchButton);

        searchBar = new LinearLayout(context);
        searchBar.setOrientation(LinearLayout.HORIZONTAL);
        searchBar.setVisibility(View.GONE);
        searchIcon = new ImageView(context);
        searchIcon.setImageResource(android.R.drawable.ic_menu_search);
        searchIcon.setVisibility(View.GONE);
        searchBar.addView(searchIcon);
        marqueeView = new SearchMarqueeView(context);
        searchBar.addView(marqueeView);
        rootView.addView(searchBar);

        adLayout = new AdLayout(context);
        adLayout.setVisibility(View.GONE);
        rootView.addView(adLayout);

        coverView = new View(context);
        coverView.setBackgroundColor(Color.BLACK);
        coverView.setVisibility(View.GONE);
    }

    /** Asks for one ad for the page at the given position. */
    public void loadAd(int index) {
        released = false;
        new ListLoader().load(1, new FirstItemCallback(this, index));
    }

    public void showLoadedAd(int index) {
        adIndex = index;
        adLayout.removeAllViews();
        adLayout.addView(loadedAd.getAdView(adLayout.getContext()));
        adLayout.setVisibility(View.VISIBLE);
    }

    public void release() {
        released = true;
        loadedAd = null;
        adIndex = -1;
        adLayout.removeAllViews();
        adLayout.setVisibility(View.GONE);
    }

    /** The words the search bar scrolls once it is opened. */
    public void setSearchWords(String words) {
        marqueeView.setText(words);
    }

    /** Plays the ad video; a failed play comes back through its retry button. */
    public void playAd(AdModel ad) {
        currentAd = ad;
        ad.setRetryCallback(new RetryPlayListener(this));
        ad.play(new VideoStateListener(this, position));
    }

    public boolean isAdValid(AdModel ad) {
        return ad != null && ad.isValid();
    }

    public void onAdAttached(AdModel ad) {
        adLayout.removeAllViews();
        adLayout.addView(ad.getAdView(adLayout.getContext()));
    }

    /** The cover goes once the first frames are on screen. */
    public void showNextVideo() {
        handler.postDelayed(hideCoverTask, 300);
    }

    public void cancelTimer() {
        handler.removeCallbacks(hideCoverTask);
    }

    public void resetTimers() {
        cancelTimer();
        playPosition = 0;
        playDuration = 0;
    }

    public void updateCurrentAd(AdModel ad) {
        loadedAd = ad;
    }

    public void hideCover() {
        coverView.setVisibility(View.GONE);
    }

    public static void updateProgress(VideoController controller, long position, long duration) {
        controller.playPosition = position;
        controller.playDuration = duration;
    }

    public static void resetPlayer(VideoController controller) {
        controller.videoEnded = false;
        controller.hideCover();
    }

    public static void showEndState(VideoController controller) {
        controller.coverView.setVisibility(View.VISIBLE);
    }

    /** The current page's video ended: the end state shows and the page may go on. */
    public static void onVideoEnd(VideoController controller) {
        showEndState(controller);
        if (controller.listener != null) {
            controller.listener.scrollToNext(false);
        }
    }

    public static void playNext(VideoController controller) {
        if (controller.listener != null) {
            controller.listener.scrollToNext(true);
        }
    }
}
