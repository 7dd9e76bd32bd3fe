/*
 * Abstract data-binding base for a layout made of a LinearLayout and a Toolbar. It stores both
 * views as public final fields for subclasses and callers, and has no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearToolbarBaseBinding extends ViewDataBinding {

    public final android.widget.LinearLayout rootLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;

    public LinearToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;

        this.toolbar = toolbar;

    }

    public static final int layoutIndex = 0;


}
