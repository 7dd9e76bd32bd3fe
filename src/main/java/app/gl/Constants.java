/*
 * Holds one public int, baseIndex, set to 0 in a static initializer that also calls two decoder
 * classes with empty arrays and assorted integer arguments. The first read of baseIndex, as in
 * GlUtils.loadTexture, initializes the class and runs those calls once.
 */
package app.gl;

import app.util.text.codec.bytes.ByteStringDecoder;
import support.strings.StringDecoder;

public class Constants {


    public static final int baseIndex;

    static {
        // Assigned here instead of at the declaration, so baseIndex is a blank final rather than a
        // compile-time constant; a constant would be inlined into readers, and reading it would
        // then not load this class or run this block.
        baseIndex = 0;
        ByteStringDecoder.decode(new byte[]{}, 53);
        StringDecoder.decode(new byte[]{}, 29);
        StringDecoder.decode(new byte[]{}, 169);
        StringDecoder.decode(new byte[]{}, 90);
        StringDecoder.decode(new byte[]{}, 226);
        ByteStringDecoder.decode(new byte[]{}, 135);
        StringDecoder.decode(new byte[]{}, 74);
        ByteStringDecoder.decode(new byte[]{}, 206);
        StringDecoder.decode(new byte[]{}, 61);
        StringDecoder.decode(new byte[]{}, 37);
        ByteStringDecoder.decode(new byte[]{}, 110);
        StringDecoder.decode(new byte[]{}, 168);
        ByteStringDecoder.decode(new byte[]{}, 2);
        ByteStringDecoder.decode(new byte[]{}, 124);
        StringDecoder.decode(new byte[]{}, 0);
        ByteStringDecoder.decode(new byte[]{}, 138);
        StringDecoder.decode(new byte[]{}, 82);
        ByteStringDecoder.decode(new byte[]{}, 93);
        StringDecoder.decode(new byte[]{}, 163);
        ByteStringDecoder.decode(new byte[]{}, 56);
        StringDecoder.decode(new byte[]{}, 98);
    }
}
