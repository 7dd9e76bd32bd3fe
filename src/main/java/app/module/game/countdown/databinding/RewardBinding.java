/*
 * Binds layout dialog_reward_multiple: a FrameLayout root kept as animContainer, a countdown text,
 * a close image, a gold view, reward and price texts, an action button and an ad FrameLayout.
 * mapBindings fills a nine-slot array with the root in slot 0 and the seven ids in slots 2 to 8
 * from sViewsWithIds. The private constructor casts each slot to its field. inflate passes a null
 * component. With no expressions, the dirty flags only say whether a rebind is pending.
 */
package app.module.game.countdown.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

/** Binding of layout dialog_reward_multiple. */
public class RewardBinding extends ViewDataBinding {

    /**
     * Ids take slots 2 through 8. Each slot must stay below the size 9 handed to mapBindings, or
     * the mapping has nowhere to put it.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countdown_text, 2);
        sViewsWithIds.put(R.id.close_view, 3);
        sViewsWithIds.put(R.id.gold_view, 4);
        sViewsWithIds.put(R.id.reward_text, 5);
        sViewsWithIds.put(R.id.price_text, 6);
        sViewsWithIds.put(R.id.action_button, 7);
        sViewsWithIds.put(R.id.ad_container, 8);
    }

    public final FrameLayout animContainer;
    public final TextView countdownText;
    public final ImageView closeView;
    public final MySelfGoldView goldView;
    public final TextView rewardText;
    public final TextView priceText;
    public final Button actionButton;
    public final FrameLayout adContainer;
    /**
     * -1 leaves every bit set, so a rebind is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public RewardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private RewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root itself is the anim container, so the root view must be a FrameLayout.
        this.animContainer = (FrameLayout) bindings[0];
        this.animContainer.setTag(null);
        this.countdownText = (TextView) bindings[2];
        this.closeView = (ImageView) bindings[3];
        // The cast requires the gold_view id to sit on a MySelfGoldView in the layout.
        this.goldView = (MySelfGoldView) bindings[4];
        this.rewardText = (TextView) bindings[5];
        this.priceText = (TextView) bindings[6];
        this.actionButton = (Button) bindings[7];
        this.adContainer = (FrameLayout) bindings[8];
        // Records this binding on the root so the library can return it for that view.
        setRootTag(root);
        // Sets bit 0x1 and asks for a rebind; executeBindings then clears the flags.
        invalidateAll();
    }

    public static RewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null component rather than the default one. The layout binds no expressions, so
        // nothing reads it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reward_multiple, root, attachToRoot, (DataBindingComponent) null);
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
        // The layout has no variables, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is the only work, since no view takes a bound value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
