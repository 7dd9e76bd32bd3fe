/*
 * Collects one report's fields into a string map and passes the map to EventDispatcher.report with
 * the event name when send is called. The common parameters go in first and category and scene
 * last, so those two always win over common entries with the same key.
 */
package app.draw.video.core.main.event;

import java.util.HashMap;
import java.util.Map;

import app.bootstrap.EventDispatcher;

/**
 * One report of the draw-video pages: its fields are collected, then sent once.
 */
public class EventBuilder {

    public final String event;
    public final Map<String, String> params = new HashMap<>();

    public EventBuilder(String category, String event, String scene, Map<String, ?> commonParams) {
        this.event = event;
        if (commonParams != null) {
            for (Map.Entry<String, ?> entry : commonParams.entrySet()) {
                // A null common value is stored as the text "null", whereas put stores an actual
                // null.
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        params.put("category", category);
        params.put("scene", scene);
    }

    public EventBuilder put(String key, Object value) {
        params.put(key, value == null ? null : String.valueOf(value));
        return this;
    }

    public EventBuilder putLong(String key, long value) {
        // The long is boxed and goes through put, so putLong("pos", 3) stores "3".
        return put(key, value);
    }

    public EventBuilder putInt(String key, int value) {
        return put(key, value);
    }

    public void send() {
        EventDispatcher.report(event, params);
    }
}
