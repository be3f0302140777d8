package com.ixnotia.toppush.meizu;

import android.content.Context;

import com.ixnotia.toppush.core.PushClient;

/**
 * Meizu channel; the Meizu push SDK is not part of this build.
 */
public class MeizuPushClient extends PushClient {

    /**
     * context is not used; no app id or key is read for this channel.
     */
    public MeizuPushClient(Context context) {
        super(unbundled("meizu"));
    }
}
