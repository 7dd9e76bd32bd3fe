// Stand-in for the content SDK's ad list loader: hands back placeholder ads on the main thread.
package net.talrolor.key;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class ListLoader {

    /** Receives a loaded ad list; the SDK's callers each listen to their own pair. */
    public interface ListCallback {
        default void onLoaded(List<AdModel> ads) {}
        default void onError(int code, String errorMsg) {}
        default void onListLoaded(List<AdModel> ads) {}
        default void onListError(int code, String msg) {}
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void load(int count, ListCallback callback) {
        List<AdModel> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new AdModel("AD"));
        }
        handler.post(() -> {
            callback.onLoaded(ads);
            callback.onListLoaded(ads);
        });
    }
}
