/*
 * Screen that opens a door lock over Bluetooth and shows a QR pass that keeps refreshing. initView
 * creates a Helper, which binds the pass views, shows a cached QR code or requests a new one, and
 * asks for location permission before enabling Bluetooth; the activity then loads the permitted
 * device list, cached under SP_KEY_BLUE_DEVICE_LIST, and fetches an ekey for each device that
 * lacks one. Tapping open_bluetooth starts a scan. scanCallback either opens a lonely device as
 * soon as it is seen, or waits for the scan to end, sorts the results by signal and opens the
 * strongest permitted device. openCallback ends the attempt: on success it reads and uploads open
 * records, and on failure it reports and explains the code. The scanning, opening and cancelScan
 * flags, shared by these callbacks, stop the end-of-scan path from starting a second open after
 * the lonely-device path already started one.
 */
package com.android.horoy.horoycommunity.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.config.Config;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.GuardQRHelper;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.AccessControlResult;
import com.android.horoy.horoycommunity.model.AccessKeyModel;
import com.android.horoy.horoycommunity.model.GetAccessKeyResult;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.UserEKeyResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.callback.LightChangeCallback;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.dialog.LoadDialog;
import com.velriria.horoysdk.framework.dialog.TitleMenuDialog;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HandleHttpErrorUtil;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.framework.manager.LightSensorManager;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.util.ShortCutUtil;
import com.velriria.horoysdk.util.CollectionUtil;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;
import com.velriria.horoysdk.util.ZXingUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synotor.sdk.LibDevModel;
import com.synotor.sdk.LibInterface;
import com.synotor.sdk.ScanCallback;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * 1 点击开门按钮，搜索附近的所有锁
 * 2 拿搜到的设备与sever缓存的设备列表对比
 * 3 使用匹配的deviceCode去开门
 * 4 开门需要ekey
 */
@Layout(R.layout.activity_new_intelligent_entrance_guard)
@Title("智能门禁")
public class NewIntelligentEntranceGuardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it is shared by every instance. The title click handler sets it to true once
     * ViewUtils.isMultiClick(7) returns true. btn_dev visibility reads it only when a Helper is
     * created, while logMessage reads it on every call.
     */
    public static boolean debugMode = Config.isDebug;
    @BindView(R.id.ll_scaned_dev)
    LinearLayout ll_scaned_dev;
    Helper helper;
    @BindView(R.id.open_bluetooth)
    TextView open_bluetooth;
    /**
     * Devices the user may open, from the server or the cache. findMatchedDevice returns elements
     * of this list, so an ekey or signol set on the returned object also changes what is saved
     * from this list.
     */
    private List<AccessKeyModel> deviceList;
    /**
     * One SDK parameter object reused for every attempt. openDoor overwrites its fields, and
     * readOpenRecord reads whatever the last attempt left in it.
     */
    private LibDevModel lockDevModel = new LibDevModel();
    /**
     * The last device passed to openDoor, used by openCallback's logs, the failure report and the
     * timeout message.
     */
    private AccessKeyModel currentDevice = null;
    /**
     * scanning runs from the open_bluetooth tap until onScanFinished. opening runs from openDoor
     * until openCallback fires. cancelScan marks a scan stopped by the lonely-device path, so that
     * one onScanFinished skips its normal matching.
     */
    boolean scanning = false;
    boolean opening = false;
    boolean cancelScan = false;
    /**
     * Set when a scan starts. The open-time logs measure from here too, so they include the scan
     * time.
     */
    long scanStartTime;
    /**
     * Counts code-48 failures for the life of the activity. Every second one gets the longer hint
     * in handleOpenError.
     */
    int timeoutCount = 0;

    /**
     * Holds the pass-code side of the screen: the bound views, QR loading and timed refresh,
     * brightness control, the title menu, and the permission and Bluetooth prompts. The activity
     * forwards onResume, onPause and handler messages to it.
     */
    public static class Helper implements View.OnClickListener {
        @BindView(R.id.ll_scaned_dev)
        LinearLayout ll_scaned_dev;
        @BindView(R.id.btn_dev)
        View btn_dev;
        @BindView(R.id.iv_qr_code)
        ImageView iv_qr_code;
        @BindView(R.id.iv_loading)
        ImageView iv_loading;
        @BindView(R.id.effective_time)
        TextView effective_time;
        @BindView(R.id.tv_your_pass)
        TextView tv_your_pass;
        @BindView(R.id.tv_qrcode_error)
        TextView tv_qrcode_error;
        @BindView(R.id.pass_code)
        TextView pass_code;
        @BindView(R.id.refresh_ll)
        LinearLayout refresh_ll;
        @BindView(R.id.refresh_btn)
        ImageView refresh_btn;
        /**
         * The what-code used on the activity's handler for QR refresh. scheduleQrRefresh removes
         * pending ones first, so at most one is queued.
         */
        private final int qrRefreshWhat = 100;
        BaseActivity activity;

        /**
         * System brightness scaled from 0..255 to 0..1 at each onResume. The window never goes
         * below it. For example, a system value of 102 gives 0.4, so the window uses the 0.6
         * floor; 230 gives about 0.9, which is kept.
         */
        private float screenBrightness = 0;

        /**
         * Binding comes before init because init uses the bound views. init also uses the
         * activity's titleView, and the refresh timer later uses its handler.
         */
        public Helper(BaseActivity activity) {
            this.activity = activity;
            ButterKnife.bind(this, activity);
            init();
        }

        private void init() {
            // Creates the loadDialog that loadDeviceList and the scan and open code later show and
            // dismiss, so the Helper must exist before loadDeviceList runs.
            activity.loadDialog = new LoadDialog(activity, R.style.Dialog);
            // Finishes any other open instance of this activity class, leaving only this one.
            ActivityManager.getInstance().finishSameClassExcept(activity.getClass(), activity);
            btn_dev.setVisibility(debugMode ? View.VISIBLE : View.GONE);
            ImageLoader.loadResource(R.drawable.loading, iv_loading);
            activity.titleView.ivRight.setPadding(DensityUtils.dpToPx(11f), 0, DensityUtils.dpToPx(11f), 0);
            activity.titleView.setRightImage(R.mipmap.mine_more_image);
            loadCachedQrCode();
            // Both permission branches call enableBluetooth. The permission only decides which
            // warning, if any, follows.
            requestLocationPermission();
        }

        /**
         * Each of the five bound ids leads to one action. The ViewBinding's debouncing listeners
         * are the path into this method.
         */
        @OnClick({R.id.tv_title, R.id.invite_visitors, R.id.pass_code, R.id.refresh_btn, R.id.iv_title_right})
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_title:
                    if (!ViewUtils.isMultiClick(7)) {
                        return;
                    }
                    debugMode = true;
                    To.showInfo("调试模式");
                    break;
                case R.id.pass_code:
                    activity.startActivity(new Intent(activity, RemotelyOpenDoorActivity.class));
                    break;
                case R.id.invite_visitors:
                    activity.startActivity(new Intent(activity, InviteVisitorsActivity.class));
                    break;
                case R.id.refresh_btn:
                    refreshQrCode();
                    break;
                case R.id.iv_title_right:
                    showTitleMenu();
                    break;
            }
        }

        /**
         * Always passes msg to L.i. Only in debug mode does it also append a TextView line to
         * ll_scaned_dev, red when highlight is set. The on-screen log grows until the next
         * open_bluetooth tap clears it.
         */
        public void logMessage(String msg, boolean highlight) {
            L.i("doorlock", msg);
            if (!debugMode) return;
            TextView tv = new TextView(activity);
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tv.setText(msg);
            if (highlight) {
                tv.setTextColor(Color.RED);
            }
            ll_scaned_dev.addView(tv);
        }

        public void onResume() {
            screenBrightness = DeviceUtils.getSystemBrightness() / 255f;
            DeviceUtils.setWindowBrightness(activity.getWindow(), Math.max(0.6f, screenBrightness));
            // Registered here and unregistered in onPause, so brightness tracks ambient light only
            // while the screen is in front.
            LightSensorManager.getInstance().registerListener(lightCallback);
        }

        public void onPause() {
            LightSensorManager.getInstance().unregisterListener(lightCallback);
        }

        /**
         * Set when a QR code is first shown and never reset, not even by showQrError. Later
         * refreshes therefore skip the loading spinner.
         */
        boolean qrLoaded = false;

        LightChangeCallback lightCallback = new LightChangeCallback() {
            @Override
            public void onLightChanged(float lux) {
                // Three bands. At 20000 lux or more the window is at full brightness. From 10000
                // up to 20000 it is at least 0.8, and below that at least 0.6. For example, with
                // screenBrightness 0.7, 15000 lux gives 0.8 and 500 lux gives 0.7.
                if (lux >= 20000) {
                    DeviceUtils.setWindowBrightness(activity.getWindow(), 1f);
                } else if (lux >= 10000) {
                    DeviceUtils.setWindowBrightness(activity.getWindow(), Math.max(0.8f, screenBrightness));
                } else {
                    DeviceUtils.setWindowBrightness(activity.getWindow(), Math.max(0.6f, screenBrightness));
                }
            }
        };

        private void loadCachedQrCode() {
            // 加载本地缓存的二维码
            GuardQRHelper.QRCache cache = SpUtils.getObject("SPNAME_GUARD_QR", "SPKEY_GUARD_QR", GuardQRHelper.QRCache.class);
            // A cached code is reused only for the currently selected project and only if it is
            // under 30 seconds old. A cache written 45 s ago triggers a network refresh instead. A
            // reused code still schedules the next refresh.
            if (cache != null && ProjectManager.getInstance().getSelectedProjectCode().equals(cache.projectCode)
                    && (System.currentTimeMillis() - cache.timeStamp < 30 * 1000)
                    && !StringUtils.isEmpty(cache.qrCodeStr)) {
                showQrCode(cache.qrCodeStr, cache.charSet, cache.expire);
                scheduleQrRefresh();
            } else {
                refreshQrCode();
            }
        }

        /**
         * Null on the first request. After a success it holds the server's passId, which is sent
         * back with every later refresh.
         */
        private Integer passId = null;

        /**
         * Waits for the selected project, then requests the pass. onAfter queues the next refresh
         * 60 s later, and that message calls this method again through onHandleMsg, so the pass
         * keeps renewing while the activity's handler delivers messages.
         */
        public void refreshQrCode() {
            if (!qrLoaded) {
                iv_loading.setVisibility(View.VISIBLE);
            }
            ProjectManager.getInstance().requestSelectedProject(new ProjectManager.OnRequestSelectedProjectCallback(activity) {
                @Override
                public void onProject(@Nullable HomeProject project) {
                    // Reads the selected project again rather than using the callback argument.
                    // With no project selected, empty code and name strings are sent.
                    HomeProject prj = ProjectManager.getInstance().getSelectedProject();
                    HttpApi.getPassInfo(activity, passId,
                            prj == null ? "" : prj.getCode(),
                            prj == null ? "" : prj.getName(),
                            new ToErrorCallback<AccessControlResult>() {
                                @Override
                                public void onSuccess(@NonNull AccessControlResult result) {
                                    passId = result.getResult().getPassId();
                                    showQrCode(result.getResult().getPassCode(),
                                            result.getResult().getCharSet(),
                                            result.getResult().getExpire());
                                }

                                @Override
                                public void onError(@Nullable Call call, @Nullable Exception e, int errorCode) {
                                    super.onError(call, e, errorCode);
                                    // 失败时展示占位图
                                    showQrError();
                                }

                                @Override
                                public void onAfter(int errorCode) {
                                    scheduleQrRefresh();
                                }
                            });
                }
            });
        }

        private void showQrCode(String qrCodeStr, String charSet, String ekeyExpireDate) {
            // Empty inputs and a null bitmap are turned into exceptions, so every failure goes
            // through the one catch that shows the error state.
            try {
                if (StringUtils.isEmpty(qrCodeStr)) {
                    throw new RuntimeException("二维码为空");
                }
                if (StringUtils.isEmpty(charSet)) {
                    throw new RuntimeException("二维码编码方式为空");
                }
                // 生成二维码
                Bitmap qrBmp = ZXingUtils.createQrBitmapWithCharset(qrCodeStr, charSet, 400);
                if (qrBmp == null) {
                    throw new RuntimeException("生成二维码失败");
                }
                iv_qr_code.setImageBitmap(qrBmp);
                effective_time.setText(String.format("有效期至：%s", ekeyExpireDate));
                tv_your_pass.setVisibility(View.VISIBLE);
                refresh_ll.setVisibility(View.VISIBLE);

                // On success the error text and spinner are hidden and qrLoaded is set.
                tv_qrcode_error.setVisibility(View.GONE);
                iv_loading.setVisibility(View.GONE);
                qrLoaded = true;
            } catch (Exception e) {
                showQrError();
            }
        }

        /**
         * Shows a placeholder image in place of the code and hides the pass label and refresh row.
         * The loading spinner is hidden too, since this ends a load attempt.
         */
        private void showQrError() {
            To.showError("二维码加载失败");
            tv_qrcode_error.setVisibility(View.VISIBLE);
            tv_your_pass.setVisibility(View.GONE);
            refresh_ll.setVisibility(View.GONE);
            ImageLoader.loadResource(R.mipmap.image_holder_door, iv_qr_code);
            iv_loading.setVisibility(View.GONE);
        }

        public void onHandleMsg(Message message) {
            if (message.what == qrRefreshWhat) {
                refreshQrCode();
            }
        }

        private void scheduleQrRefresh() {
            activity.handler.removeMessages(qrRefreshWhat);
            activity.handler.sendEmptyMessageDelayed(qrRefreshWhat, 60 * 1000);
        }

        /**
         * The item order must match the callback. Positions 0 to 2 open screens, and any other
         * position creates a desktop shortcut.
         */
        private void showTitleMenu() {
            // 创建数据
            List<TitleMenuDialog.Item> data = new ArrayList<>();
            data.add(new TitleMenuDialog.Item("", "人脸通行", ""));
            data.add(new TitleMenuDialog.Item("", "云对讲", ""));
            data.add(new TitleMenuDialog.Item("", "邀请访客", ""));
            data.add(new TitleMenuDialog.Item("", "添加到桌面", ""));

            // 回调
            OnItemClickListener callback = new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (position == 0) {
                        // 人脸通行
                        activity.startActivity(new Intent(activity, FacePassActivity.class));
                    } else if (position == 1) {
                        // 云对讲
                        activity.startActivity(new Intent(activity, CloudIntercomActivity.class));
                    } else if (position == 2) {
                        // 邀请访客
                        activity.startActivity(new Intent(activity, InviteVisitorsActivity.class));
                    } else {
                        // 添加桌面图标
                        ShortCutUtil.createShortcut("智能门禁", "horoy.ihome.StartActivity", R.mipmap.logo, "horoyihome://undefined/Access?from=shortcut");
                    }
                }
            };
            TitleMenuDialog titleMenuDialog = new TitleMenuDialog(activity, data, callback);
            titleMenuDialog.showAsDropDown(activity.titleView.ivRight);
        }

        private void requestLocationPermission() {
            SoulPermission.getInstance()
                    .checkAndRequestPermissions(Permissions.build(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            , new CheckRequestPermissionsListener() {
                                @Override
                                public void onAllPermissionOk(Permission[] allPermissionsNeed) {
                                    enableBluetooth();
                                }

                                @Override
                                public void onPermissionDenied(Permission[] refusedPermissions) {
                                    enableBluetooth();
                                    // Only the first refused permission decides the message. If a
                                    // rationale may still be shown, a short notice appears;
                                    // otherwise a dialog on the top activity offers the app's
                                    // permission settings.
                                    if (refusedPermissions[0].shouldRationale()) {
                                        To.showInfo("您拒绝了位置权限，蓝牙功能也许会出现异常");
                                    } else {
                                        new AlertDialog(ActivityManager.getInstance().getTopActivity())
                                                .setContent("您拒绝了定位权限，蓝牙功能也许会出现异常，请前往设置－>权限管理打开")
                                                .setPositiveButton("去设置", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        SoulPermission.getInstance().goPermissionSettings();
                                                    }
                                                }).setNegativeButton("取消", null)
                                                .show();
                                    }
                                }
                            });
        }

        private void enableBluetooth() {
            // 打开蓝牙
            BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                return;
            }
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter == null) {
                return;
            }
            if (!bluetoothAdapter.isEnabled()) {
                // 蓝牙未启用时直接尝试打开，失败则提示用户去设置中打开
                if (!bluetoothAdapter.enable()) {
                    L.i("蓝牙打开失败");
                    showBluetoothDialog();
                } else {
                    L.i("蓝牙已打开");
                }
            }
        }

        private void showBluetoothDialog() {
            new AlertDialog(activity).setContent("此功能需要打开蓝牙设备")
                    .setNegativeButton("算了", null)
                    .setPositiveButton("去打开", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A failure to start the settings screen is caught, so the tap does
                            // nothing instead of crashing.
                            try {
                                activity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                            } catch (Exception e) {
                            }
                        }
                    }).show();
        }


        /**
         * Any exception, including a null location service, counts as GPS being off.
         */
        public boolean isGpsEnabled() {
            try {
                LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
            }
            return false;
        }

        /**
         * Called from onScanFinished when a scan found nothing and GPS is off.
         */
        public void showGpsDialog() {
            new AlertDialog(activity).setContent("无法检测到蓝牙设备，打开GPS或许会解决此问题")
                    .setNegativeButton("算了", null)
                    .setPositiveButton("去试试", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            } catch (Exception e) {
                            }
                        }
                    }).show();
        }
    }

    /**
     * The cached device list and lonely set are read before the server request, so a scan can
     * match devices even if that request is slow or fails.
     */
    @Override
    public void initView() {
        helper = new Helper(this);

        // 预加载设备列表
        deviceList = SpUtils.getList("", "SP_KEY_BLUE_DEVICE_LIST", new TypeToken<ArrayList<AccessKeyModel>>() {
        }.getType());
        // The cast assumes the stored value deserializes to a set of code strings, the shape
        // saveLonelyDevice writes as JSON.
        lonelyDeviceCodes = (Set<String>) SpUtils.getObjectOfType("", "SP_KEY_LONELY_DEVICES",
                new TypeToken<HashSet<String>>() {
                }.getType());
        loadDeviceList();
    }

    @OnClick({R.id.open_bluetooth, R.id.btn_dev})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_bluetooth:
                // Clears the on-screen log, shows the loading dialog, records the start time and
                // starts a scan. Results arrive through scanCallback.
                ll_scaned_dev.removeAllViews();
                logMessage("搜索附近设备...", true);
                loadDialog.showLoading("搜索门禁中，请稍候...");
                scanStartTime = System.currentTimeMillis();
                scanning = true;
                int ret = LibDevModel.scanDevice(this, true, 1000, scanCallback);
                // Only the -112 return is handled here: the user is told they are opening too
                // often, and the dialog is dismissed.
                if (ret != 0 && ret == -112 && loadDialog.isShowing()) {
                    To.showInfo("使用蓝牙开门太频繁,请稍后在试...");
                    loadDialog.dismiss();
                }
                break;
            case R.id.btn_dev:
                // The button for this case is visible only if debugMode was true when the Helper
                // was created.
                DevListActivity.start(this, deviceList);
                break;
        }
    }

    /**
     * Codes of devices that were the only device in a finished scan and had an open attempted.
     * onDeviceFound opens these as soon as they are seen, without waiting for the scan to end.
     * Null until it is loaded or first added to.
     */
    Set<String> lonelyDeviceCodes;

    /**
     * Empty codes are skipped. Otherwise the code is added and the whole set is rewritten as JSON;
     * a code already present leaves the set unchanged but is still written.
     */
    private void saveLonelyDevice(String code) {
        if (StringUtils.isEmpty(code)) {
            return;
        }
        logInfo("发现新的孤独设备：" + code);
        if (lonelyDeviceCodes == null) {
            lonelyDeviceCodes = new HashSet<>();
        }
        lonelyDeviceCodes.add(code);
        SpUtils.putString("SP_KEY_LONELY_DEVICES", GsonUtils.toJson(lonelyDeviceCodes));
    }

    public ScanCallback scanCallback = new ScanCallback() {

        // Fast path. While no open is running, a device seen at signal -85 or stronger that is
        // both in the lonely set and in deviceList is opened at once and the scan is stopped. For
        // example, a lonely code at -70 opens here, while the same code at -90 waits for
        // onScanFinished.
        @Override
        public void onDeviceFound(String mac, int signol) {

            // Discoveries during an open are ignored, so one scan cannot start a second open.
            if (opening) {
                return;
            }
            if (signol >= -85 && lonelyDeviceCodes != null && lonelyDeviceCodes.contains(mac)) {
                AccessKeyModel device = findMatchedDevice(Arrays.asList(mac));
                if (device == null) {
                    return;
                }
                logMessage("搜索到孤独的设备，：" + mac + "，停止搜索并尝试开门", true);
                // cancelScan is set only while the scan still runs, so exactly this scan's
                // onScanFinished consumes it.
                if (scanning) {
                    cancelScan = true;
                    LibDevModel.stopScan();
                }
                device.signol = signol;
                openDoor(device);
            }
        }

        @Override
        public void onScanFinished(ArrayList<String> deviceCodes, ArrayList<Integer> signals) {
            logInfo("搜索停止，用时：" + (System.currentTimeMillis() - scanStartTime));
            scanning = false;
            // Consumed once. The open already started from onDeviceFound, so matching again would
            // start a second open.
            if (cancelScan) {
                cancelScan = false;
                return;
            }
            if (debugMode) {
                logNearbyDevices(deviceCodes, signals); // 打印扫描到的设备
            }
            // An empty result points the user to GPS when it is off, otherwise says no device was
            // found. The checks below then dismiss the dialog and return.
            if (CollectionUtil.isEmpty(deviceCodes)) {
                if(!helper.isGpsEnabled()){
                    helper.showGpsDialog();
                }else {
                    To.showError("未扫描到设备");
                }
                if (debugMode) {
                    logMessage("未扫描到设备", true);
                }
            }
            // Without a permitted device list nothing can match, so the dialog is closed here.
            if (CollectionUtil.isEmpty(deviceList)) {
                loadDialog.dismiss();
                return;
            }
            if(CollectionUtil.isEmpty(deviceCodes)) {
                loadDialog.dismiss();
                return;
            }
            // 按信号强度排序
            sortBySignal(deviceCodes, signals);
            // 和本地设备对比 找到匹配的设备
            AccessKeyModel device = findMatchedDevice(deviceCodes);
            // After sorting, the first scanned code found in deviceList wins, which is the
            // strongest permitted device. For example, scanned A at -60 and B at -80 with only B
            // permitted opens B at -80.
            if (device != null) {
                // The signal is looked up by index after sortBySignal, which keeps both lists in
                // the same order.
                int index = deviceCodes.indexOf(device.getDeviceCode());
                device.signol = signals.get(index);
                // -85 is the weakest accepted signal. -86 or weaker is rejected with a message
                // asking the user to move closer.
                if (device.signol >= -85) {
                    openDoor(device);
                    // A device that was the only one scanned is remembered as lonely, so next time
                    // onDeviceFound can open it without waiting for the scan to end.
                    if (deviceCodes.size() == 1) {
                        saveLonelyDevice(deviceCodes.get(0));
                    }
                } else {
                    loadDialog.dismiss();
                    To.showInfo("距离门禁设备过远，请靠近一些");
                    logMessage("设备信号强度过弱，小于-85", true);
                }
            } else {
                loadDialog.dismiss();
                To.showError("未扫描到拥有权限的设备");
            }
        }
    };



    /**
     * Code 0 is treated as success. opening is cleared on the callback's own thread, and all UI
     * work moves to the UI thread.
     */
    private final LibInterface.ManagerCallback openCallback = new LibInterface.ManagerCallback() {

        @Override
        public void onResult(final int code, Bundle data) {
            opening = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    logInfo("开门返回，用时" + (System.currentTimeMillis() - scanStartTime));
                    loadDialog.dismiss();
                    if (code == 0) {
                        To.showSuccess("开门成功");
                        if (currentDevice != null) {
                            logMessage("开门成功设备：" + currentDevice.getDeviceCode() + " 信号强度：" + currentDevice.signol + "，耗时：" + (System.currentTimeMillis() - scanStartTime), true);
                        }
                        // Open records are read one second after success, through the activity's
                        // handler.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                readOpenRecord();
                            }
                        }, 1000);
                    } else {
                        // On failure, the crash report is posted before the user message. Both
                        // read currentDevice.
                        reportOpenFailure(code);
                        logMessage("开门失败回调返回码：" + code, true);
                        handleOpenError(code);
                    }
                }
            });
        }
    };


    /**
     * 获取EKey
     */
    public void requestEKey(final AccessKeyModel device) {
        // Fetches one device's ekey using the user's phone. When ret is "0", the key is stored on
        // that device object and the whole deviceList is rewritten to the cache, so the key
        // survives restarts. The response is dropped if deviceList is null by then.
        HttpApi.getDoorEKey(this, device.getSdkKey(), AcM.getInstance().getUserPhone(), new GenCallback() {
            @Override
            public void onResponse(Object response, int id) throws Exception {
                UserEKeyResult result = (UserEKeyResult) response;
                if (deviceList == null) {
                    return;
                }
                if (result != null && result.getRet() != null && result.getRet().equals("0")) {
                    device.setEkey(result.getEkey());
                    SpUtils.putString("SP_KEY_BLUE_DEVICE_LIST", GsonUtils.toJson(deviceList)); // 更新缓存
                } else if (result != null) {
                    To.showInfo(result.getMsg());
                }
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                // 错误不处理
            }
        });
    }

    /**
     * The loading dialog is shown only when no list is cached. It is dismissed under the same
     * condition, checked again when the request returns and before the result is applied.
     */
    public void loadDeviceList() {
        if (deviceList == null || deviceList.size() == 0) {
            loadDialog.showLoading("正在获取设备列表...");
        }
        HttpApi.getLockDevList(this, ProjectManager.getInstance().getSelectedProjectCode(), new ToErrorCallback<GetAccessKeyResult>() {
            @Override
            public void onSuccess(@NonNull GetAccessKeyResult result) {
                if (deviceList == null || deviceList.size() == 0) {
                    loadDialog.dismiss();
                }
                handleDeviceListResult(result);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int errorCode) {
                if (deviceList == null || deviceList.size() == 0) {
                    loadDialog.dismiss();
                }
                super.onError(call, e, errorCode);
            }
        });
    }

    /**
     * Replaces deviceList with the server list, numbers each device by position through setCount,
     * fills missing ekeys from the cached list, requests any still missing, then saves the list.
     * Otherwise it falls back to the cached list.
     */
    public void handleDeviceListResult(GetAccessKeyResult result) {
        if (result != null && result.getCode() == 10000 && result.getResult() != null) {
            if (result.getCode() == 10000) {
                deviceList = result.getResult();
                // 添加顺序索引
                List<AccessKeyModel> deviceListCache = SpUtils.getList("", "SP_KEY_BLUE_DEVICE_LIST", new TypeToken<ArrayList<AccessKeyModel>>() {
                }.getType());
                for (int i = 0; i < deviceList.size(); i++) {
                    AccessKeyModel device = deviceList.get(i);
                    device.setCount(i);
                    // Matches by device code. For example, a server entry with an empty ekey whose
                    // code matches a cached entry takes that entry's ekey and skips the network
                    // request.
                    if (StringUtils.isEmpty(device.getEkey()) && deviceListCache != null) {
                        // 从缓存复制eKey,不用每次都获取
                        for (AccessKeyModel deviceCache : deviceListCache) {
                            if (deviceCache.getDeviceCode().equals(device.getDeviceCode())) {
                                device.setEkey(deviceCache.getEkey());
                                break;
                            }
                        }
                    }
                    if (StringUtils.isEmpty(device.getEkey())) {
                        // Each request runs without waiting for the others, and each success
                        // rewrites the cache again.
                        requestEKey(device);
                    }
                }
                // Saved before any pending ekey request returns, so those keys reach the cache
                // only through requestEKey's own save.
                SpUtils.putString("SP_KEY_BLUE_DEVICE_LIST", GsonUtils.toJson(deviceList));
            } else {
                HandleHttpErrorUtil.handleHttpError(result.getCode(), result.getDesc());
            }
        } else {
            // Falls back to the cache when the result is null, carries another code or has no
            // list. A user message appears only when the cache is empty too.
            deviceList = SpUtils.getList("", "SP_KEY_BLUE_DEVICE_LIST", new TypeToken<ArrayList<AccessKeyModel>>() {
            }.getType());
            if (deviceList == null) {
                To.showError("设备列表请求失败");
            }
        }
    }

    /**
     * 对两个列表按信号强度进行排序, 两个列表元素的顺序互相对应, 即第一个列表中的一个数据在第一个列表中的位置和第二个列表中的相同排序后这两个数据的位置也相同
     *
     * @param deviceCodes 储存deviceCode的列表
     * @param signals     储存信号强度的列表
     */
    private void sortBySignal(final ArrayList<String> deviceCodes, final ArrayList<Integer> signals) {
        if (deviceCodes == null || signals == null || deviceCodes.size() != signals.size()) {
            return;
        }

        // Sorts a copy of the codes by descending signal, while the comparator looks up each
        // code's signal by its index in the untouched original. The signals are then sorted
        // descending on their own. For example, codes [A,B,C] with signals [-80,-60,-70] become
        // [B,C,A] and [-60,-70,-80]. Null lists or lists of different sizes are left unchanged.
        ArrayList<String> deviceCodesTemp = new ArrayList<>(deviceCodes);
        Collections.sort(deviceCodesTemp, new Comparator<String>() {

            @Override
            public int compare(String o1, String o2) {
                int index1 = deviceCodes.indexOf(o1);
                int index2 = deviceCodes.indexOf(o2);
                return signals.get(index2) - signals.get(index1);
            }
        });
        deviceCodes.clear();
        deviceCodes.addAll(deviceCodesTemp);
        // 将signals按照从大到小排序
        Collections.sort(signals, Collections.reverseOrder());
    }

    /**
     * 根据deviceCode从本地缓存中找出匹配的那个, 找到则返回, 找不到则返回null
     */
    private AccessKeyModel findMatchedDevice(List<String> deviceCodes) {
        // The outer loop runs over scanned codes, so their order sets the priority, not the order
        // of deviceList. Devices with an empty code never match.
        if (CollectionUtil.isEmpty(deviceList)) {
            return null;
        }
        for (String deviceCode : deviceCodes) {
            for (AccessKeyModel device : deviceList) {
                if (!StringUtils.isEmpty(device.getDeviceCode()) && device.getDeviceCode().equals(deviceCode)) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * 开门
     */
    private void openDoor(AccessKeyModel device) {
        if (device == null) {
            return;
        }
        // currentDevice is set first so logs and failure reports in openCallback refer to this
        // device.
        currentDevice = device;
        logMessage("\n...\n尝试开门：" + currentDevice.getDeviceCode() + " 信号：" + currentDevice.signol, true);
        // The ekey itself is never logged, only a mask when one is present.
        logMessage("deviceName:" + currentDevice.getDeviceName() + "\nmac:" + currentDevice.getDeviceMac() + "\nekey:" + (StringUtils.isEmpty(currentDevice.getEkey()) ? "" : "******"), true);
        // 填充开门参数
        lockDevModel.devType = Integer.valueOf(device.getDeviceType());// 设备类型
        lockDevModel.devMac = device.getDeviceMac();// 设备的蓝牙地址
        lockDevModel.devSn = device.getDeviceCode();// 设备编码
        lockDevModel.eKey = device.getEkey();// 开门用的ekey

        // 开门
        loadDialog.showLoading("正在开门，请稍候...");
        // opening is set before the SDK call, so onDeviceFound ignores further finds until
        // openCallback clears it.
        opening = true;
        int i = LibDevModel.openDoor(NewIntelligentEntranceGuardActivity.this, lockDevModel, openCallback);

        // A nonzero return from openDoor closes the loading dialog shown above.
        if (i != 0) {
            if (loadDialog.isShowing()) {
                // 调用失败时关闭加载框
                loadDialog.dismiss();
            }
        }
    }

    /**
     * 开门成功后读取开门记录,并录入系统
     */
    private void readOpenRecord() {
        if (lockDevModel == null) {
            return;
        }
        // 读取5条开门记录
        LibDevModel.readOpenRecords(this, lockDevModel, 5, new LibInterface.ReadOpenRecordCallback() {

            @Override
            public void onResult(int flag, int result, ArrayList<Map> openRecordList) {
                // Records are turned into JSON once. The same string is the upload body and what
                // saveFailedOpenLog keeps, and "[]" means there is nothing to send.
                Gson gson = new Gson();
                String str = gson.toJson(openRecordList);
                if (str.trim().equals("[]")) {
                    return;
                }
                L.i("door_ximo", "Open Log：" + str);
                String projectCode = ProjectManager.getInstance().getSelectedProjectCode();

                // 上传开门记录
                HttpApi.uploadVisitLog(null,projectCode, str, lockDevModel.devSn, new GenCallback() {
                    @Override
                    public void onResponse(Object response, int id) throws Exception {
                        BaseResultModel result = (BaseResultModel) response;
                        if (result.code != 10000) {
                            // A code other than 10000 is routed into onError, so the batch is kept
                            // just as after a network failure.
                            onError(null, null, id);
                        }
                    }

                    @Override
                    public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                        // Kept as project code, device code and JSON joined by "##"; a failed batch
                        // of the same device is added to the one already kept.
                        IntelligentEntranceGuardActivity.saveFailedOpenLog(projectCode, lockDevModel.devSn, str);
                    }


                });
            }

            @Override
            public void onProgress(int flag, int result) {

            }
        });
    }

    /**
     * Debug listing: first every scanned device with its signal, then the scanned devices that
     * also appear in deviceList. It relies on deviceCodes and signals being index-aligned.
     */
    private void logNearbyDevices(ArrayList<String> deviceCodes, ArrayList<Integer> signals) {
        if (CollectionUtil.isEmpty(deviceCodes) || CollectionUtil.isEmpty(signals)) {
            return;
        }
        logInfo("附近设备：");
        for (int i = 0; i < deviceCodes.size(); i++) {
            logInfo("设备:" + deviceCodes.get(i) + " 信号强度:" + String.valueOf(signals.get(i)));
        }
        logInfo("匹配设备：");
        if (deviceList != null) {
            for (AccessKeyModel device : deviceList) {
                for (String deviceCode : deviceCodes) {
                    if (device.getDeviceCode().equals(deviceCode)) {
                        logInfo("设备:" + device.getDeviceCode() + " 信号强度:" + String.valueOf(signals.get(deviceCodes.indexOf(deviceCode))));
                    }
                }
            }
        }
    }

    /**
     * Code 48 is shown as a connection timeout, with a hint added on every second one: the first
     * and third timeouts get the short text, the second and fourth the hint. -107 points at
     * Bluetooth and location permissions, and any other code is shown as is.
     */
    private void handleOpenError(int code) {
        if (code == 48) {
            timeoutCount++;
            if (timeoutCount % 2 == 0) {
                To.showError(String.format("通讯连接超时：%s，请靠近门禁或重启手机蓝牙或许有助于解决此问题", code));
            } else {
                To.showError(String.format("通讯连接超时：%s", code));
            }
            logInfo("开门超时");
            if (currentDevice != null) {
                logMessage("开门超时设备：" + currentDevice.getDeviceCode() + " 信号强度：" + currentDevice.signol, true);
            }
        } else if (code == -107) {
            To.showError("设备被占用，请确认蓝牙与定位权限是否开启");
        } else {
            To.showError("开门失败：" + code);
        }
    }

    /**
     * Builds an exception that is never thrown, carrying the code, user id and phone, the target
     * device and its signal, with the ekey masked. It is posted to Bugly as a caught exception.
     * Nothing is sent if no device was opened.
     */
    private void reportOpenFailure(int code) {
        if (currentDevice == null) {
            return;
        }
        Exception exception = new Exception(
                "开门失败 !\n"
                        + String.format("回调代码：%s\n", code)
                        + String.format("用户：%s/%s\n", AcM.getInstance().getUserId(), AcM.getInstance().getUserPhone())
                        + String.format("目标门禁：%s %s %s \n", currentDevice.getDeviceCode(), currentDevice.getDeviceName(), currentDevice.getDeviceMac())
                        + String.format("eKey：%s\n", StringUtils.isEmpty(currentDevice.getEkey()) ? "" : "******")
                        + String.format("信号强度：%s", currentDevice.getSignol())
        );
        CrashReport.postCatchedException(exception);
    }

    /**
     * Both log helpers forward to the Helper, so debug lines land in the Helper's ll_scaned_dev.
     */
    private void logInfo(String msg) {
        helper.logMessage(msg, false);
    }

    private void logMessage(String msg, boolean highlight) {
        helper.logMessage(msg, highlight);
    }

    /**
     * Lifecycle calls are forwarded so the Helper can restore brightness and attach or detach its
     * light-sensor listener.
     */
    @Override
    protected void onResume() {
        super.onResume();
        helper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        helper.onPause();
    }

    /**
     * Every handler message goes to the Helper, which acts only on its QR refresh message.
     */
    @Override
    protected void onHandleMsg(Message msg) {
        helper.onHandleMsg(msg);
    }
}
