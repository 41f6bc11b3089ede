// Stand-in for the not-served Urban Airship push SDK: observable stream; emits nothing.
package com.urbanairship.reactive;

public class Observable<T> {
    public Observable<T> observeOn(Scheduler scheduler) { return this; }

    public <R> Observable<R> map(Function<T, R> function) { return new Observable<>(); }

    public Subscription subscribe(Observer<T> observer) { return Subscription.empty(); }
}
