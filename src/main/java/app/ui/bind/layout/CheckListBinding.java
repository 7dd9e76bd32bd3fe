/*
 * Abstract binding for a layout with a checkbox, a list, a title and two buttons, bound to one
 * FlagViewModel. Subclasses get the mapped views through the constructor and implement setItem to
 * schedule the rebind. setVariable refuses every id, so the item can only be supplied through
 * setItem.
 */
package app.ui.bind.layout;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.prompt.FlagViewModel;

public abstract class CheckListBinding extends ViewDataBinding {
    public static final int NONE;
    public final CheckBox checkBox;
    public final RecyclerView list;
    /**
     * Current item; written by the subclass's setItem and read on each rebind.
     */
    public FlagViewModel mItem;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleView;

    static {
        NONE = 0;
    }

    /**
     * The flow and layout arguments are accepted but not stored; only the checkbox, list, title
     * and two buttons become fields.
     */
    public CheckListBinding(Object component, View view, int localFieldCount, CheckBox checkBox, RecyclerView list, Button primaryButton, Flow flow, ConstraintLayout layout, TextView titleView, Button secondaryButton) {
        super(component, view, localFieldCount);
        this.checkBox = checkBox;
        this.list = list;
        this.primaryButton = primaryButton;
        this.titleView = titleView;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setItem(FlagViewModel item);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // no BR ids in this build: the variables are set through their setters
        return false;
    }
}
