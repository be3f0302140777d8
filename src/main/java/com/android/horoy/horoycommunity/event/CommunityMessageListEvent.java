/*
 * Carries one boolean flag, exposed read-only through getEnabled.
 */
package com.android.horoy.horoycommunity.event;

/**
 * 消息被查看的事件
 */

public class CommunityMessageListEvent {

    public boolean getEnabled() {
        return enabled;
    }

    private boolean enabled; //是否查看
}
