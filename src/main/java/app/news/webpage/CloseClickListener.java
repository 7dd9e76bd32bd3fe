/*
 * Click listener that closes the WebViewActivity it was built with by calling finish on it.
 */
package app.news.webpage;

import android.app.Activity;
import android.view.View;

import o000OO0O.oOOoOOOo.oOo00OoO_2;

import kotlin.jvm.internal.Intrinsics;

import pr.web.view.WebViewActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final WebViewActivity host;

    public CloseClickListener(WebViewActivity webViewActivity) {
        this.host = webViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.host;
        WebViewActivity.Launcher launcher = WebViewActivity.Launcher;
        Intrinsics.checkNotNullParameter(activity, oOo00OoO_2.oOOooOo0(new byte[]{}, 96));
        // The clicked view is ignored, and the activity ends directly without consulting web
        // history, unlike RetryClickListener.
        activity.finish();
    }
}
