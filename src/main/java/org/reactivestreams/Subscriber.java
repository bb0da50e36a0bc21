package org.reactivestreams;

/**
 * Receives a Subscription first, then the items one by one, and at most one of onError and onComplete.
 */
public interface Subscriber<T> {
    void onSubscribe(Subscription s);
    void onNext(T t);
    void onError(Throwable t);
    void onComplete();
}
