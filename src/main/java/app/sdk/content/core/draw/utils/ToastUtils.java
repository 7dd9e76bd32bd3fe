package app.sdk.content.core.draw.utils;

import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.dp.DPToastType;

/**
 * Shows a short toast; every kind is shown as plain text.
 */
public class ToastUtils {

    public static void show(Context ctx, String msg, DPToastType type) {
        if (ctx == null || msg == null) {
            return;
        }
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }
}
