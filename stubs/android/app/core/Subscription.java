package app.core;

/** Stand-in for RxJava 2's Disposable as the copied app.core.Callback and ToCollectionSubscriber use it (dispose only). */
public interface Subscription {
    void dispose();
}
