/*
 * Sets the text as the clipboard's primary clip, using it as the clip's label as well; nothing
 * happens when the clipboard service is unavailable.
 */
package app.sdk.content.core.draw.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts plain text on the system clipboard.
 */
public class ClipboardUtils {

    public static void copyToClipboard(Context ctx, String text) {
        ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(text, text));
        }
    }
}
