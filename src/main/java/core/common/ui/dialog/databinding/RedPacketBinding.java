/*
 * Holds direct references to the six views of the red_packet layout and tracks whether a rebind is
 * pending. Both constructors go through the private one: mapBindings walks the root, puts each
 * view listed in sViewsWithIds at its slot, and the fields are cast from those slots. No variables
 * or observable fields are bound, so a rebind only clears the dirty flag.
 */
package core.common.ui.dialog.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** Binding of layout red_packet. */
public class RedPacketBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the six
     * views take slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.money_text, 2);
        sViewsWithIds.put(R.id.max_text, 3);
        sViewsWithIds.put(R.id.open_button, 4);
        sViewsWithIds.put(R.id.close_view, 5);
        sViewsWithIds.put(R.id.progress_layout, 6);
    }

    public final TextView titleText;
    public final TextView moneyText;
    public final TextView maxText;
    public final TextView openButton;
    public final ImageView closeView;
    public final CashProgressLayout progressLayout;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending from the start. The
     * constructor's invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public RedPacketBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RedPacketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.moneyText = (TextView) bindings[2];
        this.maxText = (TextView) bindings[3];
        this.openButton = (TextView) bindings[4];
        this.closeView = (ImageView) bindings[5];
        this.progressLayout = (CashProgressLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static RedPacketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // component is cast to DataBindingComponent, so any other non-null object throws
        // ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.red_packet, root, attachToRoot, (DataBindingComponent) component);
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
