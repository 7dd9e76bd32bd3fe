/*
 * Binds layout ad_prompt_popup, whose only mapped view is its root, and exposes no child views.
 * sViewsWithIds stays empty, so mapBindings returns a one-slot array holding just the root. That
 * root must be a FrameLayout for the cast to pass. The dirty flag is marked by invalidateAll and
 * cleared by an executeBindings that writes nothing.
 */
package app.ui.binding3;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ad_prompt_popup. */
public class PromptBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    public PromptBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 1 leaves room only for the root, since no ids are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private PromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PromptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component, whereas MessageBinding passes
        // DataBindingUtil.getDefaultComponent(). With no bound expressions, both choices produce
        // the same views.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ad_prompt_popup, root, attachToRoot, (DataBindingComponent) null);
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
            // True from construction until the first executeBindings, because invalidateAll leaves
            // the flag at 1.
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
