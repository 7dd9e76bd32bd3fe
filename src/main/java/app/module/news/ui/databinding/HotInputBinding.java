/*
 * Binds layout yan, exposing its EditText and two buttons, saveButton and closeButton. mapBindings
 * walks the tree once into a four-slot array, with the root in slot 0 and the three ids in slots 1
 * to 3 per sViewsWithIds. The private constructor casts each slot to its field. Since the layout
 * has no expressions, the dirty flags only show whether a rebind is waiting, and executeBindings
 * clears them.
 */
package app.module.news.ui.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout yan (the hot news input page: text box, save and search buttons). */
public class HotInputBinding extends ViewDataBinding {

    /**
     * Maps the text box and the two button ids to slots 1 to 3, all under the size 4 given to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.saveButton, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
    }

    public final EditText editText;
    public final Button saveButton;
    public final Button closeButton;
    /**
     * Every bit starts set, so hasPendingBindings stays true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public HotInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HotInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.editText = (EditText) bindings[1];
        // A view under the saveButton id that is not a Button makes this cast throw
        // ClassCastException.
        this.saveButton = (Button) bindings[2];
        this.closeButton = (Button) bindings[3];
        // Attaches this binding to the root view so the library can find it from there.
        setRootTag(root);
        // Flags become 0x1 and a rebind is requested; executeBindings brings them back to 0.
        invalidateAll();
    }

    public static HotInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With no expressions in the layout, it is never
        // read.
        return ViewDataBinding.inflateInternal(inflater, R.layout.yan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // With no declared variables, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags completes the rebind, since no views are bound to data.
            mDirtyFlags = 0;
        }
    }
}
