/*
 * Robolectric tests of the community-activity flows, driven through AppDriver as a user would:
 * opening an activity from the home page, enrolling from a deep link, checking an enrolment ticket
 * and posting an evaluation, and an enrolment refused because the last place was taken meanwhile.
 * Each test logs in, lets follow() and page() open the screens the app starts, and uses waitFor()
 * for HTTP answers that arrive on other threads. Checks read the visible texts, toasts and
 * dialogs, and also the records the test server keeps in its tables.
 */
package com.android.horoy.horoycommunity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.horoy.horoycommunity.activity.MainActivity;
import com.android.horoy.horoycommunity.fragment.CommunityActivityConfirmEnrollFragment;
import com.android.horoy.horoycommunity.fragment.CommunityActivityEnrollInfoFragment;
import com.android.horoy.horoycommunity.fragment.CommunityActivityEvaluateFragment;
import com.android.horoy.horoycommunity.fragment.CommunityActivityInfoFragment;
import com.android.horoy.horoycommunity.fragment.CommunityActivityMyEnrollIndexFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.android.horoy.horoycommunity.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {
    /**
     * JUnit calls AppDriver.after() when each test ends, which closes the screens, logs out and
     * clears the app's static state.
     */
    @Rule
    public AppDriver app = new AppDriver();

    /**
     * Joins every visible text of the window into one List.toString() string, so a contains()
     * check matches text in any view; hidden views add nothing.
     */
    static String shown(Activity a) {
        return texts(a.getWindow().getDecorView()).toString();
    }

    @Test
    public void job44_activityListAndDetailFromHome() {
        MainActivity main = app.login();
        click(main.findViewById(R.id.rl_activity_title));
        // row() scrolls each list position until a row shows this title, retrying until it
        // appears, and tapIn() taps it with touch events because the adapters take no
        // performClick().
        tapIn(row(app.follow().getWindow().getDecorView(), "端午包粽子亲子活动"));
        app.page(CommunityActivityInfoFragment.class);
        Activity info = app.top();
        // The detail loads over HTTP, so the test waits for the place line before it asserts on
        // the other fields.
        waitFor(() -> shown(info).contains("地点：和悦花园会所二楼"));
        assertTrue(shown(info), shown(info).contains("限30户参与") && shown(info).contains("立即报名"));
    }

    @Test
    public void job45_enrolFromActivityLink() {
        app.login();
        app.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("horoyihome://home/activityDetail?activityId=AC4")));
        app.page(CommunityActivityInfoFragment.class);
        Activity info = app.top();
        waitFor(() -> shown(info).contains("地点：中心花园"));
        click(info.findViewById(R.id.bt_enroll));
        app.page(CommunityActivityConfirmEnrollFragment.class);
        Activity form = app.top();
        waitFor(() -> shown(form).contains("1栋1单元101"));
        click(form.findViewById(R.id.bt_enroll));
        // The first submit, with the answer still empty, is refused with a toast.
        assertEquals("请填写报名必要信息", toast());
        // After these two taps the household count ends at 2, the limit the toast names, and the
        // stored record below carries that 2.
        click(form.findViewById(R.id.bt_add));
        click(form.findViewById(R.id.bt_add));
        assertEquals("每户最多只能参与2人", toast());
        type(form.findViewById(R.id.et_answer), "张伟、张小明");
        click(form.findViewById(R.id.bt_enroll));
        // Enrolling is answered asynchronously, so the test waits until the result dialog and its
        // bottom button exist.
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.bt_bottom) != null);
        assertEquals("报名成功", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
        click(dialog().findViewById(R.id.bt_bottom));
        assertTrue(form.isFinishing());
        JsonObject e = null;
        // Keeps the last enrol record of AC4; if there is none, e stays null and the next line
        // fails with a NullPointerException.
        for (JsonObject x : server().table("enrolls")) if ("AC4".equals(x.get("activityId").getAsString())) e = x;
        // One slash-joined string checks all five fields at once; the name, phone
        // (AppDriver.PHONE) and house code come from the logged-in user.
        assertEquals("张伟/13800000000/HY001-01-0101/2/张伟、张小明", e.get("name").getAsString() + "/" + e.get("phone").getAsString() + "/"
                + e.get("houseCode").getAsString() + "/" + e.get("count").getAsInt() + "/" + e.get("answer").getAsString());
        // The detail screen stays open under the form and refreshes its status once the form
        // closes.
        waitFor(() -> shown(info).contains("已报名"));
        assertTrue(shown(info), shown(info).contains("1户报名 / 限20户参与"));
    }

    @Test
    public void job46_myEnrolmentTicketAndEvaluation() {
        MainActivity main = app.login();
        click(main.rg_tab.getChildAt(3));
        click(main.findViewById(R.id.my_enroll));
        app.page(CommunityActivityMyEnrollIndexFragment.class);
        View index = app.top().getWindow().getDecorView();
        tapIn(row(index, "业主羽毛球赛"));
        app.page(CommunityActivityEnrollInfoFragment.class);
        Activity ticket = app.top();
        waitFor(() -> shown(ticket).contains("去评价"));
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.ll_qr_code).getVisibility());
        click(ticket.findViewById(R.id.tv_status));
        View eval = app.page(CommunityActivityEvaluateFragment.class).getView();
        click(eval.findViewById(R.id.tv_title_right));
        assertEquals("请填写评价内容", toast());
        type(eval.findViewById(R.id.et_content), "组织有序，场地很好");
        click(eval.findViewById(R.id.tv_title_right));
        // A successful submit closes the evaluation page, which puts the ticket screen back on
        // top.
        waitFor(() -> app.top() == ticket);
        assertTrue(server().table("activityComments").stream().anyMatch(c -> c.get("content").getAsString().equals("组织有序，场地很好")));
        // index is the list screen kept from earlier; its row must reload and show the ended
        // status.
        waitFor(() -> texts(row(index, "业主羽毛球赛")).contains("已结束"));
    }

    @Test
    public void lastPlaceTakenMeanwhileRefusesEnrolment() {
        app.login();
        app.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("horoyihome://home/activityDetail?activityId=AC5")));
        Activity info = app.top();
        waitFor(() -> shown(info).contains("限1人参与"));
        click(info.findViewById(R.id.bt_enroll));
        Activity form = app.follow();
        waitFor(() -> shown(form).contains("1栋1单元101"));
        // Another user (1002) takes the single place on the server after the form has loaded, so
        // only the submit itself can notice it; Gson parses the unquoted JSON leniently.
        server().table("enrolls").add(new com.google.gson.Gson().fromJson("{activityId:AC5,userId:'1002',count:1}", JsonObject.class));
        click(form.findViewById(R.id.bt_enroll));
        waitFor(() -> "报名人数已满".equals(toast()));
        assertFalse(form.isFinishing());
        // No record may exist for user 1001, the logged-in user whose enrolment was refused.
        assertNull(server().table("enrolls").stream().filter(e -> e.get("activityId").getAsString().equals("AC5") && e.get("userId").getAsString().equals("1001")).findFirst().orElse(null));
    }
}
