package app.library.core.network.http.base;

/** A finished request and what its response was read as. */
public class Result<T> {
    public final BaseRequest<?> request;
    public final T result;

    public Result(BaseRequest<?> request, T result) {
        this.request = request;
        this.result = result;
    }
}
