/*
 * An abstract base with no members, so subscribers can filter all success events by one type.
 */
package com.sydania.api.event;

public abstract class SuccessEvent {
}
