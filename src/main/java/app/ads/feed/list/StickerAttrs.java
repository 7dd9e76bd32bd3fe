/*
 * Holds two public int arrays of attribute identifiers for other code to read: textAttrs with five
 * values and stickerAttrs with four.
 */
package app.ads.feed.list;

public final class StickerAttrs {

    /**
     * The array references are final, but their elements can still be reassigned by any caller.
     */
    public static final int[] textAttrs = {
            2130968702,
            2130968703,
            2130968728,
            2130969600,
            2130969605
    };
    public static final int[] stickerAttrs = {
            2130968711,
            2130968713,
            2130969812,
            2130969813
    };

}
