/*
 * A data binding for layout y12, holding three option text views, a seek bar and a confirm view as
 * final fields. mapBindings fills a six-slot array, with slot 0 the root and slots 1 to 5 in the
 * order sViewsWithIds lists. The constructor casts each slot, registers the binding on the root
 * and calls invalidateAll. No variables or observables exist, so executeBindings only clears
 * mDirtyFlags.
 */
package app.ui.progress.binding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout y12 (the level page). */
public class ProgressDialogFragment extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option0, 1);
        sViewsWithIds.put(R.id.option1, 2);
        sViewsWithIds.put(R.id.option2, 3);
        sViewsWithIds.put(R.id.seek_bar, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
    }

    public final TextView option0;
    public final TextView option1;
    public final TextView option2;
    /**
     * Slot 4 must be a SeekBar in the layout, or the cast in the constructor throws.
     */
    public final SeekBar seekBar;
    /**
     * Declared as TextView, so a Button or any other TextView subclass is accepted for the confirm
     * view.
     */
    public final TextView confirmButton;
    private long mDirtyFlags = -1L;

    public ProgressDialogFragment(DataBindingComponent bindingComponent, View root) {
        // 6 is the root slot plus five ids. For example, seek_bar's index 4 lands in bindings[4].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProgressDialogFragment(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.option0 = (TextView) bindings[1];
        this.option1 = (TextView) bindings[2];
        this.option2 = (TextView) bindings[3];
        this.seekBar = (SeekBar) bindings[4];
        this.confirmButton = (TextView) bindings[5];
        setRootTag(root);
        // Leaves the flag at 1, so the first scheduled rebind clears it even though nothing is
        // bound.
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
