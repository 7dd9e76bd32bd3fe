/*
 * Base for the activity_container binding, holding the fragment container and the toolbar's
 * included binding.
 */
package base.common.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ToolbarBaseBinding;

/** Binding of layout activity_container: a toolbar above the fragment container. */
public abstract class ContainerBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final ToolbarBaseBinding toolbarBinding;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, ToolbarBaseBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbarBinding = toolbarBinding;
        // Makes this binding the toolbar binding's container, so the toolbar's rebind requests go
        // through this one.
        setContainedBinding(this.toolbarBinding);
    }
}
