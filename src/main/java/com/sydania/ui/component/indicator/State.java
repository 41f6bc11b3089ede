/*
 * Four plain constants, SMALL, MEDIUM, INACTIVE and ACTIVE, with no fields or behavior.
 */
package com.sydania.ui.component.indicator;

public enum State {
    SMALL,
    MEDIUM,
    INACTIVE,
    ACTIVE
}
