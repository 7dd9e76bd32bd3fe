/*
 * Single-method callback through which an ApiResult is handed back.
 */
package app.check;

public interface ResultCallback {
    void onResult(ApiResult result);
}
