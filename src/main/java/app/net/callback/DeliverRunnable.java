/*
 * Hands a finished response to the request's HttpCallback as a posted task: run passes the
 * originating PostRequest and the result to onSuccess, and does nothing when no callback was
 * given.
 */
package app.net.callback;

import app.library.core.network.http.base.Result;

public class DeliverRunnable implements Runnable {
    public final ResponseCallback responseCallback;
    public final Result result;

    public DeliverRunnable(ResponseCallback responseCallback, Result result) {
        this.responseCallback = responseCallback;
        this.result = result;
    }

    @Override
    public void run() {
        if (responseCallback.callback != null) {
            responseCallback.callback.onSuccess(responseCallback.postRequest, result);
        }
    }
}
