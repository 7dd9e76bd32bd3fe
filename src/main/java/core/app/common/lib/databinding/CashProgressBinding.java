/*
 * Binding for the twv layout that draws a CashProgressLayout's observable progress across two
 * bars. setLayout stores the layout, marks bit 0x8 dirty and requests a rebind. executeBindings
 * registers the layout's three observable fields in local slots 0 to 2. When one of them changes,
 * onFieldChange sets that slot's bit and returns true, so the library runs another pass. The first
 * bar shows the value up to its own max. The second bar takes its max from the layout and shows
 * the part beyond the first bar's max, while the two labels show the raw value and the layout's
 * max string.
 */
package core.app.common.lib.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/** Binding of layout twv: the cash progress of the first 30 on one bar, the rest on a second bar, with its label and the amount left. */
public class CashProgressBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cash_label, 1);
        sViewsWithIds.put(R.id.cash_progress, 2);
        sViewsWithIds.put(R.id.cash_second_progress, 3);
        sViewsWithIds.put(R.id.cash_max, 4);
    }

    public final ConstraintLayout rootLayout;
    public final TextView label;
    public final ProgressBar progressBar;
    public final ProgressBar secondBar;
    public final TextView maxText;

    private CashProgressLayout mLayout;

    private long mDirtyFlags = -1L;

    public CashProgressBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots hold the root plus the four id-tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CashProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the three observable fields registered in executeBindings.
        super(bindingComponent, root, 3);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label = (TextView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.secondBar = (ProgressBar) bindings[3];
        this.maxText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void setLayout(CashProgressLayout layout) {
        this.mLayout = layout;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    public CashProgressLayout getLayout() {
        return mLayout;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0xf sets bits 0 to 3: the three field slots and the layout variable.
            mDirtyFlags = 0xfL;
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
        // Reports any variable id as handled without storing it; the layout arrives only through
        // setLayout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Sets the bit of the slot that changed; for example, slot 1 (maxProgress) sets 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the fields are read, so a change that arrives during this
            // pass sets them again and is not lost.
            mDirtyFlags = 0;
        }
        CashProgressLayout layout = mLayout;
        if (layout == null) {
            // Without a layout nothing is registered or drawn, and the views keep their last
            // content.
            return;
        }
        ObservableField<Integer> progress = layout.getMProgress();
        ObservableField<Integer> maxProgress = layout.getMMaxProgress();
        ObservableField<String> max = layout.getSMAX();
        updateRegistration(0, progress);
        updateRegistration(1, maxProgress);
        updateRegistration(2, max);
        // A null field value counts as 0, both for the progress and for the second bar's max.
        int value = progress.get() == null ? 0 : progress.get();
        int secondMax = maxProgress.get() == null ? 0 : maxProgress.get();
        this.progressBar.setProgress(Math.min(value, this.progressBar.getMax()));
        this.secondBar.setMax(secondMax);
        // Example: if the first bar's max is 30 and the value is 45, the first bar shows 30 and
        // the second shows 15; a value of 20 gives 20 and 0.
        this.secondBar.setProgress(Math.max(value - this.progressBar.getMax(), 0));
        this.label.setText(String.valueOf(value));
        this.maxText.setText(max.get());
    }
}
