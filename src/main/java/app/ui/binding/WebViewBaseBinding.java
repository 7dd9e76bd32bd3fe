/*
 * Abstract data-binding base for a layout with a LinearLayout, a Button and a WebView. It also
 * holds the ViewModelFactory variable that subclasses apply in setViewModel. The static inflate
 * builds R.layout.iqq through ViewDataBinding with the default component and returns it typed as
 * WebViewBinding.
 */
package app.ui.binding;

import android.view.View;

import android.ngctsxjt.jbfctseasy.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.router.navigate.ViewModelFactory;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    public final android.widget.Button button;
    public final android.webkit.WebView webView;
    public final android.widget.LinearLayout rootLayout;
    /**
     * Written by setViewModel in WebViewBinding and read by getViewModel and executeBindings. It
     * is null until a view model is set.
     */
    public ViewModelFactory mViewModel;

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

    public abstract void setViewModel(ViewModelFactory ViewModel);

    public ViewModelFactory getViewModel() {
        return mViewModel;
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.iqq, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static final int layoutIndex = 0;


}
