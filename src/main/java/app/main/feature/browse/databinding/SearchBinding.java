/*
 * Binds layout search two ways, linking the search input's text to the view model's queryText
 * LiveData. The view model comes in through setViewModel, because setVariable accepts nothing. The
 * dirty bits are: 0x1 when queryText's value changes, 0x2 for a new view model, and 0x4 for full
 * invalidation. executeBindings reads queryText, observes it in local slot 0 and writes its value
 * into the input. Only a full invalidation installs the text watcher that sends typed text back to
 * queryText.
 */
package app.main.feature.browse.databinding;

import android.host.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.search.fragment.RefreshListener;

public class SearchBinding extends ViewDataBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.searchInput, 2);
        sViewsWithIds.put(R.id.clearButton, 3);
        sViewsWithIds.put(R.id.searchButton, 4);
        sViewsWithIds.put(R.id.resultList, 5);
    }

    public final android.widget.ImageView backButton;
    public final android.widget.EditText searchInput;
    public final android.widget.ImageView clearButton;
    public final android.widget.TextView searchButton;
    public final androidx.recyclerview.widget.RecyclerView resultList;
    public final android.widget.LinearLayout mboundView0;
    public RefreshListener mViewModel;
    public long mDirtyFlags = -1L;

    // viewModel.queryText.getValue() changed by the user
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the input's text changes. The text goes to queryText through setValue, and
            // it is dropped when the view model or its LiveData is null.
            CharSequence callbackArg_0 = searchInput.getText();
            RefreshListener viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> viewModelQueryText = viewModel.getQueryText();
                if (viewModelQueryText != null) {
                    viewModelQueryText.setValue(callbackArg_0);
                }
            }
        }
    };

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, slot 0, for queryText's LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.searchInput = (android.widget.EditText) bindings[2];
        this.clearButton = (android.widget.ImageView) bindings[3];
        this.searchButton = (android.widget.TextView) bindings[4];
        this.resultList = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone meets the 0x7 mask in executeBindings. An invalidation therefore rereads
            // the text and also installs the watcher.
            mDirtyFlags = 0x4L;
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

    public void setViewModel(RefreshListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 only rereads and rewrites the text. The listener reads mViewModel each time
            // it fires, so it already follows the new model.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public RefreshListener getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds queryText's LiveData. A change of its value sets 0x1, and returning true
        // asks for a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefreshListener viewModel = mViewModel;
        CharSequence viewModelQueryTextValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.queryText
            MutableLiveData<CharSequence> viewModelQueryText = (viewModel != null) ? viewModel.getQueryText() : null;
            // Registering on every pass moves the observer to the current model's LiveData. When
            // there is no model, it passes null.
            updateLiveDataRegistration(0, viewModelQueryText);
            if (viewModelQueryText != null) {
                viewModelQueryTextValue = viewModelQueryText.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null value clears the input. TextViewBindingAdapter.setText skips text that has
            // not changed, so typed text written back through queryText does not reset the input.
            TextViewBindingAdapter.setText(this.searchInput, viewModelQueryTextValue);
        }
        // For example, flags of 0x2 alone skip this step, and the watcher installed by an earlier
        // invalidation stays in place.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputandroidTextAttrChanged);
        }
    }
}
