/*
 * Callback contract for sticker touch events; each method receives the StickerView and the
 * MotionEvent that triggered it.
 */
package app.ui.feed.list.sticker;

import android.view.MotionEvent;

import com.mc.cpyr.molule_change_background.sticker.StickerView;

/**
 * 外部把处理逻辑延到StickerActionHandler
 *
 */
public interface StickerActionHandler {
    void onTouchUp(StickerView stickerView, MotionEvent event);

    void onClick(StickerView stickerView, MotionEvent event);

    void onTouchMove(StickerView stickerView, MotionEvent event);
}
