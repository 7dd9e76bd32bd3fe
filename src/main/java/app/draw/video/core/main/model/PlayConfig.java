package app.draw.video.core.main.model;

import org.json.JSONObject;

/**
 * One video of the draw feed as the feed sent it.
 */
public class PlayConfig {
    public long groupId;
    public JSONObject source;
}
