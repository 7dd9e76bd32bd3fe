/*
 * Generated-style binding for an item row that shows the view model's maxCash text in titleText
 * and mirrors moneyCash onto the toggle switch. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits,
 * re-subscribes to whichever LiveData the bits cover, and updates only the affected views. The
 * bits are 0x1 for maxCash, 0x2 for moneyCash, 0x4 for a new view model and 0x8 for
 * invalidate-all.
 */
package app.ui.binding4;

import android.host.easyapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView;

import app.award.viewmodel.AwardViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

/**
 * Databinding implementation of an item layout with a toggle switch.
 * Maps XML IDs to data binding expressions and manages LiveData observers.
 */
public class SwitchItemBinding extends ItemBindingBase {

    // View ID to binding index mapping
    public static final SparseIntArray idIndexMap;
    static {
        // Maps layout ids to view-array slots 3 through 11. Slots 0 to 2 hold the root, title and
        // switch, which mapBindings fills without this map.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.gd9, 3);
        idIndexMap.put(R.id.pcp, 4);
        idIndexMap.put(R.id.dr4, 5);
        idIndexMap.put(R.id.v14, 6);
        idIndexMap.put(R.id.sau, 7);
        idIndexMap.put(R.id.ufb, 8);
        idIndexMap.put(R.id.ees, 9);
        idIndexMap.put(R.id.nx9, 10);
        idIndexMap.put(R.id.l7d, 11);
    }

    // State tracking
    public long mDirtyFlags = -1L;

    /**
     * The 12 must cover every slot index used here, from 0 through 11.
     */
    public SwitchItemBinding(DataBindingComponent bindingComponent, View view) {
        // Map views using idIndexMap: 12 views total
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, idIndexMap));
    }

    private SwitchItemBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The 2 sets the number of observed fields, matching the registration ids 0 and 1 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, view, 2,
                (AppCompatImageView) views[11],
                (SwitchCompat) views[2],
                (AppCompatImageView) views[3],
                (LottieAnimationView) views[4],
                (AppCompatImageView) views[5],
                (LinearLayout) views[6],
                (MarqueeView) views[7],
                (AppCompatImageButton) views[8],
                (AppCompatImageView) views[10],
                (AppCompatImageView) views[9],
                (ConstraintLayout) views[0]);

        // Initialize view references
        titleText = (AppCompatTextView) views[1];
        // Clears the tags that mapBindings read on these views.
        titleText.setTag(null);
        toggleSwitch.setTag(null);
        rootLayout.setTag(null);

        // Tag the root view with this binding
        view.setTag(R.id.iz9, this);
        // The field initializer's -1 is replaced with 0x8 here, so the first executeBindings
        // refreshes both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1, 0x2 or 0x4 bits are dropped. 0x8 alone
            // already falls inside both masks, 0xd and 0xe.
            mDirtyFlags = 0x8L;  // Invalidate-all flag
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work whenever any bit is set, including the 0x8 from construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(AwardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in both masks, so a new view model re-reads both maxCash and moneyCash.
            mDirtyFlags |= 0x4L;  // ViewModel data updated
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false and leaves state unchanged. A
        // non-AwardViewModel value throws on the cast.
        if (9 == variableId) {
            setViewModel((AwardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateLiveDataRegistration: 0 for
        // maxCash, 1 for moneyCash.
        switch (localFieldId) {
            case 0: {  // maxCash LiveData
                MutableLiveData maxCashLiveData = (MutableLiveData) object;
                // Only fieldId 0 sets a bit and returns true; other ids return false without
                // marking anything.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {  // Toggle state LiveData
                MutableLiveData moneyCashLiveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. A change that arrives while this method
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Local state
        AwardViewModel viewModel = this.viewModel;
        Boolean toggleState = null;
        String maxCashValue = null;

        // Field 0: maxCash (dirtyFlags & 0x1|0x4|0x8)
        {
            // For example, flags of 0x2 give 0x2 & 0xd = 0, so the text is left alone, while 0x2 &
            // 0xe = 0x2 updates the switch.
            long dirtyMask = dirtyFlags & 0xdL;
            if (dirtyMask != 0) {
                {
                    LiveData maxCashLiveData = viewModel != null ?
                            viewModel.maxCash : null;
                    // With a null view model this registers null, which drops any earlier maxCash
                    // observer, and the text is then set to null.
                    updateLiveDataRegistration(0, maxCashLiveData);
                    if (maxCashLiveData != null) {
                        maxCashValue = (String) maxCashLiveData.getValue();
                    }
                }
            }
        }

        // Field 1: Toggle state (dirtyFlags & 0x2|0x4|0x8)
        {
            long dirtyMask = dirtyFlags & 0xeL;
            if (dirtyMask != 0) {
                {
                    LiveData moneyCashLiveData = viewModel != null ?
                            viewModel.moneyCash : null;
                    updateLiveDataRegistration(1, moneyCashLiveData);
                    if (moneyCashLiveData != null) {
                        toggleState = (Boolean) moneyCashLiveData.getValue();
                    }
                    // A missing view model, LiveData or value all become false, which unchecks the
                    // switch.
                    toggleState = toggleState != null ? toggleState : false;
                }
            }
        }

        // Update UI based on dirty flags
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(titleText, maxCashValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (toggleState != null) {
                // Calls setChecked only when the state differs from the view's current one.
                if (toggleSwitch.isChecked() != toggleState.booleanValue()) {
                    toggleSwitch.setChecked(toggleState.booleanValue());
                }
            }
        }
    }

    // UI components
    public final AppCompatTextView titleText;
}
