/*
 * Holds typed references to the seven id'd views of the lottie_loading layout, found once when the
 * binding is built. The public constructor has mapBindings fill an 8-slot array, using
 * sViewsWithIds to place each view, and the private constructor casts each slot to its field. The
 * layout declares no variables or observed fields, so a binding pass only clears the dirty flag.
 */
package app.ui.view.databinding;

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

import com.airbnb.lottie.LottieAnimationView;

/** Binding of layout lottie_loading. */
public class LottieLoadingBinding extends ViewDataBinding {

    /**
     * The layout resource id this class binds, the same one inflate passes on.
     */
    public static final int inflateMarker = R.layout.lottie_loading;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root, so
        // these run 1 to 7 and the array size passed below is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.subtitle_view, 6);
        sViewsWithIds.put(R.id.action_view, 7);
    }

    public final LottieAnimationView animationView;
    public final FrameLayout container;
    public final ImageView imageView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    /** Inflates a binding of the given layout (open to the view that makes it). */
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    public LottieLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LottieLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        // Each cast must match the view's class in the layout; a different widget under the same
        // id fails here with ClassCastException.
        this.animationView = (LottieAnimationView) bindings[1];
        this.container = (FrameLayout) bindings[2];
        this.imageView = (ImageView) bindings[3];
        this.iconView = (ImageView) bindings[4];
        this.titleView = (TextView) bindings[5];
        this.subtitleView = (TextView) bindings[6];
        this.actionView = (TextView) bindings[7];
        // Tags the root with this binding so the library's getBinding lookups on that view return
        // it.
        setRootTag(root);
        invalidateAll();
    }

    public static LottieLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lottie_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the layout's single dirty state; requestRebind schedules the pass
            // whose executeBindings clears it back to zero.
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
