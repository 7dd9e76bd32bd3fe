/*
 * Concrete list binding whose child views are all found by id. It has no variables, so
 * executeBindings only clears the dirty flag, and invalidateAll sets bit 1 just to schedule that
 * pass.
 */
package app.ui.bind.layout;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListBindingImpl extends ListBinding
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        // Slots in the four-entry bindings array: 1 list, 2 linear layout, 3 checkbox, with the
        // root in slot 0. The checkbox id comes from another package's R class.
        sViewsWithIds.put(R.id.mm8, 1);
        sViewsWithIds.put(R.id.m29, 2);
        sViewsWithIds.put(com.qq.e.R.id.checkbox, 3);
    }

    public ListBindingImpl(DataBindingComponent comp, View view)
    {
        this(comp, view, ViewDataBinding.mapBindings(comp, view, 4, null, sViewsWithIds));
    }

    private ListBindingImpl(DataBindingComponent comp, View view, Object[] objects)
    {
        super(comp, view, 0, (CheckBox) objects[3], (LinearLayout) objects[2], (RecyclerView) objects[1]);
        // Only the root needs its tag cleared, since the children are matched by id.
        mboundView0 = (ConstraintLayout) objects[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings()
    {
        // Nothing to bind, so clearing the flag is enough for hasPendingBindings to report false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object object, int fieldId) {
        return false;
    }
}
