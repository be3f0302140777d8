/*
 * Drives the SMS code check in account recovery. The expected code and the entered account fields
 * come from the launching Intent, and a one-second countdown starts during view setup. When the
 * user finishes typing, the code is compared locally with the expected one, and only a match sends
 * the recovery request. A resend fetches a new expected code and restarts the countdown, and the
 * resend link reappears when the countdown reaches zero or a resend fails.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.RecoverAccountParamter;
import com.android.horoy.horoycommunity.model.VerificationCodeResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.view.EditVerifyCodeView;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.To;

import okhttp3.Call;

/**
 * 找回密码验证码页面
 */

@Layout(R.layout.activity_verification_code)
public class VerificationCodeActivity extends BaseActivity implements View.OnClickListener {
    private TextView countdownView, originalPhoneView, resendView;
    private EditVerifyCodeView verifyCodeView;

    /**
     * Shared by startCountdown and its posted runnables. It is reset to 60 only when it reaches
     * zero, so each new countdown starts from 60.
     */
    private int countdownSeconds = 60;
    /**
     * Replaced after each successful resend. If the Intent has no "VerificationCode" extra it
     * stays null, and no typed code can equal it.
     */
    private String verificationCode = null;
    private RecoverAccountParamter accountParamter;

    @Override
    public void initView() {
        verifyCodeView = (EditVerifyCodeView) findViewById(R.id.verify_code_view);
        countdownView = (TextView) findViewById(R.id.verification_code_time);
        originalPhoneView = (TextView) findViewById(R.id.code_original_phone);
        resendView = (TextView) findViewById(R.id.code_resend);
        resendView.setOnClickListener(this);
        titleView.rightView.setVisibility(View.GONE);
        titleView.leftImage.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.colse));
        //取传入的验证码
        verificationCode = getIntent().getStringExtra("VerificationCode");
        //取输入过的用户信息
        accountParamter = (RecoverAccountParamter) getIntent().getSerializableExtra("accountParamter");
        startCountdown();
    }

    @Override
    public void initData() {
        // Depends on initView having already read accountParamter from the Intent.
        originalPhoneView.setText(accountParamter.getNewMobile());
        verifyCodeView.setInputCompleteListener(new EditVerifyCodeView.InputCompleteListener() {
            @Override
            public void onComplete() {
                // The check is made only on the device, and a wrong code never reaches the server.
                if (verifyCodeView.getEditContent().equals(verificationCode)) {
                    //找回密码
                    resetPassword();
                } else {
                    To.showError("验证码错误");
                }
            }

            @Override
            public void onIncomplete() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.code_resend:
                // Hidden so repeated taps can't start more requests while one is pending. The
                // error callback shows it again.
                resendView.setVisibility(View.GONE);
                sendVerifyCode();
                break;
        }
    }

    //重发验证码
    public void sendVerifyCode() {
        //发送验证码给新号码
        HttpApi.sendMsg(this, accountParamter.getNewMobile(), "1", new ToErrorCallback<VerificationCodeResult>() {
            @Override
            public void onSuccess(@NonNull VerificationCodeResult verificationCodeResult) {
                To.showInfo("发送验证码成功!");
                verificationCode = verificationCodeResult.getResult();
                // The previous countdown reset countdownSeconds to 60 when it hit zero, so this
                // one counts down from 60 again.
                startCountdown();
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                resendView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 找回密码
     */
    public void resetPassword() {
        // Sends the old and new numbers, the ID card number and the user name. Only success is
        // handled here; failures go to ToErrorCallback's default handling.
        HttpApi.findPassword(this, accountParamter.getMobile(), accountParamter.getNewMobile(),
                accountParamter.getIdCardNo(), accountParamter.getUserName(), new ToErrorCallback<BaseResultModel>() {
                    @Override
                    public void onSuccess(@NonNull BaseResultModel resultModel) {
                        To.showInfo("找回密码成功！");
                        finish();
                    }
                });
    }

    /**
     * 倒计时
     */
    private void startCountdown() {
        // Ends the chain: shows the resend link and resets the counter for the next countdown.
        if (countdownSeconds <= 0) {
            resendView.setVisibility(View.VISIBLE);
            countdownSeconds = 60;
            return;
        }
        // Each tick posts the next one a second later. From 60 the display goes from 0:59 down to
        // 0:00, and the call after 0:00 shows the resend link.
        countdownView.postDelayed(new Runnable() {
            @Override
            public void run() {
                countdownSeconds = countdownSeconds - 1;
                // Pads single digits, so 5 is shown as "0:05" and not "0:5".
                if (countdownSeconds < 10) {
                    countdownView.setText(String.valueOf("0:0" + countdownSeconds));
                } else {
                    countdownView.setText(String.valueOf("0:" + countdownSeconds));
                }
                startCountdown();
            }
        }, 1000);
    }
}
