// Stand-in for the content SDK's size helper (app.sdk.content.core.feature.utils.DpUtils).
package app.sdk.content.core.feature.utils;

import android.content.res.Resources;

public final class DpUtils {
    private DpUtils() {
    }

    public static float toPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
