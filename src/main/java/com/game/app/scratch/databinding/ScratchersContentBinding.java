/*
 * Binds the scratch content layout. Its eight views with ids are pulled out of the inflated tree
 * into fields, and the only bound expression is the view model's lines text shown in linesText.
 * Three dirty bits drive rebinds: 0x1 when the observed lines LiveData changes, 0x2 when bind
 * supplies a view model, and 0x4 after invalidateAll. executeBindings clears them under the lock
 * and rewrites the text whenever any of them is set.
 */
package com.game.app.scratch.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.game.app.home.viewmodel.ScratchViewModel;
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView;

/** Binding of layout scratchers_content: the scratch card, its button and the winner marquee. */
public class ScratchersContentBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * these run 1 to 8 and must match the casts in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.marquee_view, 1);
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.switch_binding, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.lottie, 5);
        sViewsWithIds.put(R.id.lines_text, 6);
        sViewsWithIds.put(R.id.back_button, 7);
        sViewsWithIds.put(R.id.toggle_switch, 8);
    }

    public final MarqueeView<String> marqueeView;
    public final ViewGroup rootLayout;
    public final ImageView switchBinding;
    public final ImageView imageView;
    public final LottieAnimationView lottie;
    public final TextView linesText;
    public final TextView backButton;
    public final CompoundButton toggleSwitch;

    private ScratchViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ScratchersContentBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count: the root plus the eight views in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ScratchersContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which executeBindings uses for the lines
        // LiveData.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.marqueeView = (MarqueeView<String>) bindings[1];
        this.rootLayout = (ViewGroup) bindings[2];
        this.switchBinding = (ImageView) bindings[3];
        this.imageView = (ImageView) bindings[4];
        this.lottie = (LottieAnimationView) bindings[5];
        this.linesText = (TextView) bindings[6];
        this.backButton = (TextView) bindings[7];
        this.toggleSwitch = (CompoundButton) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops earlier bits, but 0x4 alone is enough, since executeBindings rebinds
            // on any bit of 0x7.
            mDirtyFlags = 0x4L;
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
        // no BR ids in this build: the variable is set through bind
        return false;
    }

    /**
     * Stores the view model and marks bit 0x2. The text is read on the next rebind pass, so a null
     * view model leaves linesText empty.
     */
    public void bind(ScratchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the lines LiveData registered in executeBindings. A change sets 0x1 and
        // returns true so that a rebind is scheduled.
        if (localFieldId == 0 && fieldId == 0 /* BR._all */) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change arriving during the
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScratchViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelLines = null;
        String viewModelLinesGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelLines = viewModel.getLines();
            }
            // Registering on every pass moves the observation to the current LiveData, or drops it
            // when the view model is null. Updates are heard only while a lifecycle owner is set.
            updateLiveDataRegistration(0, viewModelLines);
            if (viewModelLines != null) {
                viewModelLinesGetValue = viewModelLines.getValue();
            }
            TextViewBindingAdapter.setText(this.linesText, viewModelLinesGetValue);
        }
    }
}
