/*
 * Holds one refresh flag given at construction and read back through getEnabled; it has no setter.
 */
package com.android.horoy.horoycommunity.event;

/**
 * 个人中心界面
 */

public class MineEvent {

    public boolean getEnabled() {
        return enabled;
    }

    public MineEvent(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean enabled; //是否需要刷新
}
