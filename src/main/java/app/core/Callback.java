package app.core;

import io.reactivex.disposables.Disposable;
/**
 * Listener for one asynchronous result, either a success value or a failure.
 */
public interface Callback<T> {
    void onSubscribe(Disposable subscription);

    void onSuccess(T t);

    void onError(Throwable throwable);
}
