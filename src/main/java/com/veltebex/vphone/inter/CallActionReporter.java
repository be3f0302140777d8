/*
 * Reports call actions to the server as numeric codes through HttpApi2.uploadRecord, and turns an
 * incoming device entity into a request to open video on the main thread. handleIncomingCall
 * stores the device's SN, name, room code and preview URL in static fields, and uploadCallAction
 * reads them back. When no SN is held, the SN falls back to the remote info stored by
 * DMVPhoneManager. An empty name falls back to the SIP username of the current Linphone call. Open
 * requests pass through dispatchOpenRequest, which drops a repeat of the same entity that arrives
 * within 2000 ms.
 */
package com.veltebex.vphone.inter;

import android.graphics.Bitmap;

import com.veltebex.vphone.entity.VideoDeviceEntity;
import com.veltebex.vphone.entity.network.ApiCallback;
import com.veltebex.vphone.handler.Run;
import com.veltebex.vphone.handler.runable.Action;
import com.veltebex.vphone.net.AbiSupport;
import com.veltebex.vphone.net.AppContext;
import com.veltebex.vphone.net.HttpApi2;
import com.veltebex.vphone.net.Logger;
import com.veltebex.vphone.net.PrefStore;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.linphone.LinphoneManager;
import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCore;

public class CallActionReporter {
    private static String curDeviceSn;
    private static String curDeviceName;
    private static String curDeviceAddr;
    private static String previewUrl;
    private static String logTag = "DMCurCallData";


    /**
     * Key (entity.toString()) and time of the last open request that was dispatched.
     * dispatchOpenRequest reads and updates them to filter duplicates.
     */
    private static String lastRequestKey = "";
    private static Long lastRequestTime = Long.valueOf(0l);

    public static void reportCallAnswered() {
        uploadCallAction(203);
    }

    public static void reportCallHangup() {
        uploadCallAction(207);
    }

    /**
     * With no SN in the field and none stored in the manager, the method returns without uploading
     * anything. The access token comes from preferences, and the username is the manager's login
     * account.
     */
    private static void uploadCallAction(int code) {
        String sn = curDeviceSn;
        String name = curDeviceName;
        if (sn == null || sn.length() == 0) {
            sn = DMVPhoneManager.getInstance().getStoredRemoteInfo();
        }
        if (sn == null || sn.length() == 0) {
            return;
        }
        if (name == null || name.length() == 0) {
            name = getRemoteUserName();
        }

        String cachedAccessToken = PrefStore.getString("dm_access_token", AppContext.getContext());
        String username = DMVPhoneManager.getInstance().getLoginAccount();
        HttpApi2.uploadRecord(cachedAccessToken, username, sn, name, code, new ApiCallback() {
            @Override
            public void onResult(JSONObject result) {

                // optInt defaults to -1, so a reply without "ret" is logged as a failure.
                int retStatus = result.optInt("ret", -1);
                if(retStatus == 0){
                    Logger.info(logTag, "upload call action success");
                }else{
                    Logger.info(logTag, "upload call action fail :"+result.optString("msg"));
                }
            }
        });
    }

    /**
     * Each call overwrites the static device fields, so later uploads describe this device. Code
     * 203 is reported before any preview is fetched. With a preview URL, the image load is delayed
     * by 1200 ms and the open request is sent whether or not the load succeeds; only a successful
     * load attaches the bitmap to the entity. Without a URL, the request is sent at once.
     */
    public static void handleIncomingCall(final VideoDeviceEntity entity) {
        curDeviceSn = entity.devSn;
        curDeviceName = entity.devName;
        curDeviceAddr = entity.roomCode;
        previewUrl = entity.captureImage;
        reportCallAnswered();
        if (previewUrl != null && previewUrl.length() > 0) {
            // A non-daemon Timer thread runs the delayed load, and a new Timer is created for each
            // incoming call.
            Timer timer = new Timer(false);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    AbiSupport.loadImage(previewUrl, new AbiSupport.ImageCallback() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            entity.bitmap = bitmap;
                            dispatchOpenRequest(entity);
                        }

                        @Override
                        public void onFailure(String failMsg) {
                            dispatchOpenRequest(entity);
                        }
                    });
                }
            }, 1200);
        } else {
            Logger.info(logTag, "Getting a preview picture download link failure");
            dispatchOpenRequest(entity);
        }
    }

    /**
     * When a token exists and no SN is cached for the remote SIP user, the server is queried by
     * SIP name. dev_sn and dev_name are cached separately, and 204 is uploaded only if an SN came
     * back. With no token, or with an SN already cached, 204 is uploaded directly. If the token
     * exists but there is no remote name, nothing happens.
     */
    public static void syncDeviceInfo() {
        String cachedAccessToken = PrefStore.getString("dm_access_token", AppContext.getContext());
        String remoteDeviceSn = PrefStore.getDeviceSn(getRemoteUserName(), AppContext.getContext());
        if (cachedAccessToken != null && !"".equals(cachedAccessToken)
                && (remoteDeviceSn == null || "".equals(remoteDeviceSn))) {
            final String remoteName = getRemoteUserName();
            if (remoteName != null && !"".equals(remoteName)) {
                HttpApi2.queryDeviceBySip(cachedAccessToken, remoteName, new ApiCallback() {
                    @Override
                    public void onResult(JSONObject result) {
                        if (result == null) {
                            return;
                        }
                        String newSn = result.optString("dev_sn");
                        if (newSn != null && !"".equals(newSn)) {
                            PrefStore.saveDeviceSn(remoteName, newSn, AppContext.getContext());
                            uploadCallAction(204);
                        }
                        String newName = result.optString("dev_name");
                        if (newName != null && !"".equals(newName)) {
                            PrefStore.saveDeviceName(remoteName, newName, AppContext.getContext());
                        }
                    }
                });
            }
        } else {
            uploadCallAction(204);
        }
    }

    /**
     * Example: the same entity arrives at t=1000 and again at t=2500; 1500 < 2000, so the second
     * is dropped. One at t=3100 gives 2100 and is dispatched. Dropped requests do not update the
     * time, so repeats do not extend the window. The method is reached from a Timer or
     * image-callback thread, so openVideo is posted to the main thread.
     */
    private static void dispatchOpenRequest(final VideoDeviceEntity entity) {
        if (lastRequestKey.equals(entity.toString()) && (System.currentTimeMillis() - lastRequestTime) < 2000) {
            Logger.warn(logTag, "Receive the same open request message!");
            return;
        }
        lastRequestTime = System.currentTimeMillis();
        lastRequestKey = entity.toString();
        Run.runOnMain(new Action() {
            @Override
            public void execute() {
                CallDispatcher.openVideo(entity);
            }
        });
    }

    public static void reportCallTimeout() {
        uploadCallAction(206);
    }

    /**
     * Returns the user part of the current call's remote address, or "" when the Linphone manager
     * is gone or no call is active.
     */
    private static String getRemoteUserName() {
        String sipRemoteUsername = "";
        LinphoneCore core = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (core != null && core.getCurrentCall() != null) {
            LinphoneAddress remoteAddr = core.getCurrentCall().getRemoteAddress();
            String contactStr = core.getCurrentCall().getRemoteContact();
            sipRemoteUsername = remoteAddr.getUserName();
            return sipRemoteUsername;
        }

        return sipRemoteUsername;
    }
}
