package com.ixnotia.toppush.huawei;

import com.ixnotia.toppush.core.PushClient;

/**
 * Huawei channel; the HMS push SDK is not part of this build.
 */
public class HuaweiPushClient extends PushClient {

    /**
     * Takes no context: no app id or key is read for this channel.
     */
    public HuaweiPushClient() {
        super(unbundled("huawei"));
    }
}
