// Stand-in for the Xiaomi MiPush SDK (outside push service, not served by any registry): a received push message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private final String title;
    private final String description;
    private final String content;
    private final String alias;
    private final Map<String, String> extra;

    public MiPushMessage(String title, String description, String content, String alias, Map<String, String> extra) {
        this.title = title;
        this.description = description;
        this.content = content;
        this.alias = alias;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getAlias() {
        return alias;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
