/*
 * Abstract binding for a layout with a checkbox and a list and no bound variables; setVariable
 * accepts no id.
 */
package app.ui.bind.layout;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public static final int NONE;
    public final CheckBox checkBox;
    public final RecyclerView list;

    static {
        NONE = 0;
    }

    /**
     * Keeps only the checkbox and list; the LinearLayout argument is not stored.
     */
    public ListBinding(Object component, View view, int localFieldCount, CheckBox checkBox, LinearLayout layout, RecyclerView list) {
        super(component, view, localFieldCount);
        this.checkBox = checkBox;
        this.list = list;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // no BR ids in this build: the variables are set through their setters
        return false;
    }
}
