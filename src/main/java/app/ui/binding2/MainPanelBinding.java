/*
 * Binds a panel layout of nine views, found through a static id-to-slot map and handed to
 * ItemFontScaleBinding in a fixed argument order. It writes nothing to the views. dirtyFlags is
 * its only state: invalidateAll sets it to 1, executeBindings clears it and hasPendingBindings
 * reads it, each under a lock on the instance.
 */
package app.ui.binding2;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleButton;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class MainPanelBinding extends ItemFontScaleBinding {

    /**
     * Each id's number is its slot in the bindings array, with slot 0 used as the root
     * ConstraintLayout. The slots belong to this layout alone: R.id.vw takes slot 1 here but slot
     * 2 in HeaderBinding.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.vw, 1);
        viewIndexMap.put(R.id.khg, 2);
        viewIndexMap.put(R.id.gcn, 3);
        viewIndexMap.put(R.id.y49, 4);
        viewIndexMap.put(R.id.ye4, 5);
        viewIndexMap.put(R.id.tdt, 6);
        viewIndexMap.put(R.id.nun, 7);
        viewIndexMap.put(R.id.vde, 8);
        }

    public MainPanelBinding(DataBindingComponent bindingComponent, View root) {
        // The size 9 is the root plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexMap));
    }

    // The views are mapped once and handed on to the superclass.
    private MainPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. Slot 4 goes first as
        // a FontScaleTextView and slot 1 goes second to last, so any change to the map needs every
        // cast rechecked.
        super(bindingComponent, root, 0
            , (FontScaleTextView) bindings[4]
            , (FontScaleButton) bindings[6]
            , (ImageButton) bindings[8]
            , (RunningBorderView) bindings[3]
            , (ImageView) bindings[7]
            , (FontScaleTextView) bindings[5]
            , (ImageView) bindings[2]
            , (FontScaleTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.rootView.setTag( null );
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
        // Reports every variable id as set, though none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
