// Stand-in for the content SDK's video preloader: it keeps the last preload request; nothing is fetched.
package com.bytedance.sdk.dp.core.vod;

public class DPVodManager {

    public static Object lastPreload;
    public static long lastSizeLimit;

    public static void preload(Object config, long sizeLimit) {
        lastPreload = config;
        lastSizeLimit = sizeLimit;
    }
}
