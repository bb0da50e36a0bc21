package org.reactivestreams;

/**
 * request takes a long, so values beyond int range fit.
 */
public interface Subscription {
    void request(long n);
    void cancel();
}
