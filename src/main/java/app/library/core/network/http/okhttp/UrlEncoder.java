package app.library.core.network.http.okhttp;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Percent-encodes text for a URL or a form, in the manner of OkHttp's URL canonicalizing. */
public final class UrlEncoder {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private UrlEncoder() {
    }

    /**
     * Encodes every code point in [encodeSet], controls, '%' (unless [alreadyEncoded] and a valid escape follows),
     * '+' (when [plusIsSpace]) and, with [asciiOnly], every non-ASCII one; the bytes are taken in [charset] (UTF-8 if null).
     */
    public static String encode(String input, String encodeSet, boolean alreadyEncoded, boolean strict,
                                boolean plusIsSpace, boolean asciiOnly, Charset charset) {
        Charset cs = charset == null ? StandardCharsets.UTF_8 : charset;
        StringBuilder out = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); ) {
            int codePoint = input.codePointAt(i);
            int size = Character.charCount(codePoint);
            if (alreadyEncoded && (codePoint == '\t' || codePoint == '\n' || codePoint == '\f' || codePoint == '\r')) {
                // dropped
            } else if (codePoint == '+' && plusIsSpace) {
                out.append(alreadyEncoded ? "+" : "%2B");
            } else if (codePoint < 0x20 || codePoint == 0x7f || (codePoint >= 0x80 && asciiOnly)
                    || encodeSet.indexOf(codePoint) != -1
                    || (codePoint == '%' && (!alreadyEncoded || (strict && !isEscape(input, i))))) {
                byte[] bytes = new String(Character.toChars(codePoint)).getBytes(cs);
                for (byte b : bytes) {
                    out.append('%').append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
                }
            } else {
                out.appendCodePoint(codePoint);
            }
            i += size;
        }
        return out.toString();
    }

    private static boolean isEscape(String input, int pos) {
        return pos + 2 < input.length() && input.charAt(pos) == '%'
                && Character.digit(input.charAt(pos + 1), 16) != -1
                && Character.digit(input.charAt(pos + 2), 16) != -1;
    }
}
