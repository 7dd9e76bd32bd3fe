/*
 * Binds a ConsoleItem to a row with a summary text and a numbered label. setItem sets bit 1 and
 * invalidateAll sets bit 2. Whenever either bit is set, executeBindings clears both and rewrites
 * both texts. The label is built once and cached on the item itself.
 */
package app.ui.bind.layout;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import support.strings.StringDecoder;
import app.account.prompt.AbsConsoleFragment.ConsoleItem;

public class ContentBindingImpl extends ItemConsoleBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.content_flow, 3);
    }

    public ContentBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private ContentBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (Flow) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.content.setTag((Object) null);
        ConstraintLayout root = (ConstraintLayout) bindings[0];
        this.mboundView0 = root;
        root.setTag((Object) null);
        this.label.setTag((Object) null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ConsoleItem item = this.mItem;
        CharSequence summary = null;
        // Mask 3 covers both bits, so a new item and a full invalidation take the same path.
        long changed = dirtyFlags & 3L;
        String labelText;
        // With no item both views get null text, which clears anything shown for a previous item.
        if (changed != 0L && item != null) {
            summary = item.summary;
            String current = item.label;
            // An empty or missing label is built from the one-based position, a decoded separator,
            // the title and a trailing colon; for example, position 0 gives a label that starts
            // with "1" and ends with ":". The result is stored in item.label, so later binds reuse
            // it even if the position or title change.
            if (current == null || current.length() == 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(item.position + 1);
                builder.append(StringDecoder.decode(new byte[]{}, 202));
                builder.append(item.title);
                builder.append(':');
                item.label = builder.toString();
            }
            labelText = item.label;
        } else {
            labelText = null;
        }

        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.content, summary);
            TextViewBindingAdapter.setText(this.label, labelText);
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
        // No observable fields are registered, so field changes never cause a rebind here.
        return false;
    }

    @Override
    public void setItem(ConsoleItem item) {
        // Stores the item, marks bit 1, notifies property id 4 and schedules the rebind.
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
}
