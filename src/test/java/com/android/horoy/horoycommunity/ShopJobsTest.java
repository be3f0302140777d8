package com.android.horoy.horoycommunity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.android.horoy.horoycommunity.activity.MainActivity;
import com.android.horoy.horoycommunity.fragment.CouponInfoFragment;
import com.android.horoy.horoycommunity.fragment.CouponListFragment;
import com.android.horoy.horoycommunity.fragment.SKCommentCreateFragment;
import com.android.horoy.horoycommunity.fragment.SKCommentListFragment;
import com.android.horoy.horoycommunity.fragment.SKCouponInfoFragment;
import com.android.horoy.horoycommunity.fragment.SKGoodsInfoFragment;
import com.android.horoy.horoycommunity.fragment.SKIndexFragment;
import com.android.horoy.horoycommunity.fragment.SKMyCouponInfoFragment;
import com.android.horoy.horoycommunity.fragment.SKMyCouponListFragment;
import com.android.horoy.horoycommunity.fragment.SKMyOrderInfoFragment;
import com.android.horoy.horoycommunity.fragment.SKMyOrderListIndexFragment;
import com.android.horoy.horoycommunity.fragment.SKOrderConfirmFragment;
import com.android.horoy.horoycommunity.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.velriria.horoysdk.framework.dialog.PayChannelDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.android.horoy.horoycommunity.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    @Rule
    public AppDriver app = new AppDriver();

    @After
    public void unpaid() {
        PayTask.setResultStatus("6001");
    }

    /** Logs in and follows a horoyihome:// link; answers the screen it opened. */
    private View link(String path) {
        // A link can be followed from whatever screen the test is on; a login happens only when
        // none is open.
        if (app.top() == null) app.login();
        Activity from = app.top();
        app.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("horoyihome://home/" + path)));
        // next(from) hands back the screen the link started on top of from.
        return app.next(from).getWindow().getDecorView();
    }

    /** Logs in, or goes back to the main screen, and opens an entry of its 我的 tab; answers the screen it opened. */
    private View mine(int entry) {
        if (app.top() == null) app.login();
        while (!(app.top() instanceof MainActivity)) app.top().finish();
        MainActivity main = (MainActivity) app.top();
        click(main.rg_tab.getChildAt(3));
        click(main.findViewById(entry));
        return app.follow().getWindow().getDecorView();
    }

    private static JsonObject rec(String table, String key, String value) {
        // A row is skipped when it lacks the key, before that key is read; the first row of user
        // 1001 with a matching value wins, and null comes back when none matches.
        for (JsonObject o : server().table(table)) if (o.has(key) && value.equals(o.get(key).getAsString()) && o.get("userId").getAsString().equals("1001")) return o;
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /** Pays in the channel dialog by Alipay; answers the result screen's message. */
    private String payByAlipay() {
        waitFor(() -> dialog() instanceof PayChannelDialog && dialog().isShowing());
        click(dialog().findViewById(R.id.bt_alipay));
        click(dialog().findViewById(R.id.bt_commit));
        // The shop's result screen gives its message in tv_msg rather than tv_result.
        waitFor(() -> app.follow() instanceof WXPayEntryActivity && app.top().findViewById(R.id.tv_msg) != null);
        return ((TextView) app.top().findViewById(R.id.tv_msg)).getText().toString();
    }

    @Test
    public void job47_secKillCouponTakeAndRemind() {
        View index = link("SeckillCoupons");
        app.page(SKIndexFragment.class);
        View row = row(index, "精致洗车券");
        assertTrue(texts(row).contains("免费领取"));
        tapIn(row);
        View info = app.page(SKCouponInfoFragment.class).getView();
        waitFor(() -> texts(info).contains("立即领取"));
        click(info.findViewById(R.id.bt_buy));
        // Taking the coupon shows 领券成功, turns the button to 已领取 and adds CP01 to myCoupons.
        waitFor(() -> "领券成功".equals(toast()));
        waitFor(() -> texts(info).contains("已领取"));
        assertNotNull(rec("myCoupons", "couponId", "CP01"));
        app.top().finish();
        // After the detail screen closes, the index row must read 已领取 as well.
        waitFor(() -> texts(row(index, "精致洗车券")).contains("已领取"));

        click(index.findViewById(R.id.bt_next_week));
        // The next-week list is the parent of the 打蜡8折券 row, and the remind button is looked up
        // inside it; the test expects a reminder for SKC2.
        RecyclerView next = (RecyclerView) row(index, "打蜡8折券").getParent();
        assertTrue(texts(row(index, "打蜡8折券")).contains("即将开抢"));
        next.scrollToPosition(0);
        click(next.findViewById(R.id.bt_set_remind));
        waitFor(() -> "已设置开抢提醒".equals(toast()));
        assertNotNull(rec("reminders", "seckillId", "SKC2"));
    }

    @Test
    public void job48_buySecKillGoodsFromClassifyLink() {
        View index = link("seckillGoodsClassify?classifyCode=C01");
        tapIn(row(index, "五常大米限时秒杀"));
        View info = app.page(SKGoodsInfoFragment.class).getView();
        waitFor(() -> texts(info).contains("五常大米限时秒杀"));
        click(info.findViewById(R.id.bt_buy));
        click(dialog().findViewById(R.id.bt_add));
        click(dialog().findViewById(R.id.bt_add));
        click(dialog().findViewById(R.id.bt_add));
        // The third press of add is refused with 商品最多购买3件, and the order is saved with num 3.
        assertEquals("商品最多购买3件", toast());
        click(dialog().findViewById(R.id.bt_ok));
        View order = app.page(SKOrderConfirmFragment.class).getView();
        assertEquals("¥ 119.7", ((TextView) order.findViewById(R.id.tv_total_price)).getText().toString().trim());
        click(order.findViewById(R.id.bt_deliver));
        // Three items come to 119.7, or 39.9 each; choosing delivery adds 5, giving 124.7.
        assertEquals("¥ 124.7", ((TextView) order.findViewById(R.id.tv_total_price)).getText().toString().trim());
        type(order.findViewById(R.id.et_customer_addr), "");
        click(order.findViewById(R.id.bt_pay));
        // An empty address blocks payment.
        assertEquals("请填写收货地址", toast());
        type(order.findViewById(R.id.et_customer_addr), "和悦花园1栋1单元101");
        click(order.findViewById(R.id.bt_pay));
        PayTask.setResultStatus("9000");
        assertEquals("支付成功", payByAlipay());
        JsonObject so = null;
        // The stored address has 广东省深圳市 in front of the typed one, and requiring a numeric id
        // leaves out seeded orders such as SO1; the last match wins.
        for (JsonObject o : server().table("skOrders")) if ("广东省深圳市和悦花园1栋1单元101".equals(str(o, "serviceAddr")) && str(o, "id").matches("\\d+")) so = o;
        assertEquals("3/ST001/124.7", str(so, "num") + "/" + str(so, "serviceType") + "/" + str(so, "orderFee"));
        // markPaid takes the order's subscribeCode, after which the order must read "21".
        assertTrue(server().markPaid(str(so, "subscribeCode")));
        assertEquals("21", str(so, "subscribeStatus"));
        // the paid order, under 待发货 in my orders, says how it was paid
        View mine = mine(R.id.mine_order);
        ((ViewPager) mine.findViewById(R.id.viewpager)).setCurrentItem(1);
        tapIn(row(mine, "五常稻花香大米 5kg"));
        View paid = app.page(SKMyOrderInfoFragment.class).getView();
        // The expected text includes the spaces between the label and 支付宝.
        waitFor(() -> texts(paid).toString().contains("支付方式：      支付宝"));
    }

    @Test
    public void job49_myOrdersPayCancelAndConfirm() {
        // Sets SO1's createTime to the current time before the list loads.
        rec("skOrders", "id", "SO1").addProperty("createTime", System.currentTimeMillis());
        View index = mine(R.id.mine_order);
        app.page(SKMyOrderListIndexFragment.class);
        tapIn(row(index, "五常稻花香大米 5kg").findViewById(R.id.bt_pay));
        // No status is set, so the stub answers with the one the @After left, which is expected to
        // give the cancel message.
        assertEquals("订单支付取消，请重新支付", payByAlipay());
        app.top().finish();
        tapIn(row(index, "五常稻花香大米 5kg"));
        View info = app.page(SKMyOrderInfoFragment.class).getView();
        waitFor(() -> texts(info).contains("待付款"));
        click(info.findViewById(R.id.bt_cancel_order));
        click(dialog().findViewById(R.id.tv_define));
        // Cancelling from the detail screen must set SO1 to "5".
        waitFor(() -> "5".equals(str(rec("skOrders", "id", "SO1"), "subscribeStatus")));
        app.top().finish();

        ((ViewPager) index.findViewById(R.id.viewpager)).setCurrentItem(2);
        tapIn(row(index, "原木抽纸 24包").findViewById(R.id.bt_confirm_take_delivery));
        click(dialog().findViewById(R.id.tv_define));
        waitFor(() -> "确认收货成功".equals(toast()));
        // Confirming delivery must set SO2 to "4" and its commentStatus to "1".
        assertEquals("4/1", str(rec("skOrders", "id", "SO2"), "subscribeStatus") + "/" + str(rec("skOrders", "id", "SO2"), "commentStatus"));
    }

    @Test
    public void job50_couponCentreTakeCoupon() {
        View list = link("NormalCoupons");
        app.page(CouponListFragment.class);
        tapIn(row(list, "超市无门槛5元券"));
        View info = app.page(CouponInfoFragment.class).getView();
        waitFor(() -> texts(info).contains("立即领取"));
        click(info.findViewById(R.id.bt_buy));
        waitFor(() -> texts(info).contains("已领取"));
        // NC01 must be saved with isUse "1" and status "2".
        assertEquals("1/2", str(rec("myCoupons", "couponId", "NC01"), "isUse") + "/" + str(rec("myCoupons", "couponId", "NC01"), "status"));
    }

    @Test
    public void job51_myCouponQrCodeOnlyWhileUsable() {
        View list = mine(R.id.my_coupon);
        app.page(SKMyCouponListFragment.class);
        tapIn(row(list, "粮油9折券"));
        View info = app.page(SKMyCouponInfoFragment.class).getView();
        waitFor(() -> texts(info).contains("请向商家出示二维码"));
        // A usable coupon shows its QR image, and a used one hides it.
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_qr_code).getVisibility());
        app.top().finish();
        tapIn(row(list, "洗车9折券"));
        View used = app.page(SKMyCouponInfoFragment.class).getView();
        waitFor(() -> texts(used).contains("已使用"));
        assertEquals(View.GONE, used.findViewById(R.id.iv_qr_code).getVisibility());
    }

    @Test
    public void job52_reviewUsedCouponThenShopReviews() {
        View list = mine(R.id.my_coupon);
        tapIn(row(list, "洗车9折券").findViewById(R.id.btn_use));
        View form = app.page(SKCommentCreateFragment.class).getView();
        click(form.findViewById(R.id.tv_title_right));
        assertEquals("请评分", toast());
        // A submit without ratings was refused with 请评分; each bar is then tapped near its right
        // edge, one pixel from the top.
        for (int id : new int[]{R.id.rb_order_score, R.id.rb_interest_score}) tap(form.findViewById(id), form.findViewById(id).getWidth() - 1, 1);
        click(form.findViewById(R.id.tv_title_right));
        assertEquals("请填写评价内容", toast());
        type(form.findViewById(R.id.et_content), "打蜡均匀，服务周到");
        click(form.findViewById(R.id.tv_title_right));
        waitFor(() -> texts(row(list, "洗车9折券")).contains("感谢点评"));
        // After the review, the row must read 感谢点评 and MY1's commentStatus must be "2".
        assertEquals("2", str(rec("myCoupons", "orderId", "MY1"), "commentStatus"));

        View shop = link("companyComments?companyId=S02");
        app.page(SKCommentListFragment.class);
        // Looks up the new review and an existing one in shop S02's list.
        row(shop, "打蜡均匀，服务周到");
        row(shop, "洗得很干净，师傅很细心。");
    }
}
