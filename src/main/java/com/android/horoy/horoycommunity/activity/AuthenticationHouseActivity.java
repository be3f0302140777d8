/*
 * Collects a resident's claim on a house: name, house, role (owner, family member or tenant), id
 * type and id number. initView reads the extras and finds the views. initData prefills from the
 * logged-in user, locking some fields, and then calls loadIdTypes, which fetches the certificate
 * types for the current project. applyIdTypes stores that list, preselects the user's saved type
 * and calls updateIdTypeView to show the type's name and input hint. onClick checks the fields
 * before submitHouseIdentification sends the request. A new pick under request code 301 either
 * moves to the company screen or reloads the id types for the new project.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.HouseStatusChangeEvent;
import com.android.horoy.horoycommunity.fragment.SelectProjectListFragment;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.model.AuthenticationHouseResult;
import com.android.horoy.horoycommunity.model.AuthenticationProjectModel;
import com.android.horoy.horoycommunity.model.SelectHouseResult;
import com.android.horoy.horoycommunity.model.SystemConfigResult;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.dialog.SimpleWheelViewDialog;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.view.RightEdtLayout;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.SoftkeyUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

@Title("身份认证")
@Layout(R.layout.activity_authentication_house)
public class AuthenticationHouseActivity extends BaseActivity implements View.OnClickListener {
    private EditText idCardView;
    private EditText nameView;
    private TextView projectNameView;
    private TextView idTypeView;
    private TextView identityView;
    private TextView houseView;

    private AuthenticationProjectModel projectModel;
    private SelectHouseResult.House house;
    @BindView(R.id.layout_et_id)
    RightEdtLayout layout_et_id;
    @BindView(R.id.layout_id_type)
    View layout_id_type;

    /**
     * selectedIdTypeIndex must always point into idTypes. It is reset to 0 each time a list is
     * applied. A null idTypes means no list is loaded yet, which both the picker and submit check.
     */
    private int selectedIdTypeIndex = 0;
    private List<SystemConfigResult.SysConfig> idTypes = null;
    private int identityIndex = 0;//0:未选择 1:业主 2:家属 3:租户
    @Override
    public void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        projectModel = (AuthenticationProjectModel) getIntent().getSerializableExtra("Authentication");
        house = (SelectHouseResult.House) getIntent().getSerializableExtra("House");

        idCardView = (EditText) findViewById(R.id.house_id_card);
        nameView = (EditText) findViewById(R.id.house_name);
        projectNameView = (TextView) findViewById(R.id.house_project_name);
        idTypeView = (TextView) findViewById(R.id.tv_id_type);
        identityView = (TextView) findViewById(R.id.house_identity);
        houseView = (TextView) findViewById(R.id.house_house);
        //submit button
        findViewById(R.id.house_submit).setOnClickListener(this);
    }

    @Override
    public void initData() {
        if(house != null){
            houseView.setText(house.name);
        }
        if(projectModel != null){
            projectNameView.setText(projectModel.getName());
        }
        UserInfoModel model = AcM.getInstance().getUserInfo();
        if(model != null){
            // For users whose status equals "02", a prefilled name is locked. If a certificate id
            // was also prefilled, the id number is locked, the id-type row stops taking taps, and
            // its compound drawables are swapped for 17dp of right padding.
            boolean isCheck = !StringUtils.isEmpty(model.getStatus()) && model.getStatus().equals("02");
            if(!StringUtils.isEmpty(model.getUserName())){
                nameView.setText(model.getUserName());
                if(isCheck)
                    nameView.setEnabled(false);
            }
            if(!StringUtils.isEmpty(model.getCertificateId())){
                idCardView.setText(model.getCertificateId());
                if(isCheck){
                    idCardView.setEnabled(false);
                    idTypeView.setClickable(false);
                    layout_id_type.setClickable(false);
                    idTypeView.setCompoundDrawables(null,null,null,null);
                    idTypeView.setPadding(0,0, DensityUtils.dpToPx(17), 0);
                }
            }
        }
        // Types load on every initData call, even when the type row is locked. This call
        // dereferences projectModel even though the line above checks it for null.
        loadIdTypes();
    }

    private void loadIdTypes(){
        // onAfter dismisses the loading dialog after both success and failure; failure also opens
        // the retry dialog.
        loadDialog.show();
        HttpApi.getSysConfig(this, projectModel.getProjectCode(), "certificateType", new ToErrorCallback<SystemConfigResult>() {
            @Override
            public void onSuccess(@NonNull SystemConfigResult response) {
                applyIdTypes(response);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                showIdTypeLoadError();
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    private void applyIdTypes(SystemConfigResult result){
        // A null or empty list counts as a failure: the retry dialog is shown and idTypes keeps
        // its previous value.
        if(result == null || result.result == null || result.result.size() <= 0){
            showIdTypeLoadError();
            return;
        }
        idTypes = result.result;
        selectedIdTypeIndex = 0;
        UserInfoModel model = AcM.getInstance().getUserInfo();
        if(model != null && !StringUtils.isEmpty(model.getCertificateType())){
            // The loop has no break, so if several entries share a code the last one wins, and no
            // match leaves index 0. For example, with types [A, B] and a saved type B the index
            // becomes 1.
            for(int i = 0; i < idTypes.size(); ++i){
                SystemConfigResult.SysConfig idType = idTypes.get(i);
                if(idType.configCode.equals(model.getCertificateType())){
                    selectedIdTypeIndex = i;
                }
            }
        }
        updateIdTypeView();
    }

    @Override
    @OnClick({R.id.ll_house, R.id.rl_name, R.id.ll_identiry, R.id.layout_id_type, R.id.layout_id})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_house:
                SelectProjectListFragment.launch(this, false, false, true, 301);
                break;
            case R.id.rl_name:
                if (nameView.isEnabled()) {
                    SoftkeyUtils.showSoftKeyboard(this, nameView);
                }
                break;
            case R.id.ll_identiry:
                SoftkeyUtils.hideSoftKeyboard(this);
                final ArrayList<String> options = new ArrayList<String>();
                options.add("业主");
                options.add("家属");
                options.add("租户");
                // Wheel positions are identityIndex minus 1 because 0 means unset. Tenant (3)
                // opens the wheel at position 2, and unset opens it at 0.
                int curPos = identityIndex == 0 ? 0 : identityIndex - 1;
                SimpleWheelViewDialog dialog = new SimpleWheelViewDialog<String>(this, options, curPos, new SimpleWheelViewDialog.OnOkClickListener() {
                    @Override
                    public void onConfirm(int position) {
                        identityView.setText(options.get(position));
                        identityIndex = position + 1;
                    }
                }) {
                    @Override
                    public String getItemText(String s) {
                        return s;
                    }
                };
                dialog.showAtBottom();
                break;
            case R.id.layout_id_type:
                SoftkeyUtils.hideSoftKeyboard(this);
                // Blocks the picker until a non-empty list has loaded, since the wheel and
                // updateIdTypeView index into idTypes.
                if (idTypes == null || idTypes.size() == 0) {
                    To.showError("没有获取到证件类型");
                    return;
                }
                SimpleWheelViewDialog dialog2 = new SimpleWheelViewDialog<SystemConfigResult.SysConfig>(this, idTypes, selectedIdTypeIndex, new SimpleWheelViewDialog.OnOkClickListener() {
                    @Override
                    public void onConfirm(int position) {
                        idTypeView.setText(idTypes.get(position).configName);
                        selectedIdTypeIndex = position;
                        // Refreshes the input hint so it matches the newly chosen type.
                        updateIdTypeView();
                    }
                }) {
                    @Override
                    public String getItemText(SystemConfigResult.SysConfig idType) {
                        return idType.configName;
                    }
                };
                dialog2.showAtBottom();
                break;
            case R.id.layout_id:
                if (idCardView.isEnabled()) {
                    SoftkeyUtils.showSoftKeyboard(this, idCardView);
                }
                break;
            case R.id.house_submit:
                // The length is measured on the untrimmed text, so spaces count toward the minimum
                // of 2.
                if(TextUtils.isEmpty(nameView.getText().toString()) || nameView.getText().toString().length() < 2){
                    To.showInfo("请输入正确名字");
                    return;
                }
                if(TextUtils.isEmpty(houseView.getText().toString())){
                    To.showInfo("请选择房屋");
                    return;
                }
                if(TextUtils.isEmpty(identityView.getText().toString())){
                    To.showInfo("请选择身份");
                    return;
                }
                if(TextUtils.isEmpty(idCardView.getText().toString())){
                    To.showInfo("请输入证件号");
                    return;
                }
                String idCard = idCardView.getText().toString();
                // Id numbers shorter than 5 characters are rejected; "1234" fails and "12345"
                // passes.
                if(StringUtils.isEmpty(idCard) || idCard.length() < 5){
                    To.showError("证件号输入错误,请重新输入");
                    return;
                }
                // idTypes is null after a failed load or while a new project's types are still
                // loading; the user gets the retry dialog instead of a request without a type
                // code.
                if(idTypes == null) {
                    showIdTypeLoadError();
                    return;
                }

                // No loading dialog is shown for this request.
                submitHouseIdentification();
                break;
        }
    }

    private void updateIdTypeView() {
        SystemConfigResult.SysConfig idType = idTypes.get(selectedIdTypeIndex);
        // The order matters: "香港身份证" also contains "身份证", so it must be checked first to get its
        // own hint. A type that matches none of the three keeps whatever hint was set before.
        if(idType.configName.contains("香港身份证")){
            layout_et_id.setHint("证件号码无需包含（）");
        }else if(idType.configName.contains("身份证")){
            layout_et_id.setHint("请输入您的身份证号码");
        }else if(idType.configName.contains("护照")){
            layout_et_id.setHint("请输入您的护照号码");
        }
        idTypeView.setText(idType.configName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == 301){
            // As in the company screen, a missing "isCommpany" extra counts as a company pick. The
            // whole result intent is sent on to AuthenticationCompanyActivity and this screen
            // finishes.
            if(data!= null && data.getBooleanExtra("isCommpany", true)){
                data.setClass(this, AuthenticationCompanyActivity.class);
                startActivity(data);
                finish();
                return;
            }

            house = (SelectHouseResult.House) data.getSerializableExtra("House");
            projectModel = (AuthenticationProjectModel) data.getSerializableExtra("Authentication");
            if(house != null)
                houseView.setText(house.name);
            if(projectModel != null){
                projectNameView.setText(projectModel.getName());
                // Clearing the list makes the picker and submit refuse until the new project's
                // types arrive; applyIdTypes then resets the index.
                idTypes = null;
                loadIdTypes();
            }
        }
    }

    public void submitHouseIdentification(){
        // The role code comes from identityTypeCode, and the id type code comes from the current
        // selection. The image and position slots are empty, and the mobile number is empty when
        // nobody is logged in.
        HttpApi.requestIdentification(this,
                identityTypeCode(identityView.getText().toString().trim()),
                nameView.getText().toString(),
                AcM.getInstance().isLogin() ? AcM.getInstance().getUserInfo().mobile : "",
                house.name,
                projectModel.getProjectCode(),
                house.code,
                "",
                projectModel.getName(),
                "",
                idTypes.get(selectedIdTypeIndex).configCode,
                idCardView.getText().toString(),
                new ToErrorCallback<AuthenticationHouseResult>() {
                    @Override
                    public void onSuccess(@NonNull AuthenticationHouseResult response) {
                        // Shows the server's result text and posts HouseStatusChangeEvent before
                        // closing.
                        To.showSuccess(response.getResult());
                        EventBus.getDefault().post(new HouseStatusChangeEvent());
                        finish();
                    }
                });
    }

    /**
     * Maps the role labels to codes: "业主" gives "01", "家属" gives "02" and "租户" gives "03". Any
     * other text returns an empty string. Submit requires a non-empty role text that only the
     * wheel fills, so one of the three labels is expected.
     */
    public String identityTypeCode(String type){
        String identityType = "";
        switch (type) {
            case "业主":{
                identityType = "01";
                break;
            }
            case "家属":
                identityType = "02";
                break;
            case "租户":
                identityType = "03";
                break;
            default:
                break;
        }
        return identityType;
    }

    /**
     * Confirming reloads the id types. Cancelling leaves idTypes as it was, so the next submit
     * shows this dialog again if the list is still null.
     */
    private void showIdTypeLoadError(){
        new AlertDialog(this)
                .setContent("证件类型请求失败，请重试")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadIdTypes();
                    }
                })
                .show();
    }
}
