package app.draw.video.core.main.parser;

import org.json.JSONObject;

import app.draw.video.core.main.model.PlayConfig;

/**
 * Reads one feed video from its JSON.
 */
public class PlayConfigParser {

    public static PlayConfig parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        PlayConfig config = new PlayConfig();
        config.groupId = json.optLong("group_id");
        config.source = json;
        return config;
    }
}
