/*
 * Abstract binding for a titled table layout holding a list, bound to one CharSequence title. The
 * subclass's setText stores the value in mText and schedules the rebind, and getText returns the
 * last value set. inflate builds the tables layout with the default binding component.
 */
package app.ui.bind.layout;

import android.ngctsxjt.jbfctseasy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TablesBinding extends ViewDataBinding {
    public static final int NONE;
    public final RecyclerView list;
    public CharSequence mText;
    public final TextView titleView;

    static {
        NONE = 0;
    }

    /**
     * The flow and constraint layout arguments are not kept as fields; only the list and title
     * are.
     */
    public TablesBinding(Object component, View view, int localFieldCount, RecyclerView list, Flow flow, ConstraintLayout layout, TextView titleView) {
        super(component, view, localFieldCount);
        this.list = list;
        this.titleView = titleView;
    }

    public abstract void setText(CharSequence text);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // no BR ids in this build: the variables are set through their setters
        return false;
    }

    public CharSequence getText() {
        return mText;
    }

    public static TablesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; either way the returned
        // binding wraps it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.tables, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
