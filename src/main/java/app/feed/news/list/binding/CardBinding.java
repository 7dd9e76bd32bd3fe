/*
 * Binds layout item_news_card to its title text, cover image and summary text. The static table
 * assigns each view id a slot, mapBindings fills four slots from the inflated tree, and the
 * constructor casts slots 1 to 3 into fields. No variables are declared, so the binding has
 * nothing to set and its rebind only clears the dirty flag.
 */
package app.feed.news.list.binding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout item_news_card. */
public class CardBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_title, 1);
        sViewsWithIds.put(R.id.card_cover, 2);
        sViewsWithIds.put(R.id.card_summary, 3);
    }

    public final android.widget.TextView titleText;
    public final android.widget.ImageView coverImage;
    public final android.widget.TextView summaryText;
    private long mDirtyFlags = -1L;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three views; for example, card_cover in slot 2 becomes
        // coverImage.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.coverImage = (android.widget.ImageView) bindings[2];
        this.summaryText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so hasPendingBindings reports true until the
        // rebind runs.
        invalidateAll();
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_news_card with the default binding component from DataBindingUtil.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_news_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
