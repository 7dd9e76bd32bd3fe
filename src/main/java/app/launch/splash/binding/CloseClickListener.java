/*
 * Binds layout_splash to its ad container and close button and binds no variables. The static
 * table gives those two ids slots 1 and 2 in the array that mapBindings fills. The private
 * constructor casts the slots into fields, tags the root with this binding and marks it dirty.
 * invalidateAll sets the dirty flag and asks for a rebind. executeBindings only clears the flag,
 * so hasPendingBindings is true from an invalidation until the next rebind.
 */
package app.launch.splash.binding;

import android.ngctsxjt.jbfctseasy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/** Binding of the splash ad page (layout_splash): the ad container and its close button. */
public class CloseClickListener extends ViewDataBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.close_button, 2);
    }

    public final android.widget.FrameLayout adContainer;
    public final android.widget.TextView closeButton;
    public long mDirtyFlags = -1L;

    public CloseClickListener(View root) {
        // Three slots: index 0 is kept for the root, and 1 and 2 receive the views whose ids
        // sViewsWithIds lists.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private CloseClickListener(View root, Object[] bindings) {
        super(null, root, 0);
        this.adContainer = (android.widget.FrameLayout) bindings[1];
        this.closeButton = (android.widget.TextView) bindings[2];
        // Tagging the root with dataBinding lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static CloseClickListener inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CloseClickListener(inflater.inflate(R.layout.layout_splash, parent, attachToParent));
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
