/*
 * Account recovery screen. The user enters a name, an ID card number, the original phone and a new
 * phone, and tapping the obtain-code button checks them in that order, stopping with a toast at
 * the first one that fails. Valid input is copied into accountParamter, the button is disabled,
 * and an SMS code is requested for the new phone. On success the returned result and the parameter
 * object are handed to VerificationCodeActivity and this screen closes; the button is enabled
 * again when the request ends.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.RecoverAccountParamter;
import com.android.horoy.horoycommunity.model.VerificationCodeResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

/**
 * 账户找回页面
 */
@Layout(R.layout.activity_recover_account)
public class RecoverAccountActivity extends BaseActivity implements View.OnClickListener {

    private TextView obtainCodeButton;
    private EditText etAccountName;
    private EditText etIdCard;
    private EditText etOriginalPhone;
    private EditText etNewPhone;
    /**
     * A single instance reused for every attempt; each valid submit overwrites all four of its
     * fields.
     */
    private RecoverAccountParamter accountParamter = new RecoverAccountParamter();

    @Override
    public void initView() {
        obtainCodeButton = (TextView) findViewById(R.id.obtain_verification_code);
        obtainCodeButton.setOnClickListener(this);
        etAccountName = (EditText) findViewById(R.id.account_name);
        etIdCard = (EditText) findViewById(R.id.account_id_card);
        etOriginalPhone = (EditText) findViewById(R.id.account_original_phone);
        etNewPhone = (EditText) findViewById(R.id.account_new_phone);

        // Replaces the title bar's left icon and hides its right view.
        titleView.leftImage.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.colse));
        titleView.rightView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.obtain_verification_code) {
            if (TextUtils.isEmpty(etAccountName.getText().toString())) {
                To.showWarning("姓名不能为空");
                return;
            }

            if (TextUtils.isEmpty(etIdCard.getText().toString())) {
                To.showWarning("身份证不能为空");
                return;
            }

            String idCard = etIdCard.getText().toString();
            // IDs shorter than 5 characters are rejected, so "1234" fails and "12345" passes; no
            // other format check is made.
            if (StringUtils.isEmpty(idCard) || idCard.length() < 5) {
                To.showError("身份证输入错误,请重新输入");
                return;
            }

            String originalPhone = etOriginalPhone.getText().toString();


            if (TextUtils.isEmpty(originalPhone)) {
                To.showWarning("原手机号码不能为空");
                return;
            }

            // Only the length is checked: exactly 11 characters, so 10 or 12 fail.
            if(!(originalPhone.length()==11)){
                To.showError("请输入正确的原手机号码");
                return;
            }

            String newPhone = etNewPhone.getText().toString();
            if (TextUtils.isEmpty(newPhone)) {
                To.showWarning("新手机手机号码不能为空");
                return;
            }

            if(!(newPhone.length()==11)){
                To.showWarning("请输入正确的新手机号码");
                return;
            }

            // Values are read again from the fields without trimming, while the code request trims
            // the new phone.
            accountParamter.setIdCardNo(etIdCard.getText().toString());
            accountParamter.setMobile(etOriginalPhone.getText().toString());
            accountParamter.setNewMobile(etNewPhone.getText().toString());
            accountParamter.setUserName(etAccountName.getText().toString());
            // Prevents a repeat request while one is running; onAfter makes the button clickable
            // again.
            obtainCodeButton.setClickable(false);
            sendVerificationCode();
        }
    }

    public void sendVerificationCode() {
        // The code goes to the new phone number, not the original one.
        HttpApi.sendMsg(this, etNewPhone.getText().toString().trim(), "1", new ToErrorCallback<VerificationCodeResult>() {
            @Override
            public void onSuccess(@NonNull VerificationCodeResult model) {
                To.showSuccess("发送验证码成功!");
                Intent intent = new Intent(RecoverAccountActivity.this,VerificationCodeActivity.class);
                intent.putExtra("VerificationCode",model.getResult());
                // putExtra accepts the parameter object only because RecoverAccountParamter is
                // Serializable or Parcelable.
                intent.putExtra("accountParamter",accountParamter);
                startActivity(intent);
                finish();
            }

            @Override
            public void onAfter(int code) {
                obtainCodeButton.setClickable(true);
            }
        });
    }

}
