/*
 * Drives the logged-in app through the home page, project switching, the function grid editor, the
 * message centre, announcements, push notifications, deep links and the housekeeper tab, and
 * checks the screens against records in the server that AppDriver exposes. Each test logs in
 * through the AppDriver rule and waits for answers with waitFor or settle. It then asserts on view
 * text, on the activity that was started, and on server tables such as users, messages, scores and
 * butlerEvals. Tests that edit the user record restore it in a finally block. The private helpers
 * find fragments, build view intents, deliver push notifications, add message rows and count
 * unread ones.
 */
package com.android.horoy.horoycommunity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.activity.LoginActivity;
import com.android.horoy.horoycommunity.activity.MainActivity;
import com.android.horoy.horoycommunity.activity.OrderDetailsActivity;
import com.android.horoy.horoycommunity.fragment.AllFunctionFragment;
import com.android.horoy.horoycommunity.fragment.AnnouncementListFragment;
import com.android.horoy.horoycommunity.fragment.CommunityActivityListFragment;
import com.android.horoy.horoycommunity.fragment.MessageListFragment;
import com.android.horoy.horoycommunity.fragment.PayBillListFragment;
import com.android.horoy.horoycommunity.fragment.SelectProjectListFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.fragment.BaseWebFragment;
import com.velriria.horoysdk.util.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Scanner;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import static com.android.horoy.horoycommunity.AppDriver.click;
import static com.android.horoy.horoycommunity.AppDriver.record;
import static com.android.horoy.horoycommunity.AppDriver.server;
import static com.android.horoy.horoycommunity.AppDriver.settle;
import static com.android.horoy.horoycommunity.AppDriver.texts;
import static com.android.horoy.horoycommunity.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Jobs 6-12: home page, switching project, all functions, messages, announcements, push and deep links, housekeeper. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * The rule gives each test a fresh driver: login, the activity stack (follow, top, launch),
     * recorded external intents and background switching.
     */
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void homePageShowsProjectDataAndItsBannerOpensTheLink() {
        MainActivity main = app.login();
        // This activity title only appears once the project's home data has loaded, so it serves
        // as the signal that the first answer arrived.
        waitFor(() -> texts(main.findViewById(R.id.lv_home)).contains("端午包粽子亲子活动"));
        settle(); // functions, messages and topics come in answers of their own
        List<String> home = texts(main.findViewById(R.id.lv_home));
        assertEquals("和悦花园", ((TextView) main.findViewById(R.id.btn_project)).getText().toString());
        assertTrue(home.containsAll(java.util.Arrays.asList("智能门禁", "物业缴费", "停车缴费", "全部", "公告")));
        // The expected badge is counted from the live messages table rather than fixed, so it
        // stays right however many unread rows for user 1001 exist.
        assertEquals(String.valueOf(unread("1001")), ((TextView) main.findViewById(R.id.tv_unread_count)).getText().toString());
        ListView lv = main.findViewById(R.id.lv_home);
        // Header views make ListView wrap its adapter in a HeaderViewListAdapter, and
        // getWrappedAdapter returns the topic rows alone, so the count of 3 leaves out the banner,
        // grid and strip headers.
        android.widget.ListAdapter topics = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
        assertEquals(3, topics.getCount());
        String title = ((TextView) topics.getView(0, null, lv).findViewById(R.id.subclass_title)).getText().toString();
        // The title must end with "# " plus some topic's content, so content "X" passes only as
        // "...# X", and a missing field rendered as "null" fails the check.
        assertTrue(title, !title.contains("null") && server().table("topics").stream().anyMatch(t -> title.endsWith("# " + str(t, "content"))));

        // The banner's first child is its pager, and the pager's first child is the first page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        click(pager.getChildAt(0));
        assertTrue(fragment(app.follow()) instanceof CommunityActivityListFragment);
        // The banner view is scored as rule ihome/bannerView for user 1001, and the record appears
        // later than the click, hence the wait.
        waitFor(() -> record("scores", "userId", "1001", "rule", "ihome/bannerView") != null);
    }

    @Test
    public void switchingProjectSwitchesHouseAndTheTabsFollow() {
        MainActivity main = app.login();
        waitFor(() -> texts(main.findViewById(R.id.lv_home)).contains("端午包粽子亲子活动"));
        // me is the live server record, and switching projects rewrites its mainHouseCode, which
        // is why the finally block puts HY001-01-0101 back.
        JsonObject me = record("users", "userId", "1001");
        try {
            click(main.findViewById(R.id.btn_project));
            AppDriver.choose("和悦雅苑");
            // Both conditions are needed: the server must hold the new house and the home list
            // must have dropped the old project's activity.
            waitFor(() -> "HY003-03-0301".equals(str(me, "mainHouseCode")) && !texts(main.findViewById(R.id.lv_home)).contains("端午包粽子亲子活动"));
            assertEquals("和悦雅苑", ((TextView) main.findViewById(R.id.btn_project)).getText().toString());
            // The push tag is the project prefix of the new house code, HY003 from HY003-03-0301.
            assertTrue(JPushInterface.tags.contains("proj_HY003"));
            click(main.findViewById(R.id.main_work));
            waitFor(() -> texts(housekeeper(main)).contains("和悦雅苑"));
            List<String> butler = texts(housekeeper(main));
            assertTrue(butler.contains("物业服务中心"));
            // The rating entry is absent for this project's butler, unlike the default project
            // checked in the housekeeper test.
            assertFalse(butler.contains("评价管家"));
        } finally {
            me.addProperty("mainHouseCode", "HY001-01-0101");
        }
    }

    @Test
    public void customisedGridIsSavedAndShownOnHomeUpToItsLimit() {
        MainActivity main = app.login();
        RecyclerView grid = main.findViewById(R.id.lv_home).findViewById(R.id.rcv_function);
        // More than one item is needed because the last item opens all functions and is tapped
        // next.
        waitFor(() -> grid.getAdapter().getItemCount() > 1);
        AppDriver.tapRow(grid, grid.getAdapter().getItemCount() - 1);
        waitFor(() -> fragment(app.follow()) instanceof AllFunctionFragment);
        Activity all = app.top();
        RecyclerView top = all.findViewById(R.id.rcv_top), bottom = all.findViewById(R.id.rcv_bottom);
        waitFor(() -> bottom.getAdapter().getItemCount() > 0);
        JsonObject me = record("users", "userId", "1001");
        try {
            // The first press of bt_bottom enters editing and the second press saves.
            click(all.findViewById(R.id.bt_bottom));
            int n = top.getAdapter().getItemCount();
            // Each tap adds the item at bottom position 0 to the top list, so the top list fills
            // from n up to exactly 10.
            for (int i = n; i < 10; i++) AppDriver.tapIn(bottom.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_op));
            assertEquals(10, top.getAdapter().getItemCount());
            // An eleventh add is refused with the limit toast, and the top count stays at 10.
            AppDriver.tapIn(bottom.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_op));
            assertEquals("首页可配置功能位已满", AppDriver.toast());
            assertEquals(10, top.getAdapter().getItemCount());
            click(all.findViewById(R.id.bt_bottom));
            waitFor(() -> "修改成功".equals(AppDriver.toast()));
            // The check reads the saved customFuncs on the user record, not the editor: it holds 7
            // ids, and the sixth of them is "6".
            assertEquals(7, me.getAsJsonArray("customFuncs").size());
            assertEquals("6", me.getAsJsonArray("customFuncs").get(5).getAsString());
            // The home grid reloads after saving and shows a function it did not show before.
            waitFor(() -> texts(grid).contains("投诉建议"));
        } finally {
            // Removing customFuncs returns the user to the default grid for later tests.
            me.remove("customFuncs");
        }
    }

    @Test
    public void openingAMessageMarksItReadAndOpensItsPage() {
        // addMessage dates the row a day ahead, which is what puts it at row 0 of the list, the
        // row the test reads.
        JsonObject msg = addMessage("9901", "announcementIhome", "A2");
        MainActivity main = app.login();
        waitFor(() -> main.findViewById(R.id.tv_unread_count).getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread("1001")), ((TextView) main.findViewById(R.id.tv_unread_count)).getText().toString());
        click(main.findViewById(R.id.btn_message));
        Activity list = app.follow();
        assertTrue(fragment(list) instanceof MessageListFragment);
        RecyclerView rv = list.findViewById(R.id.rcv_base_list_fragment);
        // the list shows an empty row until its answer comes
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null && texts(rv.findViewHolderForAdapterPosition(0).itemView).contains("消息9901"));
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.message_center_red_dot).getVisibility());
        AppDriver.tapRow(rv, 0);
        // The announcementIhome command opens a web page whose annoId comes from cmdIdentifer and
        // which carries shareType=horoy_share.
        assertEquals(AppDriver.server().baseUrl() + "anno/annoInfo.do?shareType=horoy_share&annoId=A2", webUrl(app.follow()));
        // The read flag is set on the server after the tap, so the test waits on the row itself.
        waitFor(() -> msg.get("isRead").getAsInt() == 1);
        // The dot is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.message_center_red_dot).getVisibility());
    }

    @Test
    public void aMessageWithoutACommandOpensNothing() {
        JsonObject msg = addMessage("9902", null, null);
        // Two days ahead is later than the one-day offset addMessage gives, so this row comes
        // before other added messages at position 0.
        msg.addProperty("createDate", System.currentTimeMillis() + 2 * 86400000L);
        try {
            MainActivity main = app.login();
            click(main.findViewById(R.id.btn_message));
            Activity list = app.follow();
            RecyclerView rv = list.findViewById(R.id.rcv_base_list_fragment);
            waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null && texts(rv.findViewHolderForAdapterPosition(0).itemView).contains("消息9902"));
            AppDriver.tapRow(rv, 0);
            // A null cmd starts nothing, so the list stays the top activity.
            assertSame(list, app.top());
        } finally {
            server().table("messages").remove(msg);
        }
    }

    @Test
    public void announcementsOpenFromTheNoticeStripAndShowTheirPage() throws Exception {
        MainActivity main = app.login();
        View strip = main.findViewById(R.id.layout_anno);
        // The strip shows this item before the announcements load, so its text shows that the
        // strip has data.
        waitFor(() -> texts(strip).toString().contains("我的积分"));
        // the strip turns to the first announcement (Robolectric's ViewAnimator shadow shows the other child)
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        click(strip);
        Activity list = app.follow();
        assertTrue(fragment(list) instanceof AnnouncementListFragment);
        RecyclerView rv = list.findViewById(R.id.rcv_base_list_fragment);
        // Row 1 is read rather than row 0, and it must show both the title and the date "06-01".
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null && texts(rv.findViewHolderForAdapterPosition(1).itemView).containsAll(java.util.Arrays.asList("端午节社区活动报名开始", "06-01")));
        AppDriver.tapRow(rv, 1);
        String url = webUrl(app.follow());
        // Opened from the announcement list, the URL carries only annoId, without the shareType
        // used from the message list.
        assertEquals(AppDriver.server().baseUrl() + "anno/annoInfo.do?annoId=A2", url);
        // The page is fetched from the same server, and the \A delimiter makes next() return the
        // whole body.
        try (Scanner page = new Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<title>端午节社区活动报名开始</title>"));
        }
    }

    @Test
    public void pushRaisesTheBadgeInTheBackgroundAndOpenedRoutesByItsExtras() {
        // Two unread rows are added: a work order, and a func command whose target arrives in the
        // push extras.
        JsonObject msg = addMessage("9902", "workOrder", "WO9902"), func = addMessage("9903", "func", "");
        app.login();
        // Extras that are not JSON must be tolerated; if they threw, nothing after this line would
        // run.
        deliver("not json", true);
        deliver("{\"key\":\"workOrder\",\"id\":\"WO9902\",\"msgId\":\"9902\"}", false);
        // A notification that arrives while the app is in the foreground leaves the badge at 0.
        assertEquals(0, SpUtils.getInt("jPushBadgeCount", 0));
        app.background();
        deliver("{\"key\":\"workOrder\",\"id\":\"WO9902\",\"msgId\":\"9902\"}", false);
        // The same notification received in the background raises the stored badge count to 1.
        assertEquals(1, SpUtils.getInt("jPushBadgeCount", 0));

        // Opening the notification routes on the extras: key workOrder starts OrderDetailsActivity
        // with id as workorderId, and msgId marks message 9902 read.
        deliver("{\"key\":\"workOrder\",\"id\":\"WO9902\",\"msgId\":\"9902\"}", true);
        Activity order = app.follow();
        assertTrue(order instanceof OrderDetailsActivity);
        assertEquals("WO9902", order.getIntent().getStringExtra("workorderId"));
        waitFor(() -> msg.get("isRead").getAsInt() == 1);

        deliver("{\"key\":\"func\",\"id\":\"app://ihome/home/PropertyOrder\",\"msgId\":\"9903\"}", true);
        waitFor(() -> fragment(app.follow()) instanceof PayBillListFragment);
        waitFor(() -> func.get("isRead").getAsInt() == 1);
    }

    @Test
    public void deepLinksReachTabsPagesAndFunctionKeys() {
        MainActivity main = app.login();
        // The butler link brings the existing MainActivity to the top with the housekeeper tab
        // checked.
        app.launch(link("horoyihome://butler"));
        assertEquals(main, app.top());
        assertEquals(R.id.main_work, main.rg_tab.getCheckedRadioButtonId());
        // A page under mine opens over MainActivity and also switches its tab to main_my.
        app.launch(link("horoyihome://mine/activityList"));
        assertTrue(fragment(app.top()) instanceof CommunityActivityListFragment);
        assertEquals(R.id.main_my, main.rg_tab.getCheckedRadioButtonId());
        app.launch(link("horoyihome://home/All"));
        waitFor(() -> fragment(app.follow()) instanceof AllFunctionFragment);
        // urlJump is the same routing that the func push used above.
        com.android.horoy.horoycommunity.util.SelectFunctionUtil.urlJump(app.top(), "app://ihome/home/PropertyOrder");
        waitFor(() -> fragment(app.follow()) instanceof PayBillListFragment);
        // After all these links only one MainActivity is alive, so none of them started a second
        // one.
        assertEquals(1, count(MainActivity.class));
    }

    @Test
    public void loggedOutLinkAsksToLogInAndAnUnauthenticatedUserIsLedToAuthentication() {
        // launch returns the activity that was started, and a logged-out user is sent to login.
        assertTrue(app.launch(link("horoyihome://home/PropertyOrder")) instanceof LoginActivity);
        Activity login = app.top();
        AppDriver.pointAtServer(login);
        AppDriver.type(login.findViewById(R.id.login_phone_number), "13822220612");
        // This user has no project yet, so logging in leads to project selection.
        click(login.findViewById(R.id.login_verification_code));
        waitFor(() -> fragment(app.follow()) instanceof SelectProjectListFragment);
        // Finishing project selection leaves the main screen on top, whose grid is used next.
        app.top().finish();
        RecyclerView grid = app.top().findViewById(R.id.lv_home).findViewById(R.id.rcv_function);
        waitFor(() -> grid.getAdapter().getItemCount() > 1);
        // Grid position 1 needs an authenticated user, so tapping it raises the dialog instead of
        // opening the function.
        AppDriver.tapRow(grid, 1);
        waitFor(() -> AppDriver.dialog() != null && texts(AppDriver.dialog().getWindow().getDecorView()).contains("您还没有认证,请先认证！"));
        AppDriver.choose("去认证");
        assertTrue(fragment(app.follow()) instanceof SelectProjectListFragment);
    }

    @Test
    public void housekeeperTabShowsTheButlerTakesARatingAndCalls() {
        MainActivity main = app.login();
        click(main.findViewById(R.id.main_work));
        View tab = housekeeper(main);
        // The butler's name and the second FAQ come in separate answers, so the test waits for
        // both.
        waitFor(() -> texts(tab).contains("物业管家（王芳）") && texts(tab).contains("2、快递可以代收吗？"));
        assertTrue(texts(tab).contains("1、如何办理装修手续？"));
        // The month label is built from the current date.
        assertTrue(texts(tab).contains(java.time.LocalDate.now().getMonthValue() + "月"));
        View rate = tab.findViewById(R.id.bt_evaluate);
        assertTrue(rate.isEnabled());
        click(rate);
        // A single tap stores a rating for employee 2001 and disables the button, and the stored
        // score is 5.
        waitFor(() -> record("butlerEvals", "empId", "2001", "userId", "1001") != null && !rate.isEnabled());
        assertEquals(5, record("butlerEvals", "empId", "2001", "userId", "1001").get("score").getAsInt());

        click(tab.findViewById(R.id.bt_phone));
        app.follow();
        // app.external records intents that leave the app, and the dial intent is the latest one.
        Intent dial = app.external.get(app.external.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());

        RecyclerView grid = tab.findViewById(R.id.rcv_function);
        waitFor(() -> !texts(grid).isEmpty());
        // The housekeeper grid has its own function list, and it starts with the property payment
        // item.
        assertEquals("物业缴费", texts(grid).get(0));
        AppDriver.tapRow(grid, 0);
        waitFor(() -> fragment(app.follow()) instanceof PayBillListFragment);
    }

    /**
     * Returns the view of the first HousekeeperFragment attached to the main activity, or null if
     * there is none.
     */
    private static View housekeeper(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof com.android.horoy.horoycommunity.fragment.HousekeeperFragment) return f.getView();
        return null;
    }

    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * opened tells a tapped notification apart from one that merely arrived, and idling afterwards
     * lets the receiver's work finish before the caller asserts.
     */
    private static void deliver(String extras, boolean opened) {
        NotificationMessage m = new NotificationMessage();
        m.notificationExtras = extras;
        JPushInterface.deliverNotification(org.robolectric.RuntimeEnvironment.getApplication(), m, opened);
        AppDriver.idle();
    }

    /**
     * Activities other than OneFragmentActivity give null, so instanceof checks fail rather than
     * throw.
     */
    private static Fragment fragment(Activity a) {
        return a instanceof OneFragmentActivity ? ((OneFragmentActivity) a).fragment : null;
    }

    private static String webUrl(Activity a) {
        assertTrue(fragment(a) instanceof BaseWebFragment);
        // The address under test is the EXTRA_URL argument of the web fragment.
        return fragment(a).getArguments().getString("EXTRA_URL");
    }

    private static int count(Class<?> cls) {
        int n = 0;
        // Counts the activities that ActivityManager still tracks and that are instances of cls.
        for (Activity a : com.velriria.horoysdk.framework.manager.ActivityManager.getInstance().activities) if (cls.isInstance(a)) n++;
        return n;
    }

    /**
     * Builds an unread notice for user 1001 and adds it to the live messages table, then returns
     * it so a test can watch isRead change; a null cmd or ident is stored as JSON null.
     */
    private static JsonObject addMessage(String id, String cmd, String ident) {
        JsonObject m = new JsonParser().parse("{\"userId\":\"1001\",\"cmdName\":\"通知\",\"isRead\":0}").getAsJsonObject();
        m.addProperty("id", id);
        m.addProperty("cmd", cmd);
        m.addProperty("cmdIdentifer", ident);
        m.addProperty("content", "消息" + id);
        m.addProperty("createDate", System.currentTimeMillis() + 86400000L);
        server().table("messages").add(m);
        return m;
    }

    private static long unread(String uid) {
        // Counts the rows for uid whose isRead is 0; this is the same rule the home badge is
        // checked against.
        return server().table("messages").stream().filter(m -> uid.equals(str(m, "userId")) && m.get("isRead").getAsInt() == 0).count();
    }

    private static String str(JsonObject o, String k) {
        // A missing key or a JSON null gives "", so comparisons on absent fields never throw.
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
