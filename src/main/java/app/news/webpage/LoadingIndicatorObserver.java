/*
 * Observer that shows or hides the host WebViewActivity's progress bar according to a Boolean
 * value.
 */
package app.news.webpage;

import androidx.lifecycle.Observer;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

import app.util.text.codec.bytes.ByteStringDecoder;
import app.ui.binding.base.BindingActivity;
import app.main.feature.content.databinding.WebPageBinding;

import kotlin.jvm.internal.Intrinsics;

import pr.web.view.WebViewActivity;

public final class LoadingIndicatorObserver implements Observer {
    public final WebViewActivity host;

    public LoadingIndicatorObserver(WebViewActivity webViewActivity) {
        this.host = webViewActivity;
    }

    @Override
    public final void onChanged(Object o) {
        BindingActivity webViewActivity = this.host;
        Boolean bool = (Boolean) o;
        WebViewActivity.Launcher launcher = WebViewActivity.Launcher;
        Intrinsics.checkNotNullParameter(webViewActivity, oOo00OoO_2.oOOooOo0(new byte[]{}, 224));
        Intrinsics.checkNotNullExpressionValue(bool, ByteStringDecoder.decode(new byte[]{}, 241));
        // True makes the bar VISIBLE (0) and false makes it GONE (8). A null value is rejected by
        // the check above before unboxing, and the binding cast assumes the host's binding is a
        // WebPageBinding.
        if (bool.booleanValue()) {
            ((WebPageBinding) webViewActivity.getBinding()).progressBar.setVisibility(0);
        } else {
            ((WebPageBinding) webViewActivity.getBinding()).progressBar.setVisibility(8);
        }
    }
}
