// Stand-in for the not-served Urban Airship push SDK: function type.
package com.urbanairship.reactive;

public interface Function<T, R> {
    R apply(T input);
}
