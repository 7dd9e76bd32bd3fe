/*
 * Bridges ad status results into one open AdActivity. The activity and its params are captured at
 * construction and read on every call. Each result is first forwarded to the activity's shared
 * static callback, then used to change the activity's own view state or to tear it down.
 */
package ad.request.loader.impl;

import com.vellafen.api.biz.ad.AdActivity;

import app.ad.nativead.model.AdStatusResult;
import ad.status.AdRequest;
import app.image.log.TaggedLogger;
import core.ad.api.databinding.AdActivityBinding;
import app.media.model.DialogCallback;
import app.tags.AdActivityTag;

import o000OO0O.oOOoOOOo.oOo00OoO_2;

// Logs the result and, while the activity is alive, hands it to the activity's pending callback.
// Status ordinal 3 hides the loading view; ordinals 6 and 7 clear the callback and close the activity.
public final class AdActivityEventHandler implements DialogCallback<AdStatusResult<AdRequest>> {
    public final AdActivity activity;
    public final AdActivity.AdParams state;

    public AdActivityEventHandler(AdActivity adActivity, AdActivity.AdParams adParams) {
        this.activity = adActivity;
        this.state = adParams;
    }

    @Override
    public final void accept(AdStatusResult<AdRequest> adStatusResult) {
        AdActivity adActivity = this.activity;
        AdActivity.AdParams adParams = this.state;
        AdActivity.Companion companion = AdActivity.Companion;
        AdActivityTag.instance.log(oOo00OoO_2.oOOooOo0(new byte[]{}, 30), kotlin.jvm.internal.Intrinsics.stringPlus(oOo00OoO_2.oOOooOo0(new byte[]{}, 254), adStatusResult));
        // Only the log line runs once the activity is finishing or destroyed, so neither the
        // callback nor the view binding is touched on a dead activity.
        if (!adActivity.isFinishing() && !adActivity.isDestroyed()) {
            DialogCallback<AdStatusResult<AdRequest>> dialogCallback = AdActivity.pendingCallback;
            if (dialogCallback != null) {
                dialogCallback.accept(adStatusResult);
            }
            // The branches key on the enum ordinal, so reordering the status enum changes which
            // results hide the loader or close the activity.
            int ordinal = adStatusResult.getStatus().ordinal();
            if (ordinal == 3) {
                AdActivityBinding binding = (AdActivityBinding) adActivity.getBinding();
                // 8 is View.GONE, so the loading view is removed from layout rather than just made
                // invisible.
                binding.loadingView.setVisibility(8);
                adParams.setLocked(true);
            } else if (ordinal == 6 || ordinal == 7) {
                // The static field is cleared before finishing so that later results are no longer
                // forwarded to this callback.
                AdActivity.pendingCallback = null;
                adActivity.finish();
            }
        }
    }
}
