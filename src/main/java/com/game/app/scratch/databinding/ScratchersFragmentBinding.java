/*
 * Binds the scratch page: a toolbar, an animation container and an included content layout whose
 * own binding is created here and driven through this one. The page has no variables or observed
 * fields of its own. So every call that matters (invalidating, pending checks, the lifecycle
 * owner, executing bindings) is passed on to the included binding.
 */
package com.game.app.scratch.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

/** Binding of layout scratchers_fragment: the scratch-card page. */
public class ScratchersFragmentBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.included_binding, 2);
        sViewsWithIds.put(R.id.anim_container, 3);
    }

    public final CommonHeaderToolbar toolbar;
    public final ScratchersContentBinding includedBinding;
    /** The card's header views live in the same include. */
    public final ScratchersContentBinding header;
    public final FrameLayout animContainer;
    private long mDirtyFlags = -1L;

    public ScratchersFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root and the three ids below; slot 2 is the root view of the include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ScratchersFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.toolbar = (CommonHeaderToolbar) bindings[1];
        // The include's root is wrapped in its own binding, which maps its own eight views.
        this.includedBinding = new ScratchersContentBinding(bindingComponent, (View) bindings[2]);
        // header and includedBinding are one object, so either name reaches the same views and
        // view model.
        this.header = this.includedBinding;
        this.animContainer = (FrameLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ScratchersFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.scratchers_fragment, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the include too makes its lines text rebind on the same pass.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return includedBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include's lines LiveData is observed with the page's lifecycle;
        // without an owner its updates are not heard.
        includedBinding.setLifecycleOwner(lifecycleOwner);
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
        // Runs the include's pending bindings, if it has any, as part of this pass.
        executeBindingsOn(includedBinding);
    }
}
