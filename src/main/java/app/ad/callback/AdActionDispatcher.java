/*
 * Routes an ad status result to the matching lifecycle callback, passing the stored activity and
 * the result's value cast to an ad request. When the callbacks reference is null, each status is
 * dropped without any call.
 */
package app.ad.callback;

import androidx.fragment.app.FragmentActivity;

import support.strings.StringDecoder;

import lang.runtime.checks.NullChecks;

import app.media.model.DialogCallback;

import app.payload.parcel.SdkLifecycleCallbacks;

import app.ad.nativead.model.AdStatusResult;

import ad.status.AdRequest;

public final class AdActionDispatcher implements DialogCallback {
    public final SdkLifecycleCallbacks callbacks;
    public final FragmentActivity activity;

    public AdActionDispatcher(SdkLifecycleCallbacks callbacks, FragmentActivity activity) {
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        SdkLifecycleCallbacks sdkLifecycleCallbacks = this.callbacks;
        FragmentActivity activity = this.activity;
        AdStatusResult it = (AdStatusResult) o;
        NullChecks.checkNotNull(activity, StringDecoder.decode(new byte[]{}, 136));
        // The switch is on the enum ordinal, so reordering the status enum changes which callback
        // fires. Ordinal 3 calls onLoad, 4 calls onFail and 7 calls onStart, while any other
        // ordinal returns without a call.
        switch (it.getStatus().ordinal()) {
            case 3:
                if (sdkLifecycleCallbacks != null) {
                    // For each handled status the value is cast to AdRequest, so a value of
                    // another type throws ClassCastException.
                    sdkLifecycleCallbacks.onLoad(activity, (AdRequest) it.getValue());
                    return;
                }
                return;
            case 4:
                if (sdkLifecycleCallbacks != null) {
                    sdkLifecycleCallbacks.onFail(activity, (AdRequest) it.getValue());
                    return;
                }
                return;
            case 7:
                if (sdkLifecycleCallbacks != null) {
                    sdkLifecycleCallbacks.onStart(activity, (AdRequest) it.getValue());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
