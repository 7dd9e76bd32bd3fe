/*
 * Relays countdown view events for one splash ad. When the countdown finishes, it asks SplashAd to
 * close that splash, passing true; the start event is only logged.
 */
package ad.headline;

import com.libAD.HeadlineNativeAD.TTCountDownView;
import com.libAD.adapter.HeadlineAdapter;

import lib.core.utils.common.AdLog;

public class CountDownListener implements TTCountDownView.ooO00oo {
    public final SplashAd splashAd;

    public CountDownListener(SplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void a() {
        AdLog.logInfo(HeadlineAdapter.TAG, "HeadlineMessageSplash   Countdown time finish");
        SplashAd.closeSplash(splashAd, true);
    }

    @Override
    public void b() {
        AdLog.logInfo(HeadlineAdapter.TAG, "HeadlineMessageSplash   Start time Count");

    }
}
