package com.sydania.utils;

import java.io.Serializable;

/**
 * An immutable pair. Serializable, because it travels in intent extras inside BoostedQuestion;
 * Gson reads and writes it as a field of the insight models.
 */
public class Tuple<A, B> implements Serializable {

    public final A first;
    public final B second;

    public Tuple(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
