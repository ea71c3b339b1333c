/*
 * Receiver contract that is given a subscription, then a success value or an error.
 */
package app.core;

public interface Callback<T> {
    void onSubscribe(Subscription subscription);

    void onSuccess(T t);

    void onError(Throwable throwable);
}
