/*
 * A drawable sticker that also acts as a StickerActionHandler by forwarding each touch-up, click
 * and move event to an optional delegate. It also carries a stickerId, touch coordinates and a
 * handle size as public fields for callers to read and set.
 */
package app.ui.feed.list.sticker;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.mc.cpyr.molule_change_background.sticker.StickerView;

/**
 * A {@link DrawableSticker} supporting for {@link StickerActionHandler} events
 */
public class DelegatingSticker extends DrawableSticker implements StickerActionHandler {

    public float touchX;
    public float touchY;
    public float handleSize;
    public StickerActionHandler delegate;

    public int stickerId;

    public DelegatingSticker(Drawable drawable, int stickerId) {
        super(drawable);
        // handleSize starts at 30 for every instance, and the stickerId ends up equal to the
        // argument.
        this.handleSize = 30;
        this.stickerId = 0;
        this.stickerId = stickerId;
    }

    @Override
    public void onTouchUp(StickerView view, MotionEvent event) {
        // When no delegate is set, each of the three events is silently dropped.
        if (delegate != null) {
            delegate.onTouchUp(view, event);
        }
    }

    @Override
    public void onClick(StickerView view, MotionEvent event) {
        if (delegate != null) {
            delegate.onClick(view, event);
        }
    }

    @Override
    public void onTouchMove(StickerView view, MotionEvent event) {
        if (delegate != null) {
            delegate.onTouchMove(view, event);
        }
    }

}
