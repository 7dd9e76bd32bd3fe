package app.news.webpage;

import o000OO0O.o00oo.o0o00Oo0;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

import app.util.text.codec.bytes.ByteStringDecoder;
import app.ui.binding.base.BindingActivity;
import app.main.feature.content.databinding.WebPageBinding;

import oo0oo0OO.OoOOO00.ooO00oo.oOOOOo0_2;

import pr.web.view.WebViewActivity;

public final class LoadingIndicatorObserver implements o0o00Oo0 {
    public final WebViewActivity host;

    public LoadingIndicatorObserver(WebViewActivity webViewActivity) {
        this.host = webViewActivity;
    }

    @Override
    public final void onChanged(Object o) {
        BindingActivity webViewActivity = this.host;
        Boolean bool = (Boolean) o;
        WebViewActivity.Launcher launcher = WebViewActivity.Companion;
        oOOOOo0_2.o0Oo0oo(webViewActivity, oOo00OoO_2.oOOooOo0(new byte[]{}, 224));
        oOOOOo0_2.OOOO(bool, ByteStringDecoder.decode(new byte[]{}, 241));
        if (bool.booleanValue()) {
            ((WebPageBinding) webViewActivity.getBinding()).progressBar.setVisibility(0);
        } else {
            ((WebPageBinding) webViewActivity.getBinding()).progressBar.setVisibility(8);
        }
    }
}
