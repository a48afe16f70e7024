// Stand-in for io.objectbox:objectbox-rxjava3 (not served): RxQuery, the members the app calls.
package io.objectbox.rx3;

import java.util.List;

import io.objectbox.query.Query;
import io.objectbox.reactive.DataSubscription;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Turns ObjectBox queries into RxJava sources.
 */
public abstract class RxQuery {

    private RxQuery() {
    }

    /**
     * Emits the query's results on subscription and again each time the queried box changes;
     * disposing ends the ObjectBox subscription.
     */
    public static <T> Observable<List<T>> observable(final Query<T> query) {
        return Observable.create(emitter -> {
            final DataSubscription subscription = query.subscribe().observer(data -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(data);
                }
            });
            emitter.setCancellable(subscription::cancel);
        });
    }

    /** Emits the query's current results once. */
    public static <T> Single<List<T>> single(final Query<T> query) {
        return Single.fromCallable(query::find);
    }
}
