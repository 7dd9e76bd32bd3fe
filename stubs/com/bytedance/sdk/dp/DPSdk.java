// Stand-in for the content SDK's entry (com.bytedance.sdk.dp.DPSdk): it starts at once and its pages are plain placeholders.
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {

    private static volatile boolean started;

    private static volatile Context appContext;

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return new PlaceholderWidget("News");
        }

        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return new PlaceholderWidget("News tabs");
        }
    };

    private DPSdk() {
    }

    /** Starts the SDK and tells the config's listener that it started. */
    public static void init(Context context, DPSdkConfig config) {
        started = true;
        appContext = context.getApplicationContext();
        if (config != null && config.initListener != null) {
            config.initListener.onInitComplete(true);
        }
    }

    /** The app context the SDK was started with; null before [init]. */
    public static Context getContext() {
        return appContext;
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
