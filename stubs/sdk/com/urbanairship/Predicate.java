// Stand-in for the not-served Urban Airship push SDK: predicate type.
package com.urbanairship;

public interface Predicate<T> {
    boolean apply(T value);
}
