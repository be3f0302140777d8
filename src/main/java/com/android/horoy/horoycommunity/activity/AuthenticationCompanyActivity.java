/*
 * Collects a company-staff identity claim (name, company, role and one badge photo) and submits it
 * once the photo is uploaded. initView reads the project model and house passed as serializable
 * extras and finds the views. initData fills the form from those extras and from the user held by
 * AcM. onClick checks the fields in a fixed order, then uploadPhotoAndSubmit uploads the photo and
 * hands the first returned URL to submitIdentification, which posts HouseStatusChangeEvent and
 * closes the screen on success. A new pick under request code 301 either refreshes the shown
 * company or, if the pick is not a company, forwards the result to AuthenticationHouseActivity.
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
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.dialog.SimpleWheelViewDialog;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.http.UploadFileCallback;
import com.velriria.horoysdk.framework.view.PickMultiPhotoView;
import com.velriria.horoysdk.util.SoftkeyUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

@Title("身份认证")
@Layout(R.layout.activity_authentication_company)
public class AuthenticationCompanyActivity extends BaseActivity implements View.OnClickListener {
    private EditText personalNameView;
    private TextView companyView;
    private TextView positionView;
    private TextView companyNameView;

    /**
     * Both start from the "Authentication" and "House" extras and may be replaced in
     * onActivityResult; submitIdentification dereferences both, so each must be non-null by the
     * time the user submits.
     */
    private AuthenticationProjectModel projectModel;
    private SelectHouseResult.House house;

    @BindView(R.id.pick_multi_photo_view)
    PickMultiPhotoView pick_multi_photo_view;
    @Override
    public void initView() {
        // Keeps the keyboard closed when the screen opens, so it appears only when the user taps
        // the name row.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        projectModel = (AuthenticationProjectModel) getIntent().getSerializableExtra("Authentication");
        house = (SelectHouseResult.House) getIntent().getSerializableExtra("House");

        companyNameView = (TextView) findViewById(R.id.company_name);
        personalNameView = (EditText) findViewById(R.id.company_personal_name);
        companyView = (TextView) findViewById(R.id.company_company);
        positionView = (TextView) findViewById(R.id.company_position);
        // One photo is the limit because uploadPhotoAndSubmit only ever sends files.get(0).
        pick_multi_photo_view.maxPhotos = 1;
        //submit button
        findViewById(R.id.company_submit).setOnClickListener(this);
    }

    @Override
    public void initData() {
        if(house != null){
            companyView.setText(house.name);
        }

        // Unlike house, projectModel is used here without a null check, so the launching intent
        // must carry the "Authentication" extra.
        companyNameView.setText(projectModel.getName());

        UserInfoModel userModel = AcM.getInstance().getUserInfo();
        if(userModel != null && !StringUtils.isEmpty(userModel.getUserName())){
            personalNameView.setText(userModel.getUserName());
        }
        // The name is locked only when a non-empty stored name was prefilled and the user's status
        // equals "02"; such users submit the stored name unchanged.
        if(userModel != null && !StringUtils.isEmpty(userModel.getUserName()) && !StringUtils.isEmpty(userModel.getStatus()) && userModel.getStatus().equals("02")){
            personalNameView.setEnabled(false);
        }
    }

    @Override
    @OnClick({R.id.ll_name, R.id.ll_company, R.id.ll_position})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_name:
                // A locked name field gets no keyboard, so the row tap does nothing for those
                // users.
                if (personalNameView.isEnabled()) {
                    SoftkeyUtils.showSoftKeyboard(this, personalNameView);
                }
                break;
            case R.id.ll_company:
                // The pick comes back through onActivityResult under request code 301.
                SelectProjectListFragment.launch(this, false, false, true, 301);
                break;
            case R.id.ll_position:
                final ArrayList<String> options = new ArrayList<String>();
                options.add("员工");
                options.add("企业联系人");
                // The wheel always opens on the first option; an earlier choice is not restored.
                int curPos = 0;
                SimpleWheelViewDialog dialog = new SimpleWheelViewDialog<String>(this, options, curPos, new SimpleWheelViewDialog.OnOkClickListener() {
                    @Override
                    public void onConfirm(int position) {
                        // Only the option text is kept; submitIdentification turns that text back
                        // into a code.
                        positionView.setText(options.get(position));
                    }
                }) {
                    @Override
                    public String getItemText(String s) {
                        return s;
                    }
                };
                dialog.showAtBottom();
                break;
            // Submit reaches this branch through the listener set in initView, not through
            // @OnClick. The checks run in order and the first failure shows its message and stops.
            // The name must be at least 2 characters after trimming, so " A " trims to 1 and is
            // rejected. Company, role and at least one uploadable photo follow.
            case R.id.company_submit:{
                if(TextUtils.isEmpty(personalNameView.getText().toString()) || personalNameView.getText().toString().trim().length() < 2){
                    To.showInfo("请输入正确姓名");
                    return;
                }
                if(TextUtils.isEmpty(companyView.getText().toString())){
                    To.showInfo("请选择公司");
                    return;
                }
                if(TextUtils.isEmpty(positionView.getText().toString())){
                    To.showInfo("请选择身份");
                    return;
                }

                if(!pick_multi_photo_view.hasUploadableFiles()){
                    To.showInfo("请上传工牌");
                    return;
                }

                uploadPhotoAndSubmit();
            }
                break;
        }
    }

    public void uploadPhotoAndSubmit() {
        // The loading dialog stays up across both steps. It is dismissed here when the upload
        // fails, or in submitIdentification's onAfter once the request ends.
        loadDialog.show();
        pick_multi_photo_view.uploadFiles(new UploadFileCallback() {
            @Override
            public void onUploadSuccess(@NonNull List<String> files) {
                submitIdentification(files.get(0));
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                loadDialog.dismiss();
            }
        });
    }

    public void submitIdentification(String imgUrl) {
        // The role "员工" sends "04" and any other text sends "05"; the only other wheel option is
        // "企业联系人". The mobile number is empty when nobody is logged in. The badge URL fills the
        // image slot, and the two trailing empty strings are the id type and id number slots that
        // the house flow fills.
        HttpApi.requestIdentification(this,
                positionView.getText().toString().trim().equals("员工") ? "04" : "05",
                personalNameView.getText().toString(),
                AcM.getInstance().isLogin() ? AcM.getInstance().getUserInfo().getMobile() : "",
                house.name,
                projectModel.getProjectCode(),
                house.code,
                imgUrl,
                projectModel.getName(),
                positionView.getText().toString(),
                "", "",
                new ToErrorCallback<AuthenticationHouseResult>() {
                    @Override
                    public void onSuccess(@NonNull AuthenticationHouseResult response) {
                        // Shows the server's result text and posts HouseStatusChangeEvent so
                        // subscribers can refresh before the screen closes.
                        To.showSuccess(response.getResult());
                        EventBus.getDefault().post(new HouseStatusChangeEvent());
                        finish();
                    }

                    @Override
                    public void onAfter(int id) {
                        loadDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 301) {
            // A missing "isCommpany" extra defaults to true and is treated as a company pick. The
            // fields are assigned even when null; only the labels skip null values. Otherwise the
            // pick is a house, so the whole result intent and its extras are sent on to
            // AuthenticationHouseActivity and this screen finishes.
            if (data == null || data.getBooleanExtra("isCommpany", true)) {
                house = (SelectHouseResult.House) data.getSerializableExtra("House");
                projectModel = (AuthenticationProjectModel) data.getSerializableExtra("Authentication");
                if(house != null)
                    companyView.setText(house.name);
                if(projectModel != null)
                    companyNameView.setText(projectModel.getName());
            } else {
                data.setClass(this, AuthenticationHouseActivity.class);
                startActivity(data);
                finish();
            }
        }
    }
}
