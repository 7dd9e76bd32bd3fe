/*
 * Click listener that delegates to the host WebViewActivity's goBackOrFinish, whichever view was
 * clicked.
 */
package app.news.webpage;

import android.view.View;

import o000OO0O.oOOoOOOo.oOo00OoO_2;

import kotlin.jvm.internal.Intrinsics;

import pr.web.view.WebViewActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final WebViewActivity host;

    public RetryClickListener(WebViewActivity webViewActivity) {
        this.host = webViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebViewActivity webViewActivity = this.host;
        WebViewActivity.Launcher launcher = WebViewActivity.Launcher;
        Intrinsics.checkNotNullParameter(webViewActivity, oOo00OoO_2.oOOooOo0(new byte[]{}, 94));
        // The host field is final and set in the constructor, so the listener always acts on the
        // activity it was created for.
        webViewActivity.goBackOrFinish();
    }
}
