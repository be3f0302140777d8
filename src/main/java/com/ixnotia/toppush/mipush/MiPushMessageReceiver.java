/*
 * Adapts Xiaomi push SDK callbacks for the rest of the app. The three message callbacks copy each
 * MiPushMessage into a TopPushMessage tagged "xiaomi" and hand it to the static
 * MiPushPlatform.listener. Nothing is forwarded while that listener is unset. Successful command
 * results are recorded in this instance's fields. The registration id is passed to DMVPhoneManager
 * as the push token.
 */
package com.ixnotia.toppush.mipush;

import android.content.Context;

import com.veltebex.vphone.inter.DMVPhoneManager;
import com.veltebex.vphone.net.Logger;
import com.ixnotia.toppush.core.TopPushMessage;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {
	
	
	/**
	 * Set by onCommandResult or onReceiveRegisterResult when a "register" command returns result
	 * code 0; null until then.
	 */
	private String regId;
	private String acceptEndTime;
	private String acceptStartTime;
	private String alias;
	private String topic;

	
	// Forwards the message to the registered listener, if any.
	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		// Messages that arrive before a listener is assigned are dropped, not queued.
		if (null == MiPushPlatform.listener) {
			return;
		}
		String content = message.getContent();
		TopPushMessage tpm = new TopPushMessage();
		// The platform tag lets the shared listener tell which push provider delivered the
		// message.
		tpm.setPlatform("xiaomi");
		tpm.setContent(content);
		tpm.setTitle(message.getTitle());
		tpm.setDescription(message.getDescription());
		tpm.setAlias(message.getAlias());
		tpm.setExtra(message.getExtra());
		MiPushPlatform.listener.onReceivePassThroughMessage(context, tpm);
	}
	
	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		if (null == MiPushPlatform.listener) {
			return;
		}
		String content = message.getContent();
		TopPushMessage tpm = new TopPushMessage();
		tpm.setPlatform("xiaomi");
		tpm.setContent(content);
		tpm.setTitle(message.getTitle());
		tpm.setDescription(message.getDescription());
		tpm.setAlias(message.getAlias());
		tpm.setExtra(message.getExtra());
		MiPushPlatform.listener.onNotificationMessageClicked(context, tpm);
	}

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		if (null == MiPushPlatform.listener) {
			return;
		}
		String content = message.getContent();
		TopPushMessage tpm = new TopPushMessage();
		tpm.setPlatform("xiaomi");
		tpm.setContent(content);
		tpm.setTitle(message.getTitle());
		tpm.setDescription(message.getDescription());
		tpm.setAlias(message.getAlias());
		tpm.setExtra(message.getExtra());
		MiPushPlatform.listener.onNotificationMessageArrived(context, tpm);
	}

	@Override
	public void onReceiveMessage(Context context, MiPushMessage message) {
		
		// Unlike the other message callbacks, this one builds no TopPushMessage and leaves
		// handling entirely to the SDK base class.
		super.onReceiveMessage(context, message);
	}

	// Records the arguments of successful commands.
	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        Logger.log("MiPushMessageReceiver", "onCommandResult => "+message.toString());
        List<String> arguments = message.getCommandArguments();
        // A null or too-short argument list yields null rather than throwing; for example, a
        // one-element list leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 is the only case that changes any field; failed commands leave
            // earlier values untouched.
            if (message.getResultCode() == 0) {
                regId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                alias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                alias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
        	if (message.getResultCode() == 0) {
                topic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                topic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0) {
                // The first argument becomes the start and the second the end; with only one
                // argument, acceptEndTime becomes null.
                acceptStartTime = cmdArg1;
                acceptEndTime = cmdArg2;
            }
        }
	}

	// Stores the registration id and passes it on as the push token.
	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
		// The base class is called before this method's own handling.
		super.onReceiveRegisterResult(context, message);
		 Logger.log("MiPushMessageReceiver", "onReceiveRegisterResult => "+message.toString());
		 String command = message.getCommand();
	     List<String> arguments = message.getCommandArguments();
	     String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
	     String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
	     if ("register".equals(command)) {
	            if (message.getResultCode() == 0) {
	                regId = cmdArg1;
	            }
	     }
	     // This runs whatever the command or result code. After a failed register it sends the
	     // previously stored regId, or null if none was stored.
	     DMVPhoneManager.getInstance().bindPushToken("xiaomi", regId);
	}

}
