/*
 * Fieldless event class; subscribers can only match it by type.
 */
package com.android.horoy.horoycommunity.event;

public class CommunityActivityEnrollEvent {
}
