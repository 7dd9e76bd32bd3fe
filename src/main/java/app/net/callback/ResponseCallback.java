/*
 * Receives the outcome of the call that PostRequest enqueues. A cancelled call, a non-2xx status
 * or any error while reading is reported through the request's notifyFailure, with code -1 or the
 * HTTP status. A successful body is read as a String, wrapped in a Result and posted to the
 * request's handler as a DeliverRunnable. onResponse closes the response body on every path.
 */
package app.net.callback;

import java.io.IOException;
import java.net.SocketException;
import java.util.HashMap;

import app.base.util.text.StringHelper;
import app.library.core.network.http.base.Result;
import app.library.core.network.http.callback.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.support.util.io.IoHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseCallback implements Callback {
    public final HttpCallback callback;
    public final PostRequest postRequest;

    public ResponseCallback(PostRequest postRequest, HttpCallback callback) {
        this.postRequest = postRequest;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Checked first, so a call cancelled after its reply arrived is reported as failure
            // code -1 with message cancel and is never delivered.
            if (call.isCanceled()) {
                postRequest.notifyFailure(callback, -1, "cancel", new IOException("Canceled!"));
                return;
            }

            // A non-2xx reply passes the HTTP status and reason phrase with no exception, for
            // example 404 and its message.
            if (!response.isSuccessful()) {
                postRequest.notifyFailure(callback, response.code(), response.message(), null);
                return;
            }

            // Without a callback the body is never read, but the finally block still closes it.
            if (callback != null) {
                Object result = null;
                // The result type is fixed to String, so only the last branch runs
                Class<?> resultType = String.class;
                if (resultType == JSONObject.class) {
                    final ResponseBody body = response.body();
                    if (body != null) {
                        try {
                            final String string = IoHelper.readString(body);
                            result = new JSONObject(string);
                        } catch (Throwable e) {
                        }
                    }
                } else if (resultType == JSONArray.class) {
                    final ResponseBody body = response.body();
                    if (body != null) {
                        try {
                            final String string = IoHelper.readString(body);
                            result = new JSONArray(string);
                        } catch (Throwable e) {
                        }
                    }
                } else {
                    // Reads the whole body into a String; a failure here falls through to the
                    // outer catch.
                    result = IoHelper.readString(response.body());
                }

                final Result finalResult = new Result<>(postRequest, result);
                if (response.headers() != null) {
                    final HashMap<String, String> headers = new HashMap<>();
                    final int size = response.headers().size();
                    for (int i = 0; i < size; i++) {
                        headers.put(response.headers().name(i), response.headers().value(i));
                    }
                }
                // Delivery moves from OkHttp's callback thread to the request's handler, where
                // onSuccess then runs.
                postRequest.handler.post(new DeliverRunnable(this, finalResult));
            }
        } catch (Throwable e) {
            // Errors from reading the body or building the result are reported with code -1 and a
            // known: prefix, which sets them apart from the transport failures reported in
            // onFailure.
            String error = "known:" + e.toString();
            postRequest.notifyFailure(callback, -1, error, e);
        } finally {
            try {
                // Any error on close, including a missing body, is ignored so it cannot replace
                // the outcome already reported.
                response.body().close();
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (!(e instanceof SocketException)) {
            if (postRequest.errorCode < 0) {
            }
        }
        // Network-level failures arrive here instead of onResponse. They are reported with code
        // -1, the exception, and a message built from unknown and the exception's text.
        String error = StringHelper.prefixed("unknown", ":").append(e.toString()).toString();
        postRequest.notifyFailure(callback, -1, error, e);
    }
}
