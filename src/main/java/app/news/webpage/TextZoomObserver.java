package app.news.webpage;

import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Objects;

import o000OO0O.o00oo.o0o00Oo0;
import o000OO0O.ooO00oo.oo0OooOo.oOO0OOoO.ooO00oo;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

import app.util.text.codec.bytes.ByteStringDecoder;
import app.media.model.TaggedValue;
import app.ui.binding.base.BindingActivity;
import app.main.feature.content.databinding.WebPageBinding;

import oo0oo0OO.OoOOO00.ooO00oo.oOOOOo0_2;

import pr.web.view.WebViewActivity;

/**
 * 文本缩放监视器
 */
public final class TextZoomObserver implements o0o00Oo0 {
    public final WebViewActivity host;

    public TextZoomObserver(WebViewActivity webViewActivity) {
        this.host = webViewActivity;
    }

    @Override
    public final void onChanged(Object o) {
        BindingActivity webViewActivity = this.host;
        TaggedValue taggedValue = (TaggedValue) o;
        WebViewActivity.Launcher launcher = WebViewActivity.Companion;
        oOOOOo0_2.o0Oo0oo(webViewActivity, oOo00OoO_2.oOOooOo0(new byte[]{}, 52));
        ooO00oo store = ooO00oo.ooO00oo_3;
        int zoomLevel = ooO00oo.ooO00oo().oo0oOo0();
        WebViewModel webViewModel = (WebViewModel) webViewActivity.getViewModel();
        WebView webView = ((WebPageBinding) webViewActivity.getBinding()).webView;
        oOOOOo0_2.OOOO(webView, oOo00OoO_2.oOOooOo0(new byte[]{}, 110));
        Objects.requireNonNull(webViewModel);
        oOOOOo0_2.o0Oo0oo(webView, oOo00OoO_2.oOOooOo0(new byte[]{}, 79));
        WebSettings settings = webView.getSettings();
        oOOOOo0_2.OOOO(settings, ByteStringDecoder.decode(new byte[]{}, 76));
        // 按字体档位设置网页文字缩放比例
        settings.setTextZoom(zoomLevel != 1 ? zoomLevel != 2 ? 100 : 140 : 120);
    }
}
