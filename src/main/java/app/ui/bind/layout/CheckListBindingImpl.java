/*
 * Binds a FlagViewModel to the checkbox list layout in both directions: executeBindings pushes
 * item.state into the checkbox, and mCheckedListener writes the checkbox back into item.state.
 * Pending work is kept in mDirtyFlags. Bit 1 marks a change in the observed state LiveData
 * (through onFieldChange), bit 2 a new item (through setItem) and bit 4 a full invalidation. Each
 * path sets its bit and requests a rebind, and executeBindings takes and clears all bits under the
 * lock. The secondary button opens a console dialog through a ClickHandler that is reused across
 * items.
 */
package app.ui.bind.layout;

import android.content.Context;
import android.ngctsxjt.jbfctseasy.R;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;
import o000OO0O.oOOoOOOo.oOo00OoO_2;

import app.common.platform.extensions.context.activity.ActivityLookup;
import app.ui.bind.console.generated.callback.ClickListener;
import app.ui.bind.console.generated.callback.ClickListenerImpl;
import app.ui.bind.console.prompt.ConsoleDialogTask;
import app.account.prompt.FlagViewModel;
import app.account.prompt.WbVerConsoleFragment;

public class CheckListBindingImpl extends CheckListBinding implements ClickListener {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Cached secondary-button listener, created on the first bind that has an item and retargeted
     * on each later new item.
     */
    public CheckListBindingImpl.ClickHandler mListenerHolder;
    /**
     * Inverse half of the two-way checkbox binding: on a toggle it copies the checked state into
     * item.state, and does nothing when there is no item or no state. That write then comes back
     * through onFieldChange as bit 1.
     */
    public InverseBindingListener mCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = CheckListBindingImpl.this.checkBox.isChecked();
            FlagViewModel item = CheckListBindingImpl.this.mItem;
            if (item != null) {
                MutableLiveData<Boolean> state = item.state;
                if (state != null) {
                    state.setValue(checked);
                }
            }
        }
    };
    /**
     * Bit set of pending work: 1 means the state value changed, 2 the item was replaced, 4
     * everything; zero means nothing to bind.
     */
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback3;

    static {
        // Views found by id, with their slots in the eight-entry bindings array; slots 0 to 4 hold
        // the root, title, checkbox, primary and secondary button.
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.list, 5);
        sViewsWithIds.put(R.id.tables, 6);
        sViewsWithIds.put(R.id.table_flows, 7);
    }

    public CheckListBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private CheckListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (CheckBox) bindings[2], (RecyclerView) bindings[5], (Button) bindings[3], (Flow) bindings[7], (ConstraintLayout) bindings[6], (TextView) bindings[1], (Button) bindings[4]);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows it to 4
        // before any binding runs.
        this.mDirtyFlags = -1L;
        this.checkBox.setTag((Object) null);
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        this.mboundView0 = root;
        root.setTag((Object) null);
        this.primaryButton.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        setRootTag(view);
        this.mCallback4 = new ClickListenerImpl(this, 1);
        this.mCallback3 = new ClickListenerImpl(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone forces both the listener wiring and a full read of the item on the next
            // executeBindings.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags together, so a change that arrives during the bind sets
            // fresh bits and leads to another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FlagViewModel item = this.mItem;
        boolean checked = false;
        // Any pending bit makes the state be re-read. For example, flags 1 from a state change
        // give changed 1, so only the checkbox value is refreshed.
        long changed = 7L & dirtyFlags;
        CheckListBindingImpl.ClickHandler clickHandler;
        if (changed != 0L) {
            LiveData state;
            if (item != null) {
                state = item.state;
            } else {
                state = null;
            }

            // Registers the current state LiveData as local field 0, so its later value changes
            // reach onFieldChange.
            this.updateLiveDataRegistration(0, state);
            Boolean value;
            if (state != null) {
                value = (Boolean) state.getValue();
            } else {
                value = null;
            }

            // A missing item, state or value leaves checked false, so the checkbox is cleared.
            if (value != null) {
                checked = value;
            }

            // The handler is retargeted only when the item changed or everything is invalid (bits
            // 2 or 4). With flags 1 the secondary-button step below is skipped too, so its
            // listener stays as it was.
            if ((6L & dirtyFlags) != 0L && item != null) {
                clickHandler = this.mListenerHolder;
                if (clickHandler == null) {
                    clickHandler = new CheckListBindingImpl.ClickHandler();
                    this.mListenerHolder = clickHandler;
                }

                clickHandler.item = item;
            } else {
                clickHandler = null;
            }
        } else {
            clickHandler = null;
        }

        if (changed != 0L) {
            CompoundButton box = this.checkBox;
            // Touches the box only when its state differs from the item, so a value that came from
            // the box itself is not set on it again.
            if (box.isChecked() != checked) {
                box.setChecked(checked);
            }
        }

        // Listener wiring does not depend on item data, so it runs only on a full invalidation,
        // such as the one the constructor triggers.
        if ((4L & dirtyFlags) != 0L) {
            CompoundButton box = this.checkBox;
            InverseBindingListener listener = this.mCheckedListener;
            if (listener == null) {
                box.setOnCheckedChangeListener(null);
            } else {
                // Installs the inverse listener as the box's checked-change handler, with no
                // separate user listener.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(box, null, listener);
            }

            this.primaryButton.setOnClickListener(this.mCallback3);
            this.titleView.setOnClickListener(this.mCallback4);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // With no item the handler is null, which leaves the secondary button without a click
            // listener.
            this.secondaryButton.setOnClickListener(clickHandler);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }

        MutableLiveData state = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public void setItem(FlagViewModel item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // the layout's expressions for the title (1) and primary button (2) clicks are not in the code
    }

    /**
     * Secondary-button click handler; holds the item it was last bound to.
     */
    public static class ClickHandler implements View.OnClickListener {
        public FlagViewModel item;

        @Override
        public void onClick(View view) {
            // Throws a NullPointerException if clicked before any item was bound.
            Objects.requireNonNull(this.item);
            Context context = view.getContext();
            // Resolves the hosting activity from the view's context; when none is found, the click
            // does nothing.
            FragmentActivity activity = ActivityLookup.findActivity(context);
            if (activity != null) {
                WbVerConsoleFragment.Companion companion = WbVerConsoleFragment.Companion;
                Bundle bundle = new Bundle();
                // Opens a new console fragment with empty arguments in the activity's fragment
                // manager, passing a decoded string, and subscribes ConsoleDialogTask.INSTANCE to
                // the result.
                WbVerConsoleFragment fragment = new WbVerConsoleFragment();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                fragment.showForResult(fragmentManager,
                        oOo00OoO_2.oOOooOo0(new byte[]{}, 142)).subscribe(
                        ConsoleDialogTask.INSTANCE);
            }
        }
    }
}
