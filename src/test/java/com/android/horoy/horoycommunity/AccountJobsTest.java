/*
 * Robolectric end-to-end tests of the account flows: splash ad, SMS login, account recovery,
 * profile editing and settings. Each test drives real activities through AppDriver helpers (click,
 * type, later, waitFor). It then reads results from screen text, the latest toast and the test
 * server's tables, which the app reaches once pointAtServer has run. The private helpers at the
 * end chain the common steps: launch, point at the server, fill fields, then pick up the next
 * screen with app.follow().
 */
package com.android.horoy.horoycommunity;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.horoy.horoycommunity.activity.ChangeUsernameActivity;
import com.android.horoy.horoycommunity.activity.LoginActivity;
import com.android.horoy.horoycommunity.activity.MainActivity;
import com.android.horoy.horoycommunity.activity.PersonalInformationActivity;
import com.android.horoy.horoycommunity.activity.RecoverAccountActivity;
import com.android.horoy.horoycommunity.activity.SettingsActivity;
import com.android.horoy.horoycommunity.activity.VerificationCodeActivity;
import com.android.horoy.horoycommunity.fragment.CommunityActivityListFragment;
import com.android.horoy.horoycommunity.fragment.SelectProjectListFragment;
import com.android.horoy.horoycommunity.manager.AcM;
import com.google.gson.JsonObject;
import com.velriria.horoysdk.framework.activity.AdvertisementActivity;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.dialog.SimpleWheelViewDialog;
import com.velriria.horoysdk.framework.fragment.BaseWebFragment;
import com.velriria.horoysdk.framework.manager.MediaGuideManager;
import com.velriria.horoysdk.framework.util.RequestPhoto;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.SpUtils;
import com.veltebex.vphone.inter.GlobalValue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

import static com.android.horoy.horoycommunity.AppDriver.choose;
import static com.android.horoy.horoycommunity.AppDriver.click;
import static com.android.horoy.horoycommunity.AppDriver.dialog;
import static com.android.horoy.horoycommunity.AppDriver.record;
import static com.android.horoy.horoycommunity.AppDriver.later;
import static com.android.horoy.horoycommunity.AppDriver.server;
import static com.android.horoy.horoycommunity.AppDriver.settle;
import static com.android.horoy.horoycommunity.AppDriver.text;
import static com.android.horoy.horoycommunity.AppDriver.texts;
import static com.android.horoy.horoycommunity.AppDriver.toast;
import static com.android.horoy.horoycommunity.AppDriver.type;
import static com.android.horoy.horoycommunity.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * JUnit creates this rule for each test; follow(), top(), launch() and external on it give
     * access to the screens started and the intents sent to other apps.
     */
    @Rule
    public AppDriver app = new AppDriver();

    // ---- 1. launch and splash ad ----

    @Test
    public void validSplashAdCountsDownToMainScreen() {
        // The countdown starts at 3, reads 2 after another 2000 ms, and after 3000 ms more (5 s in
        // all) the main screen is expected.
        Activity ad = relaunchWithAd();
        assertEquals("3 跳过", text(ad, R.id.tv_down_count));
        later(2000);
        assertEquals("2 跳过", text(ad, R.id.tv_down_count));
        later(3000);
        assertEquals(MainActivity.class, app.follow().getClass());
    }

    @Test
    public void tappingSplashAdOpensItsLink() {
        Activity ad = relaunchWithAd();
        // Tapping the ad background opens its link target, the community activity list, and
        // finishes the ad screen.
        click(ad.findViewById(R.id.iv_advertisement_bg));
        assertTrue(((OneFragmentActivity) app.follow()).fragment instanceof CommunityActivityListFragment);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void splashAdSwitchedOffInSettingsIsSkipped() {
        MainActivity main = loginWithAd();
        Activity settings = openMine(main, R.id.mine_setting);
        // Turning the start-page switch off must stop the ad: after both screens close, a new
        // launch goes straight to the main screen even though the ad image is cached.
        click(settings.findViewById(R.id.tbt_start_page));
        settings.finish();
        main.finish();
        assertEquals(MainActivity.class, app.launch(null).getClass());
    }

    // ---- 2. login by SMS code ----

    @Test
    public void smsLoginCountsDownAndLeadsNewUserToProjectChoice() {
        Activity login = releaseLogin();
        // A fresh 139 number is built for each run from the last eight digits of nanoTime. For
        // example, 1234567890123 gives 13967890123, so the server sees a new user with no project.
        String phone = String.format("139%08d", System.nanoTime() % 100000000);
        type(login.findViewById(R.id.login_phone_number), phone);
        TextView send = login.findViewById(R.id.login_verification_code);
        click(send);
        // The send button counts down from 60: after one second it reads 59 s and is disabled, and
        // after a further 60 s it offers to resend.
        waitFor(() -> "发送验证码成功!".equals(toast()));
        later(1000);
        assertEquals("59 s", send.getText().toString());
        assertFalse(send.isEnabled());
        later(60000);
        assertEquals("重新发送", send.getText().toString());
        // The code typed is the one the server recorded for this number, so the login button
        // becomes enabled.
        type(login.findViewById(R.id.login_passwords), server().lastSmsCode(phone));
        View go = login.findViewById(R.id.login_button);
        assertTrue(go.isEnabled());
        click(go);
        // A new user lands on the project list, and skipping it with the title's right button
        // leads to the main screen.
        waitFor(() -> app.follow() instanceof OneFragmentActivity);
        assertTrue(((OneFragmentActivity) app.top()).fragment instanceof SelectProjectListFragment);
        click(app.top().findViewById(R.id.tv_title_right));
        assertEquals(MainActivity.class, app.follow().getClass());
        assertEquals(phone, AcM.getInstance().getUserInfo().getMobile());
        assertTrue(server().table("users").stream().anyMatch(u -> phone.equals(u.get("mobile").getAsString())));
        // A successful login also stores the server's base URL under SPKEY_CUSTOM_IP.
        assertEquals(server().baseUrl(), SpUtils.getString("SPKEY_CUSTOM_IP", ""));
    }

    @Test
    public void loginShowsServerRefusalAndRejectsWrongCode() {
        Activity login = releaseLogin();
        // A number starting with 2 is refused by the server's answer; the button stays enabled
        // because no countdown starts.
        type(login.findViewById(R.id.login_phone_number), "23456789012");
        TextView send = login.findViewById(R.id.login_verification_code);
        click(send);
        waitFor(() -> "手机号码格式错误".equals(toast()));
        assertTrue(send.isEnabled());
        type(login.findViewById(R.id.login_passwords), "1234");
        // A wrong code shows an error toast at once and keeps the user on the login screen.
        click(login.findViewById(R.id.login_button));
        assertEquals("验证码输入错误!", toast());
        assertEquals(LoginActivity.class, app.follow().getClass());
    }

    // ---- 3. recover account ----

    @Test
    public void recoverAccountRebindsNewPhone() {
        // The right identity number for the seeded account (user 1090) moves it to 13900000090;
        // the code screen finishes and the login screen follows.
        Activity code = recover(openRecover(), "44030119950505009X", "13900000090");
        waitFor(code::isFinishing);
        assertEquals("找回密码成功！", toast());
        assertEquals("13900000090", record("users", "userId", "1090").get("mobile").getAsString());
        assertEquals(LoginActivity.class, app.follow().getClass());
    }

    @Test
    public void recoverAccountRefusesMissingNameAndWrongIdentity() {
        Activity rec = openRecover();
        // Requesting a code with every field empty is refused first for the missing name.
        click(rec.findViewById(R.id.obtain_verification_code));
        assertEquals("姓名不能为空", toast());
        // An identity number that differs in its last digits does not match the original phone, so
        // the code screen stays open.
        Activity code = recover(rec, "440301199505050000", "13900000091");
        waitFor(() -> "账号信息与原手机号不匹配".equals(toast()));
        assertFalse(code.isFinishing());
    }

    // ---- 4. personal information ----

    @Test
    public void personalInformationChangesSexNicknameAndAvatar() throws IOException {
        app.storageAndCamera();
        MainActivity main = loginWithoutProject("13800000091");
        Activity info = openMine(main, R.id.layout_user);
        assertEquals(PersonalInformationActivity.class, info.getClass());
        waitFor(() -> "13800000091".equals(text(info, R.id.personal_phone)));
        assertEquals("男", text(info, R.id.personal_sex));
        // me is the server's live record, so its fields can be checked after each change without
        // fetching again.
        JsonObject me = record("users", "userId", "1091");

        click(info.findViewById(R.id.ll_sex));
        SimpleWheelViewDialog<?> wheel = (SimpleWheelViewDialog<?>) shadowOf(app.app()).getLatestPopupWindow();
        // Picking wheel item 1 must show the second sex option on screen and store f on the
        // server.
        wheel.wheelView.setCurrentItem(1);
        click(wheel.getContentView().findViewById(R.id.btn_done));
        waitFor(() -> "女".equals(text(info, R.id.personal_sex)));
        assertEquals("f", me.get("sex").getAsString());

        click(info.findViewById(R.id.ll_name));
        Activity name = app.follow();
        assertEquals(ChangeUsernameActivity.class, name.getClass());
        type(name.findViewById(R.id.change_username_et), "吴小磊");
        click(name.findViewById(R.id.tv_title_right));
        // Robolectric does not pass results between activities by itself, so the name screen's
        // result is handed to the info screen by hand.
        shadowOf(info).receiveResult(name.getIntent(), shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        waitFor(() -> "吴小磊".equals(me.get("nickName").getAsString()));
        assertEquals("吴小磊", text(info, R.id.personal_name));

        click(info.findViewById(R.id.ll_avatar));
        choose("拍照");
        // The camera step and then the crop step each write a file and answer OK; after that, the
        // avatar is uploaded and its URL must point under the server's file/ path.
        photoFrom(info, MediaStore.ACTION_IMAGE_CAPTURE, RequestPhoto.tempPhotoName);
        photoFrom(info, "com.android.camera.action.CROP", RequestPhoto.cropPhotoName);
        waitFor(() -> AcM.getInstance().getUserInfo().getHeadImgUrl().startsWith(server().baseUrl() + "file/"));
        assertEquals("修改成功!", toast());
        assertEquals(AcM.getInstance().getUserInfo().getHeadImgUrl(), me.get("headImgUrl").getAsString());
    }

    @Test
    public void nicknameEmptyOrWithSymbolsIsRefused() {
        Activity info = openMine(app.login(), R.id.layout_user);
        waitFor(() -> text(info, R.id.personal_phone).length() > 0);
        click(info.findViewById(R.id.ll_name));
        Activity name = app.follow();
        // An empty name and a name with symbols are each refused on the name screen, which stays
        // open.
        type(name.findViewById(R.id.change_username_et), "");
        click(name.findViewById(R.id.tv_title_right));
        assertEquals("昵称不能为空", toast());
        type(name.findViewById(R.id.change_username_et), "磊@#");
        click(name.findViewById(R.id.tv_title_right));
        assertEquals("昵称不能包含特殊符号及表情", toast());
        assertFalse(name.isFinishing());
    }

    // ---- 5. settings ----

    @Test
    public void settingsClearCacheShowAgreementAndLogout() throws IOException {
        app.storageAndCamera();
        MainActivity main = app.login();
        app.startSip(main);
        Activity settings = openMine(main, R.id.mine_setting);
        assertEquals(SettingsActivity.class, settings.getClass());
        // A file written into the cache directory must be deleted by clearing the cache, after
        // which the size reads 0B.
        File junk = new File(BaseConfig.cacheDir, "junk.bin");
        AppDriver.writePhoto(junk);
        click(settings.findViewById(R.id.layout_cache_size));
        click(dialog().findViewById(R.id.tv_define));
        waitFor(() -> "0B".equals(text(settings, R.id.tv_cache_size)));
        assertFalse(junk.exists());
        assertEquals("清除缓存成功！", toast());

        click(settings.findViewById(R.id.tv_protocol));
        Activity web = app.follow();
        assertTrue(((OneFragmentActivity) web).fragment instanceof BaseWebFragment);
        // texts collects the visible strings of the web screen, and only the agreement title is
        // expected there.
        assertEquals("[隐私政策及服务协议]", texts(web.getWindow().getDecorView()).toString());
        web.finish();

        click(settings.findViewById(R.id.bt_logout));
        // Confirming logout must clear both the app's login and the intercom login state read
        // through main.
        click(dialog().findViewById(R.id.tv_define));
        assertEquals(LoginActivity.class, app.follow().getClass());
        assertFalse(AcM.getInstance().isLogin());
        assertFalse(GlobalValue.isLoggedIn(main));
    }

    @Test
    public void versionCheckOffersNewerVersionAndInstallsIt() {
        app.storageAndCamera();
        Activity settings = openMine(app.login(), R.id.mine_setting);
        // Lets the app request package installs, so the install intent can be sent.
        shadowOf(app.app().getPackageManager()).setCanRequestPackageInstalls(true);
        JsonObject v = server().table("appVersion").get(0);
        // Raising the first appVersion row to 9.9 makes the app offer an update; finally restores
        // 1.0, so later tests see the old value even when this one fails.
        v.addProperty("version", "9.9");
        try {
            click(settings.findViewById(R.id.layout_version));
            waitFor(() -> dialog() != null && dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains("有新的版本V9.9"));
            click(dialog().findViewById(R.id.tv_define));
            // Confirming the update downloads 9.9.apk into the APK directory and then sends a view
            // intent to the installer.
            waitFor(() -> app.follow() != null && app.external.stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())));
            assertTrue(new File(BaseConfig.apkDir, "9.9.apk").exists());
        } finally {
            v.addProperty("version", "1.0");
        }
    }

    // ---- helpers ----

    /** The login screen of a release build (no auto-filled code), pointed at the stand-in. */
    private Activity releaseLogin() {
        Activity login = app.launch(null);
        AppDriver.pointAtServer(login);
        // Logging is turned off only after the launch and after the server address is set, before
        // any code is requested.
        L.setEnabled(false);
        return login;
    }

    /** Logs in a user who has no house: the project list follows, which the user skips. */
    private MainActivity loginWithoutProject(String phone) {
        Activity login = app.launch(null);
        AppDriver.pointAtServer(login);
        type(login.findViewById(R.id.login_phone_number), phone);
        // Unlike releaseLogin, logging is left unchanged and no code is typed; sending the code
        // alone must lead to the project list.
        click(login.findViewById(R.id.login_verification_code));
        waitFor(() -> app.follow() instanceof OneFragmentActivity);
        click(app.top().findViewById(R.id.tv_title_right));
        return (MainActivity) app.follow();
    }

    private Activity openMine(MainActivity main, int entry) {
        // Child 3, the fourth tab, must be selected before the entry view can be found and
        // clicked.
        click(((ViewGroup) main.findViewById(R.id.rg_tab)).getChildAt(3));
        click(main.findViewById(entry));
        return app.follow();
    }

    /** Logs in; the main screen fetches the splash ad, whose image is then downloaded. */
    private MainActivity loginWithAd() {
        app.storageAndCamera();
        MainActivity main = app.login();
        // The AD1 file in the ad cache shows that the ad image has been downloaded.
        waitFor(() -> new File(MediaGuideManager.adCacheDir, "AD1").exists());
        settle(); // the file may be left from an earlier test while the ad list is still on its way
        return main;
    }

    /** Leaves the app after the ad was fetched and starts it again. */
    private Activity relaunchWithAd() {
        loginWithAd().finish();
        Activity ad = app.launch(null);
        // Because the ad is now cached, the second launch must open the ad screen.
        assertEquals(AdvertisementActivity.class, ad.getClass());
        return ad;
    }

    private Activity openRecover() {
        Activity login = app.launch(null);
        AppDriver.pointAtServer(login);
        click(login.findViewById(R.id.forget_password));
        Activity rec = app.follow();
        assertEquals(RecoverAccountActivity.class, rec.getClass());
        return rec;
    }

    /** Recovers the seeded account 13800000090 onto a new phone, up to entering the SMS code. */
    private Activity recover(Activity rec, String idCard, String newPhone) {
        type(rec.findViewById(R.id.account_name), "周敏");
        type(rec.findViewById(R.id.account_id_card), idCard);
        type(rec.findViewById(R.id.account_original_phone), "13800000090");
        type(rec.findViewById(R.id.account_new_phone), newPhone);
        click(rec.findViewById(R.id.obtain_verification_code));
        waitFor(() -> app.follow() instanceof VerificationCodeActivity);
        Activity code = app.top();
        assertEquals(newPhone, text(code, R.id.code_original_phone));
        // The first child of the code view receives the whole SMS code the server recorded for the
        // new phone.
        type(((ViewGroup) code.findViewById(R.id.verify_code_view)).getChildAt(0), server().lastSmsCode(newPhone));
        return code;
    }

    /** The other app (camera, cropper) the screen started writes its picture and answers OK. */
    private void photoFrom(Activity host, String action, String file) throws IOException {
        app.follow();
        // reduce keeps the latest intent sent with this action, and get throws if none was sent.
        Intent sent = app.external.stream().filter(i -> action.equals(i.getAction())).reduce((a, b) -> b).get();
        AppDriver.writePhoto(new File(RequestPhoto.takePhotoFilePath, file));
        // No data intent is passed back, so the screen has to find the picture through its known
        // file path.
        shadowOf(host).receiveResult(sent, Activity.RESULT_OK, null);
    }

}
