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
        /** 1: the page goes on to the next video by itself when one ends. */
        public int autoScrollMode = 0;
    }

    /** How a page's ads are shown; in mode 0 the page shows its ad as soon as the list loads. */
    public static class Config {
        public int adMode = 0;
    }

    private static final SingletonHolder INSTANCE = new SingletonHolder();

    public final Settings settings = new Settings();
    public final Config config = new Config();

    public static SingletonHolder getInstance() {
        return INSTANCE;
    }

    public static SingletonHolder getConfig() {
        return INSTANCE;
    }
}
