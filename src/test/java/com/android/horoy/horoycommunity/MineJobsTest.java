/*
 * Drives the app's personal-area features end to end under Robolectric against the server tables
 * reached through server(): points, house members and the default house, first house
 * authentication, trust and loan requests, release passes, app links and the web bridge. Each test
 * logs in or launches logged out, moves on by clicking real views, and then checks both the screen
 * text and the server's JSON records. The tables are shared by all tests and changed in place, so
 * tests that add rows remove them in finally blocks, and job54 also puts the user's main house
 * code back. Private helpers chain the navigation: mine opens the fourth tab and one of its items,
 * pickRow taps a list row by its text, link fires a VIEW intent, and introForm and openRequest
 * build on these.
 */
package com.android.horoy.horoycommunity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.PopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.horoy.horoycommunity.activity.AddHousingTrustActivity;
import com.android.horoy.horoycommunity.activity.AddSmallLoanActivity;
import com.android.horoy.horoycommunity.activity.ApplyReleaseActivity;
import com.android.horoy.horoycommunity.activity.ApplyReleaseDetailsActivity;
import com.android.horoy.horoycommunity.activity.AuthenticationCompanyActivity;
import com.android.horoy.horoycommunity.activity.AuthenticationHouseActivity;
import com.android.horoy.horoycommunity.activity.UseImmediatelyActivity;
import com.android.horoy.horoycommunity.activity.HousingTrustActivity;
import com.android.horoy.horoycommunity.activity.SmallLoanActivity;
import com.android.horoy.horoycommunity.activity.MainActivity;
import com.android.horoy.horoycommunity.activity.MineSpaceActivity;
import com.android.horoy.horoycommunity.activity.SearchOfficeStaffActivity;
import com.android.horoy.horoycommunity.fragment.ArticleReleaseListFragment;
import com.android.horoy.horoycommunity.fragment.IntegralExchangeRecordListFragment;
import com.android.horoy.horoycommunity.fragment.IntegralMyFragment;
import com.android.horoy.horoycommunity.fragment.PayBillListFragment;
import com.android.horoy.horoycommunity.fragment.SearchHouseListFragment;
import com.android.horoy.horoycommunity.fragment.SelectProjectListFragment;
import com.android.horoy.horoycommunity.fragment.TopicDetailFragment;
import com.android.horoy.horoycommunity.util.JsInterface;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.fragment.BaseWebFragment;
import com.velriria.horoysdk.framework.manager.H5PayManager;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.dialog.BaseWheelViewDialog;
import com.velriria.horoysdk.framework.dialog.SimpleWheelViewDialog;
import com.velriria.horoysdk.framework.util.RequestPhoto;
import com.velriria.horoysdk.framework.view.PickMultiPhotoView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import java.time.Duration;

import static com.android.horoy.horoycommunity.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 53-60: points, my houses, authentication, housing trust, small loan, release passes, CCB, web pages. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppDriver,
     * and every helper below goes through this one field.
     */
    @Rule
    public AppDriver app = new AppDriver();

    /**
     * Clicks child 3 of rg_tab (the fourth tab), then the given item on it, and returns what
     * app.next(main) gives for the screen opened from main; callers cast the result, so the id
     * must open the activity class they expect.
     */
    private Activity mine(MainActivity main, int id) {
        click(((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(3));
        click(main.findViewById(id));
        return app.next(main);
    }

    @Test
    public void job53PointsEarnedOnAPageThenShownWithSpending() {
        // A spending row of -3 points for userId 1002, stamped with the current time, goes into
        // the scores table before login, so both the record list and the total below include it.
        JsonObject spent = new JsonParser().parse("{userId:'1002', kind:'02', description:'兑换洗车券', score:-3, recTime:" + System.currentTimeMillis() + "}").getAsJsonObject();
        server().table("scores").add(spent);
        // Logs in with the mobile whose records carry userId 1002, the id used to filter scores
        // below.
        MainActivity main = app.login("13800000001");
        ListView lv = main.findViewById(R.id.lv_home);
        // The home list counts its header views, so the first data row sits at position
        // getHeaderViewsCount(); with two headers it is position 2, and the wait ensures at least
        // one such row exists before the click.
        waitFor(() -> lv.getCount() > lv.getHeaderViewsCount());
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        assertTrue(app.page(TopicDetailFragment.class) != null);
        // Ten seconds of main-looper time pass on the topic page, and only then is a scores record
        // with rule topicRead expected for 1002.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> record("scores", "userId", "1002", "rule", "topicRead") != null);
        // Finishing the topic screen returns to main; follow() must then report main as the top
        // screen before the strip is used.
        app.top().finish();
        View strip = main.findViewById(R.id.layout_anno);
        assertEquals(main, app.follow());
        // the strip turns every 3 s; tapped while it shows the points (their answer may still be on its way)
        android.widget.ViewAnimator annos = strip.findViewById(R.id.vs_annos);
        // Each retry moves the looper three seconds, one turn of the strip, until its current
        // child shows the points text, so the click below lands on that entry.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return texts(annos.getCurrentView()).toString().contains("我的积分");
        });
        click(strip);
        app.page(IntegralMyFragment.class);
        Activity my = app.top();
        // The expected total is summed over every scores row for 1002 on the server, covering the
        // -3 spend and the new reading reward; for example rows of +2 and -3 would expect the text
        // "-1".
        int total = 0;
        for (JsonObject s : server().table("scores")) if (s.get("userId").getAsString().equals("1002")) total += s.get("score").getAsInt();
        String sum = String.valueOf(total);
        waitFor(() -> sum.equals(((TextView) my.findViewById(R.id.tv_my_integral)).getText().toString()));
        // The reading reward row must show +2; the exchange record list opened next must show the
        // -3 spend.
        assertTrue(texts(row(root(my), "浏览邻里话题")).contains("+2"));
        click(my.findViewById(R.id.bt_exchange_record));
        app.page(IntegralExchangeRecordListFragment.class);
        assertTrue(texts(row(root(app.top()), "兑换洗车券")).contains("-3"));
    }

    @Test
    public void job54MyHousesMembersApproveAndDefault() {
        // Holds the live users record of 1001; the server changes this same object, which is why
        // mainHouseCode is read from it after the click and reset on it in finally.
        JsonObject me = record("users", "userId", "1001");
        // Adds user 1954 and a pending relation (status 01, relationType 02) to house
        // HY001-01-0101; this record drives the red dot on that house row and the third member
        // row.
        server().table("users").add(new JsonParser().parse("{userId:1954, mobile:'13800001954', userName:'赵六', nickName:'小六', status:'01'}").getAsJsonObject());
        JsonObject rel = new JsonParser().parse("{userHouseId:'R1954', userId:'1954', houseCode:'HY001-01-0101', relationType:'02', status:'01', position:'', sipCall:0}").getAsJsonObject();
        server().table("relations").add(rel);
        // The finally block runs even when an assertion fails, so later tests see the seeded
        // relations and main house again.
        try {
            MainActivity main = app.login();
            MineSpaceActivity space = (MineSpaceActivity) mine(main, R.id.mine_space);
            // The house row shown as 1栋1单元101 must carry the default label and show its red dot,
            // which here comes from the pending member.
            View row = row(root(space), "1栋1单元101");
            assertTrue(texts(row).contains("默认房屋"));
            assertEquals(View.VISIBLE, row.findViewById(R.id.view_red_dot).getVisibility());
            // Tapping the house opens the member list, whose right title reads 默认房屋 because this
            // house is the default.
            tapIn(row);
            SearchOfficeStaffActivity staff = (SearchOfficeStaffActivity) app.next(space);
            assertEquals("默认房屋", ((TextView) staff.findViewById(R.id.tv_title_right)).getText().toString());
            ListView members = staff.findViewById(R.id.authentication_list);
            // Position 2 is built straight from the adapter rather than found among visible
            // children; its three texts are the nickname, the role and the review label.
            View mate = members.getAdapter().getView(2, null, members);
            assertEquals(java.util.Arrays.asList("小六", "家属", "审核"), texts(mate));
            click(mate.findViewById(R.id.space_examine));
            // The review button opens a popup read as the latest PopupWindow; menu row 0 is taken,
            // and the status that follows is 02.
            PopupWindow menu = shadowOf(app.app()).getLatestPopupWindow();
            RecyclerView rcv = menu.getContentView().findViewById(R.id.rcv);
            tapRow(rcv, 0);
            waitFor(() -> "操作成功！".equals(toast()));
            // rel is the same object the server holds, so the approval shows on it without a
            // refetch; a freshly built member row then labels its button 解绑.
            assertEquals("02", rel.get("status").getAsString());
            assertEquals("解绑", ((TextView) members.getAdapter().getView(2, null, members).findViewById(R.id.space_examine)).getText().toString());
            // Closing the member list returns to the space screen before the second house is
            // opened.
            staff.finish();
            app.follow();
            View other = row(root(space), "3栋301");
            tapIn(other);
            SearchOfficeStaffActivity rented = (SearchOfficeStaffActivity) app.next(space);
            // On a house that is not the default, the right title acts as a button; after the
            // click it reads 默认房屋 and the server stores HY003-03-0301 as mainHouseCode.
            click(rented.findViewById(R.id.tv_title_right));
            waitFor(() -> "默认房屋".equals(text(rented, R.id.tv_title_right)));
            assertEquals("HY003-03-0301", me.get("mainHouseCode").getAsString());
            rented.finish();
            app.follow();
            // Back on the space screen the list reloads, and the 3栋301 row must now carry the
            // default label.
            waitFor(() -> texts(row(root(space), "3栋301")).contains("默认房屋"));
        } finally {
            me.addProperty("mainHouseCode", "HY001-01-0101");
            server().table("relations").remove(rel);
        }
    }

    /** Taps the row of the list on the top screen that shows the text; returns the screen it opens. */
    private Activity pickRow(String text) {
        // The screen on top before the tap is the one handed to next, so the screen returned is
        // the one opened from it, not an older one.
        Activity a = app.follow();
        tapIn(row(root(a), text));
        return app.next(a);
    }

    @Test
    public void job55NewUserAuthenticatesAFreeHouseAndItsFunctionsOpen() {
        // Launches with no intent while logged out, aims the login screen at the test server, and
        // sends a mobile that has no user yet.
        Activity login = app.launch(null);
        pointAtServer(login);
        type(login.findViewById(R.id.login_phone_number), "13855550601");
        click(login.findViewById(R.id.login_verification_code));
        // A new user goes to a OneFragmentActivity for choosing a project instead of the main
        // screen.
        waitFor(() -> app.follow() instanceof OneFragmentActivity);
        app.page(SelectProjectListFragment.class);
        // Project, then building, then unit are picked in turn; the unit row opens the house
        // authentication form.
        pickRow("和悦花园");
        pickRow("2栋");
        AuthenticationHouseActivity auth = (AuthenticationHouseActivity) pickRow("2栋1单元601");
        // The finally block looks the relation up by house code, because the new user's id is only
        // known once authentication has succeeded.
        try {
            assertEquals("和悦花园", ((TextView) auth.findViewById(R.id.house_project_name)).getText().toString());
            // The ID type is loaded from the server, so the wait keeps typing and submitting from
            // running before it arrives.
            waitFor(() -> "身份证".equals(((TextView) auth.findViewById(R.id.tv_id_type)).getText().toString()));
            type(auth.findViewById(R.id.house_name), "钱七");
            type(auth.findViewById(R.id.house_id_card), "440301199001010601");
            click(auth.findViewById(R.id.house_submit));
            // Submitting without an identity is refused with a toast and leaves the form open.
            assertEquals("请选择身份", toast());
            click(auth.findViewById(R.id.ll_identiry));
            // Confirming the identity popup without turning it keeps its first entry, shown as 业主.
            click(((PopupWindow) shadowOf(app.app()).getLatestPopupWindow()).getContentView().findViewById(R.id.btn_done));
            assertEquals("业主", ((TextView) auth.findViewById(R.id.house_identity)).getText().toString());
            click(auth.findViewById(R.id.house_submit));
            // A successful submit finishes the form; the server then holds a relation with
            // houseCode HY001-02-0601, relationType 01 and status 02, and the user gets
            // certificate type 01 and the typed ID number.
            waitFor(auth::isFinishing);
            assertEquals("认证成功", toast());
            JsonObject me = record("users", "mobile", "13855550601");
            JsonObject rel = record("relations", "userId", me.get("userId").getAsString());
            assertEquals(java.util.Arrays.asList("HY001-02-0601", "01", "02", "01", "440301199001010601"), java.util.Arrays.asList(rel.get("houseCode").getAsString(),
                    rel.get("relationType").getAsString(), rel.get("status").getAsString(), me.get("certificateType").getAsString(), me.get("certificateId").getAsString()));
            // After authentication the main screen shows the chosen project, and function grid
            // position 1 opens the bill list.
            MainActivity main = (MainActivity) app.follow();
            waitFor(() -> "和悦花园".equals(((TextView) main.findViewById(R.id.btn_project)).getText().toString()));
            tapRow(main.findViewById(R.id.rcv_function), 1);
            waitFor(() -> app.follow() != main);
            app.page(PayBillListFragment.class);
        } finally {
            JsonObject rel = record("relations", "houseCode", "HY001-02-0601");
            if (rel != null) server().table("relations").remove(rel);
        }
    }

    /** Opens an app link as the system does (horoyihome://…). */
    private Activity link(String url) {
        // The top screen is kept before launch so next() returns the screen the link opened rather
        // than the one beneath it.
        Activity from = app.top();
        app.launch(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
        return app.next(from);
    }

    /** Turns the latest wheel picker to a row and confirms it. */
    private void wheel(int index) {
        // The picker may open after the click returns, so the wait holds until the latest popup is
        // a SimpleWheelViewDialog that is showing.
        waitFor(() -> shadowOf(app.app()).getLatestPopupWindow() instanceof SimpleWheelViewDialog && shadowOf(app.app()).getLatestPopupWindow().isShowing());
        SimpleWheelViewDialog<?> w = (SimpleWheelViewDialog<?>) shadowOf(app.app()).getLatestPopupWindow();
        // The row is set on wheelView directly and btn_done confirms it, so the form gets the
        // entry at that index.
        w.wheelView.setCurrentItem(index);
        click(w.getContentView().findViewById(R.id.btn_done));
    }

    /** Mine → 我的报修, the list tab at a position, then the row showing a text. */
    private Activity myOrder(MainActivity main, int tab, String text) {
        // The order screen pages its lists in a ViewPager; idle() lets the chosen page load before
        // pickRow looks for the row by its text.
        Activity orders = mine(main, R.id.mine_orders);
        ((android.support.v4.view.ViewPager) orders.findViewById(R.id.viewpage)).setCurrentItem(tab);
        idle();
        return pickRow(text);
    }

    /** Opens a service's introduction by its link, waits for its web page, and taps its button; answers the form it opens. */
    private Activity introForm(String path, Class<?> intro, String page, int button) {
        // The introduction must load the test server's page under h5/ with projectCode HY001; for
        // houseTrust.html that is baseUrl + "h5/houseTrust.html?projectCode=HY001". Only then is
        // the button clicked and the form it opens returned.
        Activity a = link("horoyihome://home/" + path);
        assertTrue(intro.isInstance(a));
        com.tencent.smtt.sdk.WebView web = a.findViewById(R.id.webView);
        waitFor(() -> (server().baseUrl() + "h5/" + page + "?projectCode=HY001").equals(web.getUrl()));
        click(a.findViewById(button));
        return app.next(a);
    }

    /** Back on the main screen, opens a submitted request from its 我的报修 tab (its time set so its row is told apart). */
    private Activity openRequest(MainActivity main, JsonObject request, int tab, String time) {
        while (app.top() != main) app.top().finish();
        // Once every screen above main is finished, follow() brings main back on top so mine() can
        // click its tab.
        app.follow();
        // The dateTime is written on the server's own record after submission, so the list row
        // shows this time and is found by it among other requests.
        request.addProperty("dateTime", time);
        return myOrder(main, tab, time);
    }

    @Test
    public void job56HousingTrustIntroductionApplyAndDetail() {
        MainActivity main = app.login();
        // The trust introduction's button opens the add form, whose house and phone are filled
        // from the logged-in user's data.
        AddHousingTrustActivity add = (AddHousingTrustActivity) introForm("HouseTrusteeship", HousingTrustActivity.class, "houseTrust.html", R.id.housing_trust_btn);
        waitFor(() -> "1栋1单元101".equals(text(add, R.id.housing_trust_house)));
        assertEquals("13800000000", text(add, R.id.housing_trust_phone));
        click(add.findViewById(R.id.housing_trust_house_type));
        // Wheel row 2 is the house type that the server stores as spaceType 两房两厅.
        wheel(2);
        type(add.findViewById(R.id.housing_trust_area), "89");
        click(add.findViewById(R.id.housing_trust_btn));
        // Submitting without a decoration style is refused; the style typed next also tags this
        // test's record so record() can find it.
        assertEquals("装修风格不能为空", toast());
        type(add.findViewById(R.id.housing_trust_style), "精装 job56");
        click(add.findViewById(R.id.housing_trust_type));
        // Wheel row 1 is stored as trusteeshipType 01 and shown as 委托出租 in the detail.
        wheel(1);
        click(add.findViewById(R.id.housing_trust_btn));
        waitFor(add::isFinishing);
        assertEquals("提交成功，我们会尽快的安排您的委托!", toast());
        JsonObject t = record("myOrders", "decorationType", "精装 job56");
        // The request is saved under user 1001 with type 03, area "89" as typed, and the default
        // house name.
        assertEquals(java.util.Arrays.asList("1001", "03", "两房两厅", "89", "01", "1栋1单元101"), java.util.Arrays.asList(t.get("userId").getAsString(), t.get("type").getAsString(),
                t.get("spaceType").getAsString(), t.get("propertyArea").getAsString(), t.get("trusteeshipType").getAsString(), t.get("houseName").getAsString()));
        // Tab 2 of the order screen lists trust requests; the detail shows the area with the ㎡
        // unit added.
        Activity detail = openRequest(main, t, 2, "2030-01-01 08:56:00");
        waitFor(() -> "精装 job56".equals(text(detail, R.id.housing_trust_style)));
        assertEquals(java.util.Arrays.asList("两房两厅", "89㎡", "委托出租"), java.util.Arrays.asList(text(detail, R.id.housing_trust_house_type),
                text(detail, R.id.housing_trust_area), text(detail, R.id.housing_trust_type)));
    }

    @Test
    public void job57SmallLoanIntroductionApplyAndDetail() {
        MainActivity main = app.login();
        AddSmallLoanActivity add = (AddSmallLoanActivity) introForm("HouseMortgage", SmallLoanActivity.class, "smallLoan.html", R.id.small_loan_btn);
        waitFor(() -> "1栋1单元101".equals(text(add, R.id.small_loan_house)));
        settle(); // the banks come in their own answer
        click(add.findViewById(R.id.small_loan_btn));
        // Submitting before a bank is chosen is refused with a toast.
        assertEquals("请选择银行", toast());
        click(add.findViewById(R.id.layout_bank));
        // Wheel row 1 is the bank stored as repayBank.
        wheel(1);
        type(add.findViewById(R.id.small_loan_residual_loan), "570000");
        type(add.findViewById(R.id.small_loan_amount), "200000");
        click(add.findViewById(R.id.small_loan_btn));
        waitFor(add::isFinishing);
        assertEquals("申请鸿易贷成功,请等待相关人员审核", toast());
        // The typed remaining loan 570000 picks this test's record; the request carries type 02
        // and the user's phone as contactMobile.
        JsonObject l = record("myOrders", "remainAmount", "570000");
        assertEquals(java.util.Arrays.asList("1001", "02", "招商银行", "200000", "13800000000"), java.util.Arrays.asList(l.get("userId").getAsString(), l.get("type").getAsString(),
                l.get("repayBank").getAsString(), l.get("planAmount").getAsString(), l.get("contactMobile").getAsString()));
        // Tab 1 lists loan requests; the detail shows both amounts with 元 appended.
        Activity detail = openRequest(main, l, 1, "2030-01-01 08:57:00");
        waitFor(() -> "招商银行".equals(text(detail, R.id.small_loan_details_bank)));
        assertEquals(java.util.Arrays.asList("1栋1单元101", "570000元", "200000元"), java.util.Arrays.asList(text(detail, R.id.small_loan_details_house),
                text(detail, R.id.small_loan_details_residual), text(detail, R.id.small_loan_details_amount)));
    }

    /** The + tile, "拍照", and the camera app answering with a picture. */
    private void takePhoto(Activity a, PickMultiPhotoView v) throws Exception {
        // Camera and storage permissions are granted and external storage is mounted at the
        // grandparent of BaseConfig.rootDir, so the photo path the app builds lies under that
        // directory.
        shadowOf(app.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(new File(BaseConfig.rootDir).getParentFile().getParentFile().toPath());
        // The last child of the photo view is the add tile.
        click(v.getChildAt(v.getChildCount() - 1));
        // The chooser's 拍照 option starts the camera; that intent is read as the last entry of
        // app.external once follow() has run.
        click(find(dialog().getWindow().getDecorView(), "拍照"));
        app.follow();
        Intent cam = app.external.get(app.external.size() - 1);
        // A four-byte file is written at the path the app reads the photo from, then the camera
        // result is delivered as RESULT_OK with no data.
        Files.write(new File(RequestPhoto.takePhotoFilePath + RequestPhoto.tempPhotoName).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(a).receiveResult(cam, Activity.RESULT_OK, null);
        // Waits until the photo view has a file it can upload, so a submit right after this helper
        // includes the picture.
        waitFor(v::hasUploadableFiles);
    }

    @Test
    public void job58OwnerAppliesForAReleasePassAndUsesIt() throws Exception {
        MainActivity main = app.login();
        RecyclerView grid = main.findViewById(R.id.rcv_function);
        // The function grid's release tile leads to the release list.
        tapIn(row(grid, "物品放行"));
        waitFor(() -> app.follow() != main);
        app.page(ArticleReleaseListFragment.class);
        Activity list = app.top();
        // The apply action sits on the right title when it reads 申请 and on the header otherwise,
        // so either layout is handled.
        click(list.findViewById("申请".equals(text(list, R.id.tv_title_right)) ? R.id.tv_title_right : R.id.rl_header));
        ApplyReleaseActivity apply = (ApplyReleaseActivity) app.next(list);
        click(apply.findViewById(R.id.apply_button));
        // Submitting without a date is refused before anything else is checked.
        assertEquals("请选择时间!", toast());
        click(apply.findViewById(R.id.ll_date));
        DatePickerDialog date = (DatePickerDialog) dialog();
        // DatePickerDialog months count from zero, so month 0 is January and the field shows month
        // 01.
        date.updateDate(2031, 0, 15);
        click(date.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("2031-01-15", text(apply, R.id.apply_release_time));
        click(apply.findViewById(R.id.apply_release_add));
        ListView goods = apply.findViewById(R.id.apply_release_list);
        // One tap on add gives exactly one goods row in the list.
        waitFor(() -> goods.getChildCount() == 1);
        click(goods.getChildAt(0).findViewById(R.id.apply_add_image));
        // Confirming the kind wheel without turning it keeps its first kind, 沙发, and the plus
        // raises the count to 2, as in the stored goods JSON.
        BaseWheelViewDialog<?> kinds = (BaseWheelViewDialog<?>) shadowOf(app.app()).getLatestPopupWindow();
        click(kinds.getContentView().findViewById(R.id.btn_done));
        click(goods.getChildAt(0).findViewById(R.id.apply_plus));
        click(apply.findViewById(R.id.apply_button));
        // Without a photo the request is refused with a toast, so takePhoto must run before the
        // final submit.
        assertEquals("至少上传一张放行物品图片,请选择图片", toast());
        takePhoto(apply, apply.findViewById(R.id.pick_photo_view));
        click(apply.findViewById(R.id.apply_button));
        waitFor(apply::isFinishing);
        assertEquals("申请成功！", toast());
        // The pass is found by its date and user 1001; status 02 and a passImage path under /file/
        // show it was stored with the uploaded photo.
        JsonObject pass = record("passes2", "passDate", "2031-01-15", "userId", "1001");
        assertEquals("02", pass.get("status").getAsString());
        assertEquals("[{\"passGoodsName\":\"沙发\",\"passGoodsCount\":2}]", pass.get("goods").toString());
        assertTrue(pass.get("passImage").getAsString().contains("/file/"));

        // The list screen opened earlier now shows the new pass on its first 101 row, with month
        // and day.
        View item = row(root(list), "1栋1单元101");
        assertTrue(texts(item).contains("01月15日"));
        // The use button opens a screen with the validity end and a QR image drawn into
        // use_immediately_zxing_image.
        tapIn(item.findViewById(R.id.article_use_immediately));
        UseImmediatelyActivity use = (UseImmediatelyActivity) app.next(list);
        assertEquals("有效期至：2031-01-15 23:59:59", text(use, R.id.use_immediately_time));
        assertNotNull(((android.widget.ImageView) use.findViewById(R.id.use_immediately_zxing_image)).getDrawable());
        use.finish();
        // The detail of the owner's own pass reports it as in effect and hides the apply button.
        tapIn(item.findViewById(R.id.article_see_details));
        ApplyReleaseDetailsActivity detail = (ApplyReleaseDetailsActivity) app.next(list);
        waitFor(() -> "业主本人申请，放行条已生效".equals(text(detail, R.id.release_details_remarks)));
        assertTrue(texts(root(detail)).containsAll(java.util.Arrays.asList("1栋1单元101", "2031-01-15", "沙发")));
        assertEquals(View.GONE, detail.findViewById(R.id.apply_button).getVisibility());
    }

    /**
     * Builds a pass for house HY001-01-0101 whose passId is nanoTime mod 1000000 plus 7000000; a
     * nanoTime ending in 123456 gives 7123456. checkStatus is 1 for user 1001 and 0 for anyone
     * else.
     */
    private static JsonObject addPass(String userId, String status, String date) {
        JsonObject p = new JsonParser().parse("{passId:" + (int) (System.nanoTime() % 1000000 + 7000000) + ", userId:" + userId + ", houseCode:'HY001-01-0101', houseName:'1栋1单元101', projectCode:'HY001', passDate:'"
                + date + "', passImage:'', linkman:'', mobile:'', status:'" + status + "', checkStatus:'" + ("1001".equals(userId) ? 1 : 0) + "', goods:[{passGoodsName:'冰箱', passGoodsCount:1}], deal:[], time:0}").getAsJsonObject();
        server().table("passes2").add(p);
        return p;
    }

    @Test
    public void releasePassOwnerConfirmsAFamilyRequestAndTheApplicantCancels() {
        // One pending pass from family member 1002 and one of 1001's own, each with status 01.
        JsonObject family = addPass("1002", "01", "2031-02-01"), mine = addPass("1001", "01", "2031-02-02");
        try {
            confirmAndCancel(family, mine);
        } finally {
            // The passes are for the shared house 101, whose first row job58 reads.
            server().table("passes2").remove(family);
            server().table("passes2").remove(mine);
        }
    }

    private void confirmAndCancel(JsonObject family, JsonObject mine) {
        // Logged in as 1001, the family member's pass opens with the approve bar and without the
        // apply button.
        app.login();
        ApplyReleaseDetailsActivity confirm = (ApplyReleaseDetailsActivity) link("horoyihome://home/releasePass?passId=" + family.get("passId").getAsString());
        waitFor(() -> confirm.findViewById(R.id.adopt_lyout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, confirm.findViewById(R.id.apply_button).getVisibility());
        click(confirm.findViewById(R.id.apply_adopt));
        waitFor(confirm::isFinishing);
        assertEquals("处理成功!", toast());
        // Approving finishes the screen and changes the shared record to status 02 with
        // checkStatus 1.
        assertEquals(java.util.Arrays.asList("02", "1"), java.util.Arrays.asList(family.get("status").getAsString(), family.get("checkStatus").getAsString()));
        // 1001's own pending pass opens with the apply button shown and the approve bar hidden;
        // that button cancels it, leaving status 03.
        ApplyReleaseDetailsActivity own = (ApplyReleaseDetailsActivity) link("horoyihome://home/releasePass?passId=" + mine.get("passId").getAsString());
        waitFor(() -> own.findViewById(R.id.apply_button).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, own.findViewById(R.id.adopt_lyout).getVisibility());
        click(own.findViewById(R.id.apply_button));
        waitFor(own::isFinishing);
        assertEquals("取消成功!", toast());
        assertEquals("03", mine.get("status").getAsString());
    }

    @Test
    public void job59BankEntryFetchesItsAccessThenFallsBackWithoutTheBankApp() {
        // The bank link is opened after login; with no bank app present the app ends in a toast
        // saying the feature is not supported.
        app.login();
        app.launch(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("horoyihome://home/HryCCB")));
        waitFor(() -> "本应用不支持建行功能".equals(toast()));
    }

    @Test
    public void job60WebPageAndItsBridge() {
        MainActivity main = app.login();
        click(((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(3));
        // The MineFragment added by the fourth tab is taken from main's fragment manager.
        Object mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.android.horoy.horoycommunity.fragment.MineFragment).findFirst().get();
        // Its private mineInfo field is read by reflection on each retry until it is set, so the
        // message center opens only after the profile has loaded.
        waitFor(() -> { java.lang.reflect.Field f = mine.getClass().getDeclaredField("mineInfo"); f.setAccessible(true); return f.get(mine) != null; });
        click(main.findViewById(R.id.mine_message_center));
        app.page(BaseWebFragment.class);
        OneFragmentActivity page = (OneFragmentActivity) app.top();
        com.tencent.smtt.sdk.WebView web = page.findViewById(R.id.webView);
        assertEquals(server().baseUrl() + "h5/notice.html", web.getUrl());
        assertTrue(H5PayManager.shouldOverrideUrl(web, "weixin://wap/pay?prepayid=60"));
        app.follow();
        assertEquals("weixin://wap/pay?prepayid=60", app.external.get(app.external.size() - 1).getDataString());
        // The bridge object is registered on the underlying system WebView under the name Android.
        android.webkit.WebView sys = (android.webkit.WebView) web.getView();
        JsInterface js = (JsInterface) shadowOf(sys).getJavascriptInterface("Android");
        // getUserInfo answers by loading a javascript: URL that calls execCallBack with the same
        // callBackId, 7, followed by the user's JSON.
        js.getUserInfo("{\"callBackId\":7}");
        idle();
        assertTrue(shadowOf(sys).getLastLoadedUrl(), shadowOf(sys).getLastLoadedUrl().startsWith("javascript:hryapp.execCallBack(7,{") && shadowOf(sys).getLastLoadedUrl().contains("\"userName\":\"张伟\""));
        // setTopTitle changes the page's title bar text once the looper has run.
        js.setTopTitle("{\"title\":\"通知中心\"}");
        idle();
        assertEquals("通知中心", text(page, R.id.tv_title));
        // hryPay opens the pay dialog; closing it answers callback 8 with result 2.
        js.hryPay("{\"callBackId\":8,\"paymentChannel\":[\"01\",\"02\"],\"sourceOrderNo\":\"H5-60\",\"totalAmount\":1,\"payAmount\":1}");
        idle();
        click(dialog().findViewById(R.id.bt_close));
        assertEquals("javascript:hryapp.execCallBack(8,{\"result\":2})", shadowOf(sys).getLastLoadedUrl());
        js.goNativeFun("{\"flag\":2,\"url\":\"app://ihome/home/PropertyRelease\"}");
        waitFor(() -> app.follow() != page);
        app.page(ArticleReleaseListFragment.class);
        // a link to a web page whose address has its own query
        String offer = server().baseUrl() + "h5/notice.html?from=banner";
        // URLEncoder encodes the inner address so its ? and = stay inside the url parameter; the
        // web page must load it with its from=banner query intact.
        app.launch(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("horoyihome://home/webPage?url=" + java.net.URLEncoder.encode(offer))));
        app.page(BaseWebFragment.class);
        assertEquals(offer, ((com.tencent.smtt.sdk.WebView) app.top().findViewById(R.id.webView)).getUrl());
    }

    @Test
    public void companyFoundBySearchWaitsForItsContactsReview() throws Exception {
        // Logs in as user 1002, opens the project chooser from the space screen's right title, and
        // picks a company project.
        MainActivity main = app.login("13800000001");
        MineSpaceActivity space = (MineSpaceActivity) mine(main, R.id.mine_space);
        click(space.findViewById(R.id.iv_title_right));
        app.page(SelectProjectListFragment.class);
        Activity companies = pickRow("和悦中心");
        View box = companies.findViewById(R.id.et_search);
        // Tapping the search box at (1,1) opens the search list as its own page.
        tap(box, 1, 1);
        app.page(SearchHouseListFragment.class);
        Activity search = app.top();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // the first list and its next page load first: a late answer of theirs would land on the search's page
        settle();
        // The keyword narrows the list to the firm's row, whose tap opens the company
        // authentication form.
        type(search.findViewById(R.id.et_search), "律师");
        AuthenticationCompanyActivity auth = (AuthenticationCompanyActivity) pickRow("深圳南山律师事务所");
        try {
            // The form shows the project name and the logged-in user's name.
            assertEquals(java.util.Arrays.asList("和悦中心", "李娜"), java.util.Arrays.asList(text(auth, R.id.company_name), text(auth, R.id.company_personal_name)));
            click(auth.findViewById(R.id.ll_position));
            // Wheel row 0 is the position stored as 员工.
            wheel(0);
            click(auth.findViewById(R.id.company_submit));
            // Without a badge photo the form is refused, so takePhoto runs before the final
            // submit.
            assertEquals("请上传工牌", toast());
            takePhoto(auth, auth.findViewById(R.id.pick_multi_photo_view));
            click(auth.findViewById(R.id.company_submit));
            waitFor(auth::isFinishing);
            assertEquals("已提交认证，请等待审核", toast());
            // The request is saved as relationType 04 with status 01, waiting for review, with the
            // photo path under /file/.
            JsonObject rel = record("relations", "userId", "1002", "houseCode", "HY002-12-1202");
            assertEquals(java.util.Arrays.asList("04", "01", "员工"), java.util.Arrays.asList(rel.get("relationType").getAsString(), rel.get("status").getAsString(), rel.get("position").getAsString()));
            assertTrue(rel.get("photo").getAsString().contains("/file/"));
        } finally {
            JsonObject rel = record("relations", "userId", "1002", "houseCode", "HY002-12-1202");
            if (rel != null) server().table("relations").remove(rel);
        }
    }
}
