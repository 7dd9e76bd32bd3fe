package app.news.webpage;

import android.widget.ProgressBar;

import o000OO0O.o00oo.o0o00Oo0;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

import app.util.text.codec.bytes.ByteStringDecoder;
import app.ui.binding.base.BindingActivity;
import app.main.feature.content.databinding.WebPageBinding;

import oo0oo0OO.OoOOO00.ooO00oo.oOOOOo0_2;

import pr.web.view.WebViewActivity;

public final class ProgressObserver implements o0o00Oo0 {
    public final WebViewActivity host;

    public ProgressObserver(WebViewActivity webViewActivity) {
        this.host = webViewActivity;
    }

    @Override
    public final void onChanged(Object o) {
        BindingActivity webViewActivity = this.host;
        Integer num = (Integer) o;
        WebViewActivity.Launcher launcher = WebViewActivity.Companion;
        oOOOOo0_2.o0Oo0oo(webViewActivity, ByteStringDecoder.decode(new byte[]{}, 100));
        ProgressBar progressBar = ((WebPageBinding) webViewActivity.getBinding()).progressBar;
        oOOOOo0_2.OOOO(num, oOo00OoO_2.oOOooOo0(new byte[]{-93, -41}, 202));
        progressBar.setProgress(num.intValue());
    }
}
