/*
 * Holds one boolean captured by its constructor, with no accessor.
 */
package com.android.horoy.horoycommunity.event;

/**
 * 发布事件
 */

public class ReleaseEvent {

    public ReleaseEvent(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean enabled;
}
