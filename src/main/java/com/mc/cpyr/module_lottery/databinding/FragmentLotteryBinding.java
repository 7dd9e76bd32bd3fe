/*
 * Holds the lottery page's views and its view model: the header toolbar, the coin image and an
 * included binding for the dial content. The outer binding drives the included one, passing
 * invalidation, the pending check, the lifecycle owner and execution on to content. setViewModel
 * stores the model and raises a dirty flag, but no expression reads it, so a pass only clears the
 * flags and runs the content pass.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;
import com.mc.cpyr.module_lottery.mvvm.viewmodel.LotteryViewModel;

/** Binding of layout fragment_lottery: the lottery page. */
public class FragmentLotteryBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.coin_image, 3);
    }

    public final FrameLayout rootLayout;
    public final CommonHeaderToolbar titleBar;
    public final LotteryContentBinding content;
    public final ImageView coinImage;

    private LotteryViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public FragmentLotteryBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root and the three ids; slot 2 holds the root view of the included content
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentLotteryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (CommonHeaderToolbar) bindings[1];
        // The included layout gets its own binding built on that view, which maps its own ids
        // inside it.
        this.content = new LotteryContentBinding(bindingComponent, (View) bindings[2]);
        this.coinImage = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentLotteryBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_lottery, root, attachToRoot);
    }

    public void setViewModel(LotteryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks the view model and invalidateAll uses 0x4, so a model set before the
            // first pass leaves 0x6 until executeBindings clears it.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public LotteryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if either this binding or the included content has unexecuted work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return content.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the content binding observes LiveData with the same owner as the page.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // no BR ids in this build: the variable is set through setViewModel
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
        // Runs the content binding's pending pass inside this one.
        executeBindingsOn(content);
    }
}
