package app.storage.sql;

import android.util.Log;

import io.reactivex.rxjava3.core.ObservableTransformer;

/** Defaults of a [SqlRepository]: its statement log and its query stream transformer. */
public final class Repositories {

    /** Receives each statement a repository runs. */
    public interface Factory {
        void log(String message);
    }

    public static final Factory factory = new Factory() {
        @Override
        public void log(String message) {
            Log.d("SqlRepository", message);
        }
    };

    /** Leaves a query stream as it is. */
    public static final ObservableTransformer<Object, Object> mapper = upstream -> upstream;

    private Repositories() {
    }
}
