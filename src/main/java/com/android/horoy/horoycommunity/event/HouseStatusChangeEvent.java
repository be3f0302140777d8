/*
 * Fieldless event type that subscribers match purely by its class.
 */
package com.android.horoy.horoycommunity.event;

public class HouseStatusChangeEvent {
}
