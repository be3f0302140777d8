/*
 * Describes a file attached to a topic by its URL and name, both starting null.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

public class TopicDetailFileModel implements Serializable {

    public String url;
    public String name;
}
