/*
 * PushClient backed by a new GeTuiPlatform; it takes no arguments.
 */
package com.ixnotia.toppush.getui;

import com.ixnotia.toppush.core.PushClient;

public class GetuiPushClient extends PushClient {

    public GetuiPushClient() {
        super(new GeTuiPlatform());
    }
}
