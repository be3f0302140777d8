/*
 * Drives the app's property-fee payment flows through the UI under Robolectric, logging in as a
 * user of its own and checking both the screens and the orders the fake server keeps. Every test
 * reaches the bills through bills, which waits for the default house and its due amount before
 * pick switches to another house through the wheel popup. payBy then submits a channel in the pay
 * dialog and returns PayUtil.pendingPayOrderNo as it was before the submit, and result waits for
 * the result screen. The Alipay outcome comes from PayTask.setResultStatus, which is shared
 * between tests, so the @After resets it to "6001" and no test inherits a status set by another.
 */
package com.android.horoy.horoycommunity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.android.horoy.horoycommunity.model.BillsModel;
import com.android.horoy.horoycommunity.activity.BillDetailsActivity;
import com.android.horoy.horoycommunity.activity.PrepaymentFeesActivity;
import com.android.horoy.horoycommunity.util.PayUtil;
import com.android.horoy.horoycommunity.wxapi.WXPayEntryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.velriria.horoysdk.framework.dialog.PayChannelDialog;
import com.velriria.horoysdk.framework.view.wheelview.views.WheelView;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.android.horoy.horoycommunity.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    /** A seeded user of its own: houses 9栋1单元101 (2 months due), 102 (nothing due), 103 (3 months due), cars 粤B15011-3. */
    static final String USER = "13800001501";

    @Rule
    public AppDriver app = new AppDriver();

    @After
    public void unpaid() {
        PayTask.setResultStatus("6001");
    }

    /** Logs in as USER, taps a function of the home grid by its name and returns the screen it opens. */
    static Activity openFromHome(AppDriver app, String name) {
        Activity main = app.login(USER);
        RecyclerView grid = main.findViewById(R.id.rcv_function);
        // The grid's labels arrive asynchronously, so this polls until the name shows before
        // looking up its index to tap.
        waitFor(() -> texts(grid).contains(name));
        tapRow(grid, texts(grid).indexOf(name));
        // app.next(main) hands back the screen started on top of main.
        return app.next(main);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the pay channel dialog, picks a channel and submits; answers the pending order number. */
    static String payBy(int channel) {
        waitFor(() -> dialog() instanceof PayChannelDialog && dialog().isShowing());
        // Read before the commit, so the number is that of the order the dialog is about to pay;
        // after a payment or a close, the tests expect this field to become null.
        String order = PayUtil.pendingPayOrderNo;
        click(dialog().findViewById(channel));
        click(dialog().findViewById(R.id.bt_commit));
        return order;
    }

    /** Taps a tile of a grid; the grid's adapters note the choice when they draw it. */
    static void tile(GridView g, int pos) {
        g.performItemClick(g.getChildAt(pos), pos, pos);
        // Waits until the grid has children and no layout is pending, so the adapter has redrawn
        // and noted the chosen tile.
        waitFor(() -> g.getChildCount() > 0 && !g.isLayoutRequested());
    }

    /** The result screen's text once it opened. */
    static String result(AppDriver app) {
        // follow moves to the newest screen; the wait ends only once that is the
        // WXPayEntryActivity result screen with tv_result in place.
        waitFor(() -> app.follow() instanceof WXPayEntryActivity && app.top().findViewById(R.id.tv_result) != null);
        return text(app.top().getWindow().getDecorView(), R.id.tv_result);
    }

    static JsonObject order(String no) {
        // Linear scan of the fake server's orders table; answers null when no order has that
        // number, so status then fails with a NullPointerException.
        for (JsonObject o : server().table("orders")) if (no.equals(o.get("orderNo").getAsString())) return o;
        return null;
    }

    static String status(String no) {
        return order(no).get("status").getAsString();
    }

    /** Opens the bills, then picks the house at this place of the house wheel. */
    private View bills(int house, String due) {
        View v = openFromHome(app, "物业缴费").getWindow().getDecorView();
        // 9栋1单元101 is selected on opening; waiting for a non-empty due amount makes sure its bills
        // have loaded before any pick, and settle lets the remaining work finish.
        waitFor(() -> text(v, R.id.pay_bill_house).equals("9栋1单元101") && !text(v, R.id.pending_payment_money).isEmpty());
        settle();
        // House 0 keeps the default house and ignores due; any other index goes through the wheel,
        // e.g. 2 selects 103, whose three due months show as 900.00.
        return house == 0 ? v : pick(v, house, due);
    }

    private View pick(View v, int house, String due) {
        click(v.findViewById(R.id.pay_bill_house));
        // The house picker is a PopupWindow, taken as the latest one the shadowed application
        // recorded.
        View wheel = shadowOf(app.app()).getLatestPopupWindow().getContentView();
        ((WheelView) wheel.findViewById(R.id.wheel_view)).setCurrentItem(house);
        click(wheel.findViewById(R.id.btn_done));
        // The switch is confirmed by the new house's due amount, e.g. "0.00" for 102.
        waitFor(() -> text(v, R.id.pending_payment_money).equals(due));
        return v;
    }

    @Test
    public void job13PayDueBillsByAlipayThenHistory() {
        View v = bills(0, null);
        // The two due months of 101 add up to 600.00, with nothing prepaid.
        assertEquals("600.00", text(v, R.id.pending_payment_money));
        assertEquals("0.00", text(v, R.id.advance_money));
        // each month shows once, also after scrolling to the end of the list
        RecyclerView list = v.findViewById(R.id.rcv_base_list_fragment);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Comparing the count of distinct bill dates with the row count fails as soon as a month
        // appears twice, e.g. two rows sharing one date give 1 against 2.
        assertEquals(rows.size(), rows.stream().map(b -> ((BillsModel) b).getBillDate()).distinct().count());
        click(v.findViewById(R.id.pending_payment_layout));
        Activity due = app.follow();
        assertEquals("600.00", text(due.getWindow().getDecorView(), R.id.pending_payment_total));
        click(due.findViewById(R.id.pay_amount_money_submit));
        // Set just before paying, so the Alipay stub answers "9000", which this test ties to the
        // result text 支付成功.
        PayTask.setResultStatus("9000");
        String no = payBy(R.id.bt_alipay);
        assertEquals("支付成功", result(app));
        // A successful payment closes the due-fees screen behind the result screen; the server
        // must then accept the order number in markPaid, and the order must carry 101's house
        // code.
        assertTrue(due.isFinishing());
        assertTrue(server().markPaid(no));
        assertEquals("HY001-09-0101", order(no).get("houseCode").getAsString());

        // The title's right button on the result screen opens the payment history, which must list
        // the 600.00 payment as paid by 支付宝.
        click(app.top().findViewById(R.id.tv_title_right));
        View history = app.follow().getWindow().getDecorView();
        waitFor(() -> texts(history).contains("600.00 元"));
        assertTrue(texts(history).contains("支付宝"));
    }

    @Test
    public void dueBillsPaidWhereTheDecimalSeparatorIsAComma() {
        Locale locale = Locale.getDefault();
        // German formatting uses a comma as its decimal separator, so seeing "900.00" shows the
        // amounts do not follow the default locale; the finally block restores the old locale for
        // later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            View v = bills(2, "900.00");
            click(v.findViewById(R.id.pending_payment_layout));
            Activity due = app.follow();
            assertEquals("900.00", text(due.getWindow().getDecorView(), R.id.pending_payment_total));
            click(due.findViewById(R.id.pay_amount_money_submit));
            // The test passes once the pay dialog opens; nothing is paid.
            waitFor(() -> dialog() instanceof PayChannelDialog && dialog().isShowing());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void job14PrepayForHouseWithNothingDue() {
        View v = bills(1, "0.00");
        click(v.findViewById(R.id.ll_advance_money));
        Activity pre = app.follow();
        assertTrue(pre instanceof PrepaymentFeesActivity);
        GridView rates = pre.findViewById(R.id.prepayment_fees_gv);
        // Three prepayment amounts are expected as tiles of the grid.
        waitFor(() -> rates.getAdapter() != null && rates.getAdapter().getCount() == 3);
        click(pre.findViewById(R.id.prepayment_fees_btn));
        // Submitting before a tile is chosen is refused with a toast.
        assertEquals("请选择你要充值的金额", toast());
        tile(rates, 0);
        click(pre.findViewById(R.id.prepayment_fees_btn));
        waitFor(() -> dialog() instanceof PayChannelDialog && dialog().isShowing());
        String closed = PayUtil.pendingPayOrderNo;
        // Closing the dialog must mark that order "2" on the server and clear the pending number,
        // so the next submit starts a new order.
        click(dialog().findViewById(R.id.bt_close));
        waitFor(() -> "2".equals(status(closed)) && PayUtil.pendingPayOrderNo == null);
        click(pre.findViewById(R.id.prepayment_fees_btn));
        PayTask.setResultStatus("9000");
        String no = payBy(R.id.bt_alipay);
        assertEquals("支付成功", result(app));
        assertTrue(pre.isFinishing());
        assertEquals("HY001-09-0102", order(no).get("houseCode").getAsString());
        assertTrue(server().markPaid(no));
        // Tile 0 yields a 300.00 order for house 102.
        assertEquals("300.00", order(no).get("amount").getAsString());
    }

    @Test
    public void prepayRefusedWhileBillsDueAndNothingDueRefusesPaying() {
        View v = bills(2, "900.00");
        click(v.findViewById(R.id.ll_advance_money));
        // House 103 has bills due, so prepaying is refused; after switching to 102, where nothing
        // is due, the due-fees entry is refused instead.
        assertEquals("亲，请先缴清物业费才可以预交哦!", toast());
        pick(v, 1, "0.00");
        click(v.findViewById(R.id.pending_payment_layout));
        assertEquals("没有需要待缴的费用！", toast());
    }

    @Test
    public void job15GivenUpPaymentsReachTheirScreenAndReportFailure() {
        View v = bills(2, "900.00");
        // Row 0 of the bill list opens BillDetailsActivity, whose own pay button goes through the
        // same channel dialog.
        tapRow(v.findViewById(R.id.rcv_base_list_fragment), 0);
        Activity bill = app.follow();
        assertTrue(bill instanceof BillDetailsActivity);
        click(bill.findViewById(R.id.bill_detail_click));
        waitFor(() -> dialog() instanceof PayChannelDialog && dialog().isShowing());
        String closed = PayUtil.pendingPayOrderNo;
        click(dialog().findViewById(R.id.bt_close));
        waitFor(() -> "2".equals(status(closed)) && PayUtil.pendingPayOrderNo == null);

        click(bill.findViewById(R.id.bill_detail_click));
        // No status is set here, so the stub answers with the one the @After left; the test
        // expects 支付取消 and the order marked "2".
        String cancelled = payBy(R.id.bt_alipay);
        assertEquals("支付取消", result(app));
        waitFor(() -> "2".equals(status(cancelled)) && PayUtil.pendingPayOrderNo == null);
        // Backs out of the result screen to the bill details for the next attempt.
        app.top().onBackPressed();

        // "4000" is expected to give 支付失败, with the bill details screen kept open.
        PayTask.setResultStatus("4000");
        click(bill.findViewById(R.id.bill_detail_click));
        String failed = payBy(R.id.bt_alipay);
        assertEquals("支付失败", result(app));
        waitFor(() -> "2".equals(status(failed)));
        assertFalse(bill.isFinishing());
    }

    @Test
    public void job15WechatWithoutTheAppLeavesOrderUnpaid() {
        View v = bills(2, "900.00");
        click(v.findViewById(R.id.pending_payment_layout));
        Activity due = app.follow();
        click(due.findViewById(R.id.pay_amount_money_submit));
        // WeChat is chosen; without the WeChat app the toast 未检测到微信 appears, the order stays "0",
        // and its payPlatform is "02".
        String no = payBy(R.id.bt_wx_pay);
        waitFor(() -> "未检测到微信".equals(toast()));
        assertEquals("0", status(no));
        assertEquals("02", order(no).get("payPlatform").getAsString());
        assertFalse(due.isFinishing());
    }
}
