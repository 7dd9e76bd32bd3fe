/*
 * Runs one pausable countdown on the main thread. schedule posts a delayed message, pause removes
 * it and stores the time left, and resume reposts it with that remainder. Message 20 ends in
 * onPlayTimeout and message 21 in onPauseTimeout, each called on the last registered listener.
 */
package app.draw.video.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 暂停/恢复定时器
 */
public class PauseResumeTimer implements Handler.Callback {

    public interface TimerCallback {
        /** 类型 1 的倒计时结束 */
        void onPlayTimeout();
        /** 类型 2 的倒计时结束 */
        void onPauseTimeout();
    }

    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public long startTime;
    public long remainingMillis;
    /**
     * Stays 0 while nothing is paused; otherwise it holds the message code, 20 or 21, that resume
     * must repost.
     */
    public int pendingWhat = 0;
    public TimerCallback listener;

    public void reset() {
        pendingWhat = 0;
        startTime = 0L;
        remainingMillis = 0L;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20:
                // Removing any further queued copies gives one callback even if schedule posted
                // this message twice before it fired.
                handler.removeMessages(20);
                if (listener != null) {
                    listener.onPlayTimeout();
                }
                break;
            case 21:
                handler.removeMessages(21);
                if (listener != null) {
                    listener.onPauseTimeout();
                }
                break;
        }
        return true;
    }

    /** 安排定时器 */
    public void schedule(TimerCallback cb, int kind, int delayMs) {
        listener = cb;
        startTime = SystemClock.uptimeMillis();
        remainingMillis = delayMs;
        // Any other kind posts nothing but still replaces the listener and the timing fields.
        if (kind == 1) {
            handler.sendEmptyMessageDelayed(20, delayMs);
        } else if (kind == 2) {
            handler.sendEmptyMessageDelayed(21, delayMs);
        }
    }

    /** 暂停当前正在计时的倒计时并记录剩余时间 */
    public void pause() {
        if (handler.hasMessages(20)) {
            handler.removeMessages(20);
            pendingWhat = 20;
            // Example: schedule 5000 ms at uptime 1000 and pause at 3000, which leaves 5000 - 2000
            // = 3000 ms. resume then resets startTime, so a later pause subtracts only the time
            // since resuming.
            remainingMillis -= (SystemClock.uptimeMillis() - startTime);
            return;
        }
        if (handler.hasMessages(21)) {
            handler.removeMessages(21);
            pendingWhat = 21;
            remainingMillis -= (SystemClock.uptimeMillis() - startTime);
        }
    }

    /** 恢复被暂停的倒计时 */
    public void resume() {
        startTime = SystemClock.uptimeMillis();
        // A negative remainder is clamped to 0, so the timeout fires at once. With pendingWhat 0
        // nothing is posted.
        long delay = Math.max(remainingMillis, 0);
        if (pendingWhat == 21) {
            handler.sendEmptyMessageDelayed(21, delay);
        } else if (pendingWhat == 20) {
            handler.sendEmptyMessageDelayed(20, delay);
        }
        pendingWhat = 0;
    }
}
