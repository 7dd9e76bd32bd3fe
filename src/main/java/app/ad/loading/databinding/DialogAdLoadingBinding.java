/*
 * Data binding class for the ad loading dialog layout. It binds no variables, so it only finds its
 * seven views by id once and exposes them as fields. invalidateAll sets the dirty flag to 1 and
 * asks for a rebind, and executeBindings only clears the flag. hasPendingBindings is therefore
 * true only until that rebind runs.
 */
package app.ad.loading.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_ad_loading. */
public class DialogAdLoadingBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root
     * view, as the read of bindings[0] below shows.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.ad_image, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.button, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
        sViewsWithIds.put(R.id.progress_text, 7);
    }

    public final TextView titleText;
    public final ImageView adImage;
    public final View icon;
    public final ProgressBar progressBar;
    public final Button button;
    public final FrameLayout adContainer;
    public final TextView progressText;
    private long mDirtyFlags = -1L;

    public DialogAdLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the slot count: the root plus the seven mapped views. The null means the layout
        // has no included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogAdLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, because the layout binds no variables.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.adImage = (ImageView) bindings[2];
        this.icon = (View) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        this.button = (Button) bindings[5];
        this.adContainer = (FrameLayout) bindings[6];
        this.progressText = (TextView) bindings[7];
        // Tags the root with this binding so that DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    public static DialogAdLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ad_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // Returns false for every id because the layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flag only makes hasPendingBindings report false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
