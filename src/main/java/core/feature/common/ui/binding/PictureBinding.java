/*
 * Holds references to the photo view and type label of its layout, and keeps a click handler that
 * callers can read back. The constructor maps the root's views into a three-slot array (root,
 * photo_view, type_text) and casts them into fields. setClickHandler only stores the handler: it
 * sets no dirty flag and requests no rebind, and setVariable accepts no variable by id.
 */
package core.feature.common.ui.binding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import photo.viewer.picture.PhotoPictureActivity;

/** Binding of layout j5q. */
public class PictureBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_view, 1);
        sViewsWithIds.put(R.id.type_text, 2);
    }

    public final PhotoView photoView;
    public final TextView typeText;
    protected PhotoPictureActivity.ClickHandler mClickHandler;
    /**
     * Non-zero means a rebind is pending. It is -1 until the constructor's invalidateAll sets 1,
     * and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public PictureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.photoView = (PhotoView) bindings[1];
        this.typeText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void setClickHandler(PhotoPictureActivity.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
    }

    public PhotoPictureActivity.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which clears the flag.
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
        // No observable fields are watched, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
