package app.base.util.text;

public final class StringHelper {
    private StringHelper() {
    }

    /** A builder holding [text] followed by [separator]. */
    public static StringBuilder prefixed(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }
}
