package app.library.core.network.http.base;

import java.util.LinkedHashMap;
import java.util.Map;

import app.library.core.network.http.callback.HttpCallback;
import app.library.core.network.http.holder.AppContextHolder;

/** What every request carries: its address, headers and form fields, set in the builder style. */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    public String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> fields = new LinkedHashMap<>();
    /** The last failure's code; -1 before any. */
    public int errorCode = -1;

    public R url(String url) {
        this.url = url;
        return (R) this;
    }

    public R header(String name, String value) {
        headers.put(name, value);
        return (R) this;
    }

    public R field(String name, String value) {
        fields.put(name, value);
        return (R) this;
    }

    /** Keeps the code and hands the failure to the callback on the delivery thread. */
    public void notifyFailure(final HttpCallback callback, final int code, final String message, final Throwable error) {
        errorCode = code;
        if (callback == null) {
            return;
        }
        AppContextHolder.getInstance().handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(BaseRequest.this, code, message, error);
            }
        });
    }
}
