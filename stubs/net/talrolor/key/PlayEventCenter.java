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
