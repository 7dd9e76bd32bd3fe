// Stand-in for the content SDK's small recently-used cache (app.sdk.content.core.feature.utils.FragmentManager).
package app.sdk.content.core.feature.utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the last [maxSize] bound values by key, in insertion order; the oldest goes first. */
public class FragmentManager<K, V> {
    public Map<K, V> map = new LinkedHashMap<>();
    private final int maxSize;

    public FragmentManager(int maxSize) {
        this.maxSize = maxSize;
    }

    public void bind(K key, V value) {
        map.put(key, value);
        Iterator<K> keys = map.keySet().iterator();
        while (map.size() > maxSize && keys.hasNext()) {
            keys.next();
            keys.remove();
        }
    }
}
