package callback;

/** Outcome of an asynchronous call: its result, or an error code and message. */
public interface ResultCallback<T> {
    void onSuccess(T data);

    void onError(int code, String msg);
}
