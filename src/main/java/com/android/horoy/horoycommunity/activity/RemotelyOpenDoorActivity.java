/*
 * Lists the door devices of the selected project in grouped grids and sends a remote open request
 * for the device the user taps. initView builds an outer list whose rows each hold a three-column
 * grid, then calls loadDeviceList to fetch the devices. handleDeviceListResult buckets them into
 * doorGroups, which the outer adapter reads directly, and caches the raw list as JSON in shared
 * preferences. deviceList is shared state: its cached value decides whether a blocking loading
 * dialog appears, and after a successful load it holds the server list.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.AccessKeyModel;
import com.android.horoy.horoycommunity.model.GetAccessKeyResult;
import com.android.horoy.horoycommunity.model.RemotelyOpenDoorModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.http.HandleHttpErrorUtil;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.view.GridDecoration;
import com.velriria.horoysdk.framework.view.YdjyGridLayoutManager;
import com.velriria.horoysdk.framework.view.YdjyLinearLayoutManager;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.To;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 远程开门
 */

@Layout(R.layout.activity_remotely_open_door)
@Title("远程开门")
public class RemotelyOpenDoorActivity extends BaseActivity {

    @BindView(R.id.rcv) RecyclerView rcv;
    /**
     * Device list last loaded, either restored from the cache or returned by the server; null or
     * empty means nothing is available yet.
     */
    private List<AccessKeyModel> deviceList;
    /**
     * Backing list of the outer adapter; rows are appended in handleDeviceListResult, and the
     * adapter is then told to refresh.
     */
    private List<RemotelyOpenDoorModel> doorGroups = new ArrayList<>();

    @Override
    public void initView() {
        // The cached list is restored first so that loadDeviceList can skip the blocking dialog
        // when earlier data exists.
        deviceList = SpUtils.getList("", "SP_KEY_BLUE_DEVICE_LIST", new TypeToken<ArrayList<RemotelyOpenDoorModel>>(){}.getType());
        rcv.setLayoutManager(new YdjyLinearLayoutManager(this));
        rcv.setAdapter(new BaseQuickAdapter<RemotelyOpenDoorModel, BaseViewHolder>(R.layout.item_remotely_open_door, doorGroups) {
            @Override
            protected void convert(BaseViewHolder helper, final RemotelyOpenDoorModel doorGroup) {
                TextView title = helper.getView(R.id.remotely_open_door_title);
                View line = helper.getView(R.id.remotely_open_door_line);
                // The title is shown for the main-gate group and for the first unit group after it;
                // every other unit group hides its title and shows the divider line instead.
                int groupIndex = doorGroups.indexOf(doorGroup);
                // Example: groups ordered "0001", U1, U2 give "大门" over the gate grid and "单元门"
                // over U1, because the group before U1 is the gate group; U2 gets only a divider.
                // groupIndex <= 0 also catches -1 from indexOf, so get(groupIndex - 1) is never
                // reached with a negative index.
                if(doorGroup.getDoorType().equals("0001") || groupIndex <= 0 || doorGroups.get(groupIndex - 1).getDoorType().equals("0001"))  {
                    title.setText(doorGroup.getDoorType().equals("0001") ? "大门" : "单元门");
                    title.setVisibility(View.VISIBLE);
                    line.setVisibility(View.GONE);
                }else {
                    line.setVisibility(View.VISIBLE);
                    title.setVisibility(View.GONE);
                    title.setText("");
                }
                RecyclerView recyclerView = helper.getView(R.id.item_rcv);
                recyclerView.setLayoutManager(new YdjyGridLayoutManager(RemotelyOpenDoorActivity.this, 3));
                recyclerView.addItemDecoration(new GridDecoration(3, DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(10.0F)));
                recyclerView.setAdapter(new BaseQuickAdapter<AccessKeyModel, BaseViewHolder>(R.layout.item_remotely_open_door_two, doorGroup.getModelList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, AccessKeyModel item) {
                        helper.setText(R.id.remotely_open_door_title, item.getDeviceName());
                    }
                });

                // The touch listener from an earlier bind is removed before the new one is added.
                Object oldListener = recyclerView.getTag(R.id.item_rcv);
                if(oldListener instanceof RecyclerView.OnItemTouchListener) {
                    recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldListener);
                }
                OnItemClickListener itemClickListener = new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position comes from the inner grid, whose adapter shows
                        // doorGroup.getModelList(), so the same index selects the tapped device.
                        openDoor(doorGroup.getModelList().get(position).getDeviceCode());
                    }
                };
                // The listener is kept in a tag because this row view may be rebound to another
                // group. Without the lookup above, a reused row would keep listeners tied to old
                // groups, and one tap could open several doors.
                recyclerView.setTag(R.id.item_rcv, itemClickListener);
                recyclerView.addOnItemTouchListener(itemClickListener);
            }
        });
        loadDeviceList();
    }

    /**
     * The loading dialog appears only when no device list is cached; both callbacks test the same
     * condition before dismissing, so it is dismissed only if it was shown.
     */
    public void loadDeviceList() {
        if(deviceList == null || deviceList.size() == 0) {
            loadDialog.showLoading("正在获取设备列表...");
        }
        HttpApi.getLockDevList(this, ProjectManager.getInstance().getSelectedProjectCode(), new ToErrorCallback<GetAccessKeyResult>(){

            @Override
            public void onSuccess(@NonNull GetAccessKeyResult result) {
               onDeviceListLoaded(result);
            }

            public void onDeviceListLoaded(@NonNull GetAccessKeyResult result) {
                // This check runs before handleDeviceListResult replaces deviceList, so it still
                // sees the value that decided whether the dialog was shown.
                if(deviceList == null || deviceList.size() == 0) {
                    loadDialog.dismiss();
                }
                RemotelyOpenDoorActivity.this.handleDeviceListResult(result);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int i) {
                if(deviceList == null || deviceList.size() == 0) {
                    loadDialog.dismiss();
                }
                super.onError(call, e, i);
            }
        });
    }


    /**
     * Code 10000 with a non-null result counts as success; anything else reloads the cached list
     * and shows an error only when no cache exists. On success, type "01" devices go into the
     * "0001" bucket and the rest are grouped by unit code in insertion order, with "0001" inserted
     * first so the gate group always leads, even when empty. Example: A(type 01), B(unit U1),
     * C(unit U2), D(unit U1) give 0001:[A], U1:[B, D], U2:[C].
     */
    public void handleDeviceListResult(GetAccessKeyResult result) {
        if(result == null || result.getCode() != 10000 || result.getResult() == null) {
            deviceList = SpUtils.getList("", "SP_KEY_BLUE_DEVICE_LIST", new TypeToken<ArrayList<AccessKeyModel>>(){}.getType());
            if(deviceList == null) {
                To.showError("设备列表请求失败");
            }
            return;
        }
        if(result.getCode() == 10000) {
            deviceList = result.getResult();
            List<RemotelyOpenDoorModel> models = new ArrayList<>();

            // "0001" collects all main-gate devices (type "01"); the rest are grouped by unit
            Map<String, List<AccessKeyModel>> map = new LinkedHashMap<>();
            map.put("0001", new ArrayList<AccessKeyModel>());
            for(AccessKeyModel model : deviceList) {
                if(model.getType().equals("01")) {
                    map.get("0001").add(model);
                }else if(map.containsKey(model.getUnitCode())) {
                    map.get(model.getUnitCode()).add(model);
                }else {
                    List<AccessKeyModel> modelList = new ArrayList<>();
                    modelList.add(model);
                    map.put(model.getUnitCode(), modelList);
                }
            }
            for(String code : map.keySet()) {
                models.add(new RemotelyOpenDoorModel(code, map.get(code)));
            }


            doorGroups.addAll(models);
            rcv.getAdapter().notifyDataSetChanged();
            // Saved under the same key that initView and the failure path read, so a later visit
            // has a list to fall back on.
            SpUtils.putString("SP_KEY_BLUE_DEVICE_LIST", GsonUtils.toJson(deviceList));
        }else {
            HandleHttpErrorUtil.handleHttpError(result.getCode(), result.getDesc());
        }
    }

    /**
     * The loading dialog covers the request and onAfter dismisses it; success and business error
     * each show their own toast.
     */
    private void openDoor(String deviceCode) {
        loadDialog.show();
        HttpApi.remoteOpenDoor(this, ProjectManager.getInstance().getSelectedProjectCode(), deviceCode, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel model) {
                To.showInfo("开门成功");
            }

            @Override
            public void onBusinessError(@NonNull BaseResultModel model) {
                To.showInfo("开门失败");
            }

            @Override
            public void onAfter(int i) {
                loadDialog.dismiss();
            }
        });
    }
}
