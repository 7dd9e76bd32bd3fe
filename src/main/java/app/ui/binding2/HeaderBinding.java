/*
 * Binds a header card layout: four views are found through a static id-to-slot map and passed to
 * SingleCardBinding as typed fields. It writes nothing to its views. Its only state is dirtyFlags,
 * which invalidateAll sets to 1, executeBindings clears and hasPendingBindings tests for non-zero,
 * all under a lock on the instance.
 */
package app.ui.binding2;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class HeaderBinding extends SingleCardBinding  {

    /**
     * Slot 0 is passed as the root ConstraintLayout, so the mapped ids start at 1; for example
     * R.id.zx0 lands in slot 3 and becomes the first FontScaleTextView argument.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.wub, 1);
        viewIndexMap.put(R.id.vw, 2);
        viewIndexMap.put(R.id.zx0, 3);
        }

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 4 counts the root plus the three mapped ids, so it must grow along with
        // the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    // The views are mapped once and handed on to the superclass.
    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FontScaleTextView) bindings[3]
            , (ImageView) bindings[1]
            , (FontScaleTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.rootView.setTag( null );
        // Stores this binding on root under R.id.iz9 so it can be fetched from the view;
        // invalidateAll then schedules the first rebind.
        root.setTag(R.id.iz9, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
