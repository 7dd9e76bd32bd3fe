/*
 * Handles a click on a sticker view's delete control. It first records an analytics event through
 * EventTracker, EventDispatcher and MmkvHolder. It then removes the view's current sticker from
 * its sticker list and redraws the view. Touch-up and move events do nothing.
 */
package app.ui.feed.list.sticker;

import android.util.Log;
import android.view.MotionEvent;

import com.mc.cpyr.molule_change_background.sticker.StickerView;

import java.util.HashMap;

import support.strings.StringDecoder;

import app.bootstrap.EventDispatcher;
import app.settings2.EventTracker;
import app.camera.image.MmkvHolder;
import app.util.text.codec.bytes.ByteStringDecoder;

public class DeleteStickerHandler implements StickerActionHandler {

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent currentMotionEvent) {
    }

    @Override
    public void onClick(StickerView stickerView, MotionEvent currentMotionEvent) {
        // Handle sticker deletion event
        HashMap<String, String> eventData = new HashMap<>();
        // The event payload is a single key-value pair, and each string comes from a decoder call.
        eventData.put(ByteStringDecoder.decode(new byte[] {}, 208),
                StringDecoder.decode(new byte[] {}, 117));
        // prepare runs before every dispatch, so the tracker is set up even when this click is the
        // first event sent.
        EventTracker.prepare();
        EventDispatcher.dispatchEvent(ByteStringDecoder.decode(new byte[] {}, 255), eventData);
        MmkvHolder.getInstance()
                .track(StringDecoder.decode(new byte[] {}, 79));

        // Remove the sticker from the view
        StickerBase sticker = stickerView.currentSticker;
        // When the current sticker is not in the list, for example when it is null and the list
        // holds no null, nothing is removed and only a debug line is logged.
        if (stickerView.stickers.contains(sticker)) {
            stickerView.stickers.remove(sticker);
            // Clearing currentSticker stops the view from still selecting a sticker that is no
            // longer in its list.
            if (stickerView.currentSticker == sticker) {
                stickerView.currentSticker = null;
            }
            // invalidate schedules a redraw so the removed sticker disappears from the screen.
            stickerView.invalidate();
        } else {
            Log.d(StringDecoder.decode(new byte[] {}, 110),
                    StringDecoder.decode(new byte[] {}, 177));
        }
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent currentMotionEvent) {
    }
}
