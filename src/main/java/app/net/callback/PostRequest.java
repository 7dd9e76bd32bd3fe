/*
 * Builds and sends an OkHttp request from the url, headers and form fields held by BaseRequest,
 * using the client and Handler from the shared AppContextHolder. send assembles the Request, posts
 * a task that stamps the callback's start time on the handler thread, and then enqueues the call
 * with a ResponseCallback that handles the reply.
 */
package app.net.callback;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

import app.library.core.network.http.base.BaseRequest;
import app.library.core.network.http.callback.HttpCallback;
import app.library.core.network.http.holder.AppContextHolder;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import app.library.core.network.http.okhttp.UrlEncoder;

public class PostRequest extends BaseRequest<PostRequest> {
    public OkHttpClient client;
    public Handler handler;

    public PostRequest() {
        MediaType.parse("application/json;charset=utf-8");
        // Captured at construction; send and ResponseCallback both use these fields, and the
        // handler is where the start time and results are posted.
        client = AppContextHolder.getInstance().client;
        handler = AppContextHolder.getInstance().handler;
    }

    public void send(final HttpCallback callback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);

        Map<String, String> parms = headers;
        if (parms != null && !parms.isEmpty()) {
            Headers.Builder builder = new Headers.Builder();
            Headers requestHeaders = null;
            if (parms != null && !parms.isEmpty()) {
                for (String key : parms.keySet()) {
                    builder.add(key, parms.get(key));
                }
                requestHeaders = builder.build();
            }
            if (requestHeaders != null) {
                requestBuilder.headers(requestHeaders);
            }
        }

        // When fields is null or empty, or encoding throws, formBody stays null, no method is set
        // and the Request.Builder keeps its default GET.
        FormBody formBody = null;
        Map<String, String> tags = fields;
        if (tags != null && !tags.isEmpty()) {
            try {
                // Names and values are form-encoded here and handed to the body already encoded
                ArrayList<String> names = new ArrayList<>();
                ArrayList<String> values = new ArrayList<>();
                for (String key : tags.keySet()) {
                    // Blank keys are dropped and a null value is sent as an empty string, so
                    // {a=null} gives a= in the body.
                    if (!TextUtils.isEmpty(key)) {
                        String value = tags.get(key);
                        value = value == null ? "" : value;
                        names.add(UrlEncoder.encode(key, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true, null));
                        values.add(UrlEncoder.encode(value, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true, null));
                    }
                }
                formBody = new FormBody(names, values);
            } catch (Throwable e) {
            }
            if (formBody != null) {
                requestBuilder.method("POST", formBody);
            }
        }

        Request request = requestBuilder.build();
        if (callback != null) {
            // Posted before the call is enqueued, so on the handler's queue it runs ahead of the
            // DeliverRunnable that onResponse posts later.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.startTime = SystemClock.elapsedRealtime();
                }
            });
        }

        Call call = client.newCall(request);
        // The callback keeps this request so it can reach its handler and notifyFailure when the
        // reply arrives.
        ResponseCallback responseCallback = new ResponseCallback(this, callback);
        call.enqueue(responseCallback);
    }
}
