package common.callback;

/** Takes one value. */
public interface Consumer<T> {
    void accept(T t);
}
