/*
 * Binds the layout's root and its three id views (a progress bar, a text and an image) to fields
 * for direct use. mapBindings finds the views through the id-to-slot table. It declares no binding
 * variables, so setVariable always declines and executeBindings only clears the dirty flag. That
 * flag is guarded by the instance lock and tells the binding framework whether a rebind is
 * pending.
 */
package core.view.widget.preview.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/** Binding of layout owy. */
public class GoldCountdownObserver extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array, 1 to 3; the constructor reads the root
     * from slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.content_text, 2);
        sViewsWithIds.put(R.id.play_image, 3);
    }

    public final ProgressBar progressBar;
    public final TextView contentText;
    public final ImageView playImage;
    private long mDirtyFlags = -1L;

    public GoldCountdownObserver(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three id views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GoldCountdownObserver(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.contentText = (TextView) bindings[2];
        this.playImage = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static GoldCountdownObserver inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.owy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks one pending binding pass. executeBindings sets it back to 0, so
            // hasPendingBindings stays true until that pass runs.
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
