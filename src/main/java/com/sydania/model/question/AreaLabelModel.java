/*
 * Pairs a base string with lists of x, y, w, h float frames keyed by string.
 */
package com.sydania.model.question;

import java.util.List;
import java.util.Map;

public class AreaLabelModel {

    public String base;
    public Map<String, List<Frame>> frames;

    public class Frame{public float x, y, w, h;}
}
