/*
 * Exposes the six views of layout tfl_item as typed fields for other code to fill. The public
 * constructor has mapBindings put the root in slot 0 and the six mapped views in slots 1 to 6 of a
 * seven-slot array. The private constructor casts those slots in the same order and calls
 * invalidateAll. Slot order follows sViewsWithIds, so adding a view means changing the id entry,
 * the count and the cast together.
 */
package app.ui.binding3;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout tfl_item. */
public class TflItemBinding extends ViewDataBinding {

    /**
     * Slot numbers here are not in tree order. For example, tfl_title maps to 4 even though it is
     * declared after tfl_container.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tfl_subtitle, 1);
        sViewsWithIds.put(R.id.tfl_icon, 2);
        sViewsWithIds.put(R.id.tfl_container, 3);
        sViewsWithIds.put(R.id.tfl_title, 4);
        sViewsWithIds.put(R.id.tfl_caption, 5);
        sViewsWithIds.put(R.id.tfl_action, 6);
    }

    public final TextView subtitle;
    public final ImageView icon;
    public final FrameLayout container;
    public final TextView title;
    public final TextView caption;
    public final Button action;
    private long mDirtyFlags = -1L;

    public TflItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the root slot plus six ids. An index at or above this count would fall outside the
        // array that mapBindings builds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TflItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.subtitle = (TextView) bindings[1];
        this.icon = (ImageView) bindings[2];
        this.container = (FrameLayout) bindings[3];
        this.title = (TextView) bindings[4];
        this.caption = (TextView) bindings[5];
        // The layout must hold a Button under tfl_action. A plain TextView there fails this cast
        // at construction.
        this.action = (Button) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static TflItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation goes through the default component and the binding mapper, which calls the
        // public constructor above for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.tfl_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
