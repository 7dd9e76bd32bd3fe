/*
 * Binds layout web_fragment2 to its root frame and four child views: a content frame, a close
 * image, an entry row and the entry text. mapBindings fills one slot per mapped id plus one for
 * the root, and the constructor casts each slot into a field; the root itself is also kept, as
 * rootLayout. No variables exist, so rebinding changes no view.
 */
package app.feature.lock.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout web_fragment2: the lock-screen page (content slot, close button, entry bar). */
public class WebFragment2Binding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.layout_entry, 3);
        sViewsWithIds.put(R.id.btn_entry, 4);
    }

    public final FrameLayout rootLayout;
    public final FrameLayout container;
    public final ImageView btnClose;
    public final LinearLayout layoutEntry;
    public final TextView btnEntry;
    private long mDirtyFlags = -1L;

    public WebFragment2Binding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root in slot 0 and the four ids of the static table in slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WebFragment2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is not in the id table; mapBindings places it in slot 0.
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag below then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.container = (FrameLayout) bindings[1];
        this.btnClose = (ImageView) bindings[2];
        this.layoutEntry = (LinearLayout) bindings[3];
        this.btnEntry = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static WebFragment2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.web_fragment2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
            // Nonzero flags mean a rebind is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
