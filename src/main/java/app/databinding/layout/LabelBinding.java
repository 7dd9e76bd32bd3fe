/*
 * Abstract base binding whose constructor takes a label TextView and passes the component, view
 * and local field count to ViewDataBinding.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    public LabelBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextView label) {
        super(bindingComponent, view, localFieldCount);
    }

}
