/*
 * Collects every upstream item into the supplied collection and delivers the filled collection
 * once on completion, or passes on the error instead. Disposing this subscription disposes the
 * upstream.
 */
package app.core;

import java.util.Collection;

public final class ToCollectionSubscriber<T, U extends Collection<? super T>> implements EventObserver<T>, Subscription {
    public U collection;
    public final Callback<? super U> downstream;
    public Subscription upstream;

    public ToCollectionSubscriber(Callback<? super U> downstream, U collection) {
        this.downstream = downstream;
        this.collection = collection;
    }

    @Override
    public void onSubscribe(Subscription upstream) {
        if (SubscriptionChecks.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        this.collection.add(t);
    }

    @Override
    public void onError(Throwable t) {
        // Dropping the partial results means they are never delivered after an error.
        this.collection = null;
        this.downstream.onError(t);
    }

    @Override
    public void onComplete() {
        U collection = this.collection;
        // Nulled before the hand-off, so this subscriber keeps no reference to the delivered
        // collection.
        this.collection = null;
        this.downstream.onSuccess(collection);
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }
}
