/*
 * Runnable that captures a sticker view, a sticker and a position, and when run asks the view to
 * refresh that sticker at that position, so the call can be posted for later execution.
 */
package app.ui.feed.list.sticker;

import com.mc.cpyr.molule_change_background.sticker.StickerView;

public class StickerRefreshTask implements Runnable {
    public final StickerView view;
    public final StickerBase sticker;
    public final int position;

    public StickerRefreshTask(StickerView view, StickerBase sticker, int position) {
        this.view = view;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public void run() {
        view.refreshSticker(sticker, position);
    }
}
