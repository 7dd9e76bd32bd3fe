/*
 * Binds the title text of the tables layout. setText sets bit 2 and invalidateAll sets bit 4.
 * executeBindings takes and clears the flags, and writes mText into the title view when either bit
 * is set.
 */
package app.ui.bind.layout;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public class TablesBindingImpl extends TablesBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        // Slots in the five-entry bindings array: 0 root, 1 title, 2 list, 3 constraint layout, 4
        // flow; the last three are found by these ids.
        ids.put(R.id.list, 2);
        sViewsWithIds.put(R.id.tables, 3);
        sViewsWithIds.put(R.id.table_flows, 4);
    }

    public TablesBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
    }

    private TablesBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (RecyclerView) bindings[2], (Flow) bindings[4], (ConstraintLayout) bindings[3], (TextView) bindings[1]);
        // Starts with every bit set until invalidateAll narrows it to 4 at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        this.mboundView0 = root;
        root.setTag((Object) null);
        // Only the root and title have their tags cleared; the views matched by id need no
        // clearing.
        this.titleView.setTag((Object) null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CharSequence text = this.mText;
        // Mask 6 covers both bits. For example, a setText before the first pass leaves flags 6,
        // and that single pass writes the text once. A null text goes to the view as it is.
        if ((6L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this binding rebinds only through setText or invalidateAll.
        return false;
    }

    @Override
    public void setText(CharSequence text) {
        // Stores the text, marks bit 2, notifies property id 8 and schedules the rebind.
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }
}
