package app.draw.video.core.main.settings;

/**
 * The draw-video settings; a preload size of -1 means unset.
 */
public class SingletonHolder {

    /** Preload sizes in KB per network type. */
    public static class Settings {
        public int wifiPreloadSize = -1;
        public int preload2gSize = -1;
        public int preload3gSize = -1;
        public int preload4gSize = -1;
        public int defaultPreloadSize = -1;
    }

    private static final SingletonHolder INSTANCE = new SingletonHolder();

    public final Settings settings = new Settings();

    public static SingletonHolder getInstance() {
        return INSTANCE;
    }
}
