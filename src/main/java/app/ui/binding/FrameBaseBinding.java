/*
 * Abstract data-binding base for a layout with two FrameLayout children. It passes the component,
 * root and field count to ViewDataBinding and stores neither frame.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {


    public FrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout frameLayout
            , android.widget.FrameLayout frameLayout1
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }


}
