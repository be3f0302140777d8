/*
 * Screen that opens a Bluetooth door lock by scanning for the current project's devices and then
 * opening the gate with the strongest signal. The device list is first read from a local cache
 * keyed by user and project, then refreshed from the server, and the cache is overwritten only
 * when the server returns a non-empty list. The flags loadingDevices, opening and openAfterLoad
 * coordinate the asynchronous load, scan and open callbacks. A tap made while the list is empty
 * starts or waits for a load and resumes opening when it finishes, and taps made while a scan is
 * running are ignored. Status lines, handler messages and lifecycle calls go to the helper taken
 * from IntelligentEntranceGuardActivity.
 */
package com.android.horoy.horoycommunity.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.config.Config;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.AccessKeyModel;
import com.android.horoy.horoycommunity.model.GetAccessKeyResult;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.CollectionUtil;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;
import com.google.gson.reflect.TypeToken;
import com.telvozo.access.TelvoZoAccess;
import com.telvozo.access.entity.TelvozoGateInfo;
import com.telvozo.access.interfaces.TelvozoBluetoothAccessListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@Layout(R.layout.activity_intelligent_entrance_guard)
@Title("智能门禁")
public class TelvozoGuardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read once from Config.isDebug when the class loads. When true, the scan result writes each
     * gate's name and RSSI to the status log.
     */
    public static boolean debugMode = Config.isDebug;

    @BindView(R.id.fl_image_qr)
    ViewGroup fl_image_qr;
    @BindView(R.id.ll_scaned_dev)
    LinearLayout ll_scaned_dev;

    IntelligentEntranceGuardActivity.Helper guardHelper; // 门禁辅助类

    /**
     * Holds the cached list first, then the server list. It is only replaced by a non-empty
     * result, and an empty list makes scanAndOpenDoor load devices instead of scanning.
     */
    List<AccessKeyModel> deviceList = new ArrayList<>(); // 钥匙/门禁设备

    boolean loadingDevices = false; // 正在获取设备列表
    boolean opening = false; // 正在开门
    /**
     * Set when an open was requested with no devices, so a successful load calls scanAndOpenDoor
     * again. It is cleared once a scan actually starts.
     */
    boolean openAfterLoad = false; // 获取完毕后开门

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guardHelper = new IntelligentEntranceGuardActivity.Helper(this);

        // Fixes the QR frame at 300 by 300 dp, converted to pixels for the current screen density.
        ViewUtils.setSize(fl_image_qr, DensityUtils.dpToPx(300), DensityUtils.dpToPx(300));

        // 获取本地已缓存的设备列表
        List<AccessKeyModel> localDevices = SpUtils.getList("", getDeviceCacheKey(), new TypeToken<ArrayList<AccessKeyModel>>() {
        }.getType());
        // A cache miss returns null and leaves the list empty. A cache hit lets the user open the
        // door before the network request finishes.
        if (localDevices != null) {
            deviceList.clear();
            deviceList.addAll(localDevices);
        }

        // 获取小区的智能门禁设备（钥匙）列表
        loadDevices();
    }

    @OnClick({R.id.open_bluetooth, R.id.btn_dev})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_bluetooth:
                scanAndOpenDoor();
                break;

            case R.id.btn_dev:
                // Passes whatever list is current, whether cached, freshly loaded or empty.
                DevListActivity.start(this, deviceList);
                break;
        }
    }

    private void loadDevices() {
        loadingDevices = true;
        // The blocking dialog appears only when nothing is cached, so a refresh over cached data
        // runs silently.
        if (deviceList.size() == 0) {
            loadDialog.show();
        }
        ProjectManager.getInstance().requestSelectedProject(new ProjectManager.OnRequestSelectedProjectCallback(this) {
            @Override
            public void onProject(@Nullable HomeProject project) {
                // No request is made on this branch, so the onAfter cleanup never runs and the
                // flags and dialog must be reset here.
                if (project == null) {
                    loadDialog.dismiss();
                    loadingDevices = false;
                    To.showError("获取项目失败");
                    return;
                }

                HttpApi.getLockDevList(TelvozoGuardActivity.this, project.getCode(), new ToErrorCallback() {
                    @Override
                    public void onSuccess(@NonNull BaseResultModel baseResultModel) {
                        GetAccessKeyResult getAccessKeyResult = (GetAccessKeyResult) baseResultModel;
                        // A null or empty result keeps the previous list and leaves the cache
                        // unchanged.
                        if (getAccessKeyResult.getResult() != null && getAccessKeyResult.getResult().size() != 0) {
                            deviceList.clear();
                            deviceList.addAll(getAccessKeyResult.getResult());
                            // 缓存设备列表
                            SpUtils.putString(getDeviceCacheKey(), GsonUtils.toJson(deviceList));

                            if (openAfterLoad) {
                                // opening was set back to false before openAfterLoad was set, so
                                // the re-entry guard does not block this retry.
                                scanAndOpenDoor(); // 获取完毕后继续开门
                            }
                        } else {
                            if (openAfterLoad) {
                                To.showError("没有获取到门禁设备");
                            }
                        }
                    }

                    @Override
                    public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                        super.onError(call, e, id);
                        To.showError("获取设备列表失败");
                    }

                    @Override
                    public void onAfter(int afterId) {
                        // Clears the loading state started at the top of loadDevices, whether the
                        // request succeeded or failed.
                        loadDialog.dismiss();
                        loadingDevices = false;
                    }
                });
            }
        });
    }

    /**
     * 扫描蓝牙门禁并开门
     */
    private void scanAndOpenDoor() {
        // opening stays true from here until an SDK callback or one of the early returns below
        // resets it.
        if (opening) return; // 正在开门，就忽略，防止多次点击
        opening = true;
        if (!guardHelper.isGpsEnabled()) {
            guardHelper.promptGps();
            opening = false;
            return;
        }
        // Every early return below resets opening, so a later tap or the retry after loading can
        // proceed.
        if (deviceList.size() == 0) {
            // If a load is already running, only a wait message is shown, which avoids starting a
            // second request.
            if (loadingDevices) {
                loadDialog.showLoading("正在获取设备列表，请稍候");
            } else {
                loadDevices();
            }
            openAfterLoad = true;
            opening = false;
            return;
        }
        openAfterLoad = false;

        final UserInfoModel userInfo = AcM.getInstance().getUserInfo();
        if (userInfo == null) {
            To.showError("获取用户信息错误，请重新登录");
            opening = false;
            return; //登陆失效
        }

        ll_scaned_dev.removeAllViews(); // 清空历史扫描记录
        showStatus("开始扫描设备", false);

        // Collects the device names of all known keys and passes them to the scan as the list of
        // gates to look for.
        List<String> macs = new ArrayList<>();
        for (AccessKeyModel device : deviceList) {
            macs.add(device.getDeviceName());
        }

        loadDialog.showLoading("搜索门禁中，请稍候...");
        // onSuccess either reports that the door opened directly (openSuccess) or lists the gates
        // found; onFailure returns an error code that getErrorMessage translates.
        TelvoZoAccess.bluetoothOpenDoor(this, userInfo.getMobile(), macs, true, 10, new TelvozoBluetoothAccessListener() {
            @Override
            public void onSuccess(boolean openSuccess, final List<TelvozoGateInfo> gateInfos) {
                opening = false;
                if (openSuccess) {
                    To.showSuccess("门已开启");
                    showStatus("门已开启", true);
                    loadDialog.dismiss();
                    return;
                }

                // 扫描到设备
                if (CollectionUtil.isEmpty(gateInfos)) {
                    To.showError("未获取到设备");
                    showStatus("未获取到设备", true);
                    loadDialog.dismiss();
                    return;
                }
                if (debugMode) {
                    String strings = "";
                    for (TelvozoGateInfo gateInfo : gateInfos) {
                        strings += gateInfo.getName() + " " + gateInfo.getRssi() + "\n";
                    }
                    showStatus("扫描到设备：" + strings, false);
                }

                // 延迟一秒后连接信号最强的门禁
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TelvozoGateInfo nearestGate;

                        // Keeps the highest RSSI, and a tie keeps the earlier gate. For example,
                        // with gates at -80, -55 and -70, the pick starts at -80, switches to -55,
                        // and -70 does not beat it, so -55 is opened.
                        nearestGate = gateInfos.get(0);
                        for (TelvozoGateInfo gateInfo : gateInfos) {
                            if (gateInfo.getRssi() > nearestGate.getRssi()) {
                                nearestGate = gateInfo;
                            }
                        }

                        openDoor(userInfo.getMobile(), nearestGate);
                    }
                }, 1000);
            }

            @Override
            public void onFailure(boolean openSuccess, String errorCode) {
                To.showError("获取设备失败：" + errorCode + " " + getErrorMessage(errorCode));
                showStatus("获取设备失败：" + errorCode + " " + getErrorMessage(errorCode), true);
                opening = false;
                loadDialog.dismiss();
            }
        });

    }

    /**
     * The second SDK call targets one gate instead of a name list. Both of its callbacks end the
     * open by resetting opening and closing the dialog.
     */
    private void openDoor(@NonNull String mobile, @NonNull TelvozoGateInfo gate) {
        loadDialog.showLoading("正在开门，请稍候...");
        showStatus("正在开门：" + gate.getName(), false);
        TelvoZoAccess.bluetoothOpenDoor(TelvozoGuardActivity.this, mobile, gate, 10, new TelvozoBluetoothAccessListener() {
            @Override
            public void onSuccess(boolean openSuccess, List<TelvozoGateInfo> gateInfo) {
                To.showInfo("门已开启");
                showStatus("门已开启", true);
                opening = false;
                loadDialog.dismiss();
            }

            @Override
            public void onFailure(boolean openSuccess, String errorCode) {
                To.showError("开门失败：" + errorCode + " " + getErrorMessage(errorCode));
                showStatus("开门失败：" + errorCode + " " + getErrorMessage(errorCode), true);
                opening = false;
                loadDialog.dismiss();
            }
        });
    }

    private String getDeviceCacheKey() {
        // The parts are joined with no separator. For example, user id 12 and project code P1 give
        // SP_KEY_TELVOZO_DEVICES12P1, so each user and project pair has its own cached list.
        return "SP_KEY_TELVOZO_DEVICES" + AcM.getInstance().getUserId() + ProjectManager.getInstance().getSelectedProjectCode();
    }

    private String getErrorMessage(String code) {
        // A null or empty code and any code missing from the switch both give the same
        // unknown-error text.
        if (StringUtils.isEmpty(code)) return "未知错误";
        switch (code) {
            case "10001":
                return "蓝牙未开启";

            case "10002":
                return "开门超时";

            case "10003":
                return "找不到门禁";

            case "10004":
                return "无法连接门禁";

            case "10005":
                return "参数错误";

            case "10006":
                return "没有开门权限";

            case "10007":
                return "手机蓝牙不支持";

            case "10008":
                return "正在开门或者正在注册";

            // Codes are matched as exact strings, so only the full six-character value reaches
            // this case.
            case "100010":
                return "注册失败";

            default:
                return "未知错误";
        }
    }

    private void showStatus(String status, boolean saveToLog) {
        guardHelper.appendLog(status, saveToLog);
    }

    @Override
    protected void onHandleMsg(Message msg) {
        // Messages from the activity handler, including the delayed open posted in
        // scanAndOpenDoor, are passed to the helper.
        guardHelper.onHandleMsg(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call reaches the helper after the base activity's own handling.
        guardHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        guardHelper.onPause();
    }
}
