package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.router.navigate.WebPageController;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    public final android.widget.Button button;
    public final android.webkit.WebView webView;
    public final android.widget.LinearLayout rootLayout;
    public WebPageController mViewModel;

    public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.Button button
            , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;

        this.button = button;
        this.webView = webView;
    }

    public abstract void setViewModel(WebPageController ViewModel);

    public static final int layoutIndex = 0;


}
