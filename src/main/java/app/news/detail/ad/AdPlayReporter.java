/*
 * Turns ad playback callbacks into two reports: a call to the shared PlayEventCenter keyed by the
 * host's playId, and, when the host's detail parameters carry an ad listener, a map of ad_id,
 * request_id and the caller's extras passed to that listener. Start, pause, continue and complete
 * all follow this pattern, while stop and both progress callbacks do nothing. The host's fields
 * are read again on every event, so changes to them apply from the next callback on.
 */
package app.news.detail.ad;

import java.util.HashMap;
import java.util.Map;

import app.sdk.content.news.media.ad.AdPlayInfo;
import net.talrolor.key.AdModel;
import net.talrolor.key.PlayEventCenter;

/**
 * 广告播放上报逻辑
 */
public class AdPlayReporter implements AdModel.PlayEventListener {
    public final AdPlayHost host;
    /**
     * Merged last with putAll, so any ad_id or request_id key here replaces the value set from the
     * host and ad data.
     */
    public final Map extras;

    public AdPlayReporter(AdPlayHost host, Map extras) {
        this.host = host;
        this.extras = extras;
    }

    /**
     * Stop sends no report, unlike pause and complete.
     */
    @Override
    public void onPlayStop(AdModel adData) {
    }

    @Override
    public void onPlayPause(AdModel adData) {
        // 发送暂停事件
        PlayEventCenter.getInstance().reportPause(host.playId);
        // 广告暂停事件
        if (host.detailParams != null && host.detailParams.newsParams != null && host.detailParams.newsParams.mAdListener != null) {
            // A fresh map per event, so a listener that keeps it is not affected by later events.
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", host.adId);
            // Requires adData to be an AdPlayInfo; any other AdModel throws ClassCastException
            // before the listener is called.
            map.put("request_id", ((AdPlayInfo) adData).requestId());
            if (extras != null) {
                map.putAll(extras);
            }
            host.detailParams.newsParams.mAdListener.onDPAdPlayPause(map);
        }
    }

    @Override
    public void onPlayStart(AdModel adData) {
        // 发送开始事件
        PlayEventCenter.getInstance().reportStart(host.playId);
        // 广告开始播放
        if (host.detailParams != null && host.detailParams.newsParams != null && host.detailParams.newsParams.mAdListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", host.adId);
            map.put("request_id", ((AdPlayInfo) adData).requestId());
            if (extras != null) {
                map.putAll(extras);
            }
            host.detailParams.newsParams.mAdListener.onDPAdPlayStart(map);
        }
    }

    @Override
    public void onPlayComplete(AdModel adData) {
        // 发送完成事件
        PlayEventCenter.getInstance().reportComplete(host.playId);
        // 广告播放完成
        if (host.detailParams != null && host.detailParams.newsParams != null && host.detailParams.newsParams.mAdListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", host.adId);
            map.put("request_id", ((AdPlayInfo) adData).requestId());
            if (extras != null) {
                map.putAll(extras);
            }
            host.detailParams.newsParams.mAdListener.onDPAdPlayComplete(map);
        }
    }

    @Override
    public void onPlayContinue(AdModel adData) {
        // 发送继续播放事件
        PlayEventCenter.getInstance().reportContinue(host.playId);
        // 广告恢复播放
        if (host.detailParams != null && host.detailParams.newsParams != null && host.detailParams.newsParams.mAdListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", host.adId);
            map.put("request_id", ((AdPlayInfo) adData).requestId());
            if (extras != null) {
                map.putAll(extras);
            }
            host.detailParams.newsParams.mAdListener.onDPAdPlayContinue(map);
        }
    }

    /**
     * Progress ticks are ignored, so neither PlayEventCenter nor the ad listener sees playback
     * position.
     */
    @Override
    public void onPlayProgressInt(int duration, int position) {
    }

    @Override
    public void onPlayProgressLong(long duration, long position) {
    }
}
