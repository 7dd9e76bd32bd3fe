/*
 * Binds the result layout, whose only mapped view is an included content layout that gets its own
 * MagicCameraResultContentBinding. The nested binding is registered as contained, so the outer one
 * reaches its views through the content field. No variables are declared; the dirty flag only
 * marks a pending rebind, set by invalidateAll and cleared by executeBindings.
 */
package app.face.core.camera.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout magic_camera_result. */
public class FragmentMagicCameraResultBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 receives the included layout's root view, slot 0 the outer root.
        sViewsWithIds.put(R.id.mcr_content, 1);
    }

    public final MagicCameraResultContentBinding content;
    private long mDirtyFlags = -1L;

    public FragmentMagicCameraResultBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the outer root and the included content's root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentMagicCameraResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // The included root is wrapped in its own binding, which maps that layout's views.
        this.content = new MagicCameraResultContentBinding(bindingComponent, (View) bindings[1]);
        // Registered as a contained binding so the outer binding tracks it as its child.
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentMagicCameraResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.magic_camera_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // With no variables every id is refused.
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
