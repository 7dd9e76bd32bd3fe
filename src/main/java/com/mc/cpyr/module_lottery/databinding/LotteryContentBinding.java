/*
 * Holds the dial section's views, found once by id in an included layout: the remaining-spins
 * view, the turntable image, the spin button, the guide text, the prize list and the ad frame. The
 * page binding builds this on its included root view and forwards invalidation, lifecycle and
 * execution to it; no variables or observable fields are bound here, so a pass only clears the
 * flags.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;

/** Binding of layout lottery_content: the dial, its spin button, the spins left and the prize row. */
public class LotteryContentBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.residue_view, 1);
        sViewsWithIds.put(R.id.turntable, 2);
        sViewsWithIds.put(R.id.spin_button, 3);
        sViewsWithIds.put(R.id.guide_view, 4);
        sViewsWithIds.put(R.id.prize_recycler, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }

    public final ResidueDegreeView residueView;
    public final ImageView turntable;
    public final TextView spinButton;
    public final TextView guideView;
    public final RecyclerView prizeRecycler;
    public final FrameLayout adContainer;
    private long mDirtyFlags = -1L;

    public LotteryContentBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 and the six ids at 1 to 6; the count must stay one above the
        // highest index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LotteryContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.residueView = (ResidueDegreeView) bindings[1];
        this.turntable = (ImageView) bindings[2];
        this.spinButton = (TextView) bindings[3];
        this.guideView = (TextView) bindings[4];
        this.prizeRecycler = (RecyclerView) bindings[5];
        this.adContainer = (FrameLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; hasPendingBindings reports true until
            // executeBindings sets 0.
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
        // Read and cleared under the same lock that invalidateAll writes under.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
