package ad.headline;

import android.view.ViewGroup;

import com.vimedia.ad.common.ADParam;

import lib.core.utils.common.AdLog;

/**
 * One native ("message") splash on the screen: its param and the root view that holds it.
 */
public class SplashAd {
    public final ADParam adParam;
    public final ViewGroup rootView;

    public SplashAd(ADParam adParam, ViewGroup rootView) {
        this.adParam = adParam;
        this.rootView = rootView;
    }

    /**
     * Takes the splash off the screen; a splash that ran its course reports openSuccess first.
     */
    public static void closeSplash(SplashAd splashAd, boolean success) {
        AdLog.closeView(splashAd.rootView);
        if (success) {
            splashAd.adParam.openSuccess();
        }
        splashAd.adParam.setStatusClosed();
    }
}
