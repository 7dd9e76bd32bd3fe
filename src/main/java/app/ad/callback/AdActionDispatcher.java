package app.ad.callback;

import androidx.fragment.app.FragmentActivity;

import support.strings.StringDecoder;

import lang.runtime.checks.NullChecks;

import app.media.model.DialogCallback;

import app.payload.parcel.SdkLifecycleCallbacks;

import app.ad.nativead.model.AdStatusResult;

import app.content.core.ad.state.result.payload.StatusPayload;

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
        switch (it.status.ordinal()) {
            case 3:
                if (sdkLifecycleCallbacks != null) {
                    sdkLifecycleCallbacks.onLoad(activity, (StatusPayload) it.value);
                    return;
                }
                return;
            case 4:
                if (sdkLifecycleCallbacks != null) {
                    sdkLifecycleCallbacks.onFail(activity, (StatusPayload) it.value);
                    return;
                }
                return;
            case 7:
                if (sdkLifecycleCallbacks != null) {
                    sdkLifecycleCallbacks.onStart(activity, (StatusPayload) it.value);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
