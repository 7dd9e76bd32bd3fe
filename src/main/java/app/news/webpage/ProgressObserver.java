/*
 * Observer that copies an Integer progress value into the host page's progress bar.
 */
package app.news.webpage;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

import app.util.text.codec.bytes.ByteStringDecoder;
import app.ui.binding.base.BindingActivity;
import app.main.feature.content.databinding.WebPageBinding;

import kotlin.jvm.internal.Intrinsics;

import pr.web.view.WebViewActivity;

public final class ProgressObserver implements Observer {
    public final WebViewActivity host;

    public ProgressObserver(WebViewActivity webViewActivity) {
        this.host = webViewActivity;
    }

    @Override
    public final void onChanged(Object o) {
        BindingActivity webViewActivity = this.host;
        Integer num = (Integer) o;
        WebViewActivity.Launcher launcher = WebViewActivity.Launcher;
        Intrinsics.checkNotNullParameter(webViewActivity, ByteStringDecoder.decode(new byte[]{}, 100));
        ProgressBar progressBar = ((WebPageBinding) webViewActivity.getBinding()).progressBar;
        // A null value fails this check instead of throwing a NullPointerException on unboxing
        // below.
        Intrinsics.checkNotNullExpressionValue(num, oOo00OoO_2.oOOooOo0(new byte[]{-93, -41}, 202));
        // The value is passed as is, and ProgressBar clamps it to the range 0 to its max, so with
        // a max of 100 a value of 150 shows as full.
        progressBar.setProgress(num.intValue());
    }
}
