/*
 * Holds one push message's fields (platform, type, notify id, text parts, alias and extra
 * key-value pairs) as a mutable Serializable bean. Within this class only platform and content
 * have getters; the rest are set-only.
 */
package com.ixnotia.toppush.core;

import java.io.Serializable;
import java.util.Map;

public class TopPushMessage implements Serializable {
    private String platform;
    private int msgType;
    private int notifyId;
    private String content;
    private String description;
    private String title;
    private String alias;
    private Map<String, String> extra;

    public String getPlatform() {
        return platform;
    }
    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public String getContent() {
        return content;
    }


    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps the caller's map reference itself, so later changes to that map show through this
     * message.
     */
    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }
}
