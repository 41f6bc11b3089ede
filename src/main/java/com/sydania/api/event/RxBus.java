/*
 * A process-wide event bus built on one PublishSubject: send pushes any object to current
 * subscribers, and toObserverable exposes the same subject. PublishSubject does not replay, so an
 * event sent before a subscriber attaches never reaches it.
 */
package com.sydania.api.event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxBus {

    public static RxBus instance = null;

    public final PublishSubject<Object> subject = PublishSubject.create();

    /**
     * Creates the shared instance lazily on the first call.
     */
    public static RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }

        return instance;
    }

    public boolean hasObservers() {
        return subject.hasObservers();
    }

    public void send(Object o) {

        subject.onNext(o);
    }

    public Observable<Object> toObserverable() {
        return subject;
    }

}
