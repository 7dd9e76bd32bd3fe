/*
 * Binds layout gallery_dialog to seven typed views: a title bar, close image, album row, title
 * text, arrow image, a RecyclerView and an ad frame. A static table gives each view id its slot,
 * mapBindings fills the slots from the inflated tree, and the constructor casts them into fields
 * and marks the binding dirty. With no variables and no observed fields, a rebind does nothing but
 * reset the dirty flag.
 */
package app.feature.shared.changebg.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout gallery_dialog. */
public class GalleryDialogBinding extends ViewDataBinding {

    /**
     * Ids map to slots 1 to 7; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.album_button, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.arrow_view, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.ad_container, 7);
    }

    public final RelativeLayout titleBar;
    public final ImageView closeButton;
    public final LinearLayout albumButton;
    public final TextView title;
    public final ImageView arrowView;
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;
    private long mDirtyFlags = -1L;

    public GalleryDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: seven mapped views plus the root. The count must exceed the largest slot in
        // the table, which here is 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private GalleryDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleBar = (RelativeLayout) bindings[1];
        this.closeButton = (ImageView) bindings[2];
        this.albumButton = (LinearLayout) bindings[3];
        this.title = (TextView) bindings[4];
        this.arrowView = (ImageView) bindings[5];
        // The cast throws ClassCastException if the layout's recycler_view is not a RecyclerView,
        // and the same holds for each field.
        this.recyclerView = (RecyclerView) bindings[6];
        this.adContainer = (FrameLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static GalleryDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.gallery_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough here, since there are no variables to track separately.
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
        // Any variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
