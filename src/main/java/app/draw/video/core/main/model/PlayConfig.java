package app.draw.video.core.main.model;

import org.json.JSONObject;

import app.draw.video.core.widget.model.CacheInfo;

/**
 * One video of the draw feed as the feed sent it.
 */
public class PlayConfig {
    public long groupId;
    public JSONObject source;
    public long itemId;
    public int groupSource;
    public String categoryServer;
    public String title;
    public String searchTitle;
    public String searchWords;
    public String videoUrl;
    /** "video", "ads" or "live", as the page reports it. */
    public String feedType;
    /** Opened from outside the feed (not listed by it). */
    public boolean isOutside;
    public CacheInfo cacheInfo;

    public boolean isLive() {
        return "live".equals(feedType);
    }

    public boolean isAds() {
        return "ads".equals(feedType);
    }

    /** A video the feed can show: it has its group id. */
    public boolean isValid() {
        return groupId > 0;
    }
}
