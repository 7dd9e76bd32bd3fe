package lib.city.picker.core.impl.util;

/** Screen sizes, measured once by their first user. */
public final class ScreenUtils {
    public static int statusBarHeight;
    public static int screenWidth;

    private ScreenUtils() {
    }
}
