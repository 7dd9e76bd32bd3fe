package app.countdown.databinding;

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
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/** Binding of layout prompt_dialog. */
public class PromptDialogBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.gold_view, 4);
        sViewsWithIds.put(R.id.amount_text, 5);
        sViewsWithIds.put(R.id.action_button, 6);
        sViewsWithIds.put(R.id.ad_container, 7);
    }

    public final FrameLayout buttonLayout;
    public final TextView textView;
    public final ImageView closeButton;
    public final MySelfGoldView goldView;
    public final TextView amountText;
    public final Button actionButton;
    public final FrameLayout adContainer;
    private long mDirtyFlags = -1L;

    public PromptDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PromptDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonLayout = (FrameLayout) bindings[0];
        this.buttonLayout.setTag(null);
        this.textView = (TextView) bindings[2];
        this.closeButton = (ImageView) bindings[3];
        this.goldView = (MySelfGoldView) bindings[4];
        this.amountText = (TextView) bindings[5];
        this.actionButton = (Button) bindings[6];
        this.adContainer = (FrameLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static PromptDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.prompt_dialog, root, attachToRoot, (DataBindingComponent) null);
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
