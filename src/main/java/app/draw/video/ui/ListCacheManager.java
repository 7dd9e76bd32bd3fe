/*
 * Holds one lazily created, process-wide map from string keys to string lists that is safe for
 * concurrent use.
 */
package app.draw.video.ui;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListCacheManager {

    public static volatile ListCacheManager instance;

    public final Map<String, List<String>> cache = new ConcurrentHashMap<>();

    public static ListCacheManager getInstance() {
        // The volatile field and the second check under the lock together stop two threads from
        // each creating an instance.
        if (instance == null) {
            synchronized (ListCacheManager.class) {
                if (instance == null) {
                    instance = new ListCacheManager();
                }
            }
        }
        return instance;
    }
}
