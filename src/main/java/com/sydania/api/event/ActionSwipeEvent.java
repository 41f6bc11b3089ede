/*
 * A marker event with no fields; subscribers react to its type alone.
 */
package com.sydania.api.event;

public class ActionSwipeEvent {
}
