/*
 * Binds the short-video layout's root frame, vertical pager and loading bar into typed fields.
 * sViewsWithIds maps each view id to a slot of the array that mapBindings fills, slot 0 being the
 * root. The layout declares no variables, so the dirty flag only records whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package app.draw.video.ui.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.sdk.dp.core.view.VerticalViewPager;

/** Binding of layout fragment_draw_video: the short-video pager and its loading view. */
public class FragmentDrawVideoBinding extends ViewDataBinding {

    /**
     * Slot numbers start at 1 because slot 0 is taken by the root view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.draw_pager, 1);
        sViewsWithIds.put(R.id.draw_loading, 2);
    }

    public final FrameLayout drawRoot;
    public final VerticalViewPager drawPager;
    public final ProgressBar drawLoading;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentDrawVideoBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentDrawVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.drawRoot = (FrameLayout) bindings[0];
        this.drawRoot.setTag(null);
        this.drawPager = (VerticalViewPager) bindings[1];
        this.drawLoading = (ProgressBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentDrawVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_draw_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole layout, since there are no variables to track.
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
        // No variable id is accepted, so every call reports false.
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
