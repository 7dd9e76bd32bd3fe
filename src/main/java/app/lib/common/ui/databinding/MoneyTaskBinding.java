/*
 * Binds layout money_task, exposing its title, content, progress layout and two buttons as fields;
 * it binds no variables. The public constructor has mapBindings fill six slots: the root goes in
 * slot 0, and the five views go in the slots sViewsWithIds gives them. The private constructor
 * casts those slots into the fields. The dirty flag starts at -1 and invalidateAll sets it to 1.
 * executeBindings clears it and writes nothing into the views.
 */
package app.lib.common.ui.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** Binding of layout money_task. */
public class MoneyTaskBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.progress_layout, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
    }

    public final TextView titleView;
    public final TextView contentView;
    public final CashProgressLayout progressLayout;
    public final Button confirmButton;
    public final TextView cancelButton;
    private long mDirtyFlags = -1L;

    public MoneyTaskBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 for the root and 1 to 5 for the listed ids. A view of another class under
        // one of those ids makes its cast in the private constructor throw ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MoneyTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.contentView = (TextView) bindings[2];
        this.progressLayout = (CashProgressLayout) bindings[3];
        this.confirmButton = (Button) bindings[4];
        this.cancelButton = (TextView) bindings[5];
        // The root is tagged with this binding right after slot 0's own tag was cleared.
        setRootTag(root);
        invalidateAll();
    }

    public static MoneyTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.money_task, root, attachToRoot, component);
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
            // True from construction or any invalidateAll until executeBindings next runs.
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
