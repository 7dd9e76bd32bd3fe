/*
 * Concrete handler that inherits the flip-on-click behaviour of FlipStickerHandler unchanged.
 */
package app.ui.feed.list.sticker;

public class DefaultStickerHandler extends FlipStickerHandler {
}
