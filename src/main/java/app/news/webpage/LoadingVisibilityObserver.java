package app.news.webpage;

import o000OO0O.o00oo.o0o00Oo0;

import app.util.text.codec.bytes.ByteStringDecoder;
import app.ui.binding.base.BindingActivity;
import app.main.feature.content.databinding.WebPageBinding;

import oo0oo0OO.OoOOO00.ooO00oo.oOOOOo0_2;

import pr.web.view.WebViewActivity;

public final class LoadingVisibilityObserver implements o0o00Oo0 {
    public final WebViewActivity host;

    public LoadingVisibilityObserver(WebViewActivity webViewActivity) {
        this.host = webViewActivity;
    }

    @Override
    public final void onChanged(Object o) {
        BindingActivity webViewActivity = this.host;
        Boolean bool = (Boolean) o;
        WebViewActivity.Launcher launcher = WebViewActivity.Companion;
        oOOOOo0_2.o0Oo0oo(webViewActivity, ByteStringDecoder.decode(new byte[]{}, 152));
        oOOOOo0_2.OOOO(bool, ByteStringDecoder.decode(new byte[]{}, 69));
        if (bool.booleanValue()) {
            ((WebPageBinding) webViewActivity.getBinding()).loadingLayout.loadingView.setVisibility(8);
        } else {
            ((WebPageBinding) webViewActivity.getBinding()).loadingLayout.loadingView.setVisibility(0);
        }
    }
}
