// Stand-in for the content SDK's play-event reporter (net.talrolor.key): keeps the reported events in order instead of sending them.
package net.talrolor.key;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlayEventCenter {

    private static final PlayEventCenter INSTANCE = new PlayEventCenter();

    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static PlayEventCenter getInstance() {
        return INSTANCE;
    }

    public static PlayEventCenter get() {
        return INSTANCE;
    }

    public void onStart(EndpointKey key) {
        events.add("start:" + (key == null ? null : key.host));
    }

    public void onPause(EndpointKey key) {
        events.add("pause:" + (key == null ? null : key.host));
    }

    public void onContinue(EndpointKey key) {
        events.add("continue:" + (key == null ? null : key.host));
    }

    public void onComplete(EndpointKey key) {
        events.add("complete:" + (key == null ? null : key.host));
    }

    public void reportStart(long playId) {
        events.add("start:" + playId);
    }

    public void reportPause(long playId) {
        events.add("pause:" + playId);
    }

    public void reportContinue(long playId) {
        events.add("continue:" + playId);
    }

    public void reportComplete(long playId) {
        events.add("complete:" + playId);
    }

    /** The events reported so far, oldest first. */
    public List<String> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
