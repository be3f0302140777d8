/*
 * Runs a door-access screen that opens a Bluetooth lock and shows a QR pass that refreshes itself.
 * initView loads the cached key list and the lonely-device set from preferences, then refreshes
 * the list from the server and fills in missing eKeys. Tapping open_bluetooth starts an SDK scan.
 * scanCallback opens early when a remembered lonely device is heard; otherwise, when the scan
 * ends, it sorts devices by signal, picks the first permitted one and calls tryOpenDoor. Its
 * openCallback reports the result and uploads the lock's open records, saving them for retry when
 * the upload fails. The nested Helper owns the QR view, brightness, debug log, permissions and
 * Bluetooth prompts, and gets onResume, onPause and handler messages from the activity.
 */
package com.android.horoy.horoycommunity.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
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

@Layout(R.layout.activity_intelligent_entrance_guard)
@Title("智能门禁")
public class IntelligentEntranceGuardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts from the config flag and is also turned on by the title tap check. It is static, so
     * once set it stays set for later instances in the same process.
     */
    public static boolean debugMode = Config.isDebug;
    @BindView(R.id.open_bluetooth)
    TextView open_bluetooth;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.ll_scaned_dev)
    LinearLayout ll_scaned_dev;
    /**
     * Reused for every open attempt: tryOpenDoor overwrites its fields and uploadOpenRecords reads
     * them back, so the record upload targets the last device tried.
     */
    private LibDevModel devModel = new LibDevModel();
    /**
     * Permitted devices with their eKeys. It is null until preferences or the server supply a
     * list, and it is saved as JSON under SP_KEY_BLUE_DEVICE_LIST after each update.
     */
    private List<AccessKeyModel> deviceList;
    /**
     * Set when a scan starts and used in the elapsed-time logs of both the scan end and the open
     * result, so the logged open time includes scanning.
     */
    long scanStartTime;
    Helper helper;
    // search result variables
    private AccessKeyModel currentDevice = null;
    /**
     * scanning, opening and ignoreNextScan coordinate the two scan callbacks. opening keeps
     * onDeviceFound from starting a second attempt, and ignoreNextScan swallows the onScanFinished
     * that follows an early stopScan.
     */
    boolean scanning = false;
    boolean opening = false;
    boolean ignoreNextScan = false;
    /**
     * Codes of devices that were the only device heard when a scan ended. Hearing one again with
     * enough signal opens it at once, without waiting for the scan to finish.
     */
    Set<String> lonelyDevices;

    /**
     * Counts timeout results (code 48) across attempts so that every second one shows the longer
     * hint.
     */
    int openTimeoutCount = 0;

    @Override
    public void initView() {
        // The Helper is built first because it binds views and replaces loadDialog, which
        // loadDeviceList uses right after.
        helper = new Helper(this);
        // The cached list lets a door open before the network refresh returns; loadDeviceList
        // shows a blocking dialog only when this cache is empty.
        deviceList = SpUtils.getList("", "SP_KEY_BLUE_DEVICE_LIST", new TypeToken<ArrayList<AccessKeyModel>>() {
        }.getType());
        lonelyDevices = (Set<String>) SpUtils.getObjectOfType("", "SP_KEY_LONELY_DEVICES", new TypeToken<HashSet<String>>() {
        }.getType());
        loadDeviceList();
    }

    @OnClick({R.id.open_bluetooth, R.id.btn_dev})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_bluetooth:
                // Clears the previous attempt's debug log lines before the new scan.
                ll_scaned_dev.removeAllViews();
                showLog("搜索附近设备...", true);
                loadDialog.showLoading("搜索门禁中，请稍候...");
                scanStartTime = System.currentTimeMillis();
                scanning = true;
                // For a nonzero return only -112 is handled: the dialog is closed with a
                // too-frequent-use message. Other codes leave the dialog showing.
                int ret = LibDevModel.scanDevice(this, true, 1000, scanCallback);
                if (ret != 0) {
                    if (ret == -112 && loadDialog.isShowing()) {
                        To.showInfo("使用蓝牙开门太频繁,请稍后在试...");
                        loadDialog.dismiss();
                    }
                }
                break;
            case R.id.btn_dev:
                // The button is shown only in debug mode, which Helper.init reads when setting its
                // visibility.
                DevListActivity.start(this, deviceList);
                break;
        }
    }


    /********************************************** 扫描与开门 *******************************************************************/

    public ScanCallback scanCallback = new ScanCallback() {
        @SuppressWarnings("unchecked")
        @Override
        public void onScanFinished(ArrayList<String> deviceCodeList, ArrayList<Integer> signolList) {
            logMessage("搜索停止，用时：" + (System.currentTimeMillis() - scanStartTime));
            scanning = false;
            // Set by onDeviceFound after it called stopScan for a lonely device. That open is
            // already under way, so this end-of-scan report is dropped.
            if (ignoreNextScan) {
                // 扫描到孤独的设备时会调用一次SDK的停止扫描，此处进行忽略
                ignoreNextScan = false;
                return;
            }
            if (debugMode) {
                logNearbyDevices(deviceCodeList, signolList);
            }
            // When nothing is found and GPS is off, the user is offered the location settings;
            // otherwise a no-device message is shown.
            if (CollectionUtil.isEmpty(deviceCodeList)) {
                if (!helper.isGpsEnabled()) {
                    helper.promptGps();
                } else {
                    To.showError("未扫描到设备");
                }
                if (debugMode) {
                    showLog("未扫描到设备", true);
                }
            }
            // 没设备或扫描不到
            if (CollectionUtil.isEmpty(deviceList) || CollectionUtil.isEmpty(deviceCodeList)) {
                loadDialog.dismiss();
                return;
            }
            // Puts codes strongest first so that findDeviceByCode, which walks the found codes in
            // order, returns the strongest permitted device.
            sortBySignal(deviceCodeList, signolList);
            AccessKeyModel targetDevice = findDeviceByCode(deviceCodeList);
            if (targetDevice == null) {
                loadDialog.dismiss();
                To.showError("未扫描到拥有权限的设备");
                return;
            }
            // The signal is looked up by code after sorting; both lists were reordered together.
            // For example, codes [A,B] with signals [-90,-60] become [B,A] and [-60,-90], so B
            // gets -60.
            targetDevice.signol = signolList.get(deviceCodeList.indexOf(targetDevice.getDeviceCode()));
            // The same -85 cutoff applies in onDeviceFound; weaker devices are not tried.
            if (targetDevice.signol < -85) {
                loadDialog.dismiss();
                To.showInfo("距离门禁设备过远，请靠近一些");
                showLog("设备信号强度过弱，小于-85", true);
                return;
            }
            tryOpenDoor(targetDevice);
            // 保存孤独的设备信息
            if (deviceCodeList.size() == 1) {
                saveLonelyDevice(deviceCodeList.get(0));
            }
        }

        // 发现一个设备的广播
        @Override
        public void onDeviceFound(String code, int signol) {
            // Broadcasts are ignored while an open is in progress, so no second device or repeat
            // open starts.
            if (opening) {
                return;
            }
            // Only a lonely device with a signal of at least -85 and a permitted entry opens
            // early; every other broadcast waits for onScanFinished.
            if (signol >= -85 && lonelyDevices != null &&
                    lonelyDevices.contains(code)) {
                AccessKeyModel targetDevice = findDeviceByCode(Arrays.asList(code));
                if (targetDevice == null) {
                    return; // 没权限设备
                }
                showLog("搜索到孤独的设备，：" + code + "，停止搜索并尝试开门", true);
                // stopScan still leads to an onScanFinished, and the flag makes that call return
                // before starting a second open.
                if (scanning) {
                    ignoreNextScan = true;
                    LibDevModel.stopScan();
                }
                targetDevice.signol = signol;
                tryOpenDoor(targetDevice);
            }
        }
    };

    /**
     * 有缓存的先直接开，后台刷新列表
     */
    public void loadDeviceList() {
        // The dialog is shown only when there is no cache, and the callbacks close it under the
        // same test; with a cache, the refresh runs without blocking.
        if (deviceList == null || deviceList.size() == 0) {
            loadDialog.showLoading("正在获取设备列表...");
        }
        HttpApi.getLockDevList(this, ProjectManager.getInstance().getSelectedProjectCode(), new ToErrorCallback<GetAccessKeyResult>() {

            @Override
            public void onSuccess(@NonNull GetAccessKeyResult t) {
                if (deviceList == null || deviceList.size() == 0) {
                    loadDialog.dismiss();
                }
                handleDeviceListResult(t);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                if (deviceList == null || deviceList.size() == 0) {
                    loadDialog.dismiss();
                }
                // The base callback keeps its own error handling; deviceList stays as loaded from
                // the cache.
                super.onError(call, e, id);

            }

        });
    }

    /**
     * Takes the server list when the code is 10000 and a result is present. Each key gets its list
     * position as count. A key with an empty eKey takes the eKey of the cached entry with the same
     * device code, or else requests one through fetchEKey. The list is saved right after the loop,
     * and fetchEKey saves it again for each key it receives.
     */
    public void handleDeviceListResult(GetAccessKeyResult body) {
        if (body != null && body.getCode() == 10000 && body.getResult() != null) {
            if (body.getCode() == 10000) {
                deviceList = body.getResult();
                List<AccessKeyModel> keys = SpUtils.getList("", "SP_KEY_BLUE_DEVICE_LIST", new TypeToken<ArrayList<AccessKeyModel>>() {
                }.getType());
                // 补全EKEY
                for (int i = 0; i < deviceList.size(); i++) {
                    AccessKeyModel key = deviceList.get(i);
                    key.setCount(i);
                    // 直接从缓存补全EKEY
                    if (StringUtils.isEmpty(key.getEkey()) && keys != null) {
                        for (AccessKeyModel accessKeyModel : keys) {
                            if (accessKeyModel.getDeviceCode().equals(key.getDeviceCode())) {
                                key.setEkey(accessKeyModel.getEkey());
                                break;
                            }
                        }
                    }
                    // 没找到从服务器获取
                    if (StringUtils.isEmpty(key.getEkey())) {
                        fetchEKey(key);
                    }

                }
                SpUtils.putString("SP_KEY_BLUE_DEVICE_LIST", GsonUtils.toJson(deviceList));
            } else {
                HandleHttpErrorUtil.handleHttpError(body.getCode(), body.getDesc());
            }
        } else { // 服务器没数据时使用缓存
            deviceList = SpUtils.getList("", "SP_KEY_BLUE_DEVICE_LIST", new TypeToken<ArrayList<AccessKeyModel>>() {
            }.getType());
            if (deviceList == null) {
                To.showError("设备列表请求失败");
            }
        }
    }

    /**
     * Requests one device's eKey for the user's phone. When ret is "0", it sets the key on the
     * model passed in and saves the whole deviceList again so the key is kept across restarts.
     * Request errors are ignored and the key stays empty.
     */
    public void fetchEKey(final AccessKeyModel key) {
        HttpApi.getDoorEKey(this, key.getSdkKey(), AcM.getInstance().getUserPhone(), new GenCallback() {

            @Override
            public void onResponse(Object response, int id) throws Exception {
                handleEKeyResult((UserEKeyResult) response, id);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                // 忽略请求EKEY失败
            }

            public void handleEKeyResult(final UserEKeyResult body, int id) throws Exception {
                // With no list there is nothing to save the key into.
                if (deviceList == null) {
                    return;
                }
                if (body != null && body.getRet() != null && body.getRet().equals("0")) {
                    key.setEkey(body.getEkey());
                    SpUtils.putString("SP_KEY_BLUE_DEVICE_LIST", GsonUtils.toJson(deviceList));
                } else {
                    To.showInfo(body.getMsg());
                }
            }
        });
    }

    /**
     * Sorts codes and signals strongest first, in place, and keeps each code paired with its
     * signal. A null list or mismatched sizes leave both lists untouched.
     */
    @SuppressWarnings("unchecked")
    private void sortBySignal(final ArrayList<String> deviceCodeList, final ArrayList<Integer> signols) {
        if (deviceCodeList == null || signols == null || deviceCodeList.size() != signols.size()) {
            return;
        }
        // Sorting a copy keeps deviceCodeList as the lookup of each code's original index during
        // the comparisons; the original list is refilled only afterwards.
        final ArrayList<String> codes = new ArrayList<>(deviceCodeList);
        Collections.sort(codes, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                int lIndex = deviceCodeList.indexOf(lhs);
                int rIndex = deviceCodeList.indexOf(rhs);
                // The higher signal sorts first: lhs -60 against rhs -90 gives -90 - (-60) = -30,
                // so -60 comes first.
                return signols.get(rIndex) - signols.get(lIndex);
            }
        });
        deviceCodeList.clear();
        deviceCodeList.addAll(codes);
        // Sorting the values alone gives the same order as the codes, because both are descending
        // by the same numbers.
        Collections.sort(signols, Collections.<Integer>reverseOrder()); // 对信号强度排序
    }

    // 找出有权限的设备
    private AccessKeyModel findDeviceByCode(List<String> foundDeviceCodes) {
        if (CollectionUtil.isEmpty(deviceList)) {
            return null;
        }
        for (String deviceCode : foundDeviceCodes) {
            for (AccessKeyModel accessKeyModel : deviceList) {
                if (StringUtils.isEmpty(accessKeyModel.getDeviceCode())) {
                    continue;
                }
                if (accessKeyModel.getDeviceCode().equals(deviceCode)) {
                    return accessKeyModel;
                }
            }
        }
        return null;
    }

    /**
     * Copies the device's type, MAC, code and eKey into devModel and asks the SDK to open the
     * door, with openCallback reporting the result. currentDevice is kept for logs and failure
     * reports. opening stays true until openCallback runs; a nonzero return from openDoor only
     * closes the dialog.
     */
    private void tryOpenDoor(AccessKeyModel device) {
        if (device == null) {
            return;
        }
        currentDevice = device;
        showLog("\n...\n尝试开门：" + currentDevice.getDeviceCode() + " 信号：" + currentDevice.signol, true);
        showLog("deviceName:" + currentDevice.getDeviceName() + "\nmac:" + currentDevice.getDeviceMac() + "\nekey:" + currentDevice.getEkey(), true);
        devModel.devType = Integer.valueOf(device.getDeviceType());
        devModel.devMac = device.getDeviceMac();
        devModel.devSn = device.getDeviceCode();
        devModel.eKey = device.getEkey();

        loadDialog.showLoading("正在开门，请稍候...");

        opening = true;
        int success = LibDevModel.openDoor(this, devModel, openCallback);
        if (success != 0 && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * Posts a caught exception to the crash reporter with the result code, user id and phone, the
     * target device and its signal. The eKey appears only masked, or empty.
     */
    private void reportOpenFailure(int code) {
        if (currentDevice == null) {
            return;
        }
        CrashReport.postCatchedException(new Exception("开门失败 !\n"
                + String.format("回调代码：%s\n", code)
                + String.format("用户：%s/%s\n", AcM.getInstance().getUserId(), AcM.getInstance().getUserPhone())
                + String.format("目标门禁：%s %s %s \n", currentDevice.getDeviceCode(), currentDevice.getDeviceName(), currentDevice.getDeviceMac())
                + String.format("eKey：%s\n", StringUtils.isEmpty(currentDevice.getEkey()) ? "" : "******")
                + String.format("信号强度：%s", currentDevice.getSignol())));
    }

    private final LibInterface.ManagerCallback openCallback = new LibInterface.ManagerCallback() {
        @Override
        public void onResult(final int resultCode, Bundle resultData) {
            opening = false;
            logMessage("开门返回，用时" + (System.currentTimeMillis() - scanStartTime));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadDialog.dismiss();
                    if (resultCode == 0) {
                        To.showSuccess("开门成功");
                        if (currentDevice != null) {
                            showLog("开门成功设备：" + currentDevice.getDeviceCode() + " 信号强度：" + currentDevice.signol + "，耗时：" + (System.currentTimeMillis() - scanStartTime), true);
                        }

                        // Open records are read from the lock one second after a successful open.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 上传本地开门记录
                                uploadOpenRecords();
                            }
                        }, 1000);
                    } else {
                        reportOpenFailure(resultCode);
                        showLog("开门失败回调返回码：" + resultCode, true);
                        showOpenError(resultCode);
                    }
                }
            });
        }
    };

    /**
     * Reads open records from the lock described by devModel and uploads them as JSON for the
     * selected project. An empty array stops here. An upload error or a non-10000 reply passes the
     * JSON to saveFailedOpenLog.
     */
    private void uploadOpenRecords() {
        if (devModel == null) {
            return;
        }
        LibDevModel.readOpenRecords(this, devModel, 5, new LibInterface.ReadOpenRecordCallback() {
            @Override
            public void onProgress(int resultCode, int logCount) {
            }

            @Override
            public void onResult(int resultCode, int logCount, ArrayList<Map> openRecordList) {
                final String json = new Gson().toJson(openRecordList);
                // Gson writes an empty list as [], so no upload is made.
                if (json.trim().equals("[]")) {  // 无数据
                    return;
                }
                L.i("door_ximo", "Open Log：" + json);
                final String projectCode = ProjectManager.getInstance().getSelectedProjectCode();
                HttpApi.uploadVisitLog(null, projectCode, json, devModel.devSn, new GenCallback() {

                    @Override
                    public void onResponse(Object response, int id) throws Exception {
                        handleUploadResult((BaseResultModel) response, id);

                    }

                    public void handleUploadResult(BaseResultModel respond, int condition) throws Exception {
                        if (respond.code != 10000) {  // 上传失败，保存记录待重试
                            // A non-10000 reply takes the same path as a network error, so both
                            // save the records for retry.
                            onError(null, null, condition);
                        }
                    }

                    @Override
                    public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                        // 出现异常时保存记录待重试
                        saveFailedOpenLog(projectCode, devModel.devSn, json);
                    }
                });
            }
        });
    }

    /**
     * Keeps a failed upload for retryFailedOpenLogs: records of the same project and device are
     * added to the saved list, any other record replaces it.
     */
    static void saveFailedOpenLog(String projectCode, String devSn, String json) {
        // The stored value is laid out as projectCode##devSn##json, which retryFailedOpenLogs
        // splits; P1, D1 and [{a}] give P1##D1##[{a}].
        String prefix = projectCode + "##" + devSn + "##";
        String saved = SpUtils.getString("XIMO_OPEN_LOG", "");
        if (saved.startsWith(prefix) && saved.trim().endsWith("]") && json.startsWith("[")) {
            String trimmed = saved.trim();
            // Merges the two arrays by dropping the stored closing bracket and the new opening
            // one: P1##D1##[x] plus [y] becomes P1##D1##[x,y].
            SpUtils.putString("XIMO_OPEN_LOG", trimmed.substring(0, trimmed.length() - 1) + "," + json.substring(1));
            return;
        }
        SpUtils.putString("XIMO_OPEN_LOG", prefix + json);
    }

    /**
     * Uploads the one saved record string again, split into project, device and JSON parts. Only a
     * 10000 reply clears it; any other outcome keeps it for the next call.
     */
    public static void retryFailedOpenLogs() {
        String logJson = SpUtils.getString("XIMO_OPEN_LOG", "");
        if (StringUtils.isEmpty(logJson)) {
            return;
        }
        String[] logParts = logJson.split("##");
        // Fewer than three parts means the string is not in the saved layout, so nothing is sent.
        if (logParts.length < 3) {
            return;
        }
        // 重试上传开门记录
        HttpApi.uploadVisitLog(null, logParts[0], logParts[2], logParts[1], new GenCallback() {

            @Override
            public void onResponse(Object response, int id) throws Exception {
                handleUploadResult((BaseResultModel) response, id);

            }

            public void handleUploadResult(BaseResultModel respond, int condition) throws Exception {
                if (respond.code == 10000) {  // 上传成功，删除本地记录
                    SpUtils.putString("XIMO_OPEN_LOG", "");
                }
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                // 忽略异常
            }
        });
    }

    private void showOpenError(int code) {
        if (code == 48) {  // 超时
            // The counter goes up before the test, so the 2nd, 4th and later even-numbered
            // timeouts on this screen get the longer hint.
            if (++openTimeoutCount % 2 == 0) { // 每第二次超时给出更详细的提示
                To.showError(String.format("通讯连接超时：%s，请靠近门禁或重启手机蓝牙或许有助于解决此问题",
                        code));
            } else {
                To.showError(String.format("通讯连接超时：%s", code));
            }
            logMessage("开门超时");
            if (currentDevice != null) {
                showLog("开门超时设备：" + currentDevice.getDeviceCode() + " 信号强度：" + currentDevice.signol, true);
            }
        } else if (code == -107) {
            // -107 gets a message pointing at the Bluetooth and location permissions.
            To.showError("设备被占用，请确认蓝牙与定位权限是否开启");
        } else {
            To.showError("开门失败：" + code);
        }
    }

    /**
     * Adds the code to lonelyDevices, creating the set when preferences held none. It saves the
     * whole set as JSON under the key that initView reads. Empty codes are ignored.
     */
    private void saveLonelyDevice(String deviceCode) {
        if (StringUtils.isEmpty(deviceCode)) {
            return;
        }
        logMessage("发现新的孤独设备：" + deviceCode);
        if (lonelyDevices == null) {
            lonelyDevices = new HashSet<>();
        }
        lonelyDevices.add(deviceCode);
        SpUtils.putString("SP_KEY_LONELY_DEVICES", GsonUtils.toJson(lonelyDevices));
    }

    /**
     * Debug-only listing: every heard device with its signal, then the permitted devices that were
     * heard.
     */
    private void logNearbyDevices(ArrayList<String> deviceCodeList, ArrayList<Integer> signols) {
        if (CollectionUtil.isEmpty(deviceCodeList) || CollectionUtil.isEmpty(signols)) {
            return;
        }
        logMessage("附近设备：");
        for (int i = 0; i < deviceCodeList.size(); i++) {
            logMessage("设备:" + deviceCodeList.get(i) + " 信号强度:" + String.valueOf(signols.get(i)));
        }
        logMessage("匹配设备：");
        if (deviceList != null) {
            for (AccessKeyModel accessKeyModel : deviceList) {
                for (String foundCode : deviceCodeList) {
                    if (accessKeyModel.getDeviceCode().equals(foundCode)) {
                        logMessage("设备:" + accessKeyModel.getDeviceCode() + " 信号强度:" + String.valueOf(signols.get(deviceCodeList.indexOf(foundCode))));
                    }
                }
            }
        }
    }

    /**
     * Both helpers go to Helper.appendLog; only showLog can highlight the line in red.
     */
    private void logMessage(String msg) {
        helper.appendLog(msg, false);
    }

    private void showLog(String message, boolean highlight) {
        helper.appendLog(message, highlight);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the call so the Helper raises the window brightness and registers the light
        // listener, and unregisters it again in onPause.
        helper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        helper.onPause();
    }

    @Override
    protected void onHandleMsg(Message msg) {
        // All handler messages go to the Helper, which acts only on its QR refresh message.
        helper.onHandleMsg(msg);
    }

    /**
     * Owns the QR pass, screen brightness, debug log view, title menu, permissions and Bluetooth
     * setup for a BaseActivity. It binds views from the activity's layout in its constructor. It
     * posts its QR refresh through the activity's handler, which the activity routes back through
     * onHandleMsg.
     */
    static public class Helper implements View.OnClickListener {

        BaseActivity activity;
        /**
         * The what code of the QR refresh message; scheduleQrRefresh and onHandleMsg must use the
         * same value.
         */
        private final int qrRefreshMessage = 100;
        /**
         * System brightness scaled from 0..255 to 0..1, so 128 gives about 0.5. The window is set
         * to at least this value and at least the floor for the light level.
         */
        private float screenBrightness = 0;
        /**
         * Once a code has been shown, later refreshes leave the old image up instead of showing
         * the loading spinner.
         */
        boolean qrShown = false;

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

        @OnClick({R.id.tv_title, R.id.invite_visitors, R.id.iv_title_right, R.id.pass_code})
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_title: {
                    // Debug mode turns on only when ViewUtils.isMultiClick(7) returns true, and it
                    // then stays on for the process. btn_dev visibility is set only in init, so
                    // the button appears on the next creation.
                    if (!ViewUtils.isMultiClick(7)) {
                        return;
                    }
                    debugMode = true;
                    To.showInfo("调试模式");
                }
                break;
                case R.id.pass_code:
                    loadPassCode();
                    break;
                case R.id.invite_visitors:
                    activity.startActivity(new Intent(activity, InviteVisitorsActivity.class));
                    break;
                case R.id.iv_title_right:
                    showTitleMenu();
                    break;
            }
        }

        public Helper(BaseActivity activity) {
            this.activity = activity;
            // Binding comes before init, which uses btn_dev, iv_loading and the QR views.
            ButterKnife.bind(this, activity);
            init();
        }

        private void init() {
            // Replaces the activity's loadDialog; initView builds the Helper before loadDeviceList
            // uses the dialog.
            activity.loadDialog = new LoadDialog(activity, R.style.Dialog);
            ActivityManager.getInstance().finishSameClassExcept(activity.getClass(), activity);
            btn_dev.setVisibility(debugMode ? View.VISIBLE : View.GONE);
            ImageLoader.loadResource(R.drawable.loading, iv_loading);
            activity.titleView.rightView.setPadding(DensityUtils.dpToPx(11.0F), 0, DensityUtils.dpToPx(11.0F), 0);
            activity.titleView.setRightImage(R.mipmap.mine_more_image);
            loadCachedQr();
            requestLocationPermission();
        }


        /********************************************** 二维码处理 *******************************************************************/

        @BindView(R.id.pass_code)
        TextView pass_code;

        public void onResume() {
            // Reads the system brightness as 0..255 and scales it; the window then gets at least
            // 0.6.
            screenBrightness = DeviceUtils.getSystemBrightness() / 255f;
            DeviceUtils.setWindowBrightness(activity.getWindow(), Math.max(0.6f, screenBrightness));
            // Paired with unregisterListener in onPause.
            LightSensorManager.getInstance().registerListener(lightCallback);
        }

        public void onPause() {
            LightSensorManager.getInstance().unregisterListener(lightCallback);
        }

        LightChangeCallback lightCallback = new LightChangeCallback() {
            @Override
            public void onLightChanged(float lux) {
                // 20000 lux or more forces full brightness. From 10000 up to 20000 the floor is
                // 0.8, and below that it is 0.6; each floor is raised to the system level when
                // that is higher.
                if (lux >= 20000) {
                    DeviceUtils.setWindowBrightness(activity.getWindow(), 1f);
                } else if (lux >= 10000) {
                    DeviceUtils.setWindowBrightness(activity.getWindow(), Math.max(0.8f, screenBrightness));
                } else {
                    DeviceUtils.setWindowBrightness(activity.getWindow(), Math.max(0.6f, screenBrightness));
                }
            }
        };

        private void loadCachedQr() {
            GuardQRHelper.QRCache qrCache
                    = SpUtils.getObject("SPNAME_GUARD_QR", "SPKEY_GUARD_QR", GuardQRHelper.QRCache.class);
            // The cache is used only for the selected project, with a non-empty code, and while
            // under 30 seconds old. Saved at t and read at t+29 s, it is shown; read at t+30 s, a
            // new code is fetched.
            if (qrCache == null || !ProjectManager.getInstance().getSelectedProjectCode().equals(qrCache.projectCode) ||
                    System.currentTimeMillis() - qrCache.timeStamp >= 30000 || StringUtils.isEmpty(qrCache.qrCodeStr)) { // 无缓存
                loadPassCode();
            } else {   // 缓存有效
                showQrCode(qrCache.qrCodeStr, qrCache.charSet, qrCache.expire);
                // A cached code still gets its refresh scheduled one minute out.
                scheduleQrRefresh();
            }
        }

        /**
         * Fetches the selected project, then its pass info, and draws the QR code or an error.
         * onAfter schedules the next refresh after either outcome, so a failure retries in a
         * minute.
         */
        public void loadPassCode() {
            if (!qrShown) {
                iv_loading.setVisibility(View.VISIBLE);
            }
            ProjectManager.getInstance().requestSelectedProject(new ProjectManager.OnRequestSelectedProjectCallback(activity) {
                @Override
                public void onProject(@Nullable HomeProject t) {
                    // Reads the project from the manager instead of the callback argument; a null
                    // project sends an empty code and name.
                    final HomeProject project = ProjectManager.getInstance().getSelectedProject();
                    HttpApi.getPassInfo(activity, null, project == null ? "" : project.getCode(), project == null ? "" : project.getName(), new ToErrorCallback<AccessControlResult>() {
                        @Override
                        public void onSuccess(@NonNull AccessControlResult t) {
                            showQrCode(t.getResult().getPassCode(), t.getResult().getCharSet(), t.getResult().getExpire());
                        }

                        @Override
                        public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                            super.onError(call, e, id);
                            showQrError();
                        }


                        @Override
                        public void onAfter(int id) {
                            scheduleQrRefresh();
                        }
                    });
                }
            });

        }

        /**
         * An empty code, an empty charset or a failed bitmap throws into the catch, so every
         * failure ends in showQrError. On success, the image is drawn with the given charset and
         * the expiry is shown.
         */
        private void showQrCode(String passCode, String passCodeCharSet, String expire) {
            try {
                if (StringUtils.isEmpty(passCode)) {
                    throw new RuntimeException("二维码为空");
                }
                if (StringUtils.isEmpty(passCodeCharSet)) {
                    throw new RuntimeException("二维码编码方式为空");
                }
                final Bitmap bitmap = ZXingUtils.createQrBitmapWithCharset(passCode, passCodeCharSet, 400);
                if (bitmap == null) {
                    throw new RuntimeException("生成二维码失败");
                }
                iv_qr_code.setImageBitmap(bitmap);
                effective_time.setText(String.format("有效期至：%s", expire));
                tv_your_pass.setVisibility(View.VISIBLE);
                effective_time.setVisibility(View.VISIBLE);
                tv_qrcode_error.setVisibility(View.GONE);
                iv_loading.setVisibility(View.GONE);
                qrShown = true;
            } catch (Exception e) {
                showQrError();
            }
        }

        /**
         * Shows a placeholder image and the error text. qrShown is not reset, so later refreshes
         * still skip the spinner.
         */
        private void showQrError() {
            To.showError("二维码加载失败");
            tv_qrcode_error.setVisibility(View.VISIBLE);
            tv_your_pass.setVisibility(View.GONE);
            effective_time.setVisibility(View.GONE);
            ImageLoader.loadResource(R.mipmap.image_holder_door, iv_qr_code);
            iv_loading.setVisibility(View.GONE);
        }

        public void onHandleMsg(Message msg) {
            switch (msg.what) {
                case qrRefreshMessage:
                    loadPassCode();
                    break;
            }
        }

        private void scheduleQrRefresh() {
            // Removing first keeps at most one refresh pending, since both loadCachedQr and
            // onAfter schedule one.
            activity.handler.removeMessages(qrRefreshMessage);
            activity.handler.sendEmptyMessageDelayed(qrRefreshMessage, 60 * 1000);
        }

        /********************************************** 日志处理 *******************************************************************/

        @SuppressWarnings("WeakerAccess")
        @BindView(R.id.ll_scaned_dev)
        LinearLayout ll_scaned_dev;
        @BindView(R.id.btn_dev)
        View btn_dev;

        /**
         * Every message goes to logcat. Only in debug mode is a TextView also added to
         * ll_scaned_dev, in red when highlight is set.
         */
        public void appendLog(String msg, boolean highlight) {
            L.i("doorlock", msg);
            if (!debugMode) {
                return;
            }
            TextView text = new TextView(activity);
            text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text.setText(msg);
            if (highlight) {
                text.setTextColor(0xffff0000);
            }
            ll_scaned_dev.addView(text);
        }

        /********************************************** 标题菜单处理 *******************************************************************/
        private void showTitleMenu() {
            List<TitleMenuDialog.Item> items = new ArrayList<>();
            // The single item creates a home-screen shortcut with a fixed title, target activity,
            // icon and URI string.
            items.add(new TitleMenuDialog.Item("", "添加到桌面", ""));
            new TitleMenuDialog(activity, items, new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ShortCutUtil.createShortcut("智能门禁", "horoy.ihome.StartActivity", R.mipmap.logo, "horoyihome://undefined/Access?from=shortcut");
                }
            }).showAsDropDown(activity.titleView.rightView);
        }

        /******************************************** *权限处理 *******************************************************************/

        private void requestLocationPermission() {
            // Bluetooth is enabled whether location is granted or denied. On denial, a toast is
            // shown when a rationale may be shown; otherwise a dialog leads to the permission
            // settings.
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"), new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] ps) {
                    enableBluetooth();
                }

                @Override
                public void onPermissionDenied(Permission[] ps) {
                    enableBluetooth();
                    if (ps[0].shouldRationale()) {
                        To.showInfo("您拒绝了位置权限，蓝牙功能也许会出现异常");
                    } else {
                        new AlertDialog(ActivityManager.getInstance().getTopActivity())
                                .setContent("您拒绝了定位权限，蓝牙功能也许会出现异常，请前往设置－>权限管理打开")
                                .setPositiveButton("去设置", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //跳转到授权页面
                                        SoulPermission.getInstance().goPermissionSettings();
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                }
            });
        }

        /**
         * Tries to turn Bluetooth on directly, and when enable returns false the user is offered
         * the Bluetooth settings. A missing manager or adapter returns silently, and an adapter
         * that is already on is left alone.
         */
        private void enableBluetooth() {
            BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                return;
            }
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter == null) {
                return;
            }
            if (!bluetoothAdapter.isEnabled()) {
                boolean success = bluetoothAdapter.enable();
                if (!success) {
                    L.i("蓝牙打开失败");
                    promptEnableBluetooth();
                } else {
                    L.i("蓝牙已打开");
                }
            }
        }

        private void promptEnableBluetooth() {
            new AlertDialog(activity)
                    .setContent("此功能需要打开蓝牙设备")
                    .setNegativeButton("算了", null)
                    .setPositiveButton("去打开", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // A failure to open the settings screen is swallowed, as in
                                // promptGps.
                                activity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                            } catch (Exception e) {

                            }
                        }
                    })
                    .show();
        }

        /**
         * Returns false when the GPS provider is off or the check throws.
         */
        public boolean isGpsEnabled() {
            boolean enabled = false;
            try {
                enabled = ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception e) {
            }
            return enabled;
        }

        /**
         * Shown by scanCallback when a scan finds nothing and GPS is off.
         */
        public void promptGps() {
            new AlertDialog(activity)
                    .setContent("无法检测到蓝牙设备，打开GPS或许会解决此问题")
                    .setNegativeButton("算了", null)
                    .setPositiveButton("去试试", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            } catch (Exception e) {

                            }
                        }
                    })
                    .show();
        }

    }

}
