/*
 * Forwards ad video playback events from an AdModel to two places: the shared PlayEventCenter, and
 * an IDPAdListener that AdManager holds under the endpoint's priority, when there is one.
 * LiveCardAdHolder creates one instance on each bind and passes in itself, the ad and that ad's
 * extra params. Start, pause, continue and complete each build a new event map. Load, prepared,
 * error and progress do nothing.
 */
package app.live.card.ad;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.HashMap;
import java.util.Map;

import app.sdk.content.core.feature.ad.AdManager;
import net.talrolor.key.AdModel;
import net.talrolor.key.PlayEventCenter;

public class AdPlayListener implements AdModel.PlayCallback {

    /**
     * The EndpointKey held by this holder supplies both the ad_id value (its host) and the key
     * used to look up the listener (its priority).
     */
    public final LiveCardAdHolder holder;
    public final AdModel ad;
    public final Map extraParams;

    public AdPlayListener(LiveCardAdHolder holder, AdModel ad, Map extraParams) {
        this.holder = holder;
        this.ad = ad;
        this.extraParams = extraParams;
    }

    @Override
    public void onVideoStart() {
        // This is reported before the null checks, so PlayEventCenter gets the event even when no
        // listener map exists or the endpoint is null.
        PlayEventCenter.get().onStart(holder.holder);

        if (AdManager.get().listeners == null) {
            return;
        }

        if (holder.holder == null) {
            return;
        }

        HashMap<String, Object> data = new HashMap<>();
        data.put("ad_id", holder.holder.host);
        data.put("request_id", ad.getRequestId());
        // Extra params are added after ad_id and request_id, so an extra entry with either key
        // replaces the built-in value.
        if (extraParams != null) {
            data.putAll(extraParams);
        }
        // If no listener is registered for this priority, the lookup gives null and only the
        // listener call is skipped; PlayEventCenter has already been told.
        IDPAdListener listener = AdManager.get().listeners.get(holder.holder.priority);
        if (listener != null) {
            listener.onDPAdPlayStart(data);
        }
    }

    @Override
    public void onVideoLoad() {

    }

    @Override
    public void onVideoPause() {
        // Same steps as onVideoStart: the global event goes first, then the listener for this
        // priority gets onDPAdPlayPause.
        PlayEventCenter.get().onPause(holder.holder);

        if (AdManager.get().listeners == null) {
            return;
        }

        if (holder.holder == null) {
            return;
        }

        HashMap<String, Object> data = new HashMap<>();
        data.put("ad_id", holder.holder.host);
        data.put("request_id", ad.getRequestId());
        if (extraParams != null) {
            data.putAll(extraParams);
        }
        IDPAdListener listener = AdManager.get().listeners.get(holder.holder.priority);
        if (listener != null) {
            listener.onDPAdPlayPause(data);
        }
    }

    @Override
    public void onVideoContinue() {
        PlayEventCenter.get().onContinue(holder.holder);

        if (AdManager.get().listeners == null) {
            return;
        }

        if (holder.holder == null) {
            return;
        }

        HashMap<String, Object> data = new HashMap<>();
        data.put("ad_id", holder.holder.host);
        data.put("request_id", ad.getRequestId());
        if (extraParams != null) {
            data.putAll(extraParams);
        }

        IDPAdListener listener = AdManager.get().listeners.get(holder.holder.priority);
        if (listener != null) {
            listener.onDPAdPlayContinue(data);
        }
    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoComplete() {
        PlayEventCenter.get().onComplete(holder.holder);

        if (AdManager.get().listeners == null) {
            return;
        }

        if (holder.holder == null) {
            return;
        }

        HashMap<String, Object> data = new HashMap<>();
        data.put("ad_id", holder.holder.host);
        data.put("request_id", ad.getRequestId());
        if (extraParams != null) {
            data.putAll(extraParams);
        }

        IDPAdListener listener = AdManager.get().listeners.get(holder.holder.priority);
        if (listener != null) {
            listener.onDPAdPlayComplete(data);
        }
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {

    }

    @Override
    public void onVideoProgress(long current, long duration) {

    }
}
