/*
 * Click listener that reloads a page in the host's WebView through the host's WebViewModel.
 */
package app.news.webpage;

import android.view.View;
import android.webkit.WebView;

import o000OO0O.oOOoOOOo.oOo00OoO_2;

import app.util.text.codec.bytes.ByteStringDecoder;
import app.main.feature.content.databinding.WebPageBinding;

import kotlin.jvm.internal.Intrinsics;

import pr.web.view.WebViewActivity;

public final class PageReloadListener implements View.OnClickListener {
    public final WebViewActivity host;

    public PageReloadListener(WebViewActivity webViewActivity) {
        this.host = webViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebViewActivity webViewActivity = this.host;
        WebViewActivity.Launcher launcher = WebViewActivity.Launcher;
        Intrinsics.checkNotNullParameter(webViewActivity, oOo00OoO_2.oOOooOo0(new byte[]{}, 132));
        WebViewModel webViewModel = (WebViewModel) webViewActivity.getViewModel();
        WebView webView = ((WebPageBinding) webViewActivity.getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView, ByteStringDecoder.decode(new byte[]{}, 202));
        // The reload prefers the URL that the view model reports as current, and when that is null
        // it falls back to the host's title field.
        String currentUrl = ((WebViewModel) webViewActivity.getViewModel()).getCurrentUrl();
        if (currentUrl == null) {
            currentUrl = webViewActivity.title;
        }
        // The view model's loadUrl receives the binding's WebView, so the reload happens in the
        // same view that the other observers update.
        webViewModel.loadUrl(webView, currentUrl);
    }
}
