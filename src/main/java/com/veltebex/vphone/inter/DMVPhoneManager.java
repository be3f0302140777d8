/*
 * Process-wide singleton that runs an intercom client on the Linphone SIP core. It initializes in
 * the main process only, logs in over HTTP to fetch SIP credentials, registers them with the core
 * on a background thread, and reports registration, call and door results to listeners and
 * one-shot callbacks. The HTTP login path is login, then requestVoipAccount, then
 * startPushAndLogin, then LoginThread, then registrationListener, then notifyLoginResult.
 * restartSession re-enters it at startPushAndLogin with cached credentials, on first activity
 * creation, network return and long idle resume. Door control travels as colon-separated
 * ControlDevice chat messages ending in a fixed marker, which openDoor, refuseIncomingCall and the
 * callback classes send and handleServerMessage parses. Timed work is queued on eventHandler,
 * which runs on the main looper, and credentials and settings are kept in PrefStore and cached
 * lazily in fields.
 */
package com.veltebex.vphone.inter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.veltebex.vphone.R;
import com.veltebex.vphone.activity.DMPreviewActivity;
import com.veltebex.vphone.config.DMCallState;
import com.veltebex.vphone.entity.VideoDeviceEntity;
import com.veltebex.vphone.entity.network.ApiCallback;
import com.veltebex.vphone.entity.network.Response;
import com.veltebex.vphone.entity.network.WhiteUserEntity;
import com.veltebex.vphone.exception.DMException;
import com.veltebex.vphone.handler.Run;
import com.veltebex.vphone.handler.runable.Action;
import com.veltebex.vphone.net.AbiSupport;
import com.veltebex.vphone.net.AppContext;
import com.veltebex.vphone.net.FileUtils;
import com.veltebex.vphone.net.HttpApi2;
import com.veltebex.vphone.net.Logger;
import com.veltebex.vphone.net.NotificationHelper;
import com.veltebex.vphone.net.PrefStore;
import com.veltebex.vphone.net.ToastHelper;
import com.ixnotia.httplib.IHttpListener;
import com.ixnotia.toppush.core.TopPushClient;
import com.ixnotia.toppush.core.TopPushIntentService;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import org.linphone.BluetoothManager;
import org.linphone.LinphoneManager;
import org.linphone.LinphonePreference;
import org.linphone.LinphonePreferences;
import org.linphone.LinphoneService;
import org.linphone.LinphoneUtils;
import org.linphone.core.DMVPhoneCoreListenerBase;
import org.linphone.core.LinphoneAddress;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCallParams;
import org.linphone.core.LinphoneChatMessage;
import org.linphone.core.LinphoneChatRoom;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneCoreFactory;
import org.linphone.core.LinphoneProxyConfig;
import org.linphone.core.PayloadType;
import org.linphone.core.Reason;
import org.linphone.mediastream.video.AndroidVideoWindowImpl;
import org.linphone.tools.H264Helper;
import org.linphone.tools.OpenH264DownloadHelper;

public final class DMVPhoneManager {

    /**
     * Account taken from server replies by the callback classes. It is separate from
     * voipAccountName, the registered SIP user that getVoipAccount returns.
     */
    String voipAccount;
    private String accessToken = null;
    private static String logTag = "MVDPDemo";
    private Context context = null;
    private String loginAccount = null;
    private String brands = null;
    private String appId = null;
    private String appSecret = null;
    private int loginAccountType = 1;
    private String voipAccountName = null;
    private String voipPassword = null;
    /**
     * Long-lived listener lists. The callbacks list receives every login state, while
     * pendingCallback gets a single terminal result and is then cleared.
     */
    private List<DMModelCallBack.DMCallStateListener> callStateListeners = new ArrayList<>();
    private List<DMModelCallBack.DMHandleListener> handleListeners = new ArrayList<>();
    private List<DMModelCallBack.DMCallback> callbacks = new ArrayList<>();
    /**
     * One-shot login callback set by login or startLogin. It is cleared once a result is
     * delivered: directly for code 0, or through the delayed LoginTimeOut message for errors.
     */
    private DMModelCallBack.DMCallback pendingCallback = null;
    private List<DMModelCallBack.DMMsgListener> msgListeners = new ArrayList<>();
    private LinphoneCall currentCall;
    private LinphoneChatRoom chatRoom;
    private LinphonePreferences preferences;
    /**
     * One-shot callbacks that notifyOpenDoorResult and notifyCallResult fire once and then clear.
     */
    private DMModelCallBack.DMCallback openDoorCallback = null;
    private DMModelCallBack.DMCallback callCallback = null;
    /**
     * True from IncomingReceived or OutgoingInit until CallEnd or CallReleased; onAppResumed skips
     * re-login while it is set.
     */
    private boolean callActive = false;
    /**
     * Created without a looper argument, so it is bound to the looper of the thread that first
     * builds the singleton; it only carries the delayed Bluetooth reroute.
     */
    private Handler mainHandler = new Handler();
    private int pendingCount = 0;
    private int callRoute = 1; //1走服务器，2走局域网
    /**
     * Device host for LAN routing. handleServerMessage sets it together with callRoute 2 when a
     * ControlDevice:4 id ends in |local, and every call end or release resets it.
     */
    private String localSipHost = null;
    private Class<? extends Activity> incomingActivityClass;
    /**
     * activityCount is created minus destroyed activities; a creation while it is 0 restarts the
     * session.
     */
    private int activityCount = 0;
    private int startedActivityCount = 0;
    /**
     * Time of the last restartSession, compared by onAppResumed against a 30 minute limit.
     */
    private long lastActiveTime = 0L;
    /**
     * Doorbell events keyed by arrival time in ms. The TreeMap iterates keys in ascending order,
     * so the newest entry comes last. Two events in the same millisecond share a key and the later
     * one replaces the earlier.
     */
    private Map<Long, VideoDeviceEntity> deviceEntities = new TreeMap<>();

    /**
     * @return the singleton instance
     */
    public static DMVPhoneManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on first access to the holder from getInstance.
     */
    private static class SingletonHolder {
        private static final DMVPhoneManager INSTANCE = new DMVPhoneManager();
    }

    private DMVPhoneManager() {
    }


    /**
     * Returns the name of the running process whose pid matches, or null when none matches. The
     * label lookup's result is not used; if that lookup throws for the matching entry, the entry
     * is skipped and null follows.
     */
    private String findProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return null;
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = processInfos.iterator();
        PackageManager pm = context.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();
            try {
                if (info.pid == pid) {
                    pm.getApplicationLabel(pm.getApplicationInfo(
                            info.processName, PackageManager.GET_META_DATA));
                    return info.processName;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Returns 823 when Build.CPU_ABI is not among the supported ABIs. In any process other than
     * the main one it returns 0 without doing anything, so only the main process stores the flags
     * and runs initialize. The context must be the Application, since registerActivityCallbacks
     * casts it.
     */
    int initSdk(Context Context, String logInfo, boolean hasSurface, boolean autoAcceptCallIncoming) {
        if (!AbiSupport.getSupportedAbis().contains(Build.CPU_ABI)) {
            return 823;
        }
        if (!startServiceProcess(Context)) {
            Log.e("DMVPhoneManager", "enter the service process!");
            return 0;
        }
        // logTag is static, so getLogTag returns whatever value was set here last.
        logTag = logInfo;
        PrefStore.putValue("dm_hasSurface", Boolean.valueOf(hasSurface), Context);
        PrefStore.putValue("dm_autoAccept", Boolean.valueOf(autoAcceptCallIncoming), Context);
        initialize(Context);
        return 0;
    }

    public String getLogTag() {
        return logTag;
    }

    /**
     * Re-registers with cached credentials and makes no HTTP login. Returns 805 before initSdk has
     * run. callBack may be null, which is what the restart paths pass.
     */
    private int startLogin(final Context ctx, DMModelCallBack.DMCallback callBack) {
        if (!GlobalValue.isInitialized(getContext())) {
            Logger.print("DMVPhoneManager", "Please init sdk first!");
            return 805;
        }
        pendingCallback = callBack;
        // Loads the cached account and password from PrefStore into their fields before the thread
        // reads them.
        getVoipAccount();
        getVoipPassword();
        startPushAndLogin();
        return 0;
    }

    /**
     * Waits for the SIP service, then attaches the listeners and replaces any configured account
     * with the cached one.
     */
    private class LoginThread extends Thread {
        @Override
        public void run() {
            // Polls every 300 ms with no timeout, so the thread keeps waiting for as long as the
            // service is not ready.
            while (!LinphoneService.isReady()) {
                try {
                    sleep(300L);
                } catch (InterruptedException e) {
                    throw new RuntimeException("waiting thread sleep() has been interrupted");
                }
            }

            setIncomingActivity();
            LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
            if (lc != null) {
                // Each listener is removed before it is added, so repeated logins on the same core
                // do not attach it twice.
                lc.removeListener(registrationListener);
                lc.addListener(registrationListener);
                lc.removeListener(callStateCoreListener);
                lc.addListener(callStateCoreListener);
            }
            // Existing accounts and proxy configs are removed before the new account is added.
            clearAccounts();
            // Stops only when both values are empty; if just one is empty, an account is still
            // created.
            if ("".equals(getVoipAccount()) && "".equals(getVoipPassword())) {
                return;
            }
            createVoipAccount(getVoipAccount(), getVoipPassword(), ConfigManager.getInstance().getVideoServerIp() + ":" + ConfigManager.getInstance().getVideoServerPort());

            loginThread = null;
        }
    }

    private LoginThread loginThread;

    /**
     * Registers push first when a login account is known, starts the service if needed, and then
     * starts a LoginThread that finishes registration once the service is ready.
     */
    private void startPushAndLogin() {
        //先注册设备推送
        if (getLoginAccount() != null && !"".equals(getLoginAccount())) {
            Logger.print("DMVPhoneManager", "registerPush");
            registerPush();
        }
        startLinphoneService(getContext());
        // Synchronized on the manager, so the field write and the thread start happen together for
        // concurrent callers.
        synchronized (this) {
            loginThread = new LoginThread();
            loginThread.start();
        }
    }

    /**
     * Builds one TCP account whose user name and user id are both username, and does nothing when
     * the core is gone. Registration expiry uses the configured keep-alive period. The display
     * name is the login account when one is known.
     */
    private void saveVoipAccount(String username, String password, String domain) throws LinphoneCoreException {
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc == null) {
            return;
        }
        LinphonePreference.AccountBuilder builder = new LinphonePreference.AccountBuilder(lc);
        builder.setUsername(username);
        builder.setUserId(username);
        builder.setPassword(password);
        builder.setDomain(domain);
        builder.setExpires(ConfigManager.getInstance().getKeepAlivePeriod());
        if (getLoginAccount() != null) {
            builder.setDisplayName(getLoginAccount());
        }
        builder.setTransport(LinphoneAddress.TransportType.LinphoneTransportTcp).saveNewAccount();
    }

    /**
     * The core exception is printed and swallowed, so callers receive no error from a failed save.
     */
    private void createVoipAccount(String voip_account, String voip_pwd, String domain) {
        try {
            saveVoipAccount(voip_account, voip_pwd, domain);
        } catch (LinphoneCoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false outside the main process. Otherwise it stores the context and marks the SDK
     * initialized, the flag that startLogin, login and refuseIncomingCall check.
     */
    private boolean startServiceProcess(Context _context) {
        if (!isMainProcess(_context)) {
            Log.e("DMVPhoneManager", "enter the service process!");
            return false;
        }
        context = _context;
        GlobalValue.setInitialized(true, getContext());
        return true;
    }

    /**
     * The main process is the one whose name equals the package name, ignoring case. Any other
     * process, or a null name, gives false.
     */
    private boolean isMainProcess(Context context) {
        String name = findProcessName(context, android.os.Process.myPid());
        Log.d("DMVPhoneManager", "process app name : " + name);
        if (name != null && name.equalsIgnoreCase(context.getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * Order matters here. copyOpenH264Lib reads the context field directly, so on this path
     * startServiceProcess must already have set it; with a null context the exception is caught
     * inside it and nothing is copied. The getContext() call afterwards fills context from
     * AppContext if it is still null, before the steps that need it.
     */
    public void initialize(Context _context) {
        // The OpenH264 library copy only runs above API level 22.
        if(Build.VERSION.SDK_INT>22) {
            copyOpenH264Lib();
        }
        ConfigManager.getInstance().init(_context);
        if(!Logger.isDebug()) {
            LinphoneCoreFactory.instance().enableLogCollection(false);
        }
        getContext();
        PushManager2.initPush(_context);
        startLinphoneService(_context);
        registerNetworkCallback();
        registerActivityCallbacks();
        NotificationHelper.getInstance().init(_context);
    }

    /**
     * On API 21 and above, it asks for any network. Each time one becomes available while logged
     * in, it releases the model and logs in again with no callback. A missing permission
     * (SecurityException) or a missing class is logged instead of thrown.
     */
    private void registerNetworkCallback() {
        if (Build.VERSION.SDK_INT >= 21) {
            String errorMessage = "not granted the permissions: android.permission.CHANGE_NETWORK_STATE";
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    connectivityManager.requestNetwork(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            super.onAvailable(network);
                            Logger.print("NetworkCallback", "NetworkCallback startService...");
                            if (GlobalValue.isLoggedIn(getContext())) {
                                DMVPhoneModel.release(getContext());
                                startLogin(getContext(), null);
                            }
                        }
                    });
                }
                // Returning here on success skips the error log below.
                return;
            } catch (NoClassDefFoundError e) {
                errorMessage = "registNetWordCallBack NoClassDefFoundError";
            } catch (SecurityException e) {
                // the permission message above is logged
            }
            Logger.print("DMVPhoneManager", errorMessage);
        }
    }

    /**
     * getContext() must be an Application, or this cast throws.
     */
    private void registerActivityCallbacks() {
        ((Application) getContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Logger.trace("DMVPhoneManager", "ApplicationLife onActivityCreated count=" + activityCount);
                // Only a creation while no activities exist starts a new session, such as a cold
                // start or a return after all activities were destroyed.
                if (activityCount == 0) {
                    restartSession();
                }
                activityCount++;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Logger.trace("DMVPhoneManager", "ApplicationLife onActivityDestroyed count=" + activityCount);
                activityCount--;
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                Logger.trace("DMVPhoneManager", "ApplicationLife onActivityStarted count2=" + startedActivityCount);
                // startedActivityCount is started minus stopped activities.
                startedActivityCount++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Logger.trace("DMVPhoneManager", "ApplicationLife onActivityStopped count2=" + startedActivityCount);
                startedActivityCount--;
            }
        });
    }

    /**
     * Tells the service which activity to launch for an incoming call, and only when one has been
     * set.
     */
    private void setIncomingActivity() {
        if (incomingActivityClass != null) {
            LinphoneService.instance().setActivityToLaunchOnIncomingReceived(incomingActivityClass);
        }
    }

    /**
     * An empty mime enables every audio codec; otherwise only codecs whose mime equals amime
     * exactly stay enabled, so PCMU keeps PCMU and disables the rest. A null amime matches nothing
     * and disables them all. A core exception stops the loop partway and is only logged.
     */
    private final void setAudioCodecMime(LinphoneCore lc, String amime) {
        try {
            PayloadType[] audioCodecArray = lc.getAudioCodecs();
            for (PayloadType pt : audioCodecArray) {
                if ("".equals(amime)) {
                    Logger.debug("DMVPhoneManager", "enable codec " + pt.getMime());
                    lc.enablePayloadType(pt, true);
                } else {
                    if (pt.getMime().equals(amime)) {
                        Logger.debug("DMVPhoneManager", "enable codec " + pt.getMime());
                        lc.enablePayloadType(pt, true);
                    } else {
                        Logger.debug("DMVPhoneManager", "disable codec " + pt.getMime());
                        lc.enablePayloadType(pt, false);
                    }
                }
            }
        } catch (LinphoneCoreException e) {
            Logger.print("DMVPhoneManager", "Set CodecMime Error");
        }
    }

    /**
     * Maps core registration states to login codes. Ok gives 0, marks the user logged in and
     * applies video settings. Failed gives 9 for bad credentials, unauthorized or I/O errors, and
     * 1 for any other reason. Progress gives 6, None 7, Cleared 8, and any other state 5. Every
     * state is passed to notifyLoginResult.
     */
    private final DMVPhoneCoreListenerBase registrationListener = new DMVPhoneCoreListenerBase() {
        @Override
        public void registrationState(LinphoneCore lc, LinphoneProxyConfig proxy, LinphoneCore.RegistrationState state, String smessage) {
            Logger.print("registrationState", "---------登录监听回调,state=" + state + ",smessage=" + smessage);
            Logger.trace("DMVPhoneManager", smessage);
            if (state == LinphoneCore.RegistrationState.RegistrationOk) {
                GlobalValue.setLoggedIn(true, getContext());
                // Video and codec settings are applied again after each successful registration,
                // reading the current preferences.
                applyVideoSettings();
                DMVPhoneManager.this.notifyLoginResult(0, null);
            } else if (state == LinphoneCore.RegistrationState.RegistrationFailed) {
                DMException exception;
                GlobalValue.setLoggedIn(false, getContext());
                if (proxy.getError() == Reason.BadCredentials) {
                    exception = new DMException(9, "onFailure: Bad Credentials");
                    DMVPhoneManager.this.notifyLoginResult(9, exception);
                } else if (proxy.getError() == Reason.Unauthorized) {
                    exception = new DMException(9, "onFailure: Unauthorized");
                    DMVPhoneManager.this.notifyLoginResult(9, exception);
                } else if (proxy.getError() == Reason.IOError) {
                    exception = new DMException(9, "onFailure: IOError");
                    DMVPhoneManager.this.notifyLoginResult(9, exception);
                } else {
                    exception = new DMException(1, "login: onFailure");
                    DMVPhoneManager.this.notifyLoginResult(1, exception);
                }
            } else {
                DMException exception;
                int code;
                if (state == LinphoneCore.RegistrationState.RegistrationProgress) {
                    code = 6;
                    exception = new DMException(code, "login: "
                            + "In the registration process");
                } else if (state == LinphoneCore.RegistrationState.RegistrationNone) {
                    code = 7;
                    exception = new DMException(code, "login: none registration");
                } else if (state == LinphoneCore.RegistrationState.RegistrationCleared) {
                    code = 8;
                    exception = new DMException(code, "login: registration cleared");
                } else {
                    code = 5;
                    exception = new DMException(code, "login: unknow Error");
                }
                DMVPhoneManager.this.notifyLoginResult(code, exception);

            }
        }
    };

    private final DMVPhoneCoreListenerBase callStateCoreListener = new DMVPhoneCoreListenerBase() {
        @Override
        public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
            if (state == LinphoneCall.State.IncomingReceived || state == LinphoneCall.State.OutgoingInit) {
                callActive = true;
            }

            // After every call event, currentCall becomes the first call still in an outgoing
            // state, if there is one; otherwise it keeps its earlier value.
            if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null) {
                Iterator iterator = LinphoneUtils.getLinphoneCalls(LinphoneManager.getLc()).iterator();

                LinphoneCall cal;
                while (iterator.hasNext()) {
                    cal = (LinphoneCall) iterator.next();
                    if (LinphoneCall.State.OutgoingInit == cal.getState()
                            || LinphoneCall.State.OutgoingProgress == cal.getState()
                            || LinphoneCall.State.OutgoingRinging == cal.getState()
                            || LinphoneCall.State.OutgoingEarlyMedia == cal.getState()) {
                        currentCall = cal;
                        Logger.errorMessage("-----------cal=" + cal.toString());
                        break;
                    }
                }
            }

            // Only the end of the tracked call clears currentCall. The route reset below runs when
            // any call ends or is released.
            if (call == currentCall && LinphoneCall.State.CallEnd == state) {
                callActive = false;
                currentCall = null;
                callRoute = 1;
                localSipHost = null;
            }

            if (LinphoneCall.State.CallEnd == state || LinphoneCall.State.CallReleased == state) {
                callActive = false;
                callRoute = 1;
                localSipHost = null;
            }

            // Once media is running with a Bluetooth headset present, audio is routed to it, and
            // routed again 500 ms later on mainHandler.
            if (state == LinphoneCall.State.StreamsRunning && BluetoothManager.getInstance().isBluetoothHeadsetAvailable()) {
                BluetoothManager.getInstance().routeAudioToBluetooth();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BluetoothManager.getInstance().routeAudioToBluetooth();
                    }
                }, 500L);
            }

        }
    };
    /**
     * After echo calibration, routes audio back to the receiver and stores any non-negative delay.
     * It reports code 0 with the delay to the listener whatever the status was.
     */
    private final DMVPhoneCoreListenerBase ecCalibrationCoreListener = new DMVPhoneCoreListenerBase() {
        @Override
        public void ecCalibrationStatus(LinphoneCore lc, LinphoneCore.EcCalibratorStatus status, int delay_ms, Object data) {
            LinphoneManager.getInstance().routeAudioToReceiver();
            if (delay_ms > -1) {
                saveEchoDelay(delay_ms);
            }

            if (ecCalibrationListener != null) {
                ecCalibrationListener.onCalibration(0, delay_ms);
            }
        }
    };
    DMModelCallBack.DMEcCalibrationListener ecCalibrationListener;

    /**
     * Stores the delay as text under dm_ec_delay and applies it at once if preferences exist.
     * applyVideoSettings later applies only values above 0, so a stored 0 is not applied then.
     */
    public void saveEchoDelay(int delay_ms) {
        PrefStore.putValue("dm_ec_delay", String.valueOf(delay_ms), getContext());
        if (preferences != null) {
            preferences.setEchoCalibration(delay_ms);
        }
    }

    public void registerPush() {
        // While a SetAliasMessage is pending, further calls do nothing, so several calls within
        // the 2 s window register and set the alias once.
        if (!eventHandler.hasMessages(SetAliasMessage)) {
            TopPushClient.registerPush(getContext());
            eventHandler.sendEmptyMessageDelayed(SetAliasMessage, 2000L);
        }
    }

    /**
     * Always hands the token to the push client. It uploads brand and token to the server, through
     * the main looper, only when a login account exists.
     */
    public void bindPushToken(String brand, String token) {
        if (getLoginAccount() != null && !"".equals(getLoginAccount())) {
            Bundle bundle = new Bundle();
            bundle.putString("loginAccount", getLoginAccount());
            bundle.putString("brands", brand);
            bundle.putString("token", token);
            Message msg = new Message();
            msg.obj = bundle;
            msg.what = RegisterPushMessage;
            eventHandler.sendMessage(msg);
        }
        TopPushClient.bindToken(getContext(), brand, token);
    }

    /**
     * Bound to the main looper, so every case runs on the UI thread no matter which thread queued
     * the message.
     */
    private Handler eventHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case WhiteUserMessage: {
                    // Skipped when an access token is already stored. Otherwise it fetches the
                    // user's device list and caches each device's name and serial under its SIP
                    // id.
                    String token = PrefStore.getString("dm_access_token", getContext());
                    if (token != null && token.length() > 0) {
                        return;
                    }
                    HttpApi2.postWhiteUser(getLoginAccount(), brands, loginAccountType, new IHttpListener() {
                        @Override
                        public void onEntity(Object t) {
                            Response<WhiteUserEntity> response = (Response<WhiteUserEntity>) t;
                            handleResponse(response);
                        }

                        public void handleResponse(Response<WhiteUserEntity> response) {
                            if (response == null) {
                                return;
                            }
                            try {
                                if (response.ret == 0) {
                                    List<WhiteUserEntity> list = response.data;
                                    if (list == null || list.size() == 0) {
                                        return;
                                    }
                                    for (int i = 0; i < list.size(); i++) {
                                        WhiteUserEntity userEntity = list.get(i);
                                        String type = userEntity.devType;
                                        String info = userEntity.devName;
                                        String sipId = userEntity.devVoipAccount;
                                        String model = userEntity.communityCode;
                                        String devSn = userEntity.devSn;
                                        // Name and serial are saved independently, and each only
                                        // with a non-empty SIP id and a non-empty value.
                                        if (!TextUtils.isEmpty(info) && !TextUtils.isEmpty(sipId)) {
                                            PrefStore.saveDeviceName(sipId, info, getContext());
                                        }
                                        if (!TextUtils.isEmpty(devSn) && !TextUtils.isEmpty(sipId)) {
                                            PrefStore.saveDeviceSn(sipId, devSn, getContext());
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int i, String s) {

                        }
                    });
                    break;
                }
                case RegisterPushMessage: {
                    Bundle bundle = (Bundle) message.obj;
                    String account = bundle.getString("loginAccount");
                    String brand = bundle.getString("brands");
                    String pushToken = bundle.getString("token");
                    Logger.trace("DMVPhoneManager", "向服务器注册信息:" + account + brand + pushToken);
                    // Sent with the stored access token; the reply is only logged.
                    HttpApi2.uploadPhoneBrandInfo(account, PrefStore.getString("dm_access_token", getContext()), brand, pushToken, new ApiCallback() {
                        @Override
                        public void onResult(JSONObject result) {
                            Logger.print("DMVPhoneManager", result.toString());
                        }
                    });
                    break;
                }
                case CheckDeviceMessage:
                    // notifyDoorbell queues this 20 s after each doorbell event.
                    purgeExpiredDevices();
                    break;
                case SetAliasMessage: {
                    String alias = getLoginAccount();
                    if (alias != null && !"".equals(alias)) {
                        alias = alias.replaceAll("@", "_").replaceAll("\\.", "_");
                        Logger.print("DMVPhoneManager", "SET ALIAS: account : " + alias);
                        PushManager2.setAlias(getContext(), "dmvphone" + alias);
                    } else {
                        PushManager2.setAlias(getContext(), "");
                    }
                    break;
                }
                case LoginTimeOut:
                    // Delivers a login error that notifyLoginResult queued 1 s earlier. If a
                    // success has already cleared pendingCallback, nothing happens.
                    if (pendingCallback != null) {
                        DMException DMException = (DMException) message.obj;
                        pendingCallback.onError(DMException.getErrorCode(), DMException);
                        pendingCallback = null;
                    }
                    break;
                case CheckCallMessage:
                    // Queued 10 s after a call is accepted. If no call remains at that point,
                    // listeners are told CallReleased.
                    Logger.print("DMVPhoneManager", "Check current call");
                    if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null) {
                        List<LinphoneCall> calls = LinphoneUtils.getLinphoneCalls(LinphoneManager.getLc());
                        if (calls == null || calls.size() == 0) {
                            Logger.print("DMVPhoneManager", "No current call detected");
                            CallDispatcher.notifyCallState(LinphoneCall.State.CallReleased, "No current call detected");
                        } else {
                            Logger.print("DMVPhoneManager", calls.size() + " calls detected first:" + calls.get(0).getRemoteAddress().getUserName());
                        }
                    }
                    break;
                case CheckOpenDoorMessage: {
                    // Gives 826 to callCallback if it is still set; a ControlDevice:7 reply that
                    // arrived earlier has already cleared it with 0.
                    Logger.print("DMVPhoneManager", "Opendoor time out");
                    DMException DMException = new DMException(826, "Open door time out");
                    DMVPhoneManager.this.notifyCallResult(826, DMException);
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Message ids for eventHandler; each one matches a case in handleMessage above.
     */
    private static final int WhiteUserMessage = 0;
    private static final int RegisterPushMessage = 26;
    private static final int CheckDeviceMessage = 27;
    private static final int SetAliasMessage = 28;
    private static final int LoginTimeOut = 29;
    private static final int CheckCallMessage = 30;
    private static final int CheckOpenDoorMessage = 31;

    /**
     * Delivers a login code on the main thread. Every registered callback receives it through
     * onError, including 0 for success and the progress codes 6 to 8.
     */
    private void notifyLoginResult(final int errorCode, final DMException DMException) {
        Run.runOnMain(new Action() {
            @Override
            public void execute() {

                if (callbacks != null && callbacks.size() > 0) {
                    for (DMModelCallBack.DMCallback callback2 : callbacks) {
                        callback2.onError(errorCode, DMException);
                    }
                }

                // Only these codes end a login for pendingCallback. Codes 5 to 8 and 825 reach
                // only the callbacks list.
                if (pendingCallback != null && (errorCode == 0
                        || errorCode == 9
                        || errorCode == 1
                        || errorCode == 4
                        || errorCode == 3
                        || errorCode == 2
                        || errorCode == 822)) {
                    // Success is delivered at once, while errors wait 1 s through LoginTimeOut.
                    // For example, code 9 at t followed by 0 at t+0.5 s gives the callback only 0,
                    // because the queued message later finds pendingCallback null.
                    if (errorCode == 0) {
                        pendingCallback.onError(errorCode, DMException);
                        pendingCallback = null;
                    } else {
                        Message msg = eventHandler.obtainMessage(LoginTimeOut);
                        msg.obj = DMException;
                        eventHandler.sendMessageDelayed(msg, 1000L);
                    }
                }

            }
        });
    }

    /**
     * Fires callCallback once and clears it, so any later result for the same request is dropped.
     */
    private void notifyCallResult(int errorCode, DMException DMException) {
        if (callCallback != null) {
            callCallback.onError(errorCode, DMException);
            callCallback = null;
        }
    }

    /**
     * Same one-shot rule for the open-door callback; CallResultCallback reports its outcome here.
     */
    void notifyOpenDoorResult(int errorCode, DMException DMException) {
        if (openDoorCallback != null) {
            openDoorCallback.onError(errorCode, DMException);
            openDoorCallback = null;
        }
    }

    void addCallback(DMModelCallBack.DMCallback DMCallBack) {
        // Skips null and duplicates, while the other add methods below only check for duplicates.
        if (!callbacks.contains(DMCallBack) && DMCallBack != null) {
            callbacks.add(DMCallBack);
        }
    }

    void addMsgListener(DMModelCallBack.DMMsgListener msgListener) {
        if (!msgListeners.contains(msgListener)) {
            msgListeners.add(msgListener);
        }
    }

    void addHandleListener(DMModelCallBack.DMHandleListener handleListener) {
        if (!handleListeners.contains(handleListener)) {
            handleListeners.add(handleListener);
        }
    }

    void addCallStateListener(DMModelCallBack.DMCallStateListener callListener) {
        if (!callStateListeners.contains(callListener)) {
            callStateListeners.add(callListener);
        }
    }

    void removeCallStateListener(DMModelCallBack.DMCallStateListener callListener) {
        callStateListeners.remove(callListener);
    }

    /**
     * Deletes every stored account and removes every proxy config from the core, then refreshes
     * registers. Any exception in these steps is printed and ignored.
     */
    protected void clearAccounts() {
        LinphonePreference prefs = LinphonePreference.instance();
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();

        try {
            // Deleting index 0 until the count reaches 0 avoids indexes shifting under the loop.
            while (prefs.getAccountCount() > 0) {
                prefs.deleteAccount(0);
            }
            if (lc != null) {
                LinphoneProxyConfig[] prxCfgs = lc.getProxyConfigList();
                int count = prxCfgs.length;
                for (int i = 0; i < count; ++i) {
                    LinphoneProxyConfig prxCfg = prxCfgs[i];
                    LinphoneManager.getLc().removeProxyConfig(prxCfg);
                }
            }
            prefs.getLc().refreshRegisters();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends text to a complete SIP address used exactly as given. It sends only when the core
     * exists, the network is reachable and the text is non-empty. The message listener is attached
     * after sending, and exceptions are printed and ignored.
     */
    private void sendChatMessageToAddress(String text, String address) {
        try {
            LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
            boolean isNetworkReachable = lc != null && lc.isNetworkReachable();
            if (lc != null) {
                chatRoom = lc.getOrCreateChatRoom(address);
            }
            if (chatRoom != null && text != null && text.length() > 0) {
                if (isNetworkReachable) {
                    LinphoneChatMessage chatMessage = chatRoom.createLinphoneChatMessage(text);
                    chatRoom.sendChatMessage(chatMessage);
                    chatMessage.setListener(LinphoneManager.getInstance());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化视频流参数
     */
    void applyVideoSettings() {
        // Runs after each successful registration. It reads the stored video, echo, camera,
        // rotation, size, frame rate and codec settings from PrefStore and applies them to the
        // preferences and the core.
        Logger.debug("DMVPhoneManager", "初始化视频参数");
        if (this.preferences == null) {
            this.preferences = LinphonePreferences.instance();
        }
        // Video is on in both directions unless dm_pref_enablevideo is stored as false; the
        // default is true.
        this.preferences.setAutomaticallyAcceptVideoRequests(true);
        boolean enableVideo = PrefStore.getBoolean("dm_pref_enablevideo", true, DMVPhoneManager.this.context);
        Logger.debug("DMVPhoneManager", "初始化视频参数:enableVideo=" + enableVideo);
        this.preferences.setInitiateVideoCall(enableVideo);
        this.preferences.enableVideo(enableVideo);
        this.preferences.setDebugEnabled(Logger.isDebug());
        this.preferences.disableProvisioningLoginView();
        String ecdelay = PrefStore.getString("dm_ec_delay", getContext());
        String ecti;
        // The stored echo delay is applied only when it parses to a positive number; a parse error
        // is printed and skipped.
        if (ecdelay != null && ecdelay.length() > 0) {
            try {
                int ecdelay_int = Integer.parseInt(ecdelay);
                if (ecdelay_int > 0) {
                    this.preferences.setEchoCalibration(ecdelay_int);
                }
                Logger.debugMessage("设置的ecdelay：" + ecdelay_int);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            if (!lc.isKeepAliveEnabled()) {
                lc.enableKeepAlive(true);
            }
            ecti = PrefStore.getString("dm_echoCancellation", getContext());
            // Echo cancellation stays on unless the stored value is exactly the text false; a
            // missing value also turns it on.
            lc.enableEchoCancellation("false".equals(ecti) ? false : true);
            Logger.debugMessage("读取回音消除功能是否开启：" + lc.isEchoCancellationEnabled());
            String cameraId = PrefStore.getString("dm_set_cameraid", this.getContext());
            // A stored camera id must be numeric; an empty value keeps the core's current video
            // device.
            if (!"".equals(cameraId)) {
                lc.setVideoDevice(Integer.valueOf(cameraId));
            }

            String rotation = PrefStore.getString("dm_set_videoRotation", this.getContext());
            if (!"".equals(rotation)) {
                int rota = Integer.valueOf(rotation);
                // Only rotations from 0 to 359 degrees are applied, so 360 or -90 are ignored.
                if (rota >= 0 && rota < 360) {
                    lc.setDeviceRotation(rota);
                }
            }
            String videosize = PrefStore.getString("dm_videosize", this.getContext());
            // An explicit stored size takes priority over the default preset.
            if (!"".equals(videosize)) {
                this.preferences.setPreferredVideoSize(videosize);
            } else {
                this.preferences.setVideoPreset("default");
            }
            int videofps = PrefStore.getInt("dm_videoFrameRate", this.getContext());
            Logger.debug("DMVPhoneManager", "videofps:" + videofps);
            // A frame rate of 0 or below leaves the preferred fps unchanged.
            if (videofps > 0) {
                this.preferences.setPreferredVideoFps(videofps);
            }
            //设置视频amime
            String videocodec = PrefStore.getString("dm_videocodec", this.getContext());
            setVideoCodecMime(lc, videocodec);
            //设置声音amime
            String audiocodec = PrefStore.getString("dm_audiocodec", this.getContext());
            setAudioCodecMime(lc, audiocodec);

            Logger.debugMessage("设置OpenH264");
            // Forces OpenH264 mode. If the encoder filter is still not enabled afterwards, the
            // library is copied again.
            H264Helper.setH264Mode(H264Helper.MODE_OPENH264, lc);
            if (!lc.getMSFactory().filterFromNameEnabled("MSOpenH264Enc")) {
                Logger.debugMessage("设置失败，需要拷贝openH264库");
                copyOpenH264Lib();
            }

            lc.getVersion();
        }

    }

    /**
     * Copies libmsopenh264.so from the app's native library directory to the helper's path when no
     * ABI is recorded, the target is missing, or the recorded ABI differs from Build.CPU_ABI. Any
     * old copy is deleted first. The ABI is recorded even when the source file is absent, so a
     * later call with the same ABI copies again only if the target is missing. Exceptions are
     * printed and ignored.
     */
    void copyOpenH264Lib() {
        try {
            Log.e("samtest", "openH264地址：" + context.getApplicationInfo().nativeLibraryDir);
            OpenH264DownloadHelper helper = new OpenH264DownloadHelper(context);
            Log.e("samtest", "检测OpenH264:" + helper.getFullPathLib());
            File libFile = new File(helper.getFullPathLib());
            String savedAbi = PrefStore.getString("dm_cpu_api", context);
            if (savedAbi == null || !libFile.exists() || !savedAbi.equals(Build.CPU_ABI)) {
                Log.e("samtest", "进行拷贝openH264库");
                if (libFile.exists()) {
                    Log.e("samtest", "目录存在,强制删除");
                    libFile.delete();
                }
                if (new File(context.getApplicationInfo().nativeLibraryDir + "/libmsopenh264.so").exists()) {
                    FileUtils.copyFile(context.getApplicationInfo().nativeLibraryDir + "/libmsopenh264.so",
                            helper.getFullPathLib());
                } else {
                    Log.e("samtest", "libmsopenh264.so 不存在");
                }
                PrefStore.putValue("dm_cpu_api", Build.CPU_ABI, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rule as setAudioCodecMime, applied to video codecs: an empty value enables all,
     * otherwise only the exact mime, for example H264, stays enabled.
     */
    private final void setVideoCodecMime(LinphoneCore lc, String vmime) {
        try {
            PayloadType[] videoCodecArray = lc.getVideoCodecs();
            for (PayloadType pt : videoCodecArray) {
                if ("".equals(vmime)) {
                    Logger.debug("DMVPhoneManager", "enable codec " + pt.getMime());
                    lc.enablePayloadType(pt, true);
                } else {
                    if (pt.getMime().equals(vmime)) {
                        Logger.debug("DMVPhoneManager", "enable codec " + pt.getMime());
                        lc.enablePayloadType(pt, true);
                    } else {
                        Logger.debug("DMVPhoneManager", "disable codec " + pt.getMime());
                        lc.enablePayloadType(pt, false);
                    }
                }
            }
        } catch (LinphoneCoreException e) {
            Logger.print("DMVPhoneManager", "Set CodecMime Error");
        }
    }

    /**
     * Translates a core call state into the matching DMCallState for one listener. A null listener
     * is skipped, and any state not listed is reported as callEnd.
     */
    private void notifyCallState(DMModelCallBack.DMCallStateListener listener, LinphoneCall.State state, String message) {
        if (listener == null) {
            return;
        }

        if (state == LinphoneCall.State.IncomingReceived) {
            listener.onCallStateChanged(DMCallState.incomingReceived, message);
            return;
        } else if (state == LinphoneCall.State.OutgoingInit) {
            listener.onCallStateChanged(DMCallState.outgoingInit, message);
            return;
        } else if (state == LinphoneCall.State.OutgoingProgress) {
            listener.onCallStateChanged(DMCallState.outgoingProgress, message);
            return;
        } else if (state == LinphoneCall.State.OutgoingRinging) {
            listener.onCallStateChanged(DMCallState.outgoingRinging, message);
            return;
        } else if (state == LinphoneCall.State.OutgoingEarlyMedia) {
            listener.onCallStateChanged(DMCallState.outgoingEarlyMedia, message);
            return;
        } else if (state == LinphoneCall.State.Connected) {
            listener.onCallStateChanged(DMCallState.connected, message);
            return;
        } else if (state == LinphoneCall.State.StreamsRunning) {
            listener.onCallStateChanged(DMCallState.streamsRunning, message);
            return;
        } else if (state == LinphoneCall.State.Pausing) {
            listener.onCallStateChanged(DMCallState.pausing, message);
            return;
        } else if (state == LinphoneCall.State.Paused) {
            listener.onCallStateChanged(DMCallState.paused, message);
        } else if (state == LinphoneCall.State.Resuming) {
            listener.onCallStateChanged(DMCallState.resuming, message);

            return;
        } else if (state == LinphoneCall.State.Refered) {
            listener.onCallStateChanged(DMCallState.refered, message);
            return;
        } else if (state == LinphoneCall.State.Error) {
            listener.onCallStateChanged(DMCallState.error, message);
            return;
        } else if (state == LinphoneCall.State.CallEnd) {
            listener.onCallStateChanged(DMCallState.callEnd, message);
            return;
        } else if (state == LinphoneCall.State.CallReleased) {
            listener.onCallStateChanged(DMCallState.released, message);
        } else {
            listener.onCallStateChanged(DMCallState.callEnd, message);
        }

    }

    /**
     * An address containing sip is used as given, with :port appended. A bare id such as 1001
     * becomes sip:1001@<server ip>:<server port>. Nothing is sent without a core, a reachable
     * network and non-empty text.
     */
    void sendChatMessage(String text, String address) {
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        boolean isNetworkReachable = lc != null && lc.isNetworkReachable();
        String domain = ConfigManager.getInstance().getVideoServerIp();
        String port = ConfigManager.getInstance().getVideoServerPort();
        if (lc != null) {
            if (address.contains("sip")) {
                chatRoom = lc.getOrCreateChatRoom(address + ":" + port);
            } else {
                chatRoom = lc.getOrCreateChatRoom("sip:" + address + "@" + domain + ":" + port);
            }
        }
        if (chatRoom != null && text != null && text.length() > 0) {
            if (isNetworkReachable) {
                LinphoneChatMessage chatMessage = chatRoom.createLinphoneChatMessage(text);
                chatRoom.sendChatMessage(chatMessage);
                chatMessage.setListener(LinphoneManager.getInstance());
            }
        }
    }

    public void onAppResumed() {
        // Does nothing during a call or when not logged in. Otherwise it restarts the session once
        // more than 1,800,000 ms have passed since the last restart, so a resume 31 minutes later
        // logs in again and one at 29 minutes does not.
        if (callActive) {
            return;
        }
        if (GlobalValue.isLoggedIn(getContext())) {
            if (System.currentTimeMillis() - lastActiveTime > 30 * 60 * 1000L/*30分钟后重新登录*/) {
                restartSession();
            }
        }
    }

    private void restartSession() {
        // Records the restart time, initializes push again if there is no push client, releases
        // the model, and re-registers with cached credentials and no callback.
        lastActiveTime = System.currentTimeMillis();
        if (TopPushClient.getClient() == null) {
            PushManager2.initPush(this.getContext());
        }
        DMVPhoneModel.release(getContext());
        startLogin(getContext(), null);
    }

    void setPushService(Class<? extends TopPushIntentService> pushService) {
        TopPushClient.setIntentService(pushService);
    }

    int login(String loginAccount, String appId, String appSecret, int loginAccountType, Context context, DMModelCallBack.DMCallback callBack) {
        // Returns 805 before initSdk, and 824 if account, appId, appSecret or callBack is null.
        // Otherwise it stores them, resets brands and returns 0 while the HTTP login continues;
        // the outcome arrives later at callBack.
        if (!GlobalValue.isInitialized(getContext())) {
            Logger.print("DMVPhoneManager", "Please init sdk first!");
            return 805;
        }
        if (loginAccount != null && appId != null && appSecret != null && callBack != null) {
            this.loginAccount = loginAccount;
            this.appId = appId;
            this.appSecret = appSecret;
            this.loginAccountType = loginAccountType;
            this.pendingCallback = callBack;
            brands = "";
            requestVoipAccount();
            return 0;
        }
        return 824;
    }

    void resumeVideo() {
        // renderSurface must be a GLSurfaceView or the cast throws. The GL view resumes first,
        // then the window is reattached under videoLock.
        if (renderSurface != null) {
            GLSurfaceView glSurfaceView = (GLSurfaceView) renderSurface;
            glSurfaceView.onResume();
        }
        if (videoWindow != null) {
            synchronized (videoLock) {
                setVideoWindow(videoWindow);
            }
        }

    }


    /**
     * Surfaces passed to setVideoSurfaces. videoWindow wraps both, and videoLock serializes
     * attaching and detaching it in pauseVideo and resumeVideo.
     */
    private SurfaceView renderSurface;
    private SurfaceView previewSurface;
    private AndroidVideoWindowImpl videoWindow;
    private final Object videoLock = new Object();

    int setVideoSurfaces(SurfaceView renderSurface, SurfaceView previewSurface) {
        // Returns the checkSdkState code when it is not 0, and both views must be non-null. The
        // preview is drawn on top as a media overlay above the render view. The window's callbacks
        // attach or detach the core's preview and render windows as each surface is created or
        // destroyed.
        int ret = GlobalValue.checkSdkState(getContext());
        if (ret != 0)
            return ret;
        this.renderSurface = renderSurface;
        this.previewSurface = previewSurface;
        this.renderSurface.setZOrderOnTop(false);
        this.previewSurface.setZOrderOnTop(true);
        this.previewSurface.setZOrderMediaOverlay(true);
        videoWindow = new AndroidVideoWindowImpl(this.renderSurface, this.previewSurface, new AndroidVideoWindowImpl.VideoWindowListener() {
            @Override
            public void onVideoPreviewSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface) {
                Log.d("DMVPhoneManager", "PreviewSurfaceReady");
                DMVPhoneManager.this.previewSurface = surface;
                setPreviewWindow(DMVPhoneManager.this.previewSurface);
            }

            @Override
            public void onVideoPreviewSurfaceDestroyed(AndroidVideoWindowImpl vw) {
                Log.d("DMVPhoneManager", "PreviewSurfaceDestroyed");
                setPreviewWindow((SurfaceView) null);
            }

            @Override
            public void onVideoRenderingSurfaceReady(AndroidVideoWindowImpl vw, SurfaceView surface) {
                setVideoWindow(vw);
                Log.d("DMVPhoneManager", "RenderingSurfaceReady");
            }

            @Override
            public void onVideoRenderingSurfaceDestroyed(AndroidVideoWindowImpl vw) {
                setVideoWindow((AndroidVideoWindowImpl) null);
                Log.d("DMVPhoneManager", "RenderingSurfaceDestroyed");
            }
        });
        return 0;
    }

    void releaseVideo() {
        // Frees the window and drops both surfaces, so resumeVideo does nothing until
        // setVideoSurfaces runs again.
        if (videoWindow != null) {
            videoWindow.release();
            videoWindow = null;
        }
        if (renderSurface != null) {
            renderSurface.setOnTouchListener(null);
            renderSurface = null;
        }
        previewSurface = null;
    }

    void pauseVideo() {
        // The window is detached from the core before the GL view pauses, the reverse of
        // resumeVideo's order.
        if (videoWindow != null) {
            synchronized (videoLock) {
                setVideoWindow((AndroidVideoWindowImpl) null);
            }
        }
        if (renderSurface != null) {
            GLSurfaceView glSurfaceView = (GLSurfaceView) renderSurface;
            glSurfaceView.onPause();
        }
    }


    int setCallReminder(boolean isOn, Context context) {
        // Flag that notifyDoorbell reads to decide whether to ring, post a notification and open a
        // preview.
        PrefStore.putValue("dm_call_reminder", Boolean.valueOf(isOn), context);
        return 0;
    }

    void handleServerMessage(String msg, Context context) {
        // Parses an incoming SIP text. Marker-terminated ControlDevice commands change call state
        // or notify listeners; any other text is passed unchanged to each onMessage listener.
        Logger.debug("DMVPhoneManager", "getMsg:" + msg);
        if (msg != null && msg.length() > 0) {
            // Drops anything after the first marker, so X<marker>Y becomes X<marker>. With nothing
            // after the marker, split discards the trailing empty part, leaves one element, and
            // msg stays unchanged.
            if (msg.contains("38B86E8C58EA5F1A")) {
                String[] msgs = msg.split("38B86E8C58EA5F1A");
                if (msgs != null && msgs.length > 1) {
                    msg = msgs[0] + "38B86E8C58EA5F1A";
                    Logger.debug("DMVPhoneManager", "getMsg2:" + msg);
                }
            }
        }
        if (msg.startsWith("ControlDevice") && msg.endsWith("38B86E8C58EA5F1A")) {
            // Parts are ControlDevice, the command number, the arguments and the marker. Each case
            // checks the part count for its own layout and returns on a mismatch.
            String[] cts = msg.split(":");
            int ct;
            Logger.debug("DMVPhoneManager", "ControlDevice");
            if (cts[0].equals("ControlDevice")) {
                if (cts.length < 3) {
                    return;
                }
                try {
                    // A command that is not a number ends handling silently.
                    ct = Integer.parseInt(cts[1]);
                } catch (Exception e) {
                    return;
                }

                switch (ct) {
                    case 1:
                        // Open door, in the form ControlDevice:1:5:<marker> that openDoor sends.
                        // The ControlDevice:7 reply goes out only when at least one message
                        // listener is registered.
                        if (cts.length == 4 && cts[3].equals("38B86E8C58EA5F1A")) {
                            if (msgListeners != null && msgListeners.size() > 0) {
                                for (DMModelCallBack.DMMsgListener msgListener : msgListeners) {
                                    msgListener.onStatus(1, "Open Door!");
                                }
                                sendMessageToCurrentCall("ControlDevice:7:5:38B86E8C58EA5F1A");
                            }
                            Logger.debug("DMVPhoneManager", "open door");
                            break;
                        } else {
                            return;
                        }
                    case 3:
                        // Cancel alarm has three parts: ControlDevice:3:<marker>.
                        if (cts.length == 3 && cts[2].equals("38B86E8C58EA5F1A")) {
                            if (msgListeners != null && msgListeners.size() > 0) {
                                for (DMModelCallBack.DMMsgListener msgListener : msgListeners) {
                                    msgListener.onStatus(3, "Cancel Alarm!");
                                }
                            }
                            Logger.debug("DMVPhoneManager", "Cancel Alarm");
                            break;
                        } else {
                            return;
                        }
                    case 5:
                        // Refusal, in the form ControlDevice:5:<sipId>:<marker> that
                        // refuseIncomingCall sends. The call is ended before the listeners are
                        // told.
                        if (cts.length == 4 && cts[cts.length - 1].equals("38B86E8C58EA5F1A")) {

                            terminateCurrentCall();
                            if (msgListeners != null && msgListeners.size() > 0) {
                                for (DMModelCallBack.DMMsgListener msgListener : msgListeners) {
                                    msgListener.onStatus(5, "Refuse Call!");
                                }
                            }
                            Logger.debug("DMVPhoneManager", "Refuse Call");
                            break;
                        } else {
                            return;
                        }
                    case 4:
                        // Caller name, as CallResultCallback sends it. The check allows five or
                        // more parts because the name itself may contain colons.
                        if (cts.length >= 5 && cts[cts.length - 1].equals("38B86E8C58EA5F1A")) {
                            String sipId = cts[2];
                            // "ControlDevice:4:" + sipId + ":" before the name, ":" + marker after it
                            int pref_len = sipId.length() + 16 + 1;
                            // For example, with ControlDevice:4:1001:Gate:<16-character marker>,
                            // pref_len is 4 + 16 + 1 = 21 and the length is 42, so ds =
                            // substring(21, 25) = Gate. The prefix length counts the whole id,
                            // including any |local suffix.
                            String ds = msg.substring(pref_len, msg.length() - 17);

                            // An empty name, or the literal text null, is not saved.
                            if (!"".equals(ds) && !"null".equals(ds)) {
                                // An id such as dev|local selects LAN routing to host dev and
                                // saves the name under dev. Any other suffix selects the server
                                // route.
                                if (sipId != null && sipId.split("\\|").length >= 2) {
                                    String callType = sipId.split("\\|")[1];
                                    sipId = sipId.split("\\|")[0];
                                    if (callType != null && callType.equals("local")) {
                                        callRoute = 2;//局域网呼叫
                                        localSipHost = sipId;
                                    } else {
                                        callRoute = 1;
                                        localSipHost = null;
                                    }
                                    PrefStore.saveDeviceName(sipId, ds, context);
                                } else {
                                    if (sipId != null) {
                                        PrefStore.saveDeviceName(sipId, ds, context);
                                    }
                                }
                            }
                            Logger.debug("DMVPhoneManager", "sipId=" + sipId + ",displayName=" + ds);
                            break;
                        } else {
                            return;
                        }
                    case 7:
                        if (cts.length == 4 && cts[3].equals("38B86E8C58EA5F1A")) {
                            // Reply to an open-door command: reports success to callCallback,
                            // which then clears it.
                            notifyCallResult(0, new DMException(0, "Success"));
                            break;
                        } else {
                            return;
                        }
                    default:
                        // Unknown command numbers are ignored.
                        break;
                }
            }

        } else if (msgListeners != null && msgListeners.size() > 0) {
            for (DMModelCallBack.DMMsgListener msgListener : msgListeners) {
                msgListener.onMessage(msg);
            }
        }
    }

    void notifyMsgCode(int code) {
        // Passes a numeric code to every message listener.
        if (msgListeners != null && msgListeners.size() > 0) {
            for (DMModelCallBack.DMMsgListener msgListener : msgListeners) {
                msgListener.onCode(code);
            }
        }
    }

    void notifyDoorbell(VideoDeviceEntity deviceEntity) {
        // Tells message listeners about a device event and keeps it by arrival time for 20 s. When
        // the call reminder is on, it also rings, posts a notification and opens a preview.
        if (msgListeners != null && msgListeners.size() > 0) {
            for (DMModelCallBack.DMMsgListener msgListener : msgListeners) {
                msgListener.onDeviceUpdate(deviceEntity);
            }
        }
        // The arrival time is the key that getDeviceEntity uses, and it is handed on as connTime
        // to the service preview or DMPreviewActivity.
        Long connTime = System.currentTimeMillis();
        deviceEntities.put(connTime, deviceEntity);
        // The purge runs 20 s later and removes entries older than 19.5 s, so this entry is gone
        // by then.
        eventHandler.sendEmptyMessageDelayed(CheckDeviceMessage, 20000L);

        if (PrefStore.getBoolean("dm_call_reminder", false, getContext())) {
            LinphoneManager.getInstance().startRinging();
            NotificationHelper.showNotification(getContext(),
                    deviceEntity.devName, deviceEntity.devName + " "
                            + getContext().getResources().getString(R.string.dm_request_to_open_the_door), 1);
            // When the service is ready the preview goes through it; otherwise DMPreviewActivity
            // is started directly.
            if (LinphoneService.isReady())
                LinphoneService.instance().onPreviewReceived(connTime);
            else if (getContext() != null) {
                Intent intent = new Intent(getContext(), DMPreviewActivity.class);
                intent.putExtra("connTime", connTime);
                getContext().startActivity(intent);
            }

        }
    }

    private void purgeExpiredDevices() {
        // Removes entries older than 19,500 ms. For example, at now = 30,000 a key of 10,000 is
        // removed and a key of 12,000 stays.
        Long now = System.currentTimeMillis();

        if (deviceEntities.size() > 0) {
            Iterator<Map.Entry<Long, VideoDeviceEntity>> iterator = deviceEntities.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, VideoDeviceEntity> entry = iterator.next();
                Long ts = entry.getKey();
                if ((now - ts) > 19500L) {

                    iterator.remove();
                }
            }
        }

    }

    public VideoDeviceEntity getDeviceEntity(long timestamp) {
        // Exact-time lookup that returns null when no entry has that key, including after the
        // entry has expired.
        if (deviceEntities.size() > 0) {
            if (deviceEntities.containsKey(timestamp)) {

                return deviceEntities.get(timestamp);
            }
        }
        return null;
    }


    VideoDeviceEntity getLatestDevice() {
        // Purges expired entries while scanning and picks the last, and therefore newest, entry
        // whose devSn equals the stored serial of the current remote. With no match, it builds an
        // entity from the stored serial and name.
        Long now = System.currentTimeMillis();
        String sipId = getStoredRemoteInfo();
        int cs = deviceEntities.size();
        VideoDeviceEntity deviceDevice = null;
        if (cs > 0) {
            Iterator<Map.Entry<Long, VideoDeviceEntity>> iterator = deviceEntities.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, VideoDeviceEntity> entry = iterator.next();
                Long ts = entry.getKey();
                VideoDeviceEntity entity = entry.getValue();
                if ((now - ts) > 19500L) {
                    iterator.remove();
                    continue;
                }
                if (entity.devSn != null && entity.devSn.equals(sipId)) {
                    deviceDevice = entity;
                }
            }
        }
        if (deviceDevice == null) {
            deviceDevice = new VideoDeviceEntity();
            deviceDevice.devSn = sipId;
            deviceDevice.devName = getStoredName(getContext());
        }
        return deviceDevice;

    }

    void startLinphoneService(Context context) {
        // Starts the service only when it is not ready. API 26 and above use
        // startForegroundService, which requires the service to enter the foreground soon after
        // starting.
        if (!LinphoneService.isReady()) {
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(new Intent().setClass(context, LinphoneService.class));
            } else {
                context.startService(new Intent().setClass(context, LinphoneService.class));
            }

        }
    }

    void acceptIncomingCall() {
        // Accepts the ringing call with params built from that call. It restarts the 10 s call
        // check, shows a toast if accepting fails, and reports the timeout event in either case.
        if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null) {
            Iterator iterator = LinphoneUtils.getLinphoneCalls(LinphoneManager.getLc()).iterator();

            while (iterator.hasNext()) {
                LinphoneCall call = (LinphoneCall) iterator.next();
                // Picks the first ringing call. With none found, currentCall keeps whatever the
                // call listener last stored, and only a null value aborts.
                if (LinphoneCall.State.IncomingReceived == call.getState()) {
                    currentCall = call;
                    break;
                }
            }
        }


        if (currentCall == null) {
            return;
        }
        //接收通话，就清除首次通话事件的计时，然后重新再计时一遍
        if (eventHandler.hasMessages(CheckCallMessage)) {
            eventHandler.removeMessages(CheckCallMessage);
        }
        // CheckCallMessage runs 10 s later and reports CallReleased if no call remains.
        eventHandler.sendEmptyMessageDelayed(CheckCallMessage, 10000L);
        LinphoneCallParams params = LinphoneManager.getLc().createCallParams(currentCall);
        boolean answer = LinphoneManager.getInstance().acceptCallWithParams(currentCall, params);
        if (!answer) {
            ToastHelper.show(getContext(), getContext().getString(R.string.dm_callin_wrong));
        }

        CallActionReporter.reportCallTimeout();
    }

    /**
     * 拒绝来电
     */
    int refuseIncomingCall() {
        // Returns 805 before init and 820 with no core; otherwise it returns 0 after ending the
        // current call.
        if (!GlobalValue.isInitialized(getContext())) {
            Logger.print("DMVPhoneManager", "Please init sdk first!");
            return 805;
        }

        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc == null) {
            return 820;
        }
        LinphoneCall call = lc.getCurrentCall();
        // A hangup is reported only for a call that is still ringing in.
        if (call != null && call.getState() == LinphoneCall.State.IncomingReceived) {
            CallActionReporter.reportCallHangup();
        }
        if (call != null) {
            try {
                String sipId = call.getRemoteAddress().getUserName();
                // The device is told about the refusal before the call ends. A send error is
                // logged and the call is ended anyway.
                sendChatMessage("ControlDevice:5:" + sipId + ":38B86E8C58EA5F1A", sipId);
            } catch (Exception e) {
                Logger.print("DMVPhoneManager", "send refuse msg accurs an unexpected exception: " + e.getMessage());
            }
        }
        terminateCurrentCall();
        return 0;
    }

    int logout() {
        // Returns 809 with no context and 601 with no core. When not logged in it returns 0
        // without changing anything.
        if (this.getContext() == null) {
            return 809;
        } else if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() == null) {
            return 601;
        } else {
            if (GlobalValue.isLoggedIn(getContext())) {
                clearAccounts();
                GlobalValue.setLoggedIn(false, getContext());

                try {
                    if (getContext() != null) {

                        // The service stops 500 ms later on a background thread, after
                        // clearAccounts above has run.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(500L);
                                    getContext().stopService(new Intent(Intent.ACTION_MAIN)
                                            .setClass(getContext(), LinphoneService.class));
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                        PushManager2.unregisterPush(getContext());
                    }
                } catch (IllegalArgumentException e) {
                    Logger.print("DMVPhoneManager", "exit erro");
                }
                // Stored as empty strings rather than removed, so the getters below read back
                // empty values.
                PrefStore.putValue("voip_account", "", getContext());
                PrefStore.putValue("voip_pwd", "", getContext());
                PrefStore.putValue("dm_loginaccount", "", getContext());
                voipAccountName = null;
                voipPassword = null;
                loginAccount = null;

            }
        }

        return 0;
    }

    boolean hasIncomingCall() {
        // True when any call is in the OutgoingInit or IncomingReceived state. An exception while
        // scanning counts as no call.
        LinphoneCall call = null;
        try {
            if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null) {
                Iterator iterator = LinphoneUtils.getLinphoneCalls(LinphoneManager.getLc()).iterator();
                while (iterator.hasNext()) {
                    LinphoneCall cal = (LinphoneCall) iterator.next();
                    if (LinphoneCall.State.OutgoingInit == cal.getState() || LinphoneCall.State.IncomingReceived == cal.getState()) {
                        call = cal;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

        if (call == null) {
            Logger.errorMessage("Couldn't find incoming call");
        }
        return call != null;
    }


    boolean hasOutgoingCall() {
        // True when any call is in one of the four outgoing states. An exception while scanning
        // counts as no call.
        LinphoneCall call = null;
        try {
            if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null) {
                Iterator iterator = LinphoneUtils.getLinphoneCalls(LinphoneManager.getLc()).iterator();
                while (iterator.hasNext()) {
                    LinphoneCall cal = (LinphoneCall) iterator.next();
                    if (LinphoneCall.State.OutgoingInit == cal.getState()
                            || LinphoneCall.State.OutgoingProgress == cal.getState()
                            || LinphoneCall.State.OutgoingRinging == cal.getState()
                            || LinphoneCall.State.OutgoingEarlyMedia == cal.getState()) {
                        call = cal;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

        if (call == null) {
            Logger.errorMessage("Couldn't find outgoing call");
        }
        return call != null;
    }

    String getStoredRemoteInfo() {
        // Stored device serial for the current remote id, as saved by openDoor's lookup or by the
        // white-user fetch.
        return PrefStore.getDeviceSn(getCurrentRemoteId(), getContext());
    }

    String getCurrentRemoteId() {
        // Remote user name of the current call, or its domain when the name is null, and empty
        // when there is no call. For example, sip:1001@host gives 1001 and sip:host gives host.
        String sipId = "";
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null && lc.getCurrentCall() != null) {
            LinphoneAddress remoteAddress = lc.getCurrentCall().getRemoteAddress();
            lc.getCurrentCall().getRemoteContact();
            String userName = remoteAddress.getUserName();
            if (userName == null && remoteAddress.getDomain() != null) {
                userName = remoteAddress.getDomain();
            }
            sipId = userName;
        }

        return sipId;
    }

    String getStoredName(Context context) {
        // Stored device name for the current remote id.
        return PrefStore.getDeviceName(getCurrentRemoteId(), context);
    }

    private final void terminateCurrentCall() {
        // Ends the current call if there is one, otherwise the conference if one is active,
        // otherwise every call. It has no effect without a core.
        if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null) {
            LinphoneCore lc = LinphoneManager.getLc();
            LinphoneCall call = lc.getCurrentCall();
            if (call != null) {
                lc.terminateCall(call);
            } else if (lc.isInConference()) {
                lc.terminateConference();
            } else {
                lc.terminateAllCalls();
            }
        }
    }

    void sendMessageToCurrentCall(String message) {
        // Sends to the remote user id through sendChatMessage, or to the remote domain on port
        // 5060 when the user id is null.
        if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null) {
            LinphoneCore lc = LinphoneManager.getLc();
            LinphoneCall call = lc.getCurrentCall();
            if (call != null && call.getRemoteAddress() != null) {
                String sipid = call.getRemoteAddress().getUserName();
                String domain = call.getRemoteAddress().getDomain();
                if (sipid != null) {
                    sendChatMessage(message, sipid);
                } else {
                    if (domain != null && domain.length() > 0) {
                        sendChatMessageToAddress(message, "sip:" + domain + ":" + 5060);
                    }
                }
            }
        }
    }

    int openDoor() {
        // Returns the checkSdkState code when it is not 0, and 820 when there is no core.
        // Otherwise it sends the ControlDevice:1 command if a call with a remote address exists,
        // then also requests the opening over HTTP. A returned 0 only means the requests were
        // started.
        int ret = GlobalValue.checkSdkState(getContext());
        if (ret != 0)
            return ret;
        try {
            if (LinphoneManager.getLcIfManagerNotDestroyedOrNull() != null) {
                LinphoneCall call = LinphoneManager.getLc().getCurrentCall();
                if (call != null && call.getRemoteAddress() != null) {
                    // The LAN route sends straight to the device host on port 5060. The server
                    // route addresses the remote user, or the remote domain when the user is null.
                    if (callRoute == 2 && localSipHost != null && localSipHost.length() > 0) {
                        //局域网路由地址呼叫
                        sendChatMessageToAddress("ControlDevice:1:5:38B86E8C58EA5F1A", "sip:" + localSipHost + ":" + 5060);
                    } else {
                        String sipId = call.getRemoteAddress().getUserName();
                        String sipDomain = call.getRemoteAddress().getDomain();
                        Log.e("samtest", "端口为：" + call.getRemoteAddress().getPort() + "  sipdomain:" + sipDomain + "  sipid:" + sipId);
                        if (sipId != null) {
                            sendChatMessage("ControlDevice:1:5:38B86E8C58EA5F1A", sipId);
                        } else {
                            if (sipDomain != null && sipDomain.length() > 0) {
                                sendChatMessageToAddress("ControlDevice:1:5:38B86E8C58EA5F1A", "sip:" + sipDomain + ":" + 5060);
                            }
                        }
                    }
                }
                Logger.print("DMVPhoneManager", getContext().getResources().getString(R.string.dm_open_succeed));

                // An HTTP open request follows the SIP command. With a stored serial it is sent at
                // once; otherwise it is sent after looking the device up by SIP id, which also
                // caches the serial and name. Without an access token the lookup is skipped.
                String devSn = getStoredRemoteInfo();
                if (devSn != null && devSn.length() != 0) {
                    remoteOpenDoor(devSn);
                } else {
                    String token = PrefStore.getString("dm_access_token", AppContext.getContext());
                    if (token != null && token.length() > 0) {
                        final String remoteId = getCurrentRemoteId();
                        HttpApi2.queryDeviceBySip(token, remoteId, new ApiCallback() {
                            @Override
                            public void onResult(JSONObject result) {
                                if (result != null) {
                                    String devsn = result.optString("dev_sn");
                                    if (devsn != null && !"".equals(devsn)) {
                                        PrefStore.saveDeviceSn(getCurrentRemoteId(), devsn, AppContext.getContext());
                                        remoteOpenDoor(devsn);
                                    }

                                    String devtag =
                                            result.optString("dev_name");
                                    if (devtag != null && !"".equals(devtag)) {
                                        PrefStore.saveDeviceName(remoteId, devtag, AppContext.getContext());
                                    }
                                }
                            }
                        });
                    }
                }
            } else {
                Logger.print("DMVPhoneManager", getContext().getResources().getString(R.string.dm_open_fail) + "ret:820");
                ret = 820;
            }

        } catch (Resources.NotFoundException e) {
            Logger.print("DMVPhoneManager", "Resource ERROR!");
            // A missing string resource gives 999, and an array index error gives 807.
            ret = 999;
        } catch (ArrayIndexOutOfBoundsException e) {
            Logger.print("DMVPhoneManager", "Don't open the door when it's not on the phone!");
            ret = 807;
        }

        return ret;
    }

    private void remoteOpenDoor(String sid) {
        // Posts an open request with the stored token, the serial, the fixed value 5, and the
        // cached login and SIP accounts. Only the log reflects the reply.
        Logger.print("DMVPhoneManager", "Remote open door sn:" + sid + "  app:" + loginAccount + "   voip:" + voipAccountName);

        HttpApi2.openDoor(PrefStore.getString("dm_access_token", getContext()), sid, 5, loginAccount, voipAccountName, new ApiCallback() {
            @Override
            public void onResult(JSONObject result) {
                Logger.print("DMVPhoneManager", (result.optInt("ret", -1) == 0 ? getContext().getResources().getString(R.string.dm_open_succeed) : getContext().getResources().getString(R.string.dm_open_fail)) + ":" + result.optString("msg"));
            }
        });
    }

    public String getLoginAccount() {
        // This getter and the two below reload from PrefStore while the cached field is null or
        // empty, so an empty stored value is read again on every call.
        if (loginAccount == null || "".equals(loginAccount)) {
            loginAccount = PrefStore.getString("dm_loginaccount", this.getContext());
        }
        return loginAccount;
    }


    public String getVoipAccount() {
        if (voipAccountName == null || "".equals(voipAccountName)) {
            voipAccountName = PrefStore.getString("voip_account", this.getContext());
        }
        return voipAccountName;
    }

    public String getVoipPassword() {
        if (voipPassword == null || "".equals(voipPassword)) {
            voipPassword = PrefStore.getString("voip_pwd", this.getContext());
        }
        return voipPassword;
    }

    /**
     * 向服务器注册信息
     */
    private void requestVoipAccount() {
        // Sends the HTTP login. On failure the reply ends in notifyLoginResult; on success it
        // stores the credentials, calls startPushAndLogin and queues the white-user fetch.
        HttpApi2.loginVoip(loginAccount, brands, appId, appSecret, loginAccountType, new ApiCallback() {
            @Override
            public void onResult(JSONObject result) {
                Logger.debug("DMVPhoneManager", "登陆获取的账号信息：ret=" + result.optInt("ret", -1));
                try {
                    String voip_account = result.optString("voip_account");
                    String voip_pwd = result.optString("voip_pwd");
                    if (voip_account == null || voip_pwd == null) {
                        String voip_msg = result.optString("msg");
                        DMException exception = new DMException(result.optInt("ret"), voip_msg == null ? "" : voip_msg);
                        DMVPhoneManager.this.notifyLoginResult(result.optInt("ret"), exception);
                    } else {
                        // With appId and appSecret set, as login requires, a non-zero ret reports
                        // 822 carrying the server's ret and msg. For example, ret 5 gives
                        // notifyLoginResult(822, DMException(5, msg)).
                        int retcode = result.optInt("ret", -1);
                        if (appId != null && appSecret != null) {
                            if (retcode != 0) {
                                DMException exception = new DMException(retcode, result.optString("msg"));
                                DMVPhoneManager.this.notifyLoginResult(822, exception);
                                return;
                            }
                        }

                        // An empty account or password also ends with code 822.
                        if (voip_account.length() == 0 || voip_pwd.length() == 0) {
                            DMException exception = new DMException(822, "Without video account or password");
                            DMVPhoneManager.this.notifyLoginResult(822, exception);
                            return;
                        }
                        accessToken = result.optString("access_token");
                        if (appId != null && appSecret != null) {
                            // An empty access token ends with code 825, which reaches the
                            // callbacks list but not pendingCallback.
                            if (accessToken == null || accessToken.length() == 0) {
                                DMException exception = new DMException(825, "AccessToken is null");
                                DMVPhoneManager.this.notifyLoginResult(825, exception);
                                return;
                            }
                            PrefStore.putValue("dm_appid", appId, DMVPhoneManager.this.getContext());
                            PrefStore.putValue("dm_appsecret", appSecret, DMVPhoneManager.this.getContext());
                            PrefStore.putValue("dm_access_token", accessToken, DMVPhoneManager.this.getContext());
                        }
                        // Both the fields and PrefStore are set, so LoginThread and later restarts
                        // find the same credentials.
                        voipAccountName = voip_account;
                        voipPassword = voip_pwd;
                        PrefStore.putValue("voip_account", voipAccountName, DMVPhoneManager.this.getContext());
                        PrefStore.putValue("voip_pwd", voipPassword, DMVPhoneManager.this.getContext());
                        PrefStore.putValue("dm_loginaccount", loginAccount, DMVPhoneManager.this.getContext());
                        PrefStore.putValue("dm_login_account_type", Integer.valueOf(loginAccountType), DMVPhoneManager.this.getContext());
                        startPushAndLogin();
                        // Queued on the main looper after registration has started.
                        eventHandler.sendEmptyMessage(WhiteUserMessage);
                    }
                } catch (Exception e) {
                    Logger.print("DMVPhoneManager", "catch exception: " + e.getLocalizedMessage());
                    DMException DMException = new DMException(e);
                    // Any exception while handling the reply reports code 3.
                    notifyLoginResult(3, DMException);
                }
            }
        });
    }

    void addPushListener(DMModelCallBack.DMPushListener listener) {
        TopPushClient.addPushListener(listener);
    }

    public int getLocalPort() {
        // Returns -1 when the stored port is null or not a number.
        try {
            String port = PrefStore.getString("dm_pref_localport", this.getContext());
            return Integer.parseInt(port);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public void initAppConfig(Context context) {
        ConfigManager.getInstance().init(context);
    }

    public Context getContext() {
        // Falls back to AppContext when no context has been stored, and keeps that value.
        if (context == null) {
            context = AppContext.getContext();
        }
        return context;
    }

    void enableSpeaker(boolean enable) {
        Log.e("samtest", "enableSpeaker " + enable);
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        // No effect without a core.
        if (lc != null) {
            lc.enableSpeaker(enable);
        }
    }

    boolean isSpeakerEnabled2() {
        // Needs a live core, since it calls getLc() without a check.
        return LinphoneManager.getLc().isSpeakerEnabled();
    }

    void zoomVideo2(float zoomFactor, float cx, float cy) {
        // Zoom applies only to the current call and needs a live core.
        if (LinphoneManager.getLc().getCurrentCall() != null) {
            LinphoneManager.getLc().getCurrentCall().zoomVideo(zoomFactor, cx, cy);
        } else {
            Logger.debugMessage("ZoomVideo erro ,Not on the phone");
        }
    }

    void setPreviewWindow(SurfaceView preview) {
        // Null detaches the preview; there is no effect without a core.
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            lc.setPreviewWindow(preview);
        }

    }

    void setVideoWindow(AndroidVideoWindowImpl videoWindow) {
        LinphoneCore lc = LinphoneManager.getLcIfManagerNotDestroyedOrNull();
        if (lc != null) {
            Log.e("samtest", "Java_org_linphone_core_LinphoneCoreImpl_setVideoWindowId  设置VideoView");
            try {
                ArrayList list = new ArrayList();
                list.add("13");
                Log.e("samtest", "dad" + (String) list.get(5));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Null detaches rendering, as pauseVideo and the render-surface-destroyed callback do.
            lc.setVideoWindow(videoWindow);
        }
    }

    void notifyHandleListeners(final int state) {
        // Runs on the main thread and passes the state to every handle listener.
        Run.runOnMain(new Action() {
            @Override
            public void execute() {
                if (handleListeners != null && handleListeners.size() > 0) {
                    for (DMModelCallBack.DMHandleListener handleListener : handleListeners) {
                        handleListener.onHandle(state);
                    }
                }
            }
        });
    }

    void notifyCallStateChanged(final LinphoneCall.State s, final String erroInfo) {
        // Runs on the main thread and maps the core state for every call-state listener through
        // notifyCallState.
        Run.runOnMain(new Action() {
            @Override
            public void execute() {
                if (callStateListeners != null && callStateListeners.size() > 0) {
                    for (DMModelCallBack.DMCallStateListener callStateListener : callStateListeners) {
                        notifyCallState(callStateListener, s, erroInfo);
                    }
                }
            }
        });
    }

}
