package app.news.webpage;

import o000OO0O.o00oo.o0o00Oo0;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

import app.ui.binding.base.BindingActivity;
import app.main.feature.content.databinding.WebPageBinding;

import oo0oo0OO.OoOOO00.ooO00oo.oOOOOo0_2;

import pr.web.view.WebViewActivity;

public final class TitleObserver implements o0o00Oo0 {
    public final WebViewActivity host;

    public TitleObserver(WebViewActivity webViewActivity) {
        this.host = webViewActivity;
    }

    @Override
    public final void onChanged(Object o) {
        BindingActivity webViewActivity = this.host;
        String str = (String) o;
        WebViewActivity.Launcher launcher = WebViewActivity.Companion;
        oOOOOo0_2.o0Oo0oo(webViewActivity, oOo00OoO_2.oOOooOo0(new byte[]{}, 102));
        if (str != null) {
            ((WebPageBinding) webViewActivity.getBinding()).titleText.setText(str);
        }
    }
}
