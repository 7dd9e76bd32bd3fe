/*
 * Binds layout e4a, a card with a title, a summary, and a container holding three images. The
 * public constructor runs mapBindings over the root with sViewsWithIds. The private constructor
 * casts slots 1 to 6 into typed fields. inflate does both steps through the library from
 * R.layout.e4a. The binding declares no variables, so setVariable and onFieldChange refuse
 * everything, and executeBindings only marks the binding as up to date.
 */
package app.ui.binding2;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout e4a. */
public class MultiCardBinding extends ViewDataBinding {

    /**
     * The container id multi_images sits at slot 3 and the three images follow it at slots 4 to 6,
     * so the slot order need not match the field names' numbering.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multi_title, 1);
        sViewsWithIds.put(R.id.multi_summary, 2);
        sViewsWithIds.put(R.id.multi_images, 3);
        sViewsWithIds.put(R.id.multi_image1, 4);
        sViewsWithIds.put(R.id.multi_image2, 5);
        sViewsWithIds.put(R.id.multi_image3, 6);
    }

    public final android.widget.TextView titleView;
    public final android.widget.TextView summaryView;
    /**
     * Typed as plain View, so any widget or layout carrying the multi_images id passes the cast.
     */
    public final android.view.View imageContainer;
    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;
    public final android.widget.ImageView thirdImage;
    private long mDirtyFlags = -1L;

    public MultiCardBinding(DataBindingComponent bindingComponent, View root) {
        // Worked count: 7 equals the root at slot 0 plus six mapped slots, so the highest index
        // read below is 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MultiCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.summaryView = (android.widget.TextView) bindings[2];
        this.imageContainer = (android.view.View) bindings[3];
        this.firstImage = (android.widget.ImageView) bindings[4];
        this.secondImage = (android.widget.ImageView) bindings[5];
        this.thirdImage = (android.widget.ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static MultiCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.e4a, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
