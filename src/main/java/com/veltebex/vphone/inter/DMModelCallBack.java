/*
 * Groups the listener interfaces the SDK calls back on: echo calibration results, errors, call
 * state changes, push events, handle codes and messages. The managers register and notify these
 * listeners.
 */
package com.veltebex.vphone.inter;

import com.veltebex.vphone.config.DMCallState;
import com.veltebex.vphone.entity.VideoDeviceEntity;
import com.veltebex.vphone.exception.DMException;
import com.ixnotia.toppush.core.TopPushMessage;

public class DMModelCallBack {

    public interface DMEcCalibrationListener {
        void onCalibration(int status, int delayMs);
    }

    public interface DMCallback {
        void onError(int code, DMException exception);
    }

    public interface DMCallStateListener {
        void onCallStateChanged(DMCallState callState, String callId);
    }

    public interface DMPushListener {
        void onPushReceived(TopPushMessage message);
        void onPushClicked(TopPushMessage message);
        void onPushRegistered(TopPushMessage message);
        void onAliasResult(String registerId, String error);
    }

    public interface DMHandleListener {
        void onHandle(int code);
    }


    /**
     * Package-private, so code outside this package implements it only by extending
     * DMPhoneMsgListener.
     */
    interface DMMsgListener{

        void onMessage(String msg);

        void onDeviceUpdate(VideoDeviceEntity msg);

        void onStatus(int val, String msg);

        void onCode(int val);
    }
}
