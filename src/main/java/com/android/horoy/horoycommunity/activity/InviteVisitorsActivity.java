/*
 * Collects a visitor's address, name, phone and sex and hands them to GenerateQRcodeActivity.
 * initData loads the selectable floors for the selected project's house and preselects the first
 * one. Tapping the address or sex row opens a wheel dialog to change the choice, and the name and
 * phone rows show the keyboard for their fields. The generate button validates the fields in a
 * fixed order and stops at the first problem. It then starts the QR screen with the values as
 * extras and finishes this activity.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.ProjectAddressResult;
import com.android.horoy.horoycommunity.model.TypeBean;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.dialog.SimpleWheelViewDialog;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.util.SoftkeyUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;

/**
 * 智能门禁-邀请访客
 */

@Layout(R.layout.activity_invite_visitors)
@Title("邀请访客")
public class InviteVisitorsActivity extends BaseActivity implements View.OnClickListener {

    private TextView addressText, sexText;
    private EditText nameEdit, phoneEdit;

    /**
     * Last floor list from the server; null until loadFloors succeeds, and the address picker does
     * nothing while it is null or empty.
     */
    private ProjectAddressResult addressResult;
    /**
     * Current address choice: set to the first floor on load, replaced through the picker, and
     * passed on as the address extra.
     */
    private ProjectAddressResult.ProjectAddress selectedAddress;

    @Override
    public void initView() {
        addressText = findViewById(R.id.invite_visitors_address);
        sexText = findViewById(R.id.invite_visitors_sex);
        nameEdit = findViewById(R.id.invite_visitors_name);
        phoneEdit = findViewById(R.id.invite_visitors_phone);

        findViewById(R.id.address_layout).setOnClickListener(this);
        findViewById(R.id.sex_layout).setOnClickListener(this);
        findViewById(R.id.invite_visitors_button).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // 加载楼层
        loadFloors();
    }

    @Override
    @OnClick(value = {R.id.ll_name, R.id.ll_phone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_name:// 名字
                SoftkeyUtils.showSoftKeyboard(this, nameEdit);
                break;
            case R.id.ll_phone:// 手机
                SoftkeyUtils.showSoftKeyboard(this, phoneEdit);
                break;
            case R.id.address_layout:// 地址
                if (addressResult == null || addressResult.getResult().size() == 0) {
                    return;
                } else {
                    // The wheel opens on the current selection's index in the list, or on 0 when
                    // nothing is selected.
                    SimpleWheelViewDialog dialog = new SimpleWheelViewDialog(this, addressResult.getResult(), (selectedAddress == null ? 0 : addressResult.getResult().indexOf(selectedAddress)), new SimpleWheelViewDialog.OnOkClickListener() {
                        @Override
                        public void onConfirm(int position) {
                            selectedAddress = addressResult.getResult().get(position);
                            // Label format is unit name, then floor, then 层, matching
                            // formatAddress and loadFloors; e.g. unit A and floor 12 give A12层.
                            addressText.setText(selectedAddress.getUnitName() + selectedAddress.getFloor() + "层");
                        }
                    }) {
                        @Override
                        public String getItemText(@NonNull Object item) {
                            return formatAddress((ProjectAddressResult.ProjectAddress) item);
                        }

                        public String formatAddress(@NonNull ProjectAddressResult.ProjectAddress address) {
                            return address.getUnitName() + address.getFloor() + "层";
                        }
                    };
                    dialog.showAtBottom();
                }
                break;
            case R.id.sex_layout:// 性别
                // Hides the keyboard before the wheel dialog opens.
                SoftkeyUtils.hideSoftKeyboard(this);
                final ArrayList<TypeBean> sexList = new ArrayList<>();
                sexList.add(new TypeBean(0, "男"));
                sexList.add(new TypeBean(1, "女"));

                // The sex wheel always opens on 男 at index 0, whatever is currently shown.
                SimpleWheelViewDialog dialog = new SimpleWheelViewDialog(this, sexList, 0, new SimpleWheelViewDialog.OnOkClickListener() {
                    @Override
                    public void onConfirm(int position) {
                        // Only the display text is kept; GenerateQRcodeActivity later turns 男 into
                        // code 01 and any other value into 02.
                        sexText.setText(sexList.get(position).getName());
                    }
                }) {
                    @Override
                    public String getItemText(Object item) {
                        return formatText((TypeBean) item);
                    }

                    public String formatText(TypeBean bean) {
                        return bean.getName();
                    }
                };

                dialog.showAtBottom();
                break;
            case R.id.invite_visitors_button:// 生成邀约二维码按钮
                // Checks run in this order and only the first failure is reported: an address with
                // unit code and unit name, then a non-empty name, a non-empty phone, the phone
                // format, and finally sex.
                if (selectedAddress == null || TextUtils.isEmpty(selectedAddress.getUnitCode()) || TextUtils.isEmpty(selectedAddress.getUnitName())) {
                    To.showWarning("您还没有选择地址，无法邀请访客");
                    return;
                } else if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    To.showInfo("请输入名字");
                    return;
                } else if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    To.showInfo("请输入手机号码");
                    return;
                } else if (!StringUtils.isPhoneNumber(phoneEdit.getText().toString())) {
                    To.showInfo("手机号码输入错误");
                    return;
                } else if (TextUtils.isEmpty(sexText.getText().toString())) {
                    To.showInfo("请输入性别");
                    return;
                }
                // These extra keys must match the ones read in GenerateQRcodeActivity.initView.
                Intent intent = new Intent(this, GenerateQRcodeActivity.class);
                intent.putExtra("address", selectedAddress);// 地址
                intent.putExtra("sex", sexText.getText().toString());// 性别
                intent.putExtra("phone", phoneEdit.getText().toString());// 电话
                intent.putExtra("name", nameEdit.getText().toString());// 名字
                startActivity(intent);
                // Finishing removes the form from the back stack, so going back from the QR screen
                // does not return to it.
                finish();
                break;
        }
    }

    // 获取楼层
    public void loadFloors() {
        final HomeProject project = ProjectManager.getInstance().getSelectedProject();
        // With no selected project no request is sent, so the address stays unselected and the
        // generate button shows its warning.
        if (project == null) {
            return;
        }
        HttpApi.getCompanyFloors(this, project.houseCode, new ToErrorCallback<ProjectAddressResult>() {
            @Override
            public void onSuccess(@NonNull ProjectAddressResult projectAddressResult) {
                // An empty or missing floor list is reported as a data error and leaves any
                // earlier addressResult and selection in place.
                if (projectAddressResult.getResult() == null || projectAddressResult.getResult().size() == 0) {
                    To.showInfoRes(R.string.sorry_data_error);
                    return;
                }
                // 设置选中的地址
                addressResult = projectAddressResult;
                addressText.setText(addressResult.getResult().get(0).getUnitName() + addressResult.getResult().get(0).getFloor() + "层");
                selectedAddress = addressResult.getResult().get(0);
            }
        });
    }
}
