/*
 * Collects a household service request and posts it as an order. On creation it fills name and
 * phone from the account and loads the user's houses for the selected project, choosing the first
 * one. The address button picks a house in a wheel dialog, the type row opens a picker whose
 * result sets serviceType and equipmentType, and the title's right text validates the form and
 * submits it. A successful order closes the activity.
 */
package com.android.horoy.horoycommunity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.HomeServiceTypeResp;
import com.android.horoy.horoycommunity.model.MineHouseListModel;
import com.android.horoy.horoycommunity.model.MineHouseListResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.callback.TextWatcher;
import com.velriria.horoysdk.framework.dialog.SimpleWheelViewDialog;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.SoftkeyUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.util.List;

/**
 * @desc 家政服务
 */
@Title("家政服务")
@Layout(R.layout.fragment_home_service)
public class HomeServiceFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_addr)
    EditText et_addr;
    @BindView(R.id.et_info)
    EditText et_info;
    @BindView(R.id.tv_electuical_type)
    TextView tv_electuical_type;
    @BindView(R.id.tv_count)
    TextView tv_count;

    /**
     * Stays null unless the house list loads with at least one entry. selectedHouse starts as the
     * first entry and then follows the wheel choice.
     */
    List<MineHouseListModel> houseList;
    MineHouseListModel selectedHouse;

    /**
     * Both are set only from the picker result, and submitOrder refuses to send until both are
     * present.
     */
    HomeServiceTypeResp.Model serviceType;
    HomeServiceTypeResp.Model equipmentType;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        titleView.setRightText("提交").setRightClickListener(this);
        loadHouseList();
        et_name.setText(AcM.getInstance().getUserName());
        et_phone.setText(AcM.getInstance().getUserPhone());
        et_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 120, e.g. 35 characters gives "35/120". No limit
                // is enforced here.
                tv_count.setText((s.length()) + "/120");
            }
        });
    }

    @OnClick({R.id.tv_title_right, R.id.layout_electuical_type, R.id.bt_addr})
    @Override
    public void onClick(View v) {
        // Hides the keyboard before every handled click, so it is closed before submitting, the
        // picker or the wheel dialog.
        SoftkeyUtils.hideSoftKeyboard(getActivity());
        switch (v.getId()) {
            case R.id.tv_title_right:
                submitOrder();
                break;
            case R.id.layout_electuical_type:
                // Uses request code 0. onActivityResult checks only the result code.
                HomeServicePickItemFragment$Starter.startActForResult(this, 0);
                break;
            case R.id.bt_addr:
                // Guards both a failed or empty load (null list) and an empty list before the
                // dialog indexes into it.
                if (houseList == null || houseList.size() == 0) {
                    To.showInfo("没有更多地址可以选择");
                    return;
                }
                // Starts the wheel at the chosen house's index, or at 0 when nothing is chosen
                // yet.
                SimpleWheelViewDialog dialog = new SimpleWheelViewDialog(getActivity(), houseList, selectedHouse == null ? 0 : houseList.indexOf(selectedHouse), new SimpleWheelViewDialog.OnOkClickListener() {
                    @Override
                    public void onConfirm(int position) {
                        selectedHouse = houseList.get(position);
                        et_addr.setText(selectedHouse.getHouseName());
                    }
                }) {
                    @Override
                    public String getItemText(@NonNull Object item) {
                        return formatHouseName((MineHouseListModel) item);
                    }

                    public String formatHouseName(@NonNull MineHouseListModel item) {
                        return item.getHouseName();
                    }
                };
                dialog.showAtBottom();
                break;
        }
    }

    private void loadHouseList() {
        loadDialog.show();
        // The "02" argument and the selected project code are passed through unchanged.
        HttpApi.getHouseListByUser(this, "02", ProjectManager.getInstance().getSelectedProjectCode(), new ToErrorCallback<MineHouseListResult>() {
            @Override
            public void onSuccess(@NonNull MineHouseListResult resp) {
                // A null or empty result leaves houseList and selectedHouse unset, so the address
                // button later shows the no-address message.
                if (resp.getResult() != null && resp.getResult().size() != 0) {
                    houseList = resp.getResult();
                    selectedHouse = houseList.get(0);
                    et_addr.setText(selectedHouse.getHouseName());
                } else {
                    To.showInfo("获取地址列表为空");
                }
            }

            @Override
            public void onAfter(int status) {
                // Dismisses the loading dialog that loadHouseList showed at the start of the
                // request.
                loadDialog.dismiss();
            }
        });
    }

    private void submitOrder() {
        String info = et_info.getText().toString();
        String addr = et_addr.getText().toString();
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();

        // The checks run in order, and the first failure shows its own error and stops submission.
        if (StringUtils.isEmpty(name)) {
            To.showError("姓名不能为空");
            return;
        }

        if (StringUtils.isEmpty(phone)) {
            To.showError("手机不能为空");
            return;
        }
        if (!StringUtils.isPhoneNumber(phone)) {
            To.showError("手机号码输入错误");
            return;
        }
        if (StringUtils.isEmpty(addr)) {
            To.showError("地址不能为空");
            return;
        }
        // The address text can be edited by hand, but the order also needs selectedHouse because
        // its houseCode is sent.
        if (selectedHouse == null) {
            To.showError("未获取到住户信息");
            return;
        }

        // Requires the type label and both picked models. The label alone is not enough.
        if (StringUtils.isEmpty(tv_electuical_type.getText().toString()) || serviceType== null || equipmentType == null) {
            To.showError("请选择家电维修类型");
            return;
        }

        loadDialog.show();
        // Sends the address as typed, which may differ from selectedHouse's name, together with
        // that house's code.
        HttpApi.postHomeServiceOrder(this, name, phone, addr, serviceType.ID, equipmentType.ID, selectedHouse.houseCode, info, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel resp) {
                To.showInfo("报修成功");
                // Closes the hosting activity only after the order call succeeds.
                getActivity().finish();
            }

            @Override
            public void onAfter(int status) {
                loadDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK updates the types. Any other result keeps the previous choice. Both
        // fields are overwritten even if null, but the label changes only when both are present.
        switch (resultCode) {
            case Activity.RESULT_OK:
                serviceType = (HomeServiceTypeResp.Model) data.getSerializableExtra("EXTRA_SERVICE_TYPE");
                equipmentType = (HomeServiceTypeResp.Model) data.getSerializableExtra("EXTRA_EQUIPMENT");
                if (serviceType != null && equipmentType != null) {
                    tv_electuical_type.setText(serviceType.Name + "/" + equipmentType.Name);
                }
                break;
        }
    }
}
