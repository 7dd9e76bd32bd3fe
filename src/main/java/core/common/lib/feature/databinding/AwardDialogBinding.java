/*
 * Binding for the award_dialog layout. It holds the root frame and seven id-tagged views: the
 * countdown close view, the tips, amount and summary labels, the action image and button, and the
 * ad container. It binds no variables or expressions. mapBindings fills an 8-slot array from the
 * root using the static id table, and the private constructor casts each slot to its view type.
 * The dirty flags only record whether a rebind is pending, and executeBindings simply clears them.
 */
package core.common.lib.feature.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

/** Binding of layout award_dialog. */
public class AwardDialogBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the array index cast in the private constructor; slot 0
        // is the root frame.
        sViewsWithIds.put(R.id.close_layout, 1);
        sViewsWithIds.put(R.id.tips_label, 2);
        sViewsWithIds.put(R.id.amount_label, 3);
        sViewsWithIds.put(R.id.summary_label, 4);
        sViewsWithIds.put(R.id.action_image, 5);
        sViewsWithIds.put(R.id.action_button, 6);
        sViewsWithIds.put(R.id.ad_container, 7);
    }

    public final FrameLayout containerLayout;
    public final CountDownCloseView closeLayout;
    public final TextView tipsLabel;
    public final TextView amountLabel;
    public final TextView summaryLabel;
    public final ImageView actionImage;
    public final TextView actionButton;
    public final FrameLayout adContainer;
    private long mDirtyFlags = -1L;

    public AwardDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AwardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are used, so the count passed is 0.
        super(bindingComponent, root, 0);
        this.containerLayout = (FrameLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag later links the root view to this
        // binding.
        this.containerLayout.setTag(null);
        this.closeLayout = (CountDownCloseView) bindings[1];
        this.tipsLabel = (TextView) bindings[2];
        this.amountLabel = (TextView) bindings[3];
        this.summaryLabel = (TextView) bindings[4];
        this.actionImage = (ImageView) bindings[5];
        this.actionButton = (TextView) bindings[6];
        this.adContainer = (FrameLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static AwardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with a null binding component rather than the default one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.award_dialog, root, attachToRoot, (DataBindingComponent) null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; any non-zero value means a rebind is pending.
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
        // With no variables, every setVariable call returns false, meaning the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
