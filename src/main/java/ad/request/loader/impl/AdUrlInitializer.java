/*
 * Prepares an outgoing AdRequest from the activity's params, replacing any params the request
 * already held.
 */
package ad.request.loader.impl;

import com.vellafen.api.biz.ad.AdActivity;

import ad.status.AdRequest;
import app.media.model.DialogCallback;

import java.util.HashMap;

// Gives the request fresh settings and adds the label/description pair when both are non-empty.
public final class AdUrlInitializer implements DialogCallback<AdRequest> {
    public final AdActivity.AdParams state;

    public AdUrlInitializer(AdActivity.AdParams adParams) {
        this.state = adParams;
    }

    @Override
    public final void accept(AdRequest adRequest) {
        AdActivity.AdParams adParams = this.state;
        AdActivity.Companion companion = AdActivity.Companion;
        // A new map is set first, so earlier params are dropped even when no pair is added.
        adRequest.setParams(new HashMap<>());
        String str = adParams.getLabel();
        String str2 = adParams.getDescription();
        boolean z = true;
        // z2 marks an empty label and z an empty description, and null counts as empty; for
        // example, label "x" with description "" adds nothing.
        boolean z2 = str == null || str.length() == 0;
        if (str2 != null && str2.length() != 0) {
            z = false;
        }
        if (!z && !z2) {
            adRequest.addParam(str, str2);
        }
    }
}
