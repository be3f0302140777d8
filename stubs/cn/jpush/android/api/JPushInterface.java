// Stand-in for the JPush SDK (not served): keeps alias and tags in memory; deliverNotification hands a message to the app's receiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static String alias;
    public static final Set<String> tags = new HashSet<>();

    /** Nothing to connect to: messages arrive only through deliverNotification. */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        // Set at once; JPush sets aliases asynchronously, reporting to the receiver.
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
    }

    public static void cleanTags(Context context, int sequence) {
        tags.clear();
    }

    /** Broadcasts the message to the JPushMessageReceiver registered for ACTION_RECEIVE_MESSAGE, as arrived or as opened. */
    public static void deliverNotification(Context context, NotificationMessage message, boolean opened) {
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra("message", message).putExtra("opened", opened));
    }
}
