/*
 * Binds layout t5m, the phrase puzzle page: a toolbar, three span texts, the phrase and word
 * lists, a reward button and ad views. It also holds an included status layout as its own
 * PhraseStatusBinding. The page has no variables, so its own state is one dirty bit. Each binding
 * call is passed on to the nested binding, so invalidating, checking for pending work, setting the
 * lifecycle owner and executing bindings all cover both.
 */
package app.phrase.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

/** Binding of layout t5m: the phrase puzzle page. */
public class PhraseFragmentBinding extends ViewDataBinding {

    /**
     * Eleven ids map to slots 1 to 11 after the root in slot 0, which gives the twelve slots asked
     * of mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.status_holder, 3);
        sViewsWithIds.put(R.id.tv_span1_content_view, 4);
        sViewsWithIds.put(R.id.tv_span2_content_view, 5);
        sViewsWithIds.put(R.id.tv_span3_content_view, 6);
        sViewsWithIds.put(R.id.phrase_list, 7);
        sViewsWithIds.put(R.id.word_list, 8);
        sViewsWithIds.put(R.id.reward_button, 9);
        sViewsWithIds.put(R.id.ad_view, 10);
        sViewsWithIds.put(R.id.ad_container, 11);
    }

    public final FrameLayout rootView;
    public final CommonHeaderToolbar toolbar;
    public final PhraseStatusBinding statusHolder;
    public final TextView tvSpan1ContentView;
    public final TextView tvSpan2ContentView;
    public final TextView tvSpan3ContentView;
    public final RecyclerView phraseList;
    public final RecyclerView wordList;
    public final TextView rewardButton;
    public final View adView;
    public final FrameLayout adContainer;
    private long mDirtyFlags = -1L;

    public PhraseFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private PhraseFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.rootView = (FrameLayout) bindings[1];
        this.toolbar = (CommonHeaderToolbar) bindings[2];
        // Slot 3 is the included layout's root view; it gets its own binding, which maps its
        // status image from there.
        this.statusHolder = new PhraseStatusBinding(bindingComponent, (View) bindings[3]);
        this.tvSpan1ContentView = (TextView) bindings[4];
        this.tvSpan2ContentView = (TextView) bindings[5];
        this.tvSpan3ContentView = (TextView) bindings[6];
        this.phraseList = (RecyclerView) bindings[7];
        this.wordList = (RecyclerView) bindings[8];
        this.rewardButton = (TextView) bindings[9];
        this.adView = (View) bindings[10];
        this.adContainer = (FrameLayout) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public static PhraseFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding the library has for this layout; root may be
        // null, as its annotation allows.
        return DataBindingUtil.inflate(inflater, R.layout.t5m, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated too, so a full rebind also reaches the status view.
        statusHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the status binding counts as pending for the page, even when the page's
        // own bit is clear.
        return statusHolder.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes under the same lifecycle as the page.
        statusHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables, so every id is refused.
        return false;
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
        // After the page's bit is cleared, the nested binding's pending bindings run in the same
        // pass.
        executeBindingsOn(statusHolder);
    }
}
