/*
 * Gives typed access to a container, an image and three text views in layout c7z. The public
 * constructor has mapBindings fill a six-slot array, with slot 0 the root LinearLayout and slots 1
 * to 5 from sViewsWithIds. The private constructor casts those slots and marks the binding dirty.
 * Like MessageDialogBinding, it also exposes the library's protected inflateInternal as a public
 * static for inflating any layout id. The dirty flag only tracks a rebind that writes nothing.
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

/** Binding of layout c7z. */
public class LoadingBinding extends ViewDataBinding {

    /**
     * Equals the layout id that inflate passes, so callers can name c7z through this class.
     */
    public static final int inflateMarker = R.layout.c7z;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.caption_view, 4);
        // action_view takes slot 5, the last index that fits in the six-slot array.
        sViewsWithIds.put(R.id.action_view, 5);
    }

    public final FrameLayout container;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView captionView;
    public final TextView actionView;
    private long mDirtyFlags = -1L;

    /** Inflates a binding of the given layout (open to the view that makes it). */
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // T is unchecked. The mapper decides which binding class layoutId produces, and a
        // mismatched T fails at the caller's assignment.
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the root slot plus five ids. Adding a mapped view means raising this count along
        // with the new entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root cast that follows requires the layout's top element to be a LinearLayout.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.container = (FrameLayout) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.captionView = (TextView) bindings[4];
        this.actionView = (TextView) bindings[5];
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, which executeBindings completes by clearing
        // it.
        invalidateAll();
    }

    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.c7z, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
