/*
 * Holds typed references to the five id-tagged views of tab_container and takes no variables. The
 * constructor maps the inflated tree once into a six-slot array, casts each slot to its field and
 * clears the root's tag. inflate builds the binding through inflateInternal with the default
 * component. The dirty flag only records whether a rebind is pending, because executeBindings has
 * nothing to set.
 */
package com.app.lib.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout tab_container. */
public class TabContainerBinding extends ViewDataBinding {

    /**
     * Slot numbers 1 to 5 in the array that mapBindings fills, with slot 0 being the root. Each
     * cast in the constructor relies on these numbers matching the field it fills.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.status_layout, 2);
        sViewsWithIds.put(R.id.placeholder_view, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.message_text, 5);
    }

    public final FrameLayout fragmentContainer;
    public final LinearLayout statusLayout;
    public final View placeholderView;
    public final ProgressBar loadingView;
    public final TextView messageText;
    private long mDirtyFlags = -1L;

    public TabContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TabContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.fragmentContainer = (FrameLayout) bindings[1];
        this.statusLayout = (LinearLayout) bindings[2];
        this.placeholderView = (View) bindings[3];
        this.loadingView = (ProgressBar) bindings[4];
        this.messageText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static TabContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes tab_container's layout id so the default component's mapper creates the binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.tab_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports every variable id as unknown to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
