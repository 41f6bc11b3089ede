// Stand-in for the not-served Urban Airship push SDK: observer type.
package com.urbanairship.reactive;

public interface Observer<T> {
    void onNext(T value);

    void onError(Exception e);

    void onCompleted();
}
