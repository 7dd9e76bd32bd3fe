/*
 * Abstract data-binding base for a header screen that holds final references to an included item
 * binding, a root ConstraintLayout and a CommonHeaderToolbar. Subclasses such as
 * ScrollHeaderBinding cast these from their mapped view array and pass them to the constructor.
 */
package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

public abstract class HeaderBindingBase extends ViewDataBinding {
    public final ItemBindingBase includedBinding;  // Included binding for the item layout
    public final ConstraintLayout rootLayout;     // Root container layout
    public final CommonHeaderToolbar toolbar;     // Header toolbar component

    /**
     * didNotBindViews goes unchanged to ViewDataBinding, and the other three arguments are stored
     * as given, null included.
     */
    public HeaderBindingBase(Object bindingComponent, View root, int didNotBindViews,
                               ItemBindingBase includedBinding,
                               ConstraintLayout rootLayout,
                               CommonHeaderToolbar toolbar) {
        super(bindingComponent, root, didNotBindViews);

        // Initialize view references
        this.includedBinding = includedBinding;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    public static final int DEFAULT_ID = 0;
}
