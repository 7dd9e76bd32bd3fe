/*
 * Data binding for the loading page's layout. The public constructor has
 * ViewDataBinding.mapBindings find the root and the five views with ids, using the slots in
 * sViewsWithIds, and the private constructor casts each slot into a typed field. A bitmask of
 * dirty flags records pending work: invalidateAll and setViewModel set bits, and executeBindings
 * clears them without touching any view. The view model is only stored and returned; no binding
 * reads it.
 */
package app.feedback.main.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.feedback.main.viewmodel.LoadingViewModel;

/** Binding of layout d1w: the loading page (logo, title, progress text and animation, ad slot). */
public class SplashBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.progress_anim, 3);
        sViewsWithIds.put(R.id.progress_text, 4);
        sViewsWithIds.put(R.id.ad_container, 5);
    }

    public final LinearLayout rootLayout;
    public final ImageView logo;
    public final TextView title;
    public final LottieAnimationView progressAnim;
    public final TextView progressText;
    public final FrameLayout adContainer;

    private LoadingViewModel mViewModel;
    /**
     * Starts with every bit set, so a new binding reports pending bindings even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the length of the bindings array: the root plus the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logo = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.progressAnim = (LottieAnimationView) bindings[3];
        this.progressText = (TextView) bindings[4];
        this.adContainer = (FrameLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks the whole layout dirty and bit 0x1 belongs to the view model. Either
            // keeps hasPendingBindings true until executeBindings resets the mask to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // no BR ids in this build: the variable is set through setViewModel
        return false;
    }

    /**
     * Unlike invalidateAll, this sets the view model's bit but calls no requestRebind, so the
     * change waits for the next rebind that something else schedules.
     */
    public void setViewModel(LoadingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
    }

    public LoadingViewModel getViewModel() {
        return mViewModel;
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
        // the layout has no binding expressions
    }
}
