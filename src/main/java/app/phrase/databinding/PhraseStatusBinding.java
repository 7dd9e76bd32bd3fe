/*
 * Binds layout p8d_status, a single status image nested in the phrase page. It has no variables or
 * observables. Its one dirty bit is set by invalidateAll and cleared by executeBindings, and the
 * page's binding drives both through its own calls.
 */
package app.phrase.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout p8d_status: the coin mark the answer's coins fly to. */
public class PhraseStatusBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // The root takes slot 0 and the status image slot 1, so mapBindings is asked for two
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status, 1);
    }

    public final ImageView status;
    private long mDirtyFlags = -1L;

    public PhraseStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PhraseStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // bindings[1] is cast to ImageView, so a view of another class under that id throws
        // ClassCastException here.
        this.status = (ImageView) bindings[1];
        setRootTag(root);
        // Starts dirty so the first pass runs executeBindings, replacing the initial -1.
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
