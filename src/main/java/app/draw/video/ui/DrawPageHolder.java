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

import app.sdk.content.core.draw.utils.AppContextHolder;

/**
 * One page of the short-video feed: the player with its seek bar and progress line, the title,
 * subtitle and copy button, an ad slot, the search corner and a watch countdown.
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

    public DrawPageHolder(Context context) {
        AppContextHolder.init(context);
        rootView = new FrameLayout(context);
        player = new DrawVideoPlayer(context);
        rootView.addView(player, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        searchController = new VideoController(context);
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
