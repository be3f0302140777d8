/*
 * Drives phone-number login by SMS code: initView wires the widgets and the text watchers that
 * enable the send-code and login buttons, initData restores a saved phone number, code and send
 * time from SpUtils, and onClick dispatches each button. sendVerificationCode asks HttpApi for a
 * code, keeps it in verifyCode, persists it and starts the countdown. login checks the inputs
 * against verifyCode before calling HttpApi.login and moving to MainActivity. countdownSeconds is
 * shared by the phone watcher, initData and startCountdown, which re-posts itself on the activity
 * handler once per second. startMe routes launches through StarterAspect.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.config.Config;
import com.android.horoy.horoycommunity.fragment.SelectProjectListFragment;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.model.LoginInput;
import com.android.horoy.horoycommunity.model.LoginResult;
import com.android.horoy.horoycommunity.model.VerificationCodeResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.callback.TextWatcher;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.dialog.CustomIpDialog;
import com.velriria.horoysdk.framework.fragment.BaseWebFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.framework.util.SoulPermissionUtil;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.SoftkeyUtils;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Layout(R.layout.activity_logins)
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static join-point descriptor for startMe, built once in ajc$preClinit and passed to
     * StarterAspect on every startMe call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs at class load so ajc$tjp_0 is set before startMe first builds its join point.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        // Describes startMe as a method-execution join point with one Context parameter named from
        // and a void return, so the aspect sees that signature.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startMe",
                "com.android.horoy.horoycommunity.activity.LoginActivity",
                "android.content.Context", "from", "", "void"), 83);
    }

    private TextView changeIpView;
    private EditText phoneInput;
    private EditText passwordInput;
    private TextView forgetPasswordView;
    private TextView loginView;
    private TextView verificationCodeView;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; zero until the first
     * press.
     */
    private long lastBackPressTime;

    /**
     * 验证码
     */
    private String verifyCode = null;

    /**
     * 默认60秒 并且递归
     */
    private int countdownSeconds = 60;

    /**
     * Does not start the activity itself: it packs from and a join point into a closure and lets
     * StarterAspect.aroundStarter run around it. Any Throwable is rethrown unchanged through
     * rethrow$, so checked exceptions escape without being declared.
     */
    @Starter
    public static void startMe(Context from) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, from);
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] state = {from, point};
            aspect.aroundStarter(new LoginActivity$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void startMe_aroundBody0(Context from, JoinPoint point) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks ActivityManager to finish other LoginActivity instances, passing this one as the
        // exception.
        ActivityManager.getInstance().finishSameClassExcept(LoginActivity.class, this);
        MobClick.uploadRecords();
        // Requests the three permissions up front; nothing in this class waits on the outcome.
        SoulPermissionUtil.requestPermissionsSilently("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO",
                "android.permission.CAMERA");
    }

    @Override
    public void initView() {
        changeIpView = findViewById(R.id.btn_change_ip);
        phoneInput = findViewById(R.id.login_phone_number);
        passwordInput = findViewById(R.id.login_passwords);
        forgetPasswordView = findViewById(R.id.forget_password);
        loginView = findViewById(R.id.login_button);
        verificationCodeView = findViewById(R.id.login_verification_code);

        // The server-address switch is shown only when L.isEnabled() returns true.
        changeIpView.setVisibility(L.isEnabled() ? View.VISIBLE : View.GONE);
        changeIpView.setOnClickListener(this);
        loginView.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        verificationCodeView.setOnClickListener(this);

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sending is enabled only for an 11-character number while no countdown runs:
                // countdownSeconds is 60 when idle and is 0 only until startCountdown resets it,
                // so typing mid-countdown keeps the button disabled.
                if (s.length() == 11 && (countdownSeconds == 0 || countdownSeconds == 60)) {
                    verificationCodeView.setEnabled(true);
                    ViewUtils.setBackgroundCompat(verificationCodeView, ResourceUtils.getDrawable(R.drawable.send_button_background_true));
                } else {
                    ViewUtils.setBackgroundCompat(verificationCodeView, ResourceUtils.getDrawable(R.drawable.login_button_background));
                    verificationCodeView.setEnabled(false);
                }
            }
        });
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Login is enabled only when the code field holds exactly 4 characters; 3 or 5
                // characters disable it again.
                if (s.length() == 4) {
                    loginView.setEnabled(true);
                    ViewUtils.setBackgroundCompat(loginView, ResourceUtils.getDrawable(R.drawable.button_background_denglu));
                } else {
                    ViewUtils.setBackgroundCompat(loginView, ResourceUtils.getDrawable(R.drawable.login_button_background));
                    loginView.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Restores the last LoginInput saved as JSON by sendVerificationCode or login; a missing
        // entry or one without a phone leaves the form empty.
        LoginInput loginInput = SpUtils.getObject("", "SPKEY_LOGIN_INPUT", LoginInput.class);
        if (loginInput != null && !StringUtils.isEmpty(loginInput.phone)) {
            phoneInput.setText(loginInput.phone);
            if (!StringUtils.isEmpty(loginInput.verifyCode)) {
                verifyCode = loginInput.verifyCode;
            }

            // A time of 0 means no code is pending. Example: a code sent 15,000 ms ago gives
            // (60,000 - 15,000) / 1000 = 45, so the countdown resumes at 45; at 60,000 ms or more
            // nothing resumes and countdownSeconds stays 60.
            if (loginInput.time > 0) {
                long s = System.currentTimeMillis() - loginInput.time;
                if (s < 60_000) {
                    countdownSeconds = (int) ((60_000 - s) / 1000);
                    startCountdown();
                }
            }
        }
    }

    @Override
    @OnClick({R.id.login_button, R.id.login_verification_code, R.id.tv_protocol, R.id.forget_password, R.id.btn_change_ip, R.id.bt_help})
    public void onClick(View v) {
        switch (v.getId()) {
            // Rechecks the 11-character rule, then disables the button so a second tap cannot send
            // again while the request runs; onAfter re-enables it.
            case R.id.login_verification_code:
                String phone = phoneInput.getText().toString();
                if (StringUtils.isEmpty(phone) || phone.length() != 11) {
                    To.showWarning("请输入正确的手机号码");
                    return;
                }
                verificationCodeView.setEnabled(false);
                sendVerificationCode();
                break;
            case R.id.login_button:
                // When L.isEnabled() is true and the button is clicked 4 times in a row, the phone
                // field is filled and a code requested; login() still runs at once with whatever
                // code is already in the field.
                if (L.isEnabled() && ViewUtils.isMultiClick(4)) { //连续点击4次填充测试数据
                    phoneInput.setText("13800000000");
                    sendVerificationCode();
                }
                login();
                break;
            case R.id.forget_password:
                startActivity(new Intent(this, RecoverAccountActivity.class));
                break;
            case R.id.btn_change_ip:
                CustomIpDialog customIpDialog = new CustomIpDialog(this);
                // The dialog edits the request base address held in BaseConfig.channelName, and
                // the choice is saved under SPKEY_CUSTOM_IP.
                customIpDialog.showEditDialog("清空输入框点击确定后恢复原始测试地址", "点击确定恢复原始测试地址", BaseConfig.channelName, Config.serverUrls, new CustomIpDialog.OnEditTextDialogOkClick() {
                    @Override
                    public void onOkClick(String text) {
                        // An empty entry clears the saved override and resets channelName to the
                        // default address for the current Config.isTestServer setting.
                        if (StringUtils.isEmpty(text)) {
                            SpUtils.putString("SPKEY_CUSTOM_IP", "");
                            BaseConfig.channelName = Config.isTestServer ? "http://apptest.community.example/app/" : "https://app.community.example/app/";
                            To.showInfo("请求地址已恢复");
                            return;
                        }
                        // An unchanged address does nothing. Entering the default address stores
                        // an empty override, so the saved value is non-empty only for an address
                        // other than the default.
                        if (!BaseConfig.channelName.equals(text)) {
                            if (text.equals(Config.isTestServer ? "http://apptest.community.example/app/" : "https://app.community.example/app/")) {
                                SpUtils.putString("SPKEY_CUSTOM_IP", "");
                            } else {
                                SpUtils.putString("SPKEY_CUSTOM_IP", text);
                            }
                            BaseConfig.channelName = text;
                            To.showInfo("请求地址已切换");
                        }
                    }
                });
                break;

            case R.id.tv_protocol:
                //用户协议
                BaseWebFragment.start(this, BaseConfig.channelName + "document/userAgreement.html", "隐私政策及服务协议");
                break;

            case R.id.bt_help:
                //收不到验证码帮助
                BaseWebFragment.start(this, "https://app.community.example/app/h5/html/faq/nosmsReceived.html", "收不到验证码");
                break;

        }
    }

    //发送验证码接口
    public void sendVerificationCode() {
        // Requests a code for the trimmed phone number with type "1"; the code in the result
        // becomes verifyCode, which login() compares the typed code against.
        HttpApi.sendMsg(this, phoneInput.getText().toString().trim(), "1", new ToErrorCallback<VerificationCodeResult>() {
            @Override
            public void onSuccess(@NonNull VerificationCodeResult data) {
                To.showSuccess("发送验证码成功!");
                verifyCode = data.getResult();
                startCountdown();
                // Saves phone, code and send time so initData can restore the code and the
                // remaining countdown if the screen reopens within 60 s.
                SpUtils.putString("SPKEY_LOGIN_INPUT", GsonUtils.toJson(new LoginInput(phoneInput.getText().toString(), verifyCode, System.currentTimeMillis())));
                SoftkeyUtils.showSoftKeyboard(LoginActivity.this, passwordInput);
                // When L.isEnabled() is true the received code is typed in and login runs
                // immediately.
                if (L.isEnabled()) {
                    passwordInput.setText(data.getResult());
                    login();
                }
            }

            @Override
            public void onAfter(int resultCode) {
                // Re-enables the send button when the request finishes; after a success the next
                // countdown tick disables it again within a second.
                verificationCodeView.setEnabled(true);
            }
        });
    }

    //登录接口
    public void login() {
        // Checks run in order: empty phone, wrong length, empty code, then a trimmed code that
        // differs from verifyCode. The first failure warns and returns without a request. If no
        // code was ever received, verifyCode is null and every entry fails the last check.
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            To.showWarning("手机号码不能为空");
            return;
        } else if (phoneInput.getText().toString().length() != 11) {
            To.showWarning("手机号码输入错误");
            return;
        } else if (TextUtils.isEmpty(passwordInput.getText().toString())) {
            To.showWarning("验证码不能为空");
            return;
        } else if (!passwordInput.getText().toString().trim().equals(verifyCode)) {
            To.showWarning("验证码输入错误!");
            return;
        }
        // Button disabled and loading dialog shown until onAfter undoes both.
        loginView.setEnabled(false);
        loadDialog.show();
        HttpApi.login(this, phoneInput.getText().toString(), passwordInput.getText().toString(), new ToErrorCallback<LoginResult>() {
            @Override
            public void onSuccess(@NonNull LoginResult data) {
                // Keeps the phone number but clears the code and sets time 0, so initData later
                // neither restores a code nor resumes a countdown.
                SpUtils.putString("SPKEY_LOGIN_INPUT", GsonUtils.toJson(new LoginInput(phoneInput.getText().toString(), "", 0)));

                AcM.getInstance().saveUserInfo(data.getResult());
                //每次登陆进来,都是显示默认小区 如果默认小区是空再进行跳转
                if (data.getResult().getProject() != null &&
                        data.getResult().getProject().size() != 0) {

                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);

                    To.showSuccess("登录成功!");
                } else {
                    //无项目
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    // With no project in the result, MainActivity is started and
                    // SelectProjectListFragment is launched over it.
                    SelectProjectListFragment.launch(LoginActivity.this, true, true, false, 0);
                }
                // Both branches close this screen once MainActivity has been started.
                finish();
            }

            @Override
            public void onAfter(int resultCode) {
                loadDialog.dismiss();
                loginView.setEnabled(true);
            }
        });
    }

    /**
     * Each call either ends the countdown or schedules one tick 1000 ms later that decrements,
     * shows the seconds, disables the button and calls back in. From 60 the ticks show 59 s down
     * to 0 s; the call at 0 then shows the resend label, re-enables the button and resets to 60.
     */
    private void startCountdown() {
        if (countdownSeconds <= 0) {
            verificationCodeView.setText(String.valueOf("重新发送"));
            verificationCodeView.setEnabled(true);
            ViewUtils.setBackgroundCompat(verificationCodeView, ResourceUtils.getDrawable(R.drawable.send_button_background_true));
            countdownSeconds = 60;
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countdownSeconds--;
                    verificationCodeView.setText(String.valueOf(countdownSeconds + " s"));
                    ViewUtils.setBackgroundCompat(verificationCodeView, ResourceUtils.getDrawable(R.drawable.login_button_background));
                    verificationCodeView.setEnabled(false);
                    startCountdown();
                }
            }, 1000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press, or one more than 2000 ms after the last, only shows a toast and
        // records the time; a second press within 2000 ms finishes the activity. Returning true
        // consumes the key so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Throws any Throwable unwrapped by casting it to the unchecked type T; the RuntimeException
     * return type only lets callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
