/*
 * Empty event type with no state; only its class identifies it.
 */
package com.android.horoy.horoycommunity.event;

public class CommunityActivityEvaluateEvent {
}
