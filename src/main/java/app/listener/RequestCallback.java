package app.listener;

/**
 * Result of a request: onSuccess with the response, onFailure with the failed response.
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailure(T error);
}
