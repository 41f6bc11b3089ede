package com.sydania.model.insight;

/**
 * One row of the free text insight: a header (type 0) or an answer under it (type 1).
 */
public class FreeTextItem {

    public int type;
    public String value;

    public FreeTextItem(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
