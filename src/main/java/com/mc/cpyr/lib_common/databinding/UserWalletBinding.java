/*
 * Holds the views of the user wallet layout, the root box and the gold text, found once by id when
 * the binding is built. No variable or observable field is bound, so each rebind only clears the
 * dirty flags and any text change goes through goldText directly.
 */
package com.mc.cpyr.lib_common.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout user_wallet: the wallet balance in a rounded box. */
public class UserWalletBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gold_text, 1);
    }

    public final ConstraintLayout container;
    public final TextView goldText;

    private long mDirtyFlags = -1L;

    public UserWalletBinding(DataBindingComponent bindingComponent, View root) {
        // Array of 2 slots: 0 is the root and 1 is gold_text from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private UserWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (ConstraintLayout) bindings[0];
        // Clears the root's tag so the layout's binding tag no longer sits on the view.
        this.container.setTag(null);
        this.goldText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag meaning everything needs rebinding; the -1 start value counts
            // as pending in the same way until the first pass.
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
