/*
 * Checks a remote version service and, when it reports a newer version, walks the user through
 * downloading and installing the new APK. `checkUpdate` fills the shared fields `version`,
 * `downloadUrl`, `updateType`, `description` and `forceUpdate` first, because `downloadApk`,
 * `checkDownloadedApk`, `resumeDownloadOnWifi` and the reminder-time helpers all read them
 * afterwards. Forced updates show a blocking progress dialog, and any exit finishes every
 * activity. Optional updates show a notification instead, and can fetch the APK silently on WIFI
 * after "later". The singleton's `downloading` flag and the per-version preference keys stop
 * duplicate prompts and downloads.
 */
package com.velriria.horoysdk.framework.manager;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.http.CommonHttpApi;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.framework.http.HttpUtils;
import com.velriria.horoysdk.framework.model.CheckVersionResult;
import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.NetworkUtils;
import com.velriria.horoysdk.util.PacketUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.Call;

/**
 * 版本更新
 */
public class UpdateManager implements HttpFrom {
    /**
     * Built in `showDownloadNotification` and updated by `updateNotificationProgress`; it stays
     * null when no notification was created.
     */
    private RemoteViews remoteViews;
    /**
     * Weak references let the forced-download progress bar and dialog be released with their
     * activity; when cleared, progress updates and the later dismiss are skipped.
     */
    private WeakReference<ProgressBar> progressBarRef;
    private WeakReference<AlertDialog> dialogRef;
    /**
     * The same ID is used to post, refresh and cancel the single download notification.
     */
    private final int NOTIFICATION_ID = 133;
    private NotificationManager notificationManager;
    private Notification notification;

    /**
     * These public fields are overwritten only when a check finds a newer version, so they keep
     * the last found update until the next one.
     */
    public String downloadUrl = ""; // 下载地址
    public String version = ""; // 最新版本
    public String description = ""; // 更新描述


    /**
     * `forceUpdate` is derived from this value in `checkUpdate`: only "02" makes the update
     * forced.
     */
    @CheckVersionResult.UpdateType
    public String updateType = "01"; // 更新类型

    /**
     * 是否强制升级
     */
    public boolean forceUpdate = false;

    private UpdateManager() {
    }

    /**
     * Volatile so the double-checked locking below never hands out a partially constructed
     * instance to another thread.
     */
    private volatile static UpdateManager instance = null;

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * 版本检测
     */
    public void checkUpdate(final boolean isForceCheck) {
        // `isForceCheck` true bypasses the "already downloading" and reminder-interval
        // suppression, while server data alone decides whether the update is forced.
        String projectCode = Initor.initor.getProjectCode();
        CommonHttpApi.requestUpdateData(null, ResourceUtils.getString(R.string.update_app_name), projectCode, new GenCallback<CheckVersionResult>() {
            @Override
            public void onResponse(CheckVersionResult response, int id) throws Exception {
                handleResult(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                L.e("UpdateManager", e);
            }

            public void handleResult(final CheckVersionResult checkResult, int id) throws Exception {
                // A null body or result is ignored silently, so no install-permission prompt is
                // shown either.
                if (checkResult == null || checkResult.result == null) {
                    return;
                }

                // 检查安装未知应用权限
                boolean canInstallAPK = true;
                // The unknown-sources install permission only exists from Android 8.0, so older
                // versions keep `canInstallAPK` true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!ContextUtils.getAppContext().getPackageManager().canRequestPackageInstalls()) {
                        canInstallAPK = false;
                    }
                }

                // Example of the check below: current "1.2.9" against server "1.2.10" compares 9
                // with 10 numerically, giving a negative result, so `needUpdate` is true when the
                // code is 10003 and both strings are non-empty.
                final String currentVersion = BaseConfig.useCustomVersionName
                        ? BaseConfig.customVersionName
                        : PacketUtils.getVersionName();

                // 版本号和下载地址不能为空，且版本高于当前版本时才需要更新
                boolean needUpdate = checkResult.code == 10003
                        && !StringUtils.isEmpty(checkResult.result.version)
                        && !StringUtils.isEmpty(checkResult.result.versionUrl)
                        && compareVersion(currentVersion, checkResult.result.version) < 0;
                // Even without an update, a missing install permission is still prompted; here
                // `forceUpdate` keeps its previous value for that dialog's buttons.
                if (!needUpdate) {
                    if (!canInstallAPK) {
                        showInstallPermissionDialog();
                    }
                    return;
                }

                // These fields are set before the permission check and before `saveRemindTime`,
                // because the permission dialog reads `forceUpdate` and every reminder preference
                // key is suffixed with `version`.
                version = checkResult.result.version;
                downloadUrl = checkResult.result.versionUrl;
                updateType = checkResult.result.updateType;
                description = checkResult.result.descreption;
                forceUpdate = "02".equals(updateType);

                // With the permission missing, the flow stops here. The reminder interval is
                // stored next, under the new version's key.
                if (!canInstallAPK) {
                    showInstallPermissionDialog();
                    return;
                }

                // 服务器返回的相隔时间
                saveRemindTime(checkResult.result.updateRemindTime);

                // 已下载完成的安装包直接提示安装
                if (checkDownloadedApk(isForceCheck)) {
                    // A true result means a valid downloaded APK was found and handled (even if no
                    // dialog was shown), so the download prompt is not shown as well.
                    return;
                }

                final Activity topActivity = ActivityManager.getInstance()
                        .getTopActivity();

                // Dialogs need a live `BaseActivity`, both for its handler and for a window;
                // otherwise nothing is shown and nothing is recorded.
                if (topActivity != null && topActivity instanceof BaseActivity && !topActivity.isFinishing()) {
                    // 非强制检查，非强制升级，正在下载时不再弹出升级弹层
                    if (!isForceCheck && !forceUpdate && downloading) {
                        // Only optional updates from background checks are silenced; a forced
                        // update or a forced check still shows the dialog during a download.
                        return;
                    }

                    // 非强制检查，非强制升级，避免重复提示
                    if (!isForceCheck && !forceUpdate && System.currentTimeMillis() - getLastRemindTime() < getRemindTime()) {
                        // Example: last prompt at T, interval 3,600,000 ms, now T+1,000,000 gives
                        // 1,000,000 < 3,600,000, so it is skipped. A new version has both values
                        // at 0, so it is prompted.
                        return;
                    }

                    // 升级弹层异步处理
                    ((BaseActivity) topActivity).handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The dialog can't be cancelled by back or outside touch; for a
                                // forced update there is no negative button, so the only way out
                                // is to upgrade.
                                AlertDialog alertDialog = new AlertDialog(topActivity)
                                        .setTitle("有新的版本V" + checkResult.result.version)
                                        .setContent(checkResult.result.descreption)
                                        .setContentGravity(StringUtils.isEmpty(checkResult.result.descreption) ? Gravity.CENTER : Gravity.LEFT)
                                        .setPositiveButton("马上升级", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                To.showInfo("下载中");
                                                downloadApk();
                                            }
                                        })
                                        .setCancelable(false);

                                alertDialog.contentView.setLineSpacing(DensityUtils.dpToPx(6.0F), 1.0f);

                                // Only optional updates get "later", which arms `remindLater` and
                                // may immediately start a silent WIFI download.
                                if (!forceUpdate) {
                                    alertDialog.setNegativeButton("下次再说", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            remindLater = true;
                                            resumeDownloadOnWifi();
                                        }
                                    });
                                }
                                // The reminder time is saved only after `show` succeeds; if
                                // building or showing fails, the catch logs it and the interval
                                // isn't restarted.
                                alertDialog.show();

                                // 记录本次提示时间
                                saveLastRemindTime(System.currentTimeMillis());
                            } catch (Exception ex) {
                                L.e("UpdateManager", ex);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 弹窗提示开启安装应用权限
     */
    private void showInstallPermissionDialog() {
        // 适配8.0允许安装未知来源APP的权限问题
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below Android 8.0 there is no per-app install permission to request, so no dialog is
            // shown.
            return;
        }

        final Activity topActivity = ActivityManager.getInstance()
                .getTopActivity();

        if (topActivity != null && topActivity instanceof BaseActivity && !topActivity.isFinishing()) {
            ((BaseActivity) topActivity).handler.post(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog(topActivity)
                            .setContent("版本升级需要授予安装应用权限，请开启权限以安装新版本应用")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // For a forced update, declining the permission closes every
                                    // activity, so the old version can't keep being used.
                                    if (forceUpdate) {
                                        ActivityManager.getInstance().finishAll();
                                    }
                                }
                            })
                            .setPositiveButton("去开启", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                            Uri.parse("package:" + PacketUtils.getPackageName()));
                                    // The settings screen is opened for this package; for a forced
                                    // update the app's activities are then finished, so the user
                                    // must relaunch after granting.
                                    topActivity.startActivityForResult(intent, 333);
                                    if (forceUpdate) {
                                        ActivityManager.getInstance().finishAll();
                                    }
                                }
                            })
                            .show();
                }
            });
        }
    }

    @Override
    public String getReqTag() {
        return "UpdateManager";
    }

    /**
     * 判断是否没有存储权限
     */
    private boolean lacksStoragePermission() {
        // Runtime permission checks apply from API 23; below that the permission counts as
        // granted. Used only to pick the wording of the forced-download error.
        return Build.VERSION.SDK_INT >= 23 &&
                ContextUtils.getAppContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Set when either download path starts and cleared on completion, error or cancel. It blocks
     * the optional prompt, the WIFI resume and reuse of a half-written file.
     */
    private boolean downloading = false;

    /**
     * 判断安装包文件名是否位于下载目录内
     */
    private boolean isApkNameInDownloadDir(String name) {
        try {
            // Both paths are canonicalised, so a name like "../x.apk" resolves outside `apkDir`
            // and is rejected; a plain "1.2.apk" has `apkDir` as its parent and passes.
            File dir = new File(BaseConfig.apkDir).getCanonicalFile();
            File file = new File(dir, name).getCanonicalFile();
            return dir.equals(file.getParentFile());
        } catch (IOException e) {
            L.e(e);
            return false;
        }
    }

    private void downloadApk() {
        // The file name comes from the server's version string, so a missing URL or version, or a
        // name that leaves the download directory, aborts before any UI is shown.
        if (StringUtils.isEmpty(downloadUrl) || StringUtils.isEmpty(version)
                || !isApkNameInDownloadDir(version + ".apk")) {
            return;
        }

        // Forced updates show progress in a dialog; optional ones use a notification. If no
        // suitable activity exists, a forced download runs with no progress UI.
        if (forceUpdate) {
            final Activity activity = ActivityManager.getInstance().getTopActivity();

            // 强制升级监听下载进度
            if (activity != null && activity instanceof BaseActivity && !activity.isFinishing()) {
                ProgressBar progressBar = (ProgressBar) LayoutInflater.from(activity).inflate(R.layout.progressbar_apk_download, null);
                final AlertDialog alertDialog = new AlertDialog(activity)
                        .setTitle("正在下载...")
                        .addCustomView(progressBar)
                        .setPositiveButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 取消请求
                                OkHttpUtils.getInstance().cancelTag(getReqTag());
                                // Cancelling a forced download aborts the requests tagged with
                                // `getReqTag()` and closes the app, since the old version may not
                                // continue.
                                ActivityManager.getInstance().finishAll();
                            }
                        })
                        .setCancelable(false)
                        .show();

                // Only weak references are kept, so the callbacks below must check `get()` for
                // null.
                progressBarRef = new WeakReference<ProgressBar>(progressBar);
                dialogRef = new WeakReference<AlertDialog>(alertDialog);
            }
        } else {
            showDownloadNotification();
        }
        downloading = true;
        // `this` is passed as the request source only in the forced case, which is the case whose
        // cancel button calls `cancelTag` with `getReqTag()`. The file is saved as `<version>.apk`
        // in `apkDir`.
        HttpUtils.getInstance().getRequest(forceUpdate ? this : null, downloadUrl, new FileCallBack(BaseConfig.apkDir, version + ".apk") {
            @Override
            public void onCanceled(Call call, Exception e, int id) {
                downloading = false;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                L.e("UpdateManager", e);
                downloading = false;
                // On an optional-update failure, the notification is cleared and `notification` is
                // nulled, so later progress calls do nothing.
                if (!forceUpdate) {
                    notificationManager.cancel(NOTIFICATION_ID);
                    notification = null;

                    // 非强制升级下载失败，跳转浏览器下载或提示错误
                    if (!NetworkUtils.isConnected() && !StringUtils.isEmpty(downloadUrl)) {
                        // When offline, the download URL is handed to `ContextUtils.openUrl`; with
                        // a connection, a generic error toast is shown instead.
                        ContextUtils.openUrl(downloadUrl);
                    } else {
                        To.showInfoRes(R.string.update_error);
                    }
                } else {
                    // The error dialog is built on the progress dialog's context, because that
                    // dialog was just dismissed but its context is still needed; confirming opens
                    // the URL and closes the app.
                    if (dialogRef != null && dialogRef.get() != null) {
                        // 强制升级下载失败，提示其他更新方式
                        dialogRef.get().dialog.dismiss();

                        try {
                            new AlertDialog(dialogRef.get().dialog.getContext())
                                    .setTitle("下载错误")
                                    .setContent(lacksStoragePermission() ? "请检查SD卡读写权限是否授予或至应用商店更新" : "请使用浏览器或至应用商店更新")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtils.isEmpty(downloadUrl)) {
                                                ContextUtils.openUrl(downloadUrl);
                                            }

                                            ActivityManager.getInstance().finishAll();
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                        } catch (Exception ex) {
                            To.showInfoRes(R.string.update_error);
                        }
                    } else {
                        To.showInfoRes(R.string.update_error);
                    }
                }
            }

            @Override
            public void inProgress(int progress, long total, int id) {
                // Only multiples of 5 refresh the UI (35 is shown, 36 is skipped), which limits
                // notification and view updates.
                if (progress % 5 != 0) {
                    return;
                }

                if (forceUpdate) {
                    if (progressBarRef != null && progressBarRef.get() != null) {
                        progressBarRef.get().setProgress(progress);
                    }
                } else {
                    updateNotificationProgress(progress);
                }
            }

            @Override
            public void onResponse(Object response, int id) throws Exception {
                handleDownloaded((File) response, id);
            }

            public void handleDownloaded(File response, int id) throws Exception {
                // The flag is cleared and the version recorded before installing, so a failed
                // install still leaves the file usable by `checkDownloadedApk` on the next check.
                downloading = false;
                SpUtils.putStringInFile("SP_UPDATE_VERSION", "SPKEY_DOWNLOAD_SUCCESS_VERSION", version);
                try {
                    installApk(response);
                } catch (Exception e) {
                    To.showInfoRes(R.string.update_error);
                }

                // After a forced download, the app closes once the install has been started; if
                // the dialog reference was cleared, the app stays open.
                if (forceUpdate) {
                    if (dialogRef != null && dialogRef.get() != null) {
                        dialogRef.get().dialog.dismiss();
                        ActivityManager.getInstance().finishAll();
                    }
                } else {
                    notificationManager.cancel(NOTIFICATION_ID);
                    notification = null;
                }
            }
        }, null);
    }

    private void installApk(@NonNull File apkFile) {
        // Returns without any message when the file is null.
        if (apkFile == null) {
            return;
        }

        // 安装失败时提示用户到目录下手动安装
        if (!PacketUtils.installApk(apkFile.getAbsolutePath())) {
            final Activity activity = ActivityManager.getInstance().getTopActivity();

            if (apkFile != null && apkFile.exists() && !StringUtils.isEmpty(apkFile.getAbsolutePath())) {
                // Strips the external-storage root so the message shows a shorter path, e.g.
                // "/storage/emulated/0/apk/1.2.apk" becomes "/apk/1.2.apk" when that is the root.
                String relativePath = apkFile.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                AlertDialog alertDialog;
                try {
                    // The thrown exception routes a missing activity into the catch, so the same
                    // hint is shown as a toast instead of a dialog.
                    if (activity == null) {
                        throw new NullPointerException();
                    }
                    alertDialog = new AlertDialog(activity)
                            .setTitle("apk安装错误")
                            .setContent("请至" + relativePath + "目录下点击安装")
                            .setPositiveButton("好的", null);
                    alertDialog.show();
                } catch (Exception ex) {
                    To.showError("请至" + relativePath + "目录下点击安装");
                }
            }
        }
    }

    private void showDownloadNotification() {
        // The manager is kept in a field for `updateNotificationProgress` and for the cancel calls
        // in the download callbacks.
        notificationManager = (NotificationManager) ContextUtils.getAppContext().getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }

        remoteViews = new RemoteViews(PacketUtils.getPackageInfo().packageName,
                R.layout.layout_notification_update);

        // From Android 8.0 a notification must name a channel; channel "1" is low importance with
        // its sound removed, so progress updates stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0必须设置channelId
            NotificationChannel channel = new NotificationChannel("1", "download_new_version", NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);

            Notification.Builder builder = new Notification.Builder(ContextUtils.getAppContext(), "1");
            builder.setSmallIcon(R.mipmap.logo)
                    .setCustomContentView(remoteViews)
                    .setAutoCancel(false)
                    .setOnlyAlertOnce(true);
            notification = builder.build();
            notificationManager.notify(NOTIFICATION_ID, notification); // 8.0使用channelId
        } else {
            // Before 8.0 the notification is built by setting its fields directly, with the custom
            // layout as `contentView`.
            notification = new Notification();
            notification.icon = R.mipmap.logo;
            notification.contentView = remoteViews;
            notification.sound = null;  // 设置通知声音为空
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    private void updateNotificationProgress(int progress) {
        // This is a no-op when no notification was created or it was already cancelled after an
        // error or completion.
        if (remoteViews == null || notification == null) {
            return;
        }
        remoteViews.setTextViewText(R.id.notify_updata_values_tv, "新版本下载中.. " + progress + "%");
        remoteViews.setProgressBar(R.id.notify_updata_progress, 100, progress, false);

        // Re-posting under the same ID replaces the shown notification, which is how the
        // `RemoteViews` changes become visible.
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 检查本地是否有已下载完成的新版本安装包，有则提示安装
     */
    public boolean checkDownloadedApk(boolean isForceCheck) {
        // Used from `checkUpdate` after the fields are set. With empty fields or an unsafe name it
        // reports nothing found.
        if (StringUtils.isEmpty(downloadUrl) || StringUtils.isEmpty(version)
                || !isApkNameInDownloadDir(version + ".apk")) {
            return false;
        }

        // This is plain string concatenation, so `apkDir` is expected to end with a separator.
        File apkFile = new File(BaseConfig.apkDir + version + ".apk");

        // 安装包存在、未在下载中且记录的下载完成版本一致
        if (apkFile.exists() && !downloading && SpUtils.getString("SP_UPDATE_VERSION", "SPKEY_DOWNLOAD_SUCCESS_VERSION", "").equals(version)) {
            // A file that doesn't open as a zip with a manifest is deleted, and false lets
            // `checkUpdate` fall through to a fresh download prompt.
            if (!isValidApk(apkFile)) {
                apkFile.delete();
                return false;
            }

            Activity topActivity = ActivityManager.getInstance()
                    .getTopActivity();

            long currentTime = System.currentTimeMillis();
            // True with no activity or no prompt still means "handled", so the caller neither
            // downloads again nor shows another dialog.
            if (topActivity == null) {
                return true;
            }

            // 非强制检查，非强制升级，避免重复提示
            if (!isForceCheck && !forceUpdate && currentTime - getLastRemindTime() < getRemindTime()) {
                return true;
            }

            try {
                String message = "新版本" + ResourceUtils.getString(R.string.app_name) + "已在WIFI环境下载完成，是否立即安装更新？";
                if (!StringUtils.isEmpty(description)) {
                    message += "\n\n" + description;
                }
                AlertDialog dialog = new AlertDialog(topActivity)
                        .setTitle("新版本下载完成(V" + version + ")")
                        .setContent(message)
                        .setContentGravity(Gravity.LEFT)
                        .setPositiveButton("立即安装", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                installApk(apkFile);
                                if (forceUpdate) {
                                    ActivityManager.getInstance().finishAll();
                                }
                            }
                        })
                        .setCancelable(false);

                // Forced updates get only the install button, which also closes all activities
                // after starting the install.
                if (!forceUpdate) {
                    dialog.setNegativeButton("下次再说", null);
                }

                dialog.show();

                saveLastRemindTime(currentTime);
            } catch (Exception e) {
            }

            // Exceptions while building the dialog are swallowed, and the check still counts as
            // handled.
            return true;
        }
        return false;
    }

    /**
     * 校验安装包是否完整
     */
    private boolean isValidApk(File apkFile) {
        // Treats a readable zip containing `AndroidManifest.xml` as complete; a truncated download
        // normally fails to open, or lacks the entry.
        try {
            ZipFile zipFile = new ZipFile(apkFile);
            // zipEntry 非null，才是完整合法的apk
            ZipEntry zipEntry = zipFile.getEntry("AndroidManifest.xml");
            if (zipEntry != null) {
                return true;
            }
        } catch (Exception e) {
            L.e(e);
        }
        return false;
    }

    /**
     * 提示更新时，选择下次再说，检测到WIFI链接，自动托底下次更新
     */
    private boolean remindLater = false;

    /**
     * Runs only after "later" on the optional prompt, on WIFI, with a valid URL and name and no
     * download in progress.
     */
    private void resumeDownloadOnWifi() {
        if (!remindLater || NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_WIFI || StringUtils.isEmpty(downloadUrl) || StringUtils.isEmpty(version) || downloading
                || !isApkNameInDownloadDir(version + ".apk")) {
            return;
        }

        // The silent download has no UI and no request source. `onAfter` clears the flag whatever
        // the outcome, and errors are ignored.
        downloading = true;
        HttpUtils.getInstance().getRequest(null, downloadUrl, new FileCallBack(BaseConfig.apkDir, version + ".apk") {
            @Override
            public void onAfter(int id) {
                downloading = false;
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
            }

            @Override
            public void onResponse(Object response, int id) throws Exception {
                handleDownloaded((File) response, id);
            }

            // Only the version is recorded here. The next `checkUpdate` finds the file via
            // `checkDownloadedApk` and offers to install it.
            public void handleDownloaded(File response, int id) throws Exception {
                downloading = false;
                SpUtils.putStringInFile("SP_UPDATE_VERSION", "SPKEY_DOWNLOAD_SUCCESS_VERSION", version);
            }
        }, null);
    }

    /**
     * Server interval saved per version. It defaults to 0, which disables the suppression, and is
     * compared with millisecond timestamp differences.
     */
    private long getRemindTime() {
        return SpUtils.getLongFromFile("SP_UPDATE_VERSION", "REMIND_TIME_SPACK" + version, 0L);
    }

    private void saveRemindTime(long remindTime) {
        SpUtils.putLongInFile("SP_UPDATE_VERSION", "REMIND_TIME_SPACK" + version, remindTime);
    }

    /**
     * Defaults to 0, so a version never prompted before always passes the interval check.
     */
    private long getLastRemindTime() {
        return SpUtils.getLongFromFile("SP_UPDATE_VERSION", "LAST_REMIND_TIME" + version, 0L);
    }

    private void saveLastRemindTime(long time) {
        SpUtils.putLongInFile("SP_UPDATE_VERSION", "LAST_REMIND_TIME" + version, time);
    }

    /**
     * 按段比较版本号，数字段按数值比较
     */
    private static int compareVersion(String a, String b) {
        // Segments are split on dots; the missing trailing segments of the shorter version count
        // as "0", so "1.2" equals "1.2.0".
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i] : "0";
            String sb = i < pb.length ? pb[i] : "0";
            // Numeric pairs compare by value through `BigInteger`, so any length works and "10" >
            // "9". Otherwise the strings compare character by character, so "10a" < "9a".
            int c = sa.matches("\\d+") && sb.matches("\\d+")
                    ? new BigInteger(sa).compareTo(new BigInteger(sb))
                    : sa.compareTo(sb);
            if (c != 0) {
                return c;
            }
        }
        // A negative result means `a` is older than `b`; `checkUpdate` only updates when the
        // current version compares below the server's.
        return 0;
    }
}
