/*
 * Holds the views of the toolbar layout: the constructor maps the inflated tree into an array
 * once, casts its slots into final fields and marks the binding dirty. The layout binds no
 * variables or observable fields, so a rebind only clears the dirty flags and changes no view.
 */
package com.mc.cpyr.lib_common.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;

/** Binding of layout toolbar: the common header's back button and wallet view. */
public class ToolbarBinding extends ViewDataBinding {

    /**
     * Maps a view id to its slot in the array mapBindings fills; slot 0 is the root, so the ids
     * start at 1.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.wallet_view, 2);
    }

    public final ConstraintLayout container;
    public final ImageView backButton;
    public final CommonUserWalletView walletView;

    private long mDirtyFlags = -1L;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the array length, the root plus the two ids above, so a new id needs a larger
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are registered, so there is nothing for onFieldChange to report.
        super(bindingComponent, root, 0);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.walletView = (CommonUserWalletView) bindings[2];
        setRootTag(root);
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
