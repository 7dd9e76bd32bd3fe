/*
 * Binds layout model_show to six typed views: back and download images, title and version texts, a
 * ViewPager2 and an apply button. A static table gives each view id a slot, mapBindings fills the
 * slots from the inflated tree, and the constructor casts each slot into its field before marking
 * the binding dirty. The layout declares no variables, so setting one fails and a rebind only
 * resets the dirty flag.
 */
package app.feature.common.changebg.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Binding of layout model_show. */
public class ModelShowBinding extends ViewDataBinding {

    /**
     * Slot 0 is kept for the root, so ids start at 1; for example, vp_container goes to slot 4 and
     * becomes vpContainer.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.vp_container, 4);
        sViewsWithIds.put(R.id.iv_download, 5);
        sViewsWithIds.put(R.id.btn_apply, 6);
    }

    public final ImageView ivBack;
    public final TextView tvTitle;
    public final TextView tvVersion;
    public final ViewPager2 vpContainer;
    public final ImageView ivDownload;
    public final Button btnApply;
    private long mDirtyFlags = -1L;

    public ModelShowBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ModelShowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvVersion = (TextView) bindings[3];
        this.vpContainer = (ViewPager2) bindings[4];
        this.ivDownload = (ImageView) bindings[5];
        this.btnApply = (Button) bindings[6];
        setRootTag(root);
        // Leaves the binding pending, so the first rebind runs executeBindings once.
        invalidateAll();
    }

    public static ModelShowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, if there is one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.model_show, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // Returning false tells the caller that the variable id is unknown here.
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
