/*
 * Keeps one lazily built instance holding an OkHttp client and a main-looper Handler, so all
 * callers share them.
 */
package app.library.core.network.http.holder;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

/** The client and the delivery thread that all requests share. */
public final class AppContextHolder {
    private static volatile AppContextHolder instance;

    public final OkHttpClient client = new OkHttpClient();
    public final Handler handler = new Handler(Looper.getMainLooper());

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                // Checked again under the lock so two threads that both saw null build only one
                // instance.
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }
}
