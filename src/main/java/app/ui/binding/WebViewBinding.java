/*
 * Binds a layout holding a WebView, a ProgressBar and a LinearLayout to a ViewModelFactory through
 * two LiveData sources. The progress Event's Integer data sets the bar's value, and whether it is
 * a ValueEvent decides the bar's visibility. The page-loaded Event decides the LinearLayout's
 * visibility. Dirty bits record what changed: 0x1 for progress, 0x2 for page state, 0x4 for a new
 * view model and 0x8 for a full invalidation. executeBindings recomputes and writes only the views
 * those bits reach.
 */
package app.ui.binding;

import android.ngctsxjt.jbfctseasy.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;

import app.core.base.common.shared.event.Event;
import app.router.navigate.ViewModelFactory;
import app.toolkit.view.support.binding.adapter.VisibilityAdapters;

public class WebViewBinding extends WebViewBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 4 go to the WebView and the Button by id. Slots 0 to 2 hold the FrameLayout,
        // the ProgressBar and the LinearLayout cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.wdo, 4);
    }

    public final android.widget.FrameLayout mboundView0;
    public final android.widget.ProgressBar mboundView1;
    public long mDirtyFlags = -1L;


    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData fields observed, matching registration slots 0 and 1
        // used in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.Button) bindings[4]
                , (android.webkit.WebView) bindings[3]
        );

        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.iz9, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but both masks used in executeBindings, 0xd and 0xe, include it, so
            // a full invalidation refreshes every bound view.
            mDirtyFlags = 0x8L;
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
    public void setViewModel(ViewModelFactory ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is also in both masks, so a new view model causes both LiveData sources to be
            // read again and re-registered on the next pass.
            mDirtyFlags |= 0x4L;
        }
        // Property id 9 is the one setVariable routes to setViewModel.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (9 == variableId) {
            setViewModel((ViewModelFactory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots used in executeBindings: 0 for progress and
        // 1 for page state.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgress((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelPageState((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProgress(MutableLiveData viewModelProgress, int fieldId) {
        // LiveData changes arrive with fieldId 0. In that case the progress bit is set, and
        // returning true lets the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPageState(MutableLiveData viewModelPageState, int fieldId) {
        // Same rule as for progress, but it sets bit 0x2 so that only the page-state block reruns.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModelFactory viewModel = mViewModel;
        boolean rootLayoutVisible = false;
        int viewModelProgressValue;
        boolean progressBarVisible;
        // 0xf covers all four bits. When none is set, the defaults below are assigned and no view
        // is written.
        if ((dirtyFlags & 0xfL) != 0) {
            Event viewModelPageStateValue = null;

            // 0xd is 0x1 | 0x4 | 0x8. For example, a page-state-only change of 0x2 skips this
            // block, because 0x2 & 0xd is 0.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.progress
                LiveData viewModelProgress = (viewModel != null) ? viewModel.getProgress() : null;
                // Re-registers slot 0 to the current view model's progress LiveData. A null here
                // drops any earlier observer.
                updateLiveDataRegistration(0, viewModelProgress);

                Event viewModelProgressState = (viewModelProgress != null) ? (Event) viewModelProgress.getValue() : null;
                Integer viewModelProgressData;
                boolean viewModelProgressComplete;
                if (viewModelProgressState != null) {
                    viewModelProgressData = (Integer) viewModelProgressState.data;
                    // The bar counts as complete only for a ValueEvent. Any other Event, a null
                    // value or a missing view model keeps it visible.
                    viewModelProgressComplete = viewModelProgressState instanceof Event.ValueEvent;
                } else {
                    viewModelProgressData = null;
                    viewModelProgressComplete = false;
                }
                // safeUnbox turns a null Integer into 0.
                viewModelProgressValue = ViewDataBinding.safeUnbox(viewModelProgressData);
                progressBarVisible = !viewModelProgressComplete;
            } else {
                progressBarVisible = false;
                viewModelProgressValue = 0;
            }
            // 0xe is 0x2 | 0x4 | 0x8. For example, a progress-only change of 0x1 skips this block,
            // because 0x1 & 0xe is 0.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.pageState
                LiveData viewModelPageState = (viewModel != null) ? viewModel.getPageLoaded() : null;
                // Re-registers slot 1 to the current view model's pageLoaded LiveData, or drops it
                // when there is no view model.
                updateLiveDataRegistration(1, viewModelPageState);
                if (viewModelPageState != null) {
                    viewModelPageStateValue = (Event) viewModelPageState.getValue();
                }
                if (viewModelPageStateValue != null) {
                    rootLayoutVisible = viewModelPageStateValue instanceof Event.ValueEvent;
                }
                // XOR with true inverts the flag. A ValueEvent page state therefore hides the
                // layout, and a null or other Event shows it.
                rootLayoutVisible ^= true;
            }

        } else {
            progressBarVisible = false;
            viewModelProgressValue = 0;
        }
        // Views are written under the same masks their values were computed under, so a default
        // value never replaces a view whose source did not change.
        if ((dirtyFlags & 0xeL) != 0) {
            VisibilityAdapters.setVisible(this.rootLayout, rootLayoutVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setProgress(viewModelProgressValue);
            VisibilityAdapters.setVisible(this.mboundView1, progressBarVisible);

        }
    }

}
