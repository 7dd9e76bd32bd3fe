/*
 * Exposes the root frame and the image inside it for a guide's highlight. The two views are mapped
 * once in the constructor, and the binding marks itself dirty so the library runs one empty
 * binding pass. After that pass, hasPendingBindings reports false.
 */
package app.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout zju: the tappable image under a guide's highlight. */
public class ZjuBinding extends ViewDataBinding {

    /**
     * Only the image has an id entry. The root takes slot 0, giving a two-slot array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
    }

    public final FrameLayout rootLayout;
    public final ImageView imageView;

    private long mDirtyFlags = -1L;

    public ZjuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ZjuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one pending bit that executeBindings later clears.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is rejected.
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
