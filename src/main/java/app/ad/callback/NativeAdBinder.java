/*
 * Registers a native content-feed item's views with the ad SDK when a view bundle arrives, so
 * interactions on those views are reported. The anchor view supplies the context. A status
 * callback built from that context, the bundle's title and the stored payload receives the SDK's
 * interaction events.
 */
package app.ad.callback;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import support.strings.StringDecoder;

import lang.runtime.checks.NullChecks;

import app.media.model.DialogCallback;

import app.payload.parcel.MediaPayload;

import app.payload.parcel.ViewBundle;

import app.util.text.TextDecoder;

public final class NativeAdBinder implements DialogCallback {
    public final IBasicCPUData cpuData;
    public final MediaPayload payload;

    public NativeAdBinder(IBasicCPUData cpuData, MediaPayload payload) {
        this.cpuData = cpuData;
        this.payload = payload;
    }

    @Override
    public final void accept(Object o) {
        IBasicCPUData cpuData = this.cpuData;
        MediaPayload payload = this.payload;
        ViewBundle bundle = (ViewBundle) o;
        NullChecks.checkNotNull(cpuData, StringDecoder.decode(new byte[]{}, 141));
        NullChecks.checkNotNull(payload, TextDecoder.decode(new byte[]{}, 101));
        View view = bundle.getAnchor();
        List<View> clickViews = bundle.getPrimaryViews();
        List<View> creativeViews = bundle.getSecondaryViews();
        Context context = view.getContext();
        NullChecks.require(context, TextDecoder.decode(new byte[]{}, 13));
        String title = bundle.getTitle();
        // Primary views fill the second argument and secondary views the third. A fresh status
        // callback is created for each bundle accepted.
        cpuData.registerViewForInteraction(view, clickViews, creativeViews, new NativeCpuFeed.StatusCallback(context, title, payload));
    }
}
