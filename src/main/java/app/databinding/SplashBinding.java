/*
 * Exposes the loading page's native-ad views (icon, three texts, action, picture and ad slot) as
 * typed fields resolved once from the inflated layout. The constructor maps the eight views,
 * clears the root's mapping tag, registers the binding on the root and marks it dirty.
 * executeBindings only resets the flag because nothing is bound by expression. The static
 * inflateInternal hands layout inflation straight to the library for any binding type.
 */
package app.databinding;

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
import androidx.databinding.ViewDataBinding;

/** Binding of layout g21: the loading page's native ad (icon, texts, action, picture, ad view slot). */
public class SplashBinding extends ViewDataBinding {

    /**
     * The ids map to slots 1 through 7 of an eight-slot array, with the root in slot 0. If a
     * layout id is not listed here, its view is left unresolved.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.subtitle_view, 3);
        sViewsWithIds.put(R.id.caption_view, 4);
        sViewsWithIds.put(R.id.action_view, 5);
        sViewsWithIds.put(R.id.image_view, 6);
        sViewsWithIds.put(R.id.container_view, 7);
    }

    public final LinearLayout rootLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final TextView actionView;
    public final ImageView imageView;
    public final FrameLayout containerView;

    private long mDirtyFlags = -1L;

    /**
     * The result type T is chosen by the caller. If layoutId inflates a different binding class,
     * the assignment fails with a ClassCastException.
     */
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts follow the slot numbers in sViewsWithIds. Changing the widget type of a view
        // in the layout breaks the matching cast here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.subtitleView = (TextView) bindings[3];
        this.captionView = (TextView) bindings[4];
        this.actionView = (TextView) bindings[5];
        this.imageView = (ImageView) bindings[6];
        this.containerView = (FrameLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This narrows the initial -1 to a single pending bit, so hasPendingBindings stays true
        // until executeBindings runs.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // the layout has no binding expressions
    }
}
