package app.core;

/** Stand-in for RxJava 2's Observer as the copied app.core.ToCollectionSubscriber implements it (onSubscribe takes app.core.Subscription). */
public interface EventObserver<T> {
    void onSubscribe(Subscription subscription);

    void onNext(T t);

    void onError(Throwable throwable);

    void onComplete();
}
