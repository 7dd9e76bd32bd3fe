/*
 * Base handler whose click mirrors the view's current sticker left to right about the sticker's
 * own center and records an analytics event. Touch-up and move do nothing.
 */
package app.ui.feed.list.sticker;

import android.view.MotionEvent;

import com.mc.cpyr.molule_change_background.sticker.StickerView;

import java.util.HashMap;

import support.strings.StringDecoder;

import app.bootstrap.EventDispatcher;
import app.settings2.EventTracker;
import app.camera.image.MmkvHolder;
import app.util.text.codec.bytes.ByteStringDecoder;

public abstract class FlipStickerHandler implements StickerActionHandler {

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent currentMotionEvent) {
    }

    @Override
    public void onClick(StickerView stickerView, MotionEvent currentMotionEvent) {
        // Record flip button click event
        HashMap<String, String> eventData = new HashMap<>();
        eventData.put(StringDecoder.decode(new byte[] {}, 59),
                ByteStringDecoder.decode(new byte[] {}, 121));
        EventTracker.prepare();
        EventDispatcher.dispatchEvent(ByteStringDecoder.decode(new byte[] {}, 171), eventData);
        MmkvHolder.getInstance()
                .track(ByteStringDecoder.decode(new byte[] {}, 121));

        // Handle sticker flip logic
        StickerBase sticker = stickerView.currentSticker;
        // With no current sticker the event is still recorded, but nothing flips.
        if (sticker != null) {
            // getCenter writes the sticker's local center into the view's shared midPoint, for
            // example (50, 30) for a 100×60 sticker.
            sticker.getCenter(stickerView.midPoint);
            // preScale applies the mirror in sticker-local coordinates before the existing
            // transform, so the sticker flips in place instead of around a point on screen.
            sticker.matrix
                    .preScale(-1, 1, stickerView.midPoint.x, stickerView.midPoint.y);
            // The flag makes getPoints return the corners in mirrored order; a second click
            // toggles it back along with the matrix.
            sticker.flippedHorizontally = !sticker.flippedHorizontally;
            stickerView.invalidate();
        }
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent currentMotionEvent) {
    }
}
