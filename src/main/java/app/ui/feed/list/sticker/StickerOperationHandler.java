/*
 * Handles clicks and drags on a sticker view's scale-and-rotate control. A click records an
 * analytics event and passes the current sticker to the view's operation listener. A move rebuilds
 * the current sticker's matrix from the matrix saved at touch-down, scaled and rotated about the
 * view's midPoint. Touch-up does nothing.
 */
package app.ui.feed.list.sticker;

import android.view.MotionEvent;

import com.mc.cpyr.molule_change_background.sticker.StickerView;

import java.util.HashMap;

import app.bootstrap.EventDispatcher;
import app.settings2.EventTracker;
import app.camera.image.MmkvHolder;
import app.util.text.codec.bytes.ByteStringDecoder;

public class StickerOperationHandler implements StickerActionHandler {

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent currentMotionEvent) {
    }

    @Override
    public void onClick(StickerView stickerView, MotionEvent currentMotionEvent) {
        // Handle sticker click event
        if (stickerView.getOnStickerOperationListener() != null) {
            // Record the click event
            HashMap<String, String> eventData = new HashMap<>();
            eventData.put(ByteStringDecoder.decode(new byte[] {}, 42),
                    ByteStringDecoder.decode(new byte[] {}, 188));
            EventTracker.prepare();
            EventDispatcher.dispatchEvent(ByteStringDecoder.decode(new byte[] {}, 184), eventData);
            MmkvHolder.getInstance()
                    .track(ByteStringDecoder.decode(new byte[] {}, 0));

            stickerView.getOnStickerOperationListener().onStickerClicked(stickerView.getCurrentSticker());
        }
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent currentMotionEvent) {
        // Scale and rotate the current sticker around the midpoint
        if (stickerView.currentSticker != null) {
            float midPointX = stickerView.midPoint.x;
            float midPointY = stickerView.midPoint.y;
            // Distance and angle are both measured from midPoint to the finger's current position.
            float distance =
                    stickerView.calculateDistance(midPointX, midPointY, currentMotionEvent.getX(), currentMotionEvent.getY());
            float angle = stickerView.calculateRotation(stickerView.midPoint.x, stickerView.midPoint.y,
                    currentMotionEvent.getX(), currentMotionEvent.getY());

            // Each move starts again from downMatrix, so every frame applies the total change
            // since touch-down instead of compounding the changes from earlier frames.
            stickerView.moveMatrix.set(stickerView.downMatrix);
            // The scale is the ratio of the current distance to the starting distance: moving from
            // 100 px to 150 px gives 1.5 on both axes; an oldDistance of 0 yields an infinite or
            // NaN factor.
            stickerView.moveMatrix.postScale(distance / stickerView.oldDistance, distance / stickerView.oldDistance,
                    stickerView.midPoint.x, stickerView.midPoint.y);
            // The rotation is the current angle minus oldRotation, read as degrees by postRotate;
            // for example, 75 minus 30 rotates by 45.
            stickerView.moveMatrix.postRotate(angle - stickerView.oldRotation, stickerView.midPoint.x,
                    stickerView.midPoint.y);
            stickerView.currentSticker.matrix
                    .set(stickerView.moveMatrix);
        }
    }
}
