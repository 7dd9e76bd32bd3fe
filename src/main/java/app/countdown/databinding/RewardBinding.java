package app.countdown.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/** Binding of layout reward. */
public class RewardBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countdown_text, 1);
        sViewsWithIds.put(R.id.iv_countdown_gif, 2);
        sViewsWithIds.put(R.id.tx_gold, 3);
        sViewsWithIds.put(R.id.btn_double, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
    }

    public final TextView countdownText;
    public final MySelfGoldView ivCountdownGif;
    public final TextView txGold;
    public final Button btnDouble;
    public final Button btnNext;
    private long mDirtyFlags = -1L;

    public RewardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.countdownText = (TextView) bindings[1];
        this.ivCountdownGif = (MySelfGoldView) bindings[2];
        this.txGold = (TextView) bindings[3];
        this.btnDouble = (Button) bindings[4];
        this.btnNext = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static RewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.reward, root, attachToRoot, (DataBindingComponent) null);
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
