/*
 * Wraps a single refresh flag passed to its constructor.
 */
package com.android.horoy.horoycommunity.event;

public class CommunitySubclassEvent {

    public CommunitySubclassEvent(boolean enableRefresh) {
        this.enabled = enableRefresh;
    }

    private boolean enabled;
}
