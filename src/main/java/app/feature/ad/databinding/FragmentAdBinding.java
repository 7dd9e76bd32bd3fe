/*
 * Binds layout fragment_ad_pair to three typed views: two frame containers and a close image. The
 * static table gives each view id its slot, mapBindings fills the slots from the inflated tree,
 * and the constructor casts them into fields. With no variables or observed fields, a rebind only
 * clears the dirty flag.
 */
package app.feature.ad.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_ad_pair. */
public class FragmentAdBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_ad_container, 1);
        sViewsWithIds.put(R.id.bottom_ad_container, 2);
        sViewsWithIds.put(R.id.close_button, 3);
    }

    public final FrameLayout topAdContainer;
    public final FrameLayout bottomAdContainer;
    public final ImageView closeButton;
    private long mDirtyFlags = -1L;

    public FragmentAdBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in slot 0, then the top, bottom and close views in slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        this.topAdContainer = (FrameLayout) bindings[1];
        this.bottomAdContainer = (FrameLayout) bindings[2];
        this.closeButton = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through ViewDataBinding with a null binding component rather than the default
        // one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ad_pair, root, attachToRoot, (DataBindingComponent) null);
    }

    @Override
    public void invalidateAll() {
        // Marks the one dirty bit and asks for a rebind, which later runs executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the flags start
            // nonzero.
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
