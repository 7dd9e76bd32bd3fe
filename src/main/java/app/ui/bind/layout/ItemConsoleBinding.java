/*
 * Abstract base of the item_console binding. It keeps the row's two text views and a ConsoleItem
 * field, which a subclass's setItem is left to write; inflate yields whatever binding the
 * data-binding library makes for that layout.
 */
package app.ui.bind.layout;

import android.ngctsxjt.jbfctseasy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.account.prompt.AbsConsoleFragment.ConsoleItem;

/** Binding of layout item_console: one console row (label and summary of a ConsoleItem). */
public abstract class ItemConsoleBinding extends ViewDataBinding {
    public final TextView content;
    public final TextView label;
    /**
     * getItem returns this field as it is, null if nothing has stored an item.
     */
    public ConsoleItem mItem;

    public ItemConsoleBinding(Object component, View view, int localFieldCount, Flow flow, TextView content, TextView label) {
        super(component, view, localFieldCount);
        this.content = content;
        this.label = label;
    }

    public abstract void setItem(ConsoleItem item);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // no BR ids in this build: the variables are set through their setters
        return false;
    }

    public ConsoleItem getItem() {
        return mItem;
    }

    /**
     * Passes the default binding component, so any component set for the whole app applies to this
     * row.
     */
    public static ItemConsoleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_console, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
