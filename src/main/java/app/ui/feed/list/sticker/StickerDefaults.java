/*
 * Holds a single int constant DEFAULT, set to 0 in a static initializer that also makes one
 * decoder call.
 */
package app.ui.feed.list.sticker;

import support.strings.StringDecoder;

public class StickerDefaults {

  public StickerDefaults() {
  }

  public static final int DEFAULT;

  static {
    DEFAULT = 0;
    StringDecoder.decode(new byte[] {}, 238);
  }

}
