/*
 * Static forwarding layer: each method passes its arguments unchanged to one method on the
 * DMVPhoneManager singleton. Callers can raise codes, call states, handle statuses, doorbell
 * events and server messages this way without holding the manager.
 */
package com.veltebex.vphone.inter;

import android.content.Context;

import com.veltebex.vphone.entity.VideoDeviceEntity;

import org.linphone.core.LinphoneCall;

public class CallDispatcher {
    public static void notifyCode(int code) {
        DMVPhoneManager.getInstance().notifyMsgCode(code);
    }

    public static void notifyCallState(LinphoneCall.State state, String msg) {
        DMVPhoneManager.getInstance().notifyCallStateChanged(state, msg);
    }

    public static void notifyStatus(int code) {
        DMVPhoneManager.getInstance().notifyHandleListeners(code);
    }

    public static void openVideo(VideoDeviceEntity entity) {
        DMVPhoneManager.getInstance().notifyDoorbell(entity);
    }

    public static void bindAlias(String method, Context ctx) {
        DMVPhoneManager.getInstance().handleServerMessage(method, ctx);
    }
}
