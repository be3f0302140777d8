/*
 * PushClient for Xiaomi, whose platform gets the values readMetaData returns for the MIPUSH_APP_ID
 * and MIPUSH_APP_KEY names.
 */
package com.ixnotia.toppush.mipush;

import android.content.Context;

import com.ixnotia.toppush.core.PushClient;

public class XiaomiPushClient extends PushClient {

    public XiaomiPushClient(Context context) {
        super(new MiPushPlatform(readMetaData(context, "com.ixnotia.toppush.MIPUSH_APP_ID"),
                readMetaData(context, "com.ixnotia.toppush.MIPUSH_APP_KEY")));
    }
}
