/*
 * Runs the service functions through the UI under Robolectric: repair reports, home service,
 * suggestions and feedback, the satisfaction survey, staff praise, convenience phones, and the
 * work orders listed under Mine. fn and mine log in and switch the main screen's tab by its
 * RadioGroup child index before opening a function, and both keep that screen in the main field,
 * which later taps on the home grid reuse. Picker screens hand their results back through back,
 * since the shadowed activities do not deliver them on their own. workOrder seeds rows straight
 * into the fake server's myOrders table, and tests read statuses back from that same object after
 * the server acts on it.
 */
package com.android.horoy.horoycommunity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.horoy.horoycommunity.activity.MainActivity;
import com.android.horoy.horoycommunity.activity.OrderDetailsActivity;
import com.android.horoy.horoycommunity.activity.ReportRepairActivity;
import com.android.horoy.horoycommunity.activity.SatisfactionActivity;
import com.android.horoy.horoycommunity.activity.SatisfactionSurveyActivity;
import com.android.horoy.horoycommunity.activity.WorkOrderEvaluateActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.view.PickMultiPhotoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.android.horoy.horoycommunity.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    @Rule
    public AppDriver app = new AppDriver();

    /**
     * Set by fn and mine; tests that come back to the home grid after a sub-screen tap through it.
     */
    private MainActivity main;

    /** Logs in, opens a tab and taps a function of its grid by name; returns the screen it opens. */
    private Activity fn(int tab, String name) {
        main = app.login();
        click(((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(tab));
        View[] v = {null};
        // The grid fills asynchronously; the one-element array lets the lambda keep the view it
        // found, since a lambda cannot assign a local variable.
        waitFor(() -> (v[0] = find(root(main), name)) != null);
        tapIn(v[0]);
        return app.next(main);
    }

    /** Taps the list row showing a text, as a finger does a moment after the last tap, and returns the top screen. */
    private Activity tapText(Activity a, String text) {
        later(1000);
        tapIn(row(root(a), text));
        return app.follow();
    }

    /** Mine tab, then one of its entries. */
    private Activity mine(int id) {
        main = app.login();
        click(((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(3));
        click(main.findViewById(id));
        return app.next(main);
    }

    /** Taps a form's type row, then a kind and its sub-type on the picker screen it opens, and comes back to the form. */
    private void pickType(Activity form, int row, String kind, String sub) {
        click(form.findViewById(row));
        // The type row opens a OneFragmentActivity; the kind and then the sub-type are tapped on
        // that same screen, which finishes once a sub-type is chosen.
        OneFragmentActivity p = (OneFragmentActivity) app.next(form);
        tapText(p, kind);
        tapText(p, sub);
        back(p, form);
    }

    /** Waits for a picker screen to finish and hands its result back to the screen below, as the system does. */
    private void back(Activity child, Activity parent) {
        waitFor(child::isFinishing);
        // Robolectric's receiveResult matches the child by its starting intent and passes its
        // result code and intent to the form; idle then runs the work this queues, so the form
        // shows the picked type.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** A work order of the logged-in user, in the state the property staff left it. */
    private static JsonObject workOrder(String content, String status) {
        JsonObject w = new JsonObject();
        // The id comes from the content's hash, so two calls with the same content give rows with
        // the same id.
        w.addProperty("id", "W" + content.hashCode());
        w.addProperty("userId", "1001");
        w.addProperty("type", "01");
        w.addProperty("status", status);
        w.addProperty("serviceName", "户内维修/水电维修");
        w.addProperty("content", content);
        w.addProperty("dateTime", "2024-06-01 10:00");
        // reportDate is the current time in milliseconds, while dateTime is a fixed text.
        w.addProperty("reportDate", System.currentTimeMillis());
        w.addProperty("channel", 1);
        w.add("list", new JsonArray());
        // Added straight to the server's table and returned, so a test can read the status or
        // evaluation the server writes into this object.
        server().table("myOrders").add(w);
        return w;
    }

    /** Mine → 我的报修, then the row of a work order in the first list. */
    private Activity openOrder(String content) {
        Activity list = mine(R.id.mine_orders);
        tapText(list, content);
        // Which screen opens depends on the order's status: the tests open "01" and "02" orders as
        // OrderDetailsActivity and an "08" order as WorkOrderEvaluateActivity.
        return app.next(list);
    }

    @Test
    public void job30ReportRepair() throws Exception {
        ReportRepairActivity a = (ReportRepairActivity) fn(0, "报事报修");
        // The address defaults to the user's house, 1栋1单元101, once it has loaded.
        waitFor(() -> ((TextView) a.findViewById(R.id.report_address)).getText().toString().equals("1栋1单元101"));
        pickType(a, R.id.layout_type, "户内维修", "水电维修");
        assertEquals("户内维修/水电维修", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
        type(a.findViewById(R.id.report_repair_et), "厨房水管漏水 job30");
        // After a photo is taken and the form is submitted from the title's right button, the
        // screen must finish with a toast, and the saved row must carry the picked type and an
        // imgUrl containing "/file/".
        app.takePhoto(a, a.findViewById(R.id.pick_photo_view));
        click(a.findViewById(R.id.tv_title_right));
        waitFor(a::isFinishing);
        assertEquals("报事成功，正在火速安排人员处理!", toast());
        JsonObject w = record("myOrders", "content", "厨房水管漏水 job30");
        assertEquals("户内维修/水电维修", w.get("serviceName").getAsString());
        assertTrue(w.get("imgUrl").getAsString().contains("/file/"));
    }

    @Test
    public void job31WorkOrderDetailAddInformationAndCancel() {
        JsonObject w = workOrder("客厅灯不亮 job31", "01");
        OrderDetailsActivity a = (OrderDetailsActivity) openOrder("客厅灯不亮 job31");
        waitFor(() -> texts(root(a)).contains("户内维修/水电维修"));
        // Cancel is offered for an order in status "01".
        assertEquals(View.VISIBLE, a.findViewById(R.id.bt_cancel).getVisibility());
        click(a.findViewById(R.id.bt_order_plus));
        OneFragmentActivity plus = (OneFragmentActivity) app.next(a);
        type(plus.findViewById(R.id.et_content), "下午三点后在家");
        click(plus.findViewById(R.id.tv_title_right));
        waitFor(plus::isFinishing);
        // The added information shows on the detail screen after the prefix 业主补充：.
        waitFor(() -> texts(root(a)).contains("业主补充：下午三点后在家"));
        click(a.findViewById(R.id.bt_cancel));
        choose("确定");
        waitFor(a::isFinishing);
        assertEquals("报事取消成功", toast());
        // A confirmed cancel turns the seeded status "01" into "11".
        assertEquals("11", w.get("status").getAsString());
    }

    @Test
    public void cancelRefusedByServerKeepsWorkOrder() {
        JsonObject w = workOrder("门锁损坏 cancel", "02");
        OrderDetailsActivity a = (OrderDetailsActivity) openOrder("门锁损坏 cancel");
        waitFor(() -> texts(root(a)).contains("户内维修/水电维修"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bt_cancel).getVisibility());
        // The server status changes to "05" after the detail screen loaded with "02", so cancel is
        // still offered but the server refuses it; the order keeps "05" and the screen stays open.
        w.addProperty("status", "05");
        click(a.findViewById(R.id.bt_cancel));
        choose("确定");
        waitFor(() -> "工单已在处理中，无法取消".equals(toast()));
        assertFalse(a.isFinishing());
        assertEquals("05", w.get("status").getAsString());
    }

    @Test
    public void job32EvaluateWorkOrder() {
        JsonObject w = workOrder("卫生间堵塞 job32", "08");
        WorkOrderEvaluateActivity a = (WorkOrderEvaluateActivity) openOrder("卫生间堵塞 job32");
        type(a.findViewById(R.id.work_order_evaluate_content), "师傅很专业");
        click(a.findViewById(R.id.work_order_evaluate_button));
        waitFor(a::isFinishing);
        // Submitting without touching the rating stores evaluation "5" and status "10".
        assertEquals("10", w.get("status").getAsString());
        assertEquals("5", w.get("evaluation").getAsString());
    }

    @Test
    public void job33HomeService() {
        OneFragmentActivity a = (OneFragmentActivity) fn(0, "家政服务");
        waitFor(() -> ((TextView) a.findViewById(R.id.et_addr)).getText().length() > 0);
        pickType(a, R.id.layout_electuical_type, "家电清洗", "空调清洗");
        assertEquals("家电清洗/空调清洗", ((TextView) a.findViewById(R.id.tv_electuical_type)).getText().toString());
        type(a.findViewById(R.id.et_info), "两台挂机 job33");
        click(a.findViewById(R.id.tv_title_right));
        waitFor(a::isFinishing);
        // The saved content puts the sub-type before the typed text, as in "空调清洗 两台挂机 job33", and
        // serviceName joins 家政服务 and the kind with a dash.
        assertEquals("家政服务-家电清洗", record("myOrders", "content", "空调清洗 两台挂机 job33").get("serviceName").getAsString());
    }

    @Test
    public void formsRefuseMissingChoices() {
        ReportRepairActivity r = (ReportRepairActivity) fn(0, "报事报修");
        waitFor(() -> ((TextView) r.findViewById(R.id.report_address)).getText().length() > 0);
        // The repair form is refused without a type, and the home-service form without a kind; no
        // row with the typed text reaches the server.
        type(r.findViewById(R.id.report_repair_et), "没选类型");
        click(r.findViewById(R.id.tv_title_right));
        assertEquals("请选择报事类型", toast());
        r.onBackPressed();
        // main is still on its first tab, so its grid offers 家政服务 directly.
        tapText(main, "家政服务");
        OneFragmentActivity h = (OneFragmentActivity) app.next(main);
        waitFor(() -> ((TextView) h.findViewById(R.id.et_addr)).getText().length() > 0);
        click(h.findViewById(R.id.tv_title_right));
        assertEquals("请选择家电维修类型", toast());
        assertNull(record("myOrders", "content", "没选类型"));
    }

    @Test
    public void job34PropertySuggestion() {
        OneFragmentActivity a = (OneFragmentActivity) fn(1, "投诉建议");
        type(a.findViewById(R.id.et_content), "夜间南门无人值守 job34");
        click(a.findViewById(R.id.tv_title_right));
        // Without a category the suggestion is refused; once one is chosen from the dialog, it is
        // joined to 投诉建议 in the saved serviceName.
        assertEquals("请选择事项所属分类", toast());
        settle();
        click(a.findViewById(R.id.layout_matter_type));
        choose("安全秩序");
        click(a.findViewById(R.id.tv_title_right));
        waitFor(a::isFinishing);
        assertEquals("投诉建议-安全秩序", record("myOrders", "content", "夜间南门无人值守 job34").get("serviceName").getAsString());
    }

    @Test
    public void job34AppFeedbackFromMine() throws Exception {
        OneFragmentActivity a = (OneFragmentActivity) mine(R.id.mine_feedback);
        click(a.findViewById(R.id.layout_suggest_type));
        choose("APP产品问题");
        // Choosing APP产品问题 hides the category row, and the feedback is saved to appSuggestions
        // rather than myOrders.
        assertEquals(View.GONE, a.findViewById(R.id.layout_matter_type).getVisibility());
        type(a.findViewById(R.id.et_content), "希望增加夜间模式 job34");
        app.takePhoto(a, a.findViewById(R.id.pick_multi_photo_view));
        click(a.findViewById(R.id.tv_title_right));
        waitFor(a::isFinishing);
        assertTrue(record("appSuggestions", "content", "希望增加夜间模式 job34").get("imgUrl").getAsString().contains("/file/"));
    }

    @Test
    public void job35SatisfactionSurveyThenResult() {
        SatisfactionSurveyActivity s = (SatisfactionSurveyActivity) fn(1, "满意度调查");
        click(s.findViewById(R.id.survey_unfold_more));
        waitFor(() -> texts(root(s)).contains("维修及时性"));
        // the user rates the first question three stars with a tap on its bar
        android.widget.ListView questions = s.findViewById(R.id.satisfaction_survey_list);
        View stars = questions.getChildAt(0).findViewById(R.id.rb_normal);
        tap(stars, stars.getWidth() * 0.55f, stars.getHeight() / 2f);
        type(s.findViewById(R.id.et_content), "管家很负责 job35");
        click(find(root(s), "提交"));
        waitFor(s::isFinishing);
        JsonArray sent = record("satisfaction", "remark", "管家很负责 job35").getAsJsonArray("questions");
        // The survey sends all four questions, the first of them with a score of 3.0.
        assertEquals(4, sent.size());
        assertEquals(3.0, sent.get(0).getAsJsonObject().get("score").getAsDouble(), 0);
        tapText(main, "满意度调查");
        SatisfactionActivity r = (SatisfactionActivity) app.next(main);
        // The result screen is opened from main's grid after the survey closes, and its score text
        // must begin with 5.0分.
        assertTrue(((TextView) r.findViewById(R.id.survey_satisfaction_score)).getText().toString().startsWith("5.0分"));
    }

    @Test
    public void job36PropertyPraiseAndTakeBack() {
        OneFragmentActivity a = (OneFragmentActivity) fn(1, "物业点赞");
        tapText(a, "赵强");
        // Each tap toggles the user's like for employee E02: first a count of 1 with 1001 in
        // likes, then 0 with likes empty.
        waitFor(() -> texts(row(root(a), "赵强")).contains("(共获得1个赞)"));
        assertTrue(record("staff", "employeeId", "E02").getAsJsonArray("likes").toString().contains("1001"));
        tapText(a, "赵强");
        waitFor(() -> texts(row(root(a), "赵强")).contains("(共获得0个赞)"));
        assertEquals(0, record("staff", "employeeId", "E02").getAsJsonArray("likes").size());
    }

    @Test
    public void job37ConveniencePhone() {
        OneFragmentActivity a = (OneFragmentActivity) fn(0, "便民电话");
        row(root(a), "科技园社区健康服务中心");
        // Waits until the service centre and the names of both other tabs show.
        waitFor(() -> texts(root(a)).containsAll(Arrays.asList("和悦花园物业服务中心", "医疗健康", "生活服务"))); // each tab loads its own list
        tapText(a, "科技园社区健康服务中心");
        // app.external collects intents sent outside the app; the last one must be the dial intent
        // for the tapped entry's number.
        Intent dial = app.external.get(app.external.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-26005678", dial.getDataString());
    }
}
