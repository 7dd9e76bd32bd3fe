package app.draw.video.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import net.talrolor.key.AdModel;
import net.talrolor.key.ListLoader;

import java.util.Map;

import app.draw.video.core.main.model.PlayConfig;
import app.sdk.content.core.draw.utils.AppContextHolder;

/**
 * One page of the short-video feed: the player with its seek bar and progress line, the title,
 * subtitle and copy button, an ad slot, the search corner and a watch countdown. In the
 * short-video page it shows one feed video; an ad video plays in the search corner's controller.
 */
public class DrawPageHolder implements PauseResumeTimer.TimerCallback {

    /** The texts one page shows. */
    public static class PageData {
        public String title;
        public String subtitle;
        public String copyText;
    }

    public final FrameLayout rootView;
    public final DrawVideoPlayer player;
    public final SeekBar seekBar;
    public final ProgressBar progressView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final TextView copyButton;
    public final VideoController searchController;
    public final DefaultAdController adController;
    public final PauseResumeTimer timer = new PauseResumeTimer();
    public PageData pageData = new PageData();
    public boolean isSeeking = false;
    public boolean resumeAfterSeek = true;
    public boolean countdownDone = false;
    public final FrameLayout adContainer;
    /** The feed video shown, with the page's report fields. */
    public PlayConfig item;
    public String category;
    public int widgetParams;
    public int channelType;
    public String eventScene;
    public Map<String, Object> commonParams;
    public AdModel currentAd;
    public DrawVideoLayer.VideoEventListener pageListener;

    public DrawPageHolder(Context context) {
        AppContextHolder.init(context);
        rootView = new FrameLayout(context);
        player = new DrawVideoPlayer(context);
        rootView.addView(player, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        searchController = new VideoController(context);
        rootView.addView(searchController.coverView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        searchController.marqueeView.setOnClickListener(new SearchWordClickListener(this));
        rootView.addView(searchController.rootView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        copyButton = new TextView(context);
        copyButton.setText(android.R.string.copy);
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CopyTextAction(DrawPageHolder.this).performAction();
            }
        });
        timeView = new TextView(context);
        timeView.setVisibility(View.GONE);
        progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        bottom.addView(titleView);
        bottom.addView(subtitleView);
        bottom.addView(copyButton);
        bottom.addView(timeView);
        bottom.addView(progressView);
        bottom.addView(seekBar);
        adController = new DefaultAdController(new FrameLayout(context));
        adContainer = adController.adContainer;
        bottom.addView(adController.adContainer);
        rootView.addView(bottom, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Shows one item's texts and video, and asks for the page's ad. */
    public void bind(PageData data, String videoPath) {
        pageData = data;
        titleView.setText(data.title);
        subtitleView.setText(data.subtitle);
        if (videoPath != null) {
            player.setVideoPath(videoPath);
        }
        adController.loadAd();
    }

    /** Shows the feed video at the index of the page; an ad video asks for its ad. */
    public void bindItem(PlayConfig config, int index, DrawVideoPage page) {
        item = config;
        category = page.categoryName;
        widgetParams = page.pageType;
        channelType = page.pageSource;
        eventScene = page.enterFrom;
        commonParams = page.playerState.extras;
        pageListener = page.pageListener;
        searchController.position = index;
        searchController.playConfig = config;
        searchController.listener = page.pageListener;
        searchController.setSearchWords(config.searchWords);
        PageData data = new PageData();
        data.title = config.title;
        data.copyText = config.title;
        bind(data, config.isAds() ? null : config.videoUrl);
        if (config.isAds()) {
            new ListLoader().load(1, new ItemListCallback(this));
        }
    }

    /** The page's ad list is in: its first ad plays. */
    public void onAdListReady() {
        if (currentAd != null) {
            searchController.playAd(currentAd);
        }
    }

    /** The page leaves the feed: its ad, countdown and player stop. */
    public void release() {
        adController.release();
        searchController.release();
        timer.reset();
        player.stopPlayback();
    }

    /** Starts the watch countdown; it ends after the given time of unpaused watching. */
    public void startCountdown(int millis) {
        countdownDone = false;
        timer.schedule(this, 1, millis);
    }

    /** Holds the countdown while the player jumps to a new position. */
    public void pauseCountdown() {
        timer.pause();
    }

    @Override
    public void onPlayTimeout() {
        countdownDone = true;
    }

    @Override
    public void onPauseTimeout() {
    }

    /** While seeking the time label shows and the texts and progress line step aside. */
    public static void setSeekingState(DrawPageHolder holder, boolean seeking) {
        holder.timeView.setVisibility(seeking ? View.VISIBLE : View.GONE);
        holder.titleView.setVisibility(seeking ? View.INVISIBLE : View.VISIBLE);
        holder.subtitleView.setVisibility(seeking ? View.INVISIBLE : View.VISIBLE);
        holder.progressView.setVisibility(seeking ? View.GONE : View.VISIBLE);
    }

    public static void setProgressVisible(DrawPageHolder holder, boolean visible) {
        holder.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setTimerPaused(DrawPageHolder holder, boolean paused) {
        if (paused) {
            holder.timer.pause();
        } else {
            holder.timer.resume();
        }
    }
}
