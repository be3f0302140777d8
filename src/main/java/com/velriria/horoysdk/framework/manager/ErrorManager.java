/*
 * Handles uncaught exceptions and sets up Bugly crash reporting when the instance is first built.
 * On a crash it posts a CrashEvent and builds a text report from cached device info plus stack
 * traces. It writes that report to a dated file, appends it to a size-capped upload queue in
 * preferences, finishes all activities, shows a toast on a looper thread and exits the process.
 * The Bugly callback made by createUserStrategy also writes a file report and tags the crash with
 * the user id and phone from Initor. Both paths share the static device-info cache.
 */
package com.velriria.horoysdk.framework.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.event.CrashEvent;
import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.FileUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.ProcessUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理程序异常的manager
 */
public class ErrorManager implements Thread.UncaughtExceptionHandler {

    private boolean crashing = false;

    private static volatile ErrorManager instance;

    public static ErrorManager getInstance() {
        if (instance == null) {
            synchronized (ErrorManager.class) {
                if (instance == null) {
                    instance = new ErrorManager();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor reads the application context and Initor, so both must be ready before the
     * first getInstance call.
     */
    private ErrorManager() {
        Context context = ContextUtils.getAppContext();
        CrashReport.initCrashReport(context, ResourceUtils.getString(R.string.bugly_app_id), BaseConfig.loggable, createUserStrategy());
        updateCrashUserId();
    }

    public static void updateCrashUserId() {
        // The Bugly user id is the user id and the phone joined by a slash, for example
        // "42/13800000000".
        CrashReport.setUserId(ContextUtils.getAppContext(), Initor.initor.getUserId() + "/" + Initor.initor.getUserPhone());
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        L.e("程序崩溃了：" + thread.getName());
        // The event is posted before the report is written and the process exits.
        EventBus.getDefault().post(new CrashEvent(thread, ex));
        handleCrash(ex);

    }

    private void handleCrash(Throwable ex) {
        if (ex == null) return;
        L.e("crash", ex);
        String crashReport = buildCrashReport(ex, getDeviceInfo());
        saveCrashToFile(crashReport);
        saveCrashForUpload(crashReport);

        ActivityManager.getInstance().finishAll();

        showCrashToast();

        // Ends the process with a non-zero status once the report has been saved and the
        // activities finished.
        System.exit(1);
    }

    /**
     * Filled on the first call and reused afterwards by both the crash handler and the Bugly
     * callback.
     */
    private static Map<String, String> deviceInfoCache;

    public static Map<String, String> getDeviceInfo() {
        if (deviceInfoCache != null) {
            return deviceInfoCache;
        }

        Map<String, String> device_info = new HashMap<String, String>();
        try {
            String versionName = "null";
            String versionCode = "null";

            PackageManager pm = ContextUtils.getAppContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ContextUtils.getAppContext().getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is replaced with the text "null" on the PackageInfo itself
                // before it is copied.
                if (pi.versionName == null) pi.versionName = "null";
                versionName = pi.versionName;
                versionCode = pi.versionCode + "";
                device_info.put("versionName", versionName);
                device_info.put("versionCode", versionCode);
            }
            device_info.put("device_id", DeviceUtils.getDeviceId());
            device_info.put("android SDK", Build.VERSION.SDK_INT + "");
        } catch (Exception e) {
            L.e("CrashManager", "an error occured when collect package info", e);
        }
        // Reflects over every field declared on Build and records its name and value.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // Each field has its own try, so a field that cannot be read is logged and skipped
                // without losing the others.
                device_info.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                L.e("CrashManager", "an error occured when collect crash info", e);
            }
        }
        deviceInfoCache = device_info;
        return device_info;
    }

    /**
     * The report holds one "key=value" line per device entry, in HashMap order, followed by the
     * stack traces.
     */
    public String buildCrashReport(@NonNull Throwable ex, @Nullable Map<String, String> device_info) {
        if (ex == null)
            return "";

        StringBuffer crashReport = new StringBuffer();
        if (device_info != null) {
            for (Map.Entry<String, String> entry : device_info.entrySet()) {
                crashReport.append(entry.getKey()).append("=").append(entry.getValue()).append("\n");
            }
        }
        Writer info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // Each cause's trace is printed again in full after the top-level trace, which already
        // lists its causes.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = info.toString();
        crashReport.append(result);
        return crashReport.toString();
    }

    private static void saveCrashToFile(String crashReport) {
        if (StringUtils.isEmpty(crashReport)) return;
        try {
            // Files go to crashDir plus a date folder, named after the time, for example crashDir
            // + date + "/crash-" + time + ".txt".
            FileUtils.writeStringToFile(
                    BaseConfig.crashDir + TimeUtils.formatNow(TimeUtils.TimeFormat.YYYY_MM_DD) + "/",
                    "crash-" + TimeUtils.formatNow(TimeUtils.TimeFormat.HH_MM_SS) + ".txt",
                    crashReport,
                    false
            );
        } catch (Exception e) {
            L.e("CrashManager", "an error occured while writing file...", e);
        }
    }

    public void saveCrashForUpload(String crashReport) {
        if (StringUtils.isEmpty(crashReport)) return;
        // Nothing is queued while logging is enabled, so the upload queue fills only when L is
        // disabled.
        if (L.isEnabled()) return;
        if (!StringUtils.hasValidCodePoints(crashReport)) return;
        String previousLog = SpUtils.getString("CrashLog", "waitingUploadCrash", "");
        previousLog += crashReport + "---end---\n\n\n";
        // Entries end with the "---end---" marker. When the queue passes 20000 chars, everything
        // up to the first marker is cut, so only the oldest entry is dropped. For example, 19000
        // chars already queued plus a 2000-char report makes 21000, and the first entry is
        // removed.
        if (previousLog.length() > 20000) { // drop the oldest entry once over 20000 chars
            previousLog = previousLog.substring(previousLog.indexOf("---end---\n\n\n") + "---end---\n\n\n".length());
        }
        SpUtils.putStringInFile("CrashLog", "waitingUploadCrash", previousLog);
    }

    private void showCrashToast() {
        if (ProcessUtils.isMainProcess()) {
            // Toast needs a Looper, so a fresh thread prepares one and then loops; this runs only
            // in the main process.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Looper.prepare();
                        Toast.makeText(ContextUtils.getAppContext(), "抱歉，程序出现异常，即将退出", Toast.LENGTH_SHORT).show();
                        Looper.loop();

                    } catch (Exception e) {

                    }
                }
            }).start();
        }
    }

    /**
     * Builds the Bugly strategy whose callback runs when Bugly handles a crash. The callback posts
     * a CrashEvent carrying a new Exception built from the error type and message. It writes a
     * report that uses "：" separators and adds the user and error fields to the device info. It
     * returns the user id and phone as a map for Bugly.
     */
    public static CrashReport.UserStrategy createUserStrategy() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(ContextUtils.getAppContext());
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                       String errorMessage, String errorStack) {
                EventBus.getDefault().post(new CrashEvent(Thread.currentThread(), new Exception(errorType + " " + errorMessage)));

                StringBuilder sb = new StringBuilder();
                sb.append("UserId：" + Initor.initor.getUserId() + "\n");
                sb.append("UserPhone：" + Initor.initor.getUserPhone() + "\n");
                Map<String, String> device_info = getDeviceInfo();
                if (device_info != null) {
                    for (Map.Entry entry : device_info.entrySet()) {
                        sb.append(entry.getKey() + "：" + entry.getValue() + "\n");
                    }
                }
                sb.append("errorType：" + errorType + "\n");
                sb.append("errorMessage：" + errorMessage + "\n");
                sb.append("errorStack：" + errorStack + "\n");
                saveCrashToFile(sb.toString());


                Map<String, String> map = new HashMap<>();
                map.put("UserId", Initor.initor.getUserId());
                map.put("UserPhone", Initor.initor.getUserPhone());
                return map;
            }
        });

        return strategy;
    }

}
