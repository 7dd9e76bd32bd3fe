/*
 * Gives typed access to the views of layout gj0: a web view with title, retry, close and progress
 * views, a container, and two nested parts, each wrapped in its own binding. The public
 * constructor has mapBindings walk the inflated tree once and fill a ten-slot array. The root goes
 * in slot 0 and each id goes in the slot sViewsWithIds gives it. The private constructor then
 * casts those slots into fields. The layout has no binding expressions, so the dirty flags only
 * record whether a rebind is pending, and executeBindings just clears them.
 */
package app.main.feature.content.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout gj0. */
public class WebPageBinding extends ViewDataBinding {

    /**
     * Maps each layout id to its array slot. Slot 0 belongs to the root, so ids start at 1 and
     * must stay below the size 10 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.retry_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.web_view, 6);
        sViewsWithIds.put(R.id.error_layout, 7);
        sViewsWithIds.put(R.id.loading_layout, 8);
        sViewsWithIds.put(R.id.container, 9);
    }

    public final ImageView retryButton;
    public final TextView titleText;
    public final TextView titleView;
    public final ImageView closeButton;
    public final ProgressBar progressBar;
    public final WebView webView;
    public final WebPageErrorBinding errorLayout;
    public final WebPageLoadingBinding loadingLayout;
    public final FrameLayout container;
    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.retryButton = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.closeButton = (ImageView) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.webView = (WebView) bindings[6];
        // If the nested error layout is absent, this field is null. If it is present but has no
        // reload_view child, WebPageErrorBinding.bind throws.
        this.errorLayout = (bindings[7] != null) ? WebPageErrorBinding.bind((View) bindings[7]) : null;
        // Same rule as the error part: an absent loading layout gives null, and one that lacks
        // loading_view throws inside WebPageLoadingBinding.bind.
        this.loadingLayout = (bindings[8] != null) ? WebPageLoadingBinding.bind((View) bindings[8]) : null;
        this.container = (FrameLayout) bindings[9];
        // Stores this binding on the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // Sets bit 0x1 and asks for a rebind; when executeBindings runs, the flags drop back to 0.
        invalidateAll();
    }

    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.gj0, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding step, since no view takes a computed value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
