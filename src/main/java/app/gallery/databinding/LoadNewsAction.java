/*
 * Data binding for the share_dialog layout. inflate creates it through the default binding
 * component, and the constructor casts the root and four views with ids into typed fields by their
 * slots in sViewsWithIds. The layout has no variables or expressions: setVariable and
 * onFieldChange refuse every call, and executeBindings only clears the dirty mask.
 */
package app.gallery.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout share_dialog. */
public class LoadNewsAction extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.share_button, 2);
        sViewsWithIds.put(R.id.second_share_button, 3);
        sViewsWithIds.put(R.id.close_button, 4);
    }

    public final FrameLayout contentLayout;
    public final Button shareButton;
    public final Button secondShareButton;
    public final Button closeButton;
    /**
     * Every bit is set at the start, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LoadNewsAction(DataBindingComponent bindingComponent, View root) {
        // 5 is the length of the bindings array: slot 0 holds the root and slots 1 to 4 hold the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LoadNewsAction(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.contentLayout = (FrameLayout) bindings[1];
        this.shareButton = (Button) bindings[2];
        this.secondShareButton = (Button) bindings[3];
        this.closeButton = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static LoadNewsAction inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.share_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here, since only the whole layout can be dirty. requestRebind
            // schedules executeBindings, which sets the mask back to 0.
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
        // Returns false for every id, telling the caller that no variable was taken.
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
