/*
 * Observer that shows each non-null String value as the title text of the host web page.
 */
package app.news.webpage;

import androidx.lifecycle.Observer;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

import app.ui.binding.base.BindingActivity;
import app.main.feature.content.databinding.WebPageBinding;

import kotlin.jvm.internal.Intrinsics;

import pr.web.view.WebViewActivity;

public final class TitleObserver implements Observer {
    public final WebViewActivity host;

    public TitleObserver(WebViewActivity webViewActivity) {
        this.host = webViewActivity;
    }

    @Override
    public final void onChanged(Object o) {
        BindingActivity webViewActivity = this.host;
        String str = (String) o;
        WebViewActivity.Launcher launcher = WebViewActivity.Launcher;
        Intrinsics.checkNotNullParameter(webViewActivity, oOo00OoO_2.oOOooOo0(new byte[]{}, 102));
        // A null value is skipped, so the previous title stays on screen rather than being
        // cleared.
        if (str != null) {
            ((WebPageBinding) webViewActivity.getBinding()).titleText.setText(str);
        }
    }
}
