/*
 * Drives seeking from a seek bar. Touch start and touch end flip the holder's seeking state.
 * Release shows the progress, pauses the timer, seeks the player and warns when the target lies
 * past the buffer without a network.
 */
package app.draw.video.ui;

import android.widget.SeekBar;

import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.R;
import app.sdk.content.core.draw.utils.AppContextHolder;
import app.sdk.content.core.draw.utils.ToastUtils;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final DrawPageHolder holder;

    public SeekBarListener(DrawPageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        holder.isSeeking = true;
        DrawPageHolder.setSeekingState(holder, true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Release first reverses the start-of-touch state, then shows progress and pauses the
        // timer whether or not resumeAfterSeek is set.
        holder.isSeeking = false;
        DrawPageHolder.setSeekingState(holder, false);
        DrawPageHolder.setProgressVisible(holder, true);
        DrawPageHolder.setTimerPaused(holder, true);
        // The player always seeks to the released position; the countdown pauses when resumeAfterSeek is set.
        if (holder.resumeAfterSeek) {
            holder.pauseCountdown();
        }
        holder.player.seekTo(seekBar.getProgress());
        float bufferedRatio = holder.player.getBufferedPercentage() / 100f;
        // Example: 40% buffered on a bar with max 1000 gives 400, so releasing at 600 lies beyond
        // the buffered part.
        float bufferedPosition = bufferedRatio * seekBar.getMax();
        // 拖动时超出缓冲长度，提示当前无网络
        if (seekBar.getProgress() > bufferedPosition && !AppContextHolder.isNetworkConnected(AppContextHolder.context)) {
            ToastUtils.show(AppContextHolder.context, seekBar.getResources().getString(R.string.ttdp_str_seek_net_tip), DPToastType.NONE);
        }
    }
}
