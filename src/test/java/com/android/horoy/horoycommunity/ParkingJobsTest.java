/*
 * Tests the parking features: the car list, vehicle details and deletion, binding a car with an
 * SMS code, monthly card and temporary fee payments, and payment history, all driven through
 * AppDriver against the shared server tables. cars() opens the parking entry from home and waits
 * for the seeded list; row maps a plate to its adapter position, and payButton taps that row's pay
 * button. Payments use helpers statically imported from PaymentJobsTest, with PayTask's result
 * status set before paying and reset to "6001" after each test so a value set by one test never
 * reaches the next.
 */
package com.android.horoy.horoycommunity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.alipay.sdk.app.PayTask;
import com.android.horoy.horoycommunity.activity.AddCarActivity;
import com.android.horoy.horoycommunity.activity.CarListActivity;
import com.android.horoy.horoycommunity.activity.CarRechargePaymentActivity;
import com.android.horoy.horoycommunity.activity.MonthlyRechargeDetailsActivity;
import com.android.horoy.horoycommunity.activity.MonthlyVehicleDetailsActivity;
import com.android.horoy.horoycommunity.activity.TemporaryRechargeDetailsActivity;
import com.android.horoy.horoycommunity.activity.TemporaryVehiclesDetailsActivity;
import com.android.horoy.horoycommunity.activity.VisitorPaymentActivity;
import com.android.horoy.horoycommunity.model.CarHistoryRecordModel;
import com.android.horoy.horoycommunity.model.ParkingPaymentModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.AppServer;

import static com.android.horoy.horoycommunity.AppDriver.*;
import static com.android.horoy.horoycommunity.PaymentJobsTest.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ParkingJobsTest {
    /**
     * JUnit builds a new test instance per method, so each test drives its own AppDriver.
     */
    @Rule
    public AppDriver app = new AppDriver();

    @After
    public void unpaid() {
        // Runs after every test, passing or failing, so a "9000" status set while paying never
        // carries into the next test.
        PayTask.setResultStatus("6001");
    }

    private RecyclerView cars() {
        // The home tile must open CarListActivity, and the wait holds until the seeded car 粤B15011
        // is listed.
        Activity list = openFromHome(app, "停车缴费");
        assertTrue(list instanceof CarListActivity);
        RecyclerView rv = list.findViewById(R.id.rcv);
        waitFor(() -> texts(rv).contains("粤B15011"));
        return rv;
    }

    /**
     * Scans the adapter data in order and returns the index of the first car whose getCarNo equals
     * the plate, or -1 when none does; callers test < 0 to check that a car is gone.
     */
    private static int row(RecyclerView rv, String plate) {
        List<?> data = ((BaseQuickAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) if (((ParkingPaymentModel) data.get(i)).getCarNo().equals(plate)) return i;
        return -1;
    }

    /** Taps the pay button of a car's row, and returns the screen it opens. */
    private Activity payButton(RecyclerView rv, String plate) {
        // The row is scrolled into view and the looper idled first, because
        // findViewHolderForAdapterPosition only returns holders for rows that are laid out.
        int pos = row(rv, plate);
        rv.scrollToPosition(pos);
        idle();
        View b = rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.recharge_payment_btn);
        tapIn(rv, b);
        return app.follow();
    }

    @Test
    public void job16CarListDetailsAndDelete() {
        RecyclerView rv = cars();
        // A monthly car opens MonthlyVehicleDetailsActivity showing its plate, 月卡 and the car park
        // name.
        tapRow(rv, row(rv, "粤B15011"));
        Activity monthly = app.follow();
        assertTrue(monthly instanceof MonthlyVehicleDetailsActivity);
        assertTrue(texts(monthly.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("粤B15011", "月卡", "和悦花园地下停车场")));

        tapRow(rv, row(rv, "粤B15013"));
        Activity temp = app.follow();
        assertTrue(temp instanceof TemporaryVehiclesDetailsActivity);
        assertTrue(texts(temp.getWindow().getDecorView()).contains("临时车"));
        // The right title deletes the temporary car after the dialog's tv_define confirms; the
        // detail finishes, the list drops 粤B15013 but keeps 粤B15011, and CAR1503 leaves the cars
        // table.
        click(temp.findViewById(R.id.tv_title_right));
        click(dialog().findViewById(R.id.tv_define));
        waitFor(temp::isFinishing);
        waitFor(() -> row(rv, "粤B15013") < 0 && row(rv, "粤B15011") >= 0);
        assertNull(record("cars", "id", "CAR1503"));
    }

    private AddCarActivity addCar(RecyclerView rv) {
        // The add button is the right title on the list activity, reached through the
        // RecyclerView's context.
        click(((Activity) rv.getContext()).findViewById(R.id.tv_title_right));
        AddCarActivity add = (AddCarActivity) app.follow();
        // The form is returned only after the car park name has loaded into it.
        waitFor(() -> texts(add.findViewById(R.id.parking_lot_name)).contains("和悦花园地下停车场"));
        return add;
    }

    @Test
    public void job17AddCarWithSmsCodeUpperCasesPlate() {
        RecyclerView rv = cars();
        AddCarActivity add = addCar(rv);
        // A lower-case plate is typed; it must be stored upper-cased with the 粤 prefix, as
        // 粤B1501X.
        type(add.findViewById(R.id.number_plate), "b1501x");
        click(add.findViewById(R.id.add_car_btn));
        // The first tap sends an SMS code and shows the code field; the code the server last sent
        // to USER is typed back.
        waitFor(() -> add.findViewById(R.id.verification_code_layout).isShown());
        assertEquals("验证码已发送至138****1501", toast());
        type(add.findViewById(R.id.login_passwords), AppServer.lastSmsCode(USER));
        click(add.findViewById(R.id.add_car_btn));
        waitFor(add::isFinishing);
        assertEquals("车辆绑定成功", toast());
        waitFor(() -> row(rv, "粤B1501X") >= 0);
        JsonObject car = record("cars", "carNo", "粤B1501X");
        // The bound car is saved for user 1501 at car park PK01.
        assertEquals("1501", car.get("userId").getAsString());
        assertEquals("PK01", car.get("parkCode").getAsString());
    }

    @Test
    public void addCarRefusesBadPlateBoundCarAndWrongCode() {
        AddCarActivity add = addCar(cars());
        // B123 is too short for a plate, so the form refuses it without a server call.
        type(add.findViewById(R.id.number_plate), "B123");
        click(add.findViewById(R.id.add_car_btn));
        assertEquals("请输入正确的车牌号", toast());
        // B15011 is already bound, and the refusal comes back from the server, hence the wait.
        type(add.findViewById(R.id.number_plate), "B15011");
        click(add.findViewById(R.id.add_car_btn));
        waitFor(() -> "该车辆已绑定".equals(toast()));
        type(add.findViewById(R.id.number_plate), "B15017");
        click(add.findViewById(R.id.add_car_btn));
        waitFor(() -> add.findViewById(R.id.verification_code_layout).isShown());
        // With the code field showing but empty, the tap is refused with a toast.
        click(add.findViewById(R.id.add_car_btn));
        assertEquals("请输入验证码!", toast());
        // Types whichever of 000000 and 111111 differs from the code really sent, so the guess is
        // always wrong.
        type(add.findViewById(R.id.login_passwords), "000000".equals(AppServer.lastSmsCode(USER)) ? "111111" : "000000");
        click(add.findViewById(R.id.add_car_btn));
        waitFor(() -> "验证码错误".equals(toast()));
        // A wrong code leaves the form open and stores no car.
        assertFalse(add.isFinishing());
        assertNull(record("cars", "carNo", "粤B15017"));
    }

    @Test
    public void job18MonthlyCardRecharge() {
        Activity pay = payButton(cars(), "粤B15011");
        assertTrue(pay instanceof CarRechargePaymentActivity);
        GridView periods = pay.findViewById(R.id.car_recharge_gv);
        // Four periods must load before one is picked; paying with none picked is refused with a
        // toast.
        waitFor(() -> periods.getAdapter() != null && periods.getAdapter().getCount() == 4);
        click(pay.findViewById(R.id.temporary_btn));
        assertEquals("请选择你要充值的金额", toast());
        tile(periods, 0);
        // the new validity counts from the card's end, as the server extends it once paid
        JsonObject card = record("parkCards", "id", "MC1501");
        // The text after the 现有效期： label is split on 至 into the card's current end and its end
        // after paying; the first half must match the card's endTime as yyyy-MM-dd.
        String[] validity = text(pay.getWindow().getDecorView(), R.id.car_current_validity_period).substring("现有效期：".length()).split(" 至 ");
        assertEquals(day(card), validity[0]);
        click(pay.findViewById(R.id.temporary_btn));
        // The success status is set just before paying so result() reads 支付成功.
        PayTask.setResultStatus("9000");
        String no = payBy(R.id.bt_alipay);
        assertEquals("支付成功", result(app));
        // markPaid plays the server's paid notice; after it the card's endTime must equal the
        // second half of the shown validity, and the order amount is 300.00.
        assertTrue(server().markPaid(no));
        assertEquals(validity[1], day(card));
        assertEquals("300.00", order(no).get("amount").getAsString());
    }

    private static String day(JsonObject card) {
        // Formats endTime, in milliseconds, as yyyy-MM-dd in the default time zone, the same form
        // the validity text uses.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(card.get("endTime").getAsLong()));
    }

    @Test
    public void job19TemporaryParkingFee() {
        RecyclerView cars = cars();
        Activity pay = payButton(cars, "粤B15012");
        assertTrue(pay instanceof VisitorPaymentActivity);
        View v = pay.getWindow().getDecorView();
        // A temporary car opens VisitorPaymentActivity, whose cost 15.00 arrives from the server.
        waitFor(() -> text(v, R.id.visitor_payment_cost).equals("15.00"));
        assertEquals("粤B15012", text(v, R.id.visitor_payment_name));
        click(pay.findViewById(R.id.visitor_payment_btn));
        PayTask.setResultStatus("9000");
        String no = payBy(R.id.bt_alipay);
        assertEquals("支付成功", result(app));
        // The order carries the plate, and markPaid stamps paidTime on the car's TP1502 record.
        assertEquals("粤B15012", order(no).get("carNo").getAsString());
        assertTrue(server().markPaid(no));
        assertTrue(record("parkCards", "id", "TP1502").has("paidTime"));
        // just paid: the stay is within the free minutes again
        app.top().finish();
        pay.finish();
        later(500); // a second tap on the same button soon after the first would be a double tap
        Activity again = payButton(cars, "粤B15012");
        // Straight after paying the fee is "0", and the pay button then only shows a toast saying
        // there is nothing to pay.
        waitFor(() -> text(again.getWindow().getDecorView(), R.id.visitor_payment_cost).equals("0"));
        click(again.findViewById(R.id.visitor_payment_btn));
        assertEquals("您的爱车暂时无产生费用，无需缴费！", toast());
    }

    @Test
    public void temporaryFeeForCarNotInParkShowsServerAnswer() {
        Activity pay = payButton(cars(), "粤B15015");
        // For a car with no record in the park the server's message is shown as a toast, and the
        // pay button must not open a showing PayChannelDialog.
        waitFor(() -> "未查询到该车辆的在场记录".equals(toast()));
        click(pay.findViewById(R.id.visitor_payment_btn));
        assertFalse(dialog() instanceof com.velriria.horoysdk.framework.dialog.PayChannelDialog && dialog().isShowing());
    }

    private Activity open(RecyclerView history, String orderNo) {
        // Taps each history row whose orderNo matches and returns the top screen afterwards; with
        // no match, whatever is already on top is returned.
        List<?> data = ((BaseQuickAdapter) history.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++)
            if (((CarHistoryRecordModel.CarDetails) data.get(i)).getOrderNo().equals(orderNo)) tapRow(history, i);
        return app.follow();
    }

    @Test
    public void job20PaymentHistoryAndDetails() {
        Activity pay = payButton(cars(), "粤B15011");
        click(pay.findViewById(R.id.tv_title_right));
        // The pay screen's right title opens the history list, which is ready once a 临时停车费 row
        // shows.
        RecyclerView history = app.follow().findViewById(R.id.rcv_base_list_fragment);
        waitFor(() -> texts(history).contains("临时停车费"));

        Activity monthly = open(history, "HY1501M");
        assertTrue(monthly instanceof MonthlyRechargeDetailsActivity);
        View m = monthly.getWindow().getDecorView();
        // The monthly detail shows one month paid by 支付宝, with the old and the new validity span.
        waitFor(() -> text(m, R.id.monthly_car_amount).equals("1个月"));
        assertEquals("支付宝", text(m, R.id.monthly_car_pay_type));
        assertEquals("2024-03-01至2024-04-30", text(m, R.id.monthly_car_old_time));
        assertEquals("2024-04-30至2024-05-31", text(m, R.id.monthly_car_new_time));

        Activity temp = open(history, "HY1501T");
        assertTrue(temp instanceof TemporaryRechargeDetailsActivity);
        View t = temp.getWindow().getDecorView();
        // The temporary detail shows the stay of 90 minutes as 0天1时30分0秒, paid by 微信.
        assertEquals("0天1时30分0秒", text(t, R.id.temporary_recharge_residence_time));
        assertEquals("微信", text(t, R.id.monthly_car_pay_type));
    }
}
