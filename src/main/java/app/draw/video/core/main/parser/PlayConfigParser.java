/*
 * Turns one feed item's JSON into a PlayConfig, using defaults for absent fields, and keeps the
 * whole object as the source.
 */
package app.draw.video.core.main.parser;

import org.json.JSONObject;

import app.draw.video.core.main.model.PlayConfig;

/**
 * Reads one feed video from its JSON.
 */
public class PlayConfigParser {

    public static PlayConfig parse(JSONObject json) {
        if (json == null) {
            // Callers must handle a null result for a null input.
            return null;
        }
        PlayConfig config = new PlayConfig();
        // A missing group_id reads as 0, which makes isValid false.
        config.groupId = json.optLong("group_id");
        config.itemId = json.optLong("item_id");
        config.groupSource = json.optInt("group_source");
        config.categoryServer = json.optString("category_server");
        config.title = json.optString("title");
        config.searchTitle = json.optString("search_title");
        config.searchWords = json.optString("search_words");
        // The fallback is null rather than "", so a missing url stays null. feedType falls back to
        // "video".
        config.videoUrl = json.optString("video_url", null);
        config.feedType = json.optString("feed_type", "video");
        config.source = json;
        return config;
    }
}
