// Stand-in for the content SDK's ad manager (app.sdk.content.core.feature.ad.AdManager): loads one placeholder ad; nothing pays.
package app.sdk.content.core.feature.ad;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.talrolor.key.AdModel;
import net.talrolor.key.AdRequest;
import net.talrolor.key.EndpointKey;
import net.talrolor.key.ListLoader;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    /** The app's ad listeners, by the endpoint's priority. */
    public Map<Integer, IDPAdListener> listeners = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AdManager get() {
        return INSTANCE;
    }

    /** Hands one placeholder ad for the request's slot to the callback on the main thread. */
    public void load(EndpointKey key, AdRequest request, ListLoader.ListCallback callback) {
        List<AdModel> ads = new ArrayList<>();
        ads.add(new AdModel("AD", DPSdk.getContext()));
        handler.post(() -> callback.onLoaded(ads));
    }
}
