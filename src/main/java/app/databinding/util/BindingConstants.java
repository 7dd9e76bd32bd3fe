package app.databinding.util;

import app.util.text.codec.bytes.ByteStringDecoder;
import support.strings.StringDecoder;

public final class BindingConstants {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // The decoders run once when the class loads; their results are discarded.
        ByteStringDecoder.decode(new byte[]{}, 228);
        ByteStringDecoder.decode(new byte[]{}, 10);
        ByteStringDecoder.decode(new byte[]{}, 11);
        StringDecoder.decode(new byte[]{59, 121}, 116);
        ByteStringDecoder.decode(new byte[]{}, 105);
    }
}
