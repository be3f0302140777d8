/*
 * Robolectric tests of the door functions. They cover Bluetooth opening on three door screens
 * using shadow lock devices that are installed and then advertised, upload of open records and its
 * retry, a desktop shortcut, caching and refreshing the QR pass code, remote opening, face pass,
 * the cloud intercom switch, and visitor invitation with SMS and share. Most tests reach a door
 * screen through doorScreen(), and the project picked there decides which door activity class
 * opens. Checks read toasts, SpUtils values and the tables of the test server, which is one static
 * instance shared by all tests.
 */
package com.android.horoy.horoycommunity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.horoy.horoycommunity.activity.CloudIntercomActivity;
import com.android.horoy.horoycommunity.activity.FacePassActivity;
import com.android.horoy.horoycommunity.activity.GenerateQRcodeActivity;
import com.android.horoy.horoycommunity.activity.IntelligentEntranceGuardActivity;
import com.android.horoy.horoycommunity.activity.InviteVisitorsActivity;
import com.android.horoy.horoycommunity.activity.MainActivity;
import com.android.horoy.horoycommunity.activity.NewIntelligentEntranceGuardActivity;
import com.android.horoy.horoycommunity.activity.RemotelyOpenDoorActivity;
import com.android.horoy.horoycommunity.activity.TelvozoGuardActivity;
import com.google.gson.JsonObject;
import com.standin.bluetooth.BleDeviceShadows;
import com.standin.bluetooth.SynotorLock;
import com.standin.bluetooth.TelvozoGate;
import com.telvozo.access.utils.BleUnlockManager2;
import com.velriria.horoysdk.framework.dialog.SimpleWheelViewDialog;
import com.velriria.horoysdk.framework.util.RequestPhoto;
import com.velriria.horoysdk.util.SpUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.List;

import static com.android.horoy.horoycommunity.AppDriver.choose;
import static com.android.horoy.horoycommunity.AppDriver.click;
import static com.android.horoy.horoycommunity.AppDriver.later;
import static com.android.horoy.horoycommunity.AppDriver.server;
import static com.android.horoy.horoycommunity.AppDriver.tapRow;
import static com.android.horoy.horoycommunity.AppDriver.toast;
import static com.android.horoy.horoycommunity.AppDriver.type;
import static com.android.horoy.horoycommunity.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 21-28: door screens of the three lock suppliers, QR pass, remote opening, face pass, cloud intercom, visitors. */
@RunWith(RobolectricTestRunner.class)
public class DoorJobsTest {
    @Rule
    public AppDriver app = new AppDriver();

    /**
     * Set by telvozoGates(), so the cleanup closes the Telvozo BLE manager only in tests that used
     * it.
     */
    private boolean telvozo;

    @After
    public void resetDevicesAndHouse() {
        // BleUnlockManager2 is a singleton obtained through getInstance(), and it outlives this
        // test.
        if (telvozo) BleUnlockManager2.getInstance(app.app()).close();
        // The server's tables persist across tests, so this puts user 1001's main house back on
        // the shared record; record() returns null if that user is missing, which would throw
        // here.
        AppDriver.record("users", "userId", "1001").addProperty("mainHouseCode", "HY001-01-0101");
    }

    private static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private List<JsonObject> table(String name) {
        return server().table(name);
    }

    /**
     * Returns the first pass of the project; get() throws if the server holds none. Tests compare
     * the value before and after an action to see whether the server issued a new code.
     */
    private String passCode(String project) {
        return table("passes").stream().filter(p -> p.get("projectCode").getAsString().equals(project)).findFirst().get().get("passCode").getAsString();
    }

    private void telvozoGates(TelvozoGate... gates) {
        for (TelvozoGate g : gates) BleDeviceShadows.install(g);
        telvozo = true;
        // The shadow LocationManager reports the gps provider as enabled for the Telvozo screens.
        shadowOf(app.app().getSystemService(android.location.LocationManager.class)).setProviderEnabled("gps", true);
    }

    /** Logs in, switches to the project (null: keep the default one) and taps the door function of the home page. */
    private Activity doorScreen(String project) {
        MainActivity main = app.login();
        RecyclerView grid = main.findViewById(R.id.rcv_function);
        // The function grid fills from the home page's answer, so the test waits for its items
        // before it taps one.
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        if (project != null) {
            click(main.findViewById(R.id.btn_project));
            choose(project);
        }
        // Tile 0 is the door function; tapRow() is used because the grid takes clicks only from
        // touch events.
        tapRow(grid, 0);
        return app.follow();
    }

    /** Taps an item of the door screen's title menu. */
    private Activity menu(Activity door, int position) {
        click(door.findViewById(R.id.iv_title_right));
        PopupWindow popup = shadowOf(app.app()).getLatestPopupWindow();
        View content = popup.getContentView();
        // Lays out the popup's content by hand, 800 px wide and at most 1200 px high, so its rows
        // have positions for tapRow() to hit.
        content.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 800, content.getMeasuredHeight());
        tapRow(content.findViewById(R.id.rcv), position);
        return app.follow();
    }

    private void scan(Activity door, SynotorLock... locks) {
        click(door.findViewById(R.id.open_bluetooth));
        BleDeviceShadows.advertise(locks);
        // Gives the scan and the connection one second of main-looper time to finish.
        later(1000);
    }

    @Test
    public void bluetoothDoorOpensStrongestPermittedLockAndUploadsRecords() {
        // Signals are -70 for gate, -80 for hall and -40 for stranger: stranger is strongest but
        // not permitted, so gate, the stronger of the permitted pair, must be the only lock
        // opened.
        SynotorLock gate = new SynotorLock("C8:FD:19:10:00:01", "SN1001000001", -70, "8C2E6A0B4D1F3E57");
        SynotorLock hall = new SynotorLock("C8:FD:19:10:01:01", "SN1001001001", -80, "5A1F3C7E9B2D4F60");
        SynotorLock stranger = new SynotorLock("C8:FD:19:99:00:01", "SN9999", -40, "X");
        for (SynotorLock l : new SynotorLock[]{gate, hall, stranger}) BleDeviceShadows.install(l);
        Activity door = doorScreen(null);
        assertEquals(IntelligentEntranceGuardActivity.class, door.getClass());
        // Scanning before the permitted-device list is cached would leave no lock to match, so the
        // test waits until the list holds gate's key.
        waitFor(() -> SpUtils.getString("SP_KEY_BLUE_DEVICE_LIST", "").contains("8C2E6A0B4D1F3E57"));

        scan(door, gate, hall, stranger);
        assertEquals(1, gate.openTimes.size());
        assertEquals(0, hall.openTimes.size());
        assertEquals("开门成功", toast());
        later(1000);
        waitFor(() -> table("openLogs").stream().anyMatch(o -> o.get("deviceCode").getAsString().equals("SN1001000001")));
        JsonObject log = table("openLogs").stream().filter(o -> o.get("deviceCode").getAsString().equals("SN1001000001")).findFirst().get();
        assertEquals("HY001", log.get("projectCode").getAsString());
        assertTrue(log.get("logs").getAsString().contains("\"eventType\":1"));
        // A successful upload leaves no saved record behind for a later retry.
        assertEquals("", SpUtils.getString("XIMO_OPEN_LOG", ""));
    }

    @Test
    public void lockFailuresReachTheirMessages() {
        // mute is advertised in the scans below but, unlike stranger, is never passed to
        // BleDeviceShadows.install().
        SynotorLock mute = new SynotorLock("C8:FD:19:10:00:01", "SN1001000001", -70, "8C2E6A0B4D1F3E57");
        SynotorLock stranger = new SynotorLock("C8:FD:19:99:00:02", "SN9998", -40, "X");
        BleDeviceShadows.install(stranger);
        Activity door = doorScreen(null);
        waitFor(() -> SpUtils.getString("SP_KEY_BLUE_DEVICE_LIST", "").contains("8C2E6A0B4D1F3E57"));
        scan(door, stranger);
        assertEquals("未扫描到拥有权限的设备", toast());
        scan(door, mute);
        // A second scan while the first is still busy with mute yields the occupied message; ten
        // more seconds then yield the timeout message.
        scan(door, mute);
        assertEquals("设备被占用，请确认蓝牙与定位权限是否开启", toast());
        later(10000);
        assertEquals("通讯连接超时：48", toast());
    }

    @Test
    public void failedOpenRecordUploadIsRetriedFromHomePage() {
        // Seeds a saved, not-yet-uploaded record in the app's own layout: project, device and JSON
        // log joined by ##.
        SpUtils.putString("XIMO_OPEN_LOG", "HY001##SN1001001001##[{\"devSn\":\"SN1001001001\",\"eventType\":1,\"retry\":true}]");
        app.login();
        // Logging in reaches the home page, which uploads the saved record and clears it.
        waitFor(() -> SpUtils.getString("XIMO_OPEN_LOG", "").isEmpty());
        assertTrue(table("openLogs").stream().anyMatch(o -> o.get("logs").getAsString().contains("\"retry\":true")));
    }

    @Test
    public void desktopShortcutOpensDoorScreenAgain() {
        Activity door = doorScreen(null);
        // Menu item 0 of this door screen leads to the shortcut's consent dialog.
        menu(door, 0);
        choose("我已授权");
        ShortcutManager sm = app.app().getSystemService(ShortcutManager.class);
        Intent shortcut = sm.getPinnedShortcuts().get(0).getIntent();
        door.finish();
        // launch() always retargets its intent to StartActivity, so this passes only if
        // StartActivity routes the shortcut's intent to the door screen.
        assertEquals(IntelligentEntranceGuardActivity.class, app.launch(shortcut).getClass());
    }

    @Test
    public void ximoDoorScreenOpensLockAndRefreshesQrCode() {
        SynotorLock lobby = new SynotorLock("C8:FD:19:20:12:01", "V0020000001201", -60, "3B7D1F5A9C2E4068");
        BleDeviceShadows.install(lobby);
        // With the 和悦中心 project (HY002) selected, the door tile opens
        // NewIntelligentEntranceGuardActivity.
        Activity door = doorScreen("和悦中心");
        assertEquals(NewIntelligentEntranceGuardActivity.class, door.getClass());
        waitFor(() -> SpUtils.getString("SP_KEY_BLUE_DEVICE_LIST", "").contains("3B7D1F5A9C2E4068"));
        waitFor(() -> visible(door, R.id.refresh_ll) && AppDriver.text(door, R.id.effective_time).length() > 0);
        String code = passCode("HY002");
        click(door.findViewById(R.id.refresh_btn));
        // The refresh button must make the server issue a new code for HY002.
        waitFor(() -> !passCode("HY002").equals(code));

        scan(door, lobby);
        assertEquals(1, lobby.openTimes.size());
        later(1000);
        waitFor(() -> table("openLogs").stream().anyMatch(o -> o.get("deviceCode").getAsString().equals("V0020000001201")));
    }

    @Test
    public void telvozoDoorOpensStrongestGate() {
        // Both gates are bound to the test user's phone; two has the stronger signal (-55 against
        // -75) and must be the one that opens.
        TelvozoGate one = new TelvozoGate("D4:36:39:30:01:01", "HY003-GATE-01", -75, AppDriver.PHONE);
        TelvozoGate two = new TelvozoGate("D4:36:39:30:01:02", "HY003-GATE-02", -55, AppDriver.PHONE);
        telvozoGates(one, two);
        Activity door = doorScreen("和悦雅苑");
        assertEquals(TelvozoGuardActivity.class, door.getClass());
        waitFor(() -> SpUtils.getString("SP_KEY_TELVOZO_DEVICES1001HY003", "").contains("GATE-02"));
        click(door.findViewById(R.id.open_bluetooth));
        BleDeviceShadows.advertise(one, two);
        // Lets 1.6 s of looper time pass for this screen's scan and connection.
        later(1600);
        assertEquals(1, two.opens);
        assertEquals(0, one.opens);
        assertEquals("门已开启", toast());
    }

    @Test
    public void telvozoGateNotFoundOrRefusingReachesItsMessage() {
        // This gate belongs to another phone number, so it exists but the user may not open it.
        TelvozoGate alien = new TelvozoGate("D4:36:39:30:01:01", "HY003-GATE-01", -60, "13999999999");
        telvozoGates(alien);
        Activity door = doorScreen("和悦雅苑");
        waitFor(() -> SpUtils.getString("SP_KEY_TELVOZO_DEVICES1001HY003", "").contains("GATE-02"));
        click(door.findViewById(R.id.open_bluetooth));
        // Nothing has been advertised yet, so this first tap ends with the not-found message.
        later(1500);
        assertEquals("获取设备失败：10003 找不到门禁", toast());
        click(door.findViewById(R.id.open_bluetooth));
        BleDeviceShadows.advertise(alien);
        // This time the gate is found, and it refuses the user.
        later(600);
        assertEquals("获取设备失败：10006 没有开门权限", toast());
    }

    @Test
    public void qrPassCodeIsCachedAtLaunchAndRefreshed() {
        MainActivity first = app.login();
        waitFor(() -> ((RecyclerView) first.findViewById(R.id.rcv_function)).getAdapter().getItemCount() > 0);
        // The first main screen closes; the next launch then starts the app again while the user
        // is still logged in, since after() has not run yet.
        first.finish();
        app.follow();
        Activity main = app.launch(null);
        // The launch caches the HY001 pass in SharedPreferences before the door screen is opened.
        waitFor(() -> SpUtils.getString("SPNAME_GUARD_QR", "SPKEY_GUARD_QR", "").contains("HY001"));
        String cached = passCode("HY001");
        RecyclerView grid = main.findViewById(R.id.rcv_function);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        tapRow(grid, 0);
        Activity door = app.follow();
        assertTrue(visible(door, R.id.effective_time));
        // The server code is unchanged, so the door screen showed the cached pass without
        // requesting a new one.
        assertEquals(cached, passCode("HY001"));
        // A minute of looper time passes, after which the screen must ask the server for a new
        // pass.
        later(60000);
        waitFor(() -> !cached.equals(passCode("HY001")));
    }

    @Test
    public void remoteOpeningOpensTappedDoor() {
        Activity door = doorScreen("和悦中心");
        click(door.findViewById(R.id.pass_code));
        Activity remote = app.follow();
        assertEquals(RemotelyOpenDoorActivity.class, remote.getClass());
        RecyclerView groups = remote.findViewById(R.id.rcv);
        waitFor(() -> groups.getAdapter().getItemCount() > 0);
        // The groups list holds a nested list in each row; this taps the first door of the first
        // group.
        tapRow(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_rcv), 0);
        waitFor(() -> server().openedDoors().contains("V0020000001201"));
        waitFor(() -> "开门成功".equals(toast()));
    }

    @Test
    public void facePassRegistersAndDeletesPhoto() throws IOException {
        app.storageAndCamera();
        // On this door screen, menu item 0 opens face pass, whereas on the default project's door
        // screen item 0 was the shortcut.
        Activity face = menu(doorScreen("和悦中心"), 0);
        assertEquals(FacePassActivity.class, face.getClass());
        TextView button = face.findViewById(R.id.registration_face_pass_btn);
        waitFor(() -> "注册人脸通行".equals(button.getText().toString()));
        click(button);
        click(face.findViewById(R.id.select_image_btn));
        choose("拍照");
        // The camera request started for a result is answered by writing a one-pixel PNG to the
        // path the app reads and then returning RESULT_OK.
        Intent camera = shadowOf(face).getNextStartedActivityForResult().intent;
        AppDriver.writePhoto(new File(RequestPhoto.takePhotoFilePath, RequestPhoto.tempPhotoName));
        shadowOf(face).receiveResult(camera, Activity.RESULT_OK, null);
        click(face.findViewById(R.id.submit_image_btn));
        // Once the photo is registered, the same button switches to deleting it.
        waitFor(() -> "删除".equals(button.getText().toString()));
        assertTrue(table("faces").stream().anyMatch(f -> f.get("projectCode").getAsString().equals("HY002")));
        click(button);
        waitFor(() -> "注册人脸通行".equals(button.getText().toString()));
        assertTrue(table("faces").stream().noneMatch(f -> f.get("userId").getAsString().equals("1001")));
    }

    @Test
    public void cloudIntercomSwitchTogglesHouseCalls() {
        Activity intercom = menu(doorScreen("和悦中心"), 1);
        assertEquals(CloudIntercomActivity.class, intercom.getClass());
        waitFor(() -> AppDriver.text(intercom, R.id.housing_trust_name).length() > 0);
        assertTrue(visible(intercom, R.id.record_layout));
        assertEquals("12楼1201", AppDriver.text(intercom, R.id.housing_trust_name));
        // rel is the live server record, so the waits below see sipCall change and then return to
        // its first value.
        JsonObject rel = table("relations").stream().filter(r -> r.get("userHouseId").getAsString().equals("R2")).findFirst().get();
        int before = rel.get("sipCall").getAsInt();
        click(intercom.findViewById(R.id.tbt_start_page));
        waitFor(() -> rel.get("sipCall").getAsInt() != before);
        click(intercom.findViewById(R.id.tbt_start_page));
        waitFor(() -> rel.get("sipCall").getAsInt() == before);
    }

    @Test
    public void invitedVisitorGetsQrCodeAndSmsAndShare() throws Exception {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Makes the package manager report a package with this name as installed, for the share
        // step at the end.
        shadowOf(app.app().getPackageManager()).installPackage(wx);
        Activity door = doorScreen(null);
        click(door.findViewById(R.id.invite_visitors));
        Activity invite = app.follow();
        assertEquals(InviteVisitorsActivity.class, invite.getClass());
        waitFor(() -> ((TextView) invite.findViewById(R.id.invite_visitors_address)).length() > 0);
        type(invite.findViewById(R.id.invite_visitors_name), "赵访客");
        type(invite.findViewById(R.id.invite_visitors_phone), "13912349876");
        // Clearing the name after the phone has been typed makes the first submit hit the
        // empty-name check.
        type(invite.findViewById(R.id.invite_visitors_name), "");
        click(invite.findViewById(R.id.invite_visitors_button));
        assertEquals("请输入名字", toast());
        type(invite.findViewById(R.id.invite_visitors_name), "赵访客");
        click(invite.findViewById(R.id.invite_visitors_button));
        assertEquals("请输入性别", toast());
        click(invite.findViewById(R.id.sex_layout));
        SimpleWheelViewDialog<?> sex = (SimpleWheelViewDialog<?>) shadowOf(app.app()).getLatestPopupWindow();
        // Item 1 of the sex wheel is the choice that the QR page later shows as the 女士 title.
        sex.wheelView.setCurrentItem(1);
        click(sex.getContentView().findViewById(R.id.btn_done));
        click(invite.findViewById(R.id.invite_visitors_button));
        Activity qr = app.follow();
        assertEquals(GenerateQRcodeActivity.class, qr.getClass());
        waitFor(() -> table("invites").stream().anyMatch(v -> v.get("visitorPhone").getAsString().equals("13912349876")));
        JsonObject inv = table("invites").stream().filter(v -> v.get("visitorPhone").getAsString().equals("13912349876")).findFirst().get();
        assertEquals("赵访客", inv.get("visitorName").getAsString());
        assertEquals("HY001-01-1", inv.get("unitCode").getAsString());
        waitFor(() -> "访客：赵访客女士".equals(((TextView) qr.findViewById(R.id.qr_name)).getText().toString()));

        click(qr.findViewById(R.id.iv_title_right));
        choose("短信分享");
        waitFor(() -> table("smsOutbox").stream().anyMatch(m -> m.get("phone").getAsString().equals("13912349876")));
        click(qr.findViewById(R.id.iv_title_right));
        // Sharing starts an activity outside the app; follow() records its intent in app.external
        // instead of opening it.
        choose("分享到微信");
        app.follow();
        Intent shared = app.external.get(app.external.size() - 1);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(inv.get("passCode").getAsString()));
    }
}
