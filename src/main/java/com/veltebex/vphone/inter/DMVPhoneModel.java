/*
 * Public static entry point of the SDK. Each method delegates to exactly one method of the
 * DMVPhoneManager singleton and returns its result unchanged. The facade name and the delegate
 * name often differ, so a method's behaviour is that of the manager method it calls, listed at
 * each call. The only logic here is the constant version string.
 */
package com.veltebex.vphone.inter;

import android.content.Context;
import android.view.SurfaceView;

import com.veltebex.vphone.entity.VideoDeviceEntity;
import com.veltebex.vphone.inter.DMModelCallBack.DMCallStateListener;
import com.veltebex.vphone.inter.DMModelCallBack.DMCallback;
import com.veltebex.vphone.inter.DMModelCallBack.DMHandleListener;
import com.veltebex.vphone.inter.DMModelCallBack.DMPushListener;
import com.veltebex.vphone.net.Logger;
import com.ixnotia.toppush.core.TopPushIntentService;

public class DMVPhoneModel {

    @Deprecated
    public static void setPushService(Class<? extends TopPushIntentService> pushService){

        // Forwards the service class to the manager for push handling.
        DMVPhoneManager.getInstance().setPushService(pushService);
    }

    public static void setPushListener(DMPushListener pushListener) {
        // Registers through the manager's add methods, so repeated set calls hand the manager more
        // listeners rather than replacing a field here.
        DMVPhoneManager.getInstance().addPushListener(pushListener);
    }

    public static void setMsgListener(DMPhoneMsgListener dmPhoneMsgListener) {
        DMVPhoneManager.getInstance().addMsgListener(dmPhoneMsgListener);
    }

    public static void setCallback(DMCallback callback) {
        DMVPhoneManager.getInstance().addCallback(callback);
    }

    public static void setHandleListener(DMHandleListener handleListener) {
        DMVPhoneManager.getInstance().addHandleListener(handleListener);
    }

    public static void setCallStateListener(DMCallStateListener callStateListener) {
        DMVPhoneManager.getInstance().addCallStateListener(callStateListener);
    }

    public static void removeCallStateListener(DMCallStateListener callStateListener) {
        DMVPhoneManager.getInstance().removeCallStateListener(callStateListener);
    }

    /**
     * @return 当前版本号
     */
    public static String getVersion(){

        // Constant returned without consulting the manager.
        return "3.1.8";
    }

    public static void setLogEnabled(boolean logEnabled) {
        Logger.setEnabled(logEnabled);

    }

    public static int login(Context context,
                            String address,
                            boolean isServiceRunning,
                            boolean bringToFront) {
        // Delegates to initSdk and returns its status code.
        return DMVPhoneManager.getInstance().initSdk(context, address, isServiceRunning, bringToFront);
    }

    public static int startCall(String deviceName,
                                   String deviceSN,
                                   String account,
                                   int accessToken,
                                   Context context,
                                   DMCallback dmCallback) {
        // Delegates to the manager's login with the arguments in the same order. accessToken is an
        // int here.
        return DMVPhoneManager.getInstance().login(deviceName, deviceSN, account, accessToken, context, dmCallback);
    }

    public static void enableSpeaker(boolean isSpeakOn) {
        DMVPhoneManager.getInstance().enableSpeaker(isSpeakOn);
    }

    public static void logout(Context context) {
        // Delegates to initAppConfig.
        DMVPhoneManager.getInstance().initAppConfig(context);
    }

    public static void release(Context context) {
        // Delegates to startLinphoneService.
        DMVPhoneManager.getInstance().startLinphoneService(context);
    }

    public static String getUid(Context context) {
        String userName = DMVPhoneManager.getInstance().getStoredName(context);

        return userName;
    }

    /**
     * @param receSv 视频view
     */
    public static int setVideoViews(SurfaceView receSv, SurfaceView capSv) {
        // Passes both surfaces, in this order, to setVideoSurfaces and returns its result.
        return DMVPhoneManager.getInstance().setVideoSurfaces(receSv, capSv);
    }

    public static int configure(boolean isOpen, Context context) {
        // Delegates to setCallReminder.
        return DMVPhoneManager.getInstance().setCallReminder(isOpen, context);
    }

    public static void exit() {
        DMVPhoneManager.getInstance().logout();
    }


    public static int checkCallStatus() {
        // Delegates to refuseIncomingCall; togglePipMode below delegates to acceptIncomingCall.
        return DMVPhoneManager.getInstance().refuseIncomingCall();
    }

    public static void togglePipMode() {
        DMVPhoneManager.getInstance().acceptIncomingCall();
    }

    public static int getStatus() {

        // Delegates to openDoor and returns its result.
        return DMVPhoneManager.getInstance().openDoor();
    }

    public static void resumeCamera() {
        DMVPhoneManager.getInstance().resumeVideo();
    }

    public static void pauseCamera() {
        DMVPhoneManager.getInstance().pauseVideo();
    }

    public static void releaseCamera() {
        DMVPhoneManager.getInstance().releaseVideo();
    }

    public static boolean isSpeakerEnabled() {
        return DMVPhoneManager.getInstance().isSpeakerEnabled2();
    }

    public static boolean isMicrophoneEnabled() {
        // Returns hasIncomingCall; isInPip below returns hasOutgoingCall.
        return DMVPhoneManager.getInstance().hasIncomingCall();
    }

    public static boolean isInPip() {
        return DMVPhoneManager.getInstance().hasOutgoingCall();
    }

    public static VideoDeviceEntity getCurrentDevice() {

        return DMVPhoneManager.getInstance().getLatestDevice();
    }

    public static void zoomVideo(float x, float y, float factor) {
        // Passes the point and factor unchanged to zoomVideo2.
        DMVPhoneManager.getInstance().zoomVideo2(x, y, factor);
    }
}
