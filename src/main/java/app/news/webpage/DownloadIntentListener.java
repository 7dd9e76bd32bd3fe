/*
 * Shared, stateless WebView download listener that hands each download URL to the system as an
 * activity intent rather than downloading it in the app.
 */
package app.news.webpage;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import o000OO0O.oOOoOOOo.oOo00OoO_2;

import app.util.text.codec.bytes.ByteStringDecoder;
import app.file.util.AppHolder;

/**
 * 下载意图监听器
 */
public final class DownloadIntentListener implements DownloadListener {
    public static final DownloadIntentListener INSTANCE = new DownloadIntentListener();

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        int i = WebViewModel.defaultIndex;
        try {
            Intent intent = new Intent(ByteStringDecoder.decode(new byte[]{}, 101), Uri.parse(url));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed because the activity is
            // started from the context held by AppHolder, not from an Activity.
            intent.addFlags(268435456);
            intent.addCategory(oOo00OoO_2.oOOooOo0(new byte[]{}, 241));
            AppHolder.INSTANCE.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
