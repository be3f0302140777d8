/*
 * Serializable event carrying one refresh flag. The flag is set in the constructor, read through
 * getEnabled, and never changed afterwards.
 */
package com.android.horoy.horoycommunity.event;

import java.io.Serializable;

/**
 * 首页不同tab事件
 */

public class HomeEvent implements Serializable {

    public HomeEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    private boolean enabled; //是否需要刷新
}
