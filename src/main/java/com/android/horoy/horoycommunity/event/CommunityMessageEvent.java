/*
 * Holds two boolean flags that are set once by the constructor and read back through getters.
 * Neither flag has a setter, so an instance never changes after creation.
 */
package com.android.horoy.horoycommunity.event;

/**
 * 消息被查看的事件
 */

public class CommunityMessageEvent {
    public boolean isSystem() {
        return system;
    }

    public boolean getOwn() {
        return own;
    }

    public CommunityMessageEvent(boolean own, boolean isSystem) {
        this.own = own;
        this.system = isSystem;
    }

    private boolean own; //true是被自己查看
    private boolean system; //是否是系统消息
}
