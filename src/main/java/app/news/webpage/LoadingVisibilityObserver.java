/*
 * Observer that toggles the loading overlay inside the host page's loading layout from a Boolean
 * value, with the opposite sense to LoadingIndicatorObserver.
 */
package app.news.webpage;

import androidx.lifecycle.Observer;

import app.util.text.codec.bytes.ByteStringDecoder;
import app.ui.binding.base.BindingActivity;
import app.main.feature.content.databinding.WebPageBinding;

import kotlin.jvm.internal.Intrinsics;

import pr.web.view.WebViewActivity;

public final class LoadingVisibilityObserver implements Observer {
    public final WebViewActivity host;

    public LoadingVisibilityObserver(WebViewActivity webViewActivity) {
        this.host = webViewActivity;
    }

    @Override
    public final void onChanged(Object o) {
        BindingActivity webViewActivity = this.host;
        Boolean bool = (Boolean) o;
        WebViewActivity.Launcher launcher = WebViewActivity.Launcher;
        Intrinsics.checkNotNullParameter(webViewActivity, ByteStringDecoder.decode(new byte[]{}, 152));
        Intrinsics.checkNotNullExpressionValue(bool, ByteStringDecoder.decode(new byte[]{}, 69));
        // True hides the overlay with GONE (8), and false shows it again with VISIBLE (0). A null
        // value fails the check above before unboxing.
        if (bool.booleanValue()) {
            ((WebPageBinding) webViewActivity.getBinding()).loadingLayout.loadingView.setVisibility(8);
        } else {
            ((WebPageBinding) webViewActivity.getBinding()).loadingLayout.loadingView.setVisibility(0);
        }
    }
}
