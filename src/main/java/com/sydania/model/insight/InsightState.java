/*
 * Keeps mutable state that callers update one field at a time through set(key, value), passing the
 * public key constants, and read back through the getters. type starts as "person" and the ints
 * start at 0.
 */
package com.sydania.model.insight;

public class InsightState {
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String MONTH = "month";
    public static final String GROUP = "group";
    public static final String POSITION = "position";
    public String id;
    public String type = "person";
    public int month;
    public int group;
    public int position;

    public InsightState() {
    }

    public int getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public int getMonth() {
        return month;
    }

    public String getType() {
        return type;
    }

    /**
     * Unknown keys are ignored. Each value is cast to its field's type, so a wrong type throws
     * ClassCastException. A null for group, month or position throws NullPointerException on
     * unboxing, and so does a null key in the switch.
     */
    public void set(String key, Object val) {
        switch (key) {
            case ID:
                id = (String) val;
                break;
            case TYPE:
                type = (String) val;
                break;
            case GROUP:
                group = (Integer) val;
                break;
            case MONTH:
                month = (Integer) val;
                break;
            case POSITION:
                position = (Integer) val;
                break;
        }
    }
}
