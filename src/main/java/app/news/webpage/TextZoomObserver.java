/*
 * Observer that, on each change notification, reapplies the current font setting to the host
 * page's WebView as a text zoom percentage. The observed TaggedValue only acts as a trigger; its
 * contents are never read. The level comes from FontSettings.current() and is mapped to a
 * percentage for WebSettings.
 */
package app.news.webpage;

import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Objects;

import androidx.lifecycle.Observer;
import core.settings.FontSettings;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

import app.util.text.codec.bytes.ByteStringDecoder;
import app.media.model.TaggedValue;
import app.ui.binding.base.BindingActivity;
import app.main.feature.content.databinding.WebPageBinding;

import kotlin.jvm.internal.Intrinsics;

import pr.web.view.WebViewActivity;

/**
 * 文本缩放监视器
 */
public final class TextZoomObserver implements Observer {
    public final WebViewActivity host;

    public TextZoomObserver(WebViewActivity webViewActivity) {
        this.host = webViewActivity;
    }

    @Override
    public final void onChanged(Object o) {
        BindingActivity webViewActivity = this.host;
        TaggedValue taggedValue = (TaggedValue) o;
        WebViewActivity.Launcher launcher = WebViewActivity.Launcher;
        Intrinsics.checkNotNullParameter(webViewActivity, oOo00OoO_2.oOOooOo0(new byte[]{}, 52));
        FontSettings.Companion store = FontSettings.Companion;
        // The level is read fresh at each notification, so the zoom follows the setting in force
        // when the value changes, not when the observer was created.
        int zoomLevel = FontSettings.current().level();
        WebViewModel webViewModel = (WebViewModel) webViewActivity.getViewModel();
        WebView webView = ((WebPageBinding) webViewActivity.getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView, oOo00OoO_2.oOOooOo0(new byte[]{}, 110));
        Objects.requireNonNull(webViewModel);
        Intrinsics.checkNotNullParameter(webView, oOo00OoO_2.oOOooOo0(new byte[]{}, 79));
        WebSettings settings = webView.getSettings();
        // Level 1 gives 120, level 2 gives 140, and any other level, including 0, gives the
        // default of 100 percent.
        Intrinsics.checkNotNullExpressionValue(settings, ByteStringDecoder.decode(new byte[]{}, 76));
        // 按字体档位设置网页文字缩放比例
        settings.setTextZoom(zoomLevel != 1 ? zoomLevel != 2 ? 100 : 140 : 120);
    }
}
