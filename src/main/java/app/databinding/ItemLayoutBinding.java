/*
 * Binds one list row to a LinkInfo. The constructor resolves the row's views, and setLink stores
 * the link, marks it dirty and asks for a rebind. The library later calls executeBindings, which
 * copies the link's kind, title and url into the icon and the two text views. The flags are set
 * under the instance lock and taken in one step, so an update is never dropped.
 */
package app.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.text.spans.LinkInfo;

/** Binding of layout mox: one row (icon, title, text) of the consent dialog's list. */
public class ItemLayoutBinding extends ViewDataBinding {

    /**
     * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is the root,
     * which is why four slots are requested.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.summary_view, 3);
    }

    public final LinearLayout rootLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView summaryView;

    private LinkInfo mLink;
    /**
     * Bit 0x1 means the link changed and 0x2 means rebind everything. Starting at -1 keeps every
     * bit set until the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping. setRootTag then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.summaryView = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // no BR ids in this build: the variable is set through setLink
        return false;
    }

    public void setLink(LinkInfo link) {
        this.mLink = link;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public LinkInfo getLink() {
        return mLink;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under the lock. A setLink that arrives during this
            // pass sets its bit again and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LinkInfo link = mLink;
        int linkKind = 0;
        String linkTitle = null;
        String linkUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no link the defaults stand: setImageResource(0) is called and both texts are
            // set to null, which empties the row.
            if (link != null) {
                linkKind = link.getKind();
                linkTitle = link.getTitle();
                linkUrl = link.getUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setImageResource(linkKind);
            TextViewBindingAdapter.setText(this.titleView, linkTitle);
            TextViewBindingAdapter.setText(this.summaryView, linkUrl);
        }
    }
}
