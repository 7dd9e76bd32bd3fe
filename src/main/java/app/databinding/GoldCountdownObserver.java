package app.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.text.spans.ProgressDialogFragment;

/** Binding of layout open__layout_welcome1: the first-run consent dialog. */
public class GoldCountdownObserver extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.message_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.disagree_button, 4);
        sViewsWithIds.put(R.id.agree_button, 5);
    }

    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView messageView;
    public final RecyclerView recyclerView;
    public final Button disagreeButton;
    public final Button agreeButton;

    private ProgressDialogFragment mViewModel;
    private long mDirtyFlags = -1L;

    public GoldCountdownObserver(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GoldCountdownObserver(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.messageView = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.disagreeButton = (Button) bindings[4];
        this.agreeButton = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // no BR ids in this build: the variable is set through setViewModel
        return false;
    }

    public void setViewModel(ProgressDialogFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public ProgressDialogFragment getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAgreementEvents(fieldId);
            case 1:
                return onChangeViewModelPolicyEvents(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAgreementEvents(int fieldId) {
        if (fieldId == 0 /* BR._all */) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPolicyEvents(int fieldId) {
        if (fieldId == 0 /* BR._all */) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressDialogFragment viewModel = mViewModel;
        MutableLiveData<CharSequence> viewModelAgreementEvents = null;
        CharSequence viewModelAgreementEventsGetValue = null;
        MutableLiveData<CharSequence> viewModelPolicyEvents = null;
        CharSequence viewModelPolicyEventsGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelAgreementEvents = viewModel.getAgreementEvents();
                }
                updateLiveDataRegistration(0, viewModelAgreementEvents);
                if (viewModelAgreementEvents != null) {
                    viewModelAgreementEventsGetValue = viewModelAgreementEvents.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelPolicyEvents = viewModel.getPolicyEvents();
                }
                updateLiveDataRegistration(1, viewModelPolicyEvents);
                if (viewModelPolicyEvents != null) {
                    viewModelPolicyEventsGetValue = viewModelPolicyEvents.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelAgreementEventsGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.messageView, viewModelPolicyEventsGetValue);
        }
    }
}
