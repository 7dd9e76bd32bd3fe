/*
 * Binds layout b2k. Mapping the view tree through sViewsWithIds fills three slots: the root in 0,
 * jn4 in 1 and contentView in 2. The root is then tagged with this binding. With no variables or
 * observed fields, each rebind only clears the dirty flag that invalidateAll sets.
 */
package app.ui.binding2;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout b2k (the home news tab: its page container and the notice shown while no page is chosen). */
public class FragmentHomeBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jn4, 1);
        sViewsWithIds.put(R.id.contentView, 2);
    }

    public final FrameLayout jn4;
    public final TextView contentView;
    /**
     * Starts at -1, so the binding reads as pending until the first executeBindings, which the
     * constructor's invalidateAll schedules.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.jn4 = (FrameLayout) bindings[1];
        this.contentView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the generic binding the library made for b2k, which is inferred
        // here as FragmentHomeBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.b2k, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Synchronized on this, like the methods that write the flag, so a flag cleared on one thread
     * is seen on another.
     */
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
