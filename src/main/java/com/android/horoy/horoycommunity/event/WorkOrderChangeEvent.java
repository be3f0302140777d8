/*
 * Empty event type, distinguished by subscribers only through its class.
 */
package com.android.horoy.horoycommunity.event;

public class WorkOrderChangeEvent {
}
