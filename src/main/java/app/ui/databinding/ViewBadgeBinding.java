/*
 * Keeps the root FrameLayout and four child views of layout view_badge as final fields for code
 * that sets the badge. The public constructor maps the tree into a five-slot array: slot 0 is the
 * root, and slots 1 to 4 come from sViewsWithIds. The private constructor keeps the root as
 * rootLayout rather than discarding it. No value is bound through data binding, so the rebind
 * cycle only sets and clears mDirtyFlags.
 */
package app.ui.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_badge: a tab's icon and name with its badge number or dot. */
public class ViewBadgeBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.number_text, 3);
        sViewsWithIds.put(R.id.dot, 4);
    }

    public final FrameLayout rootLayout;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView numberText;
    /**
     * Declared as a plain View, so the layout may use any view type for the dot.
     */
    public final View dot;

    private long mDirtyFlags = -1L;

    public ViewBadgeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ViewBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is always the root, so the layout's top element must be a FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the plain tag that mapBindings read while mapping. setRootTag below stores the
        // binding under its own keyed tag, so getBinding on the root still finds it.
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.numberText = (TextView) bindings[3];
        this.dot = (View) bindings[4];
        setRootTag(root);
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
        // Answers true for every id but stores nothing. A caller setting a variable therefore sees
        // success while no view changes.
        return true;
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
