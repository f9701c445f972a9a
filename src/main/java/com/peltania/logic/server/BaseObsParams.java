/*
 * Wraps a Single, Observable or Flowable as one Reactive Streams Publisher, so that BaseObs can
 * subscribe to any of them in the same way.
 */
package com.peltania.logic.server;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import org.reactivestreams.Publisher;

public class BaseObsParams<T> {
    private final Publisher<T> publisher;

    public BaseObsParams(Builder<T> builder) {
        this.publisher = builder.publisher;
    }

    public Publisher<T> getPublisher() {
        return publisher;
    }

    public static class Builder<T> {
        private final Publisher<T> publisher;

        public Builder(Single<T> single) {
            // A Single becomes a Flowable that emits at most one item and then completes.
            this.publisher = single.toFlowable();
        }

        public Builder(Observable<T> observable) {
            // Observable has no backpressure, so BUFFER keeps every emitted item in memory until
            // the subscriber requests it.
            this.publisher = observable.toFlowable(BackpressureStrategy.BUFFER);
        }

        public Builder(Flowable<T> flowable) {
            this.publisher = flowable;
        }

        public BaseObsParams<T> build() {
            return new BaseObsParams<>(this);
        }
    }
}
