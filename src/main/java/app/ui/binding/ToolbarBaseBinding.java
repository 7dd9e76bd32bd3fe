/*
 * Abstract data-binding base for a layout whose only bound view is a Toolbar, kept as a public
 * final field.
 */
package app.ui.binding;

import android.view.View;

import android.ngctsxjt.jbfctseasy.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.Toolbar toolbar;

    public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;

    }

    /**
     * Inflates R.layout.w0z with the default binding component. Because inflateInternal is
     * generic, the result is typed by this method's declared return type.
     */
    public static ToolbarBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.w0z, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static final int layoutIndex = 0;


}
