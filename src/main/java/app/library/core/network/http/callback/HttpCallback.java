package app.library.core.network.http.callback;

import app.library.core.network.http.base.BaseRequest;
import app.library.core.network.http.base.Result;

/** Receives a request's outcome on the delivery thread. */
public abstract class HttpCallback {
    /** When the request was sent (elapsed realtime). */
    public long startTime;

    public abstract void onSuccess(BaseRequest<?> request, Result result);

    public abstract void onFailure(BaseRequest<?> request, int code, String message, Throwable error);
}
