package app.draw.video.core.widget.model;

/**
 * Where a feed video's cached copy stands; the key names the cached file.
 */
public class CacheInfo {
    public String cacheKey;
}
