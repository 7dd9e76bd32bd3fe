/*
 * Converts dp to whole pixels, rounded to nearest: density 2.75 turns 10 dp into 28.
 */
package lib.city.picker.core.impl.util;

import android.content.Context;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
