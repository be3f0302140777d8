/*
 * Abstract BroadcastReceiver base with no members; subclasses must still implement onReceive.
 */
package com.ixnotia.toppush.core;

import android.content.BroadcastReceiver;

public abstract class TopPushMessageReceiver extends BroadcastReceiver {

}
