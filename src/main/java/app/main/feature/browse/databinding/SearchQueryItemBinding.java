/*
 * Binds layout search_query_item, whose root is the single text view that shows a SearchQuery's
 * text. setItem stores the item, sets dirty bit 0x1 and asks for a rebind, and invalidateAll sets
 * 0x2. executeBindings takes and clears the flags under the lock. When either bit is set, it
 * writes the item's text into the view, or null when there is no item. setVariable accepts
 * nothing, so only setItem sets the item.
 */
package app.main.feature.browse.databinding;

import android.host.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.search.fragment.SearchQuery;

public class SearchQueryItemBinding extends ViewDataBinding {

    public final android.widget.TextView queryView;
    public SearchQuery mItem;
    public long mDirtyFlags = -1L;

    public SearchQueryItemBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table: slot 0 is the root, which is the text view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SearchQueryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.queryView = (android.widget.TextView) bindings[0];
        this.queryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SearchQueryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.search_query_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    public void setItem(SearchQuery Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public SearchQuery getItem() {
        return mItem;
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
        long dirtyFlags = 0;
        // Clearing under the lock means a setItem during the write sets a new bit for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchQuery item = mItem;
        String itemText = null;
        // 0x3 covers both bits, so flags of 0x1 after setItem or 0x2 after invalidateAll each
        // cause the write. Flags of 0 write nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.text
            if (item != null) {
                itemText = item.getText();
            }
            TextViewBindingAdapter.setText(this.queryView, itemText);
        }
    }
}
