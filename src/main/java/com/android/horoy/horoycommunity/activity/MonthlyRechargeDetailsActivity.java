/*
 * Shows the details of one monthly parking recharge order. initData reads the car record passed in
 * under "carDetail", and loadTempCarInfo then requests the order by that record's order number.
 * When the request succeeds with a non-null result, showDetails fills the text views. The loading
 * dialog shown before the request is dismissed in onAfter. initView must run before showDetails,
 * because showDetails writes to the views that initView looks up.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.CarHistoryRecordModel;
import com.android.horoy.horoycommunity.model.MonthlyRechargeDetailsModel;
import com.android.horoy.horoycommunity.model.MonthlyRechargeDetailsResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.http.ToErrorCallback;

@Layout(R.layout.activity_recharge_details)
@Title("充值缴费详情")
public class MonthlyRechargeDetailsActivity extends BaseActivity{
    /**
     * Comes from the launching intent, and only its order number is used. If no
     * CarHistoryRecordModel.CarDetails is stored under "carDetail", this stays null and the
     * getOrderNo call in loadTempCarInfo throws.
     */
    private CarHistoryRecordModel.CarDetails carDetails;
    private TextView carNameView;
    private TextView carAddressView;
    private TextView carAmountView;
    private TextView oldTimeView;
    private TextView newTimeView;
    private TextView moneyView;
    private TextView payMoneyView;
    private TextView payTypeView;
    private TextView payTimeView;
    /**
     * These two rows are shown or hidden together, depending on whether the order has a pay
     * platform code.
     */
    private LinearLayout payModeLayout,payTimeLayout;

    @Override
    public void initView() {
        carNameView= (TextView) findViewById(R.id.monthly_car_name);
        carAddressView= (TextView) findViewById(R.id.monthly_car_adaress);
        carAmountView= (TextView) findViewById(R.id.monthly_car_amount);
        oldTimeView= (TextView) findViewById(R.id.monthly_car_old_time);
        newTimeView= (TextView) findViewById(R.id.monthly_car_new_time);
        moneyView= (TextView) findViewById(R.id.monthly_car_money);
        payMoneyView= (TextView) findViewById(R.id.monthly_car_pay_money);
        payTypeView= (TextView) findViewById(R.id.monthly_car_pay_type);
        payTimeView= (TextView) findViewById(R.id.monthly_car_pay_time);
        payModeLayout= (LinearLayout) findViewById(R.id.pay_mode_layout);
        payTimeLayout= (LinearLayout) findViewById(R.id.pay_time_layout);
    }

    @Override
    public void initData() {
        //获得上个页面传过来的车辆详情
        carDetails= (CarHistoryRecordModel.CarDetails) getIntent().getSerializableExtra("carDetail");
        loadTempCarInfo();
    }

    public void loadTempCarInfo(){
        // The dialog is shown before the request starts, and the callback's onAfter is where it is
        // dismissed.
        loadDialog.show();
        HttpApi.getTempCarInfo(this, carDetails.getOrderNo(), new ToErrorCallback<MonthlyRechargeDetailsResult>() {
            @Override
            public void onSuccess(@NonNull MonthlyRechargeDetailsResult model) {
               // A null result skips showDetails, so the views keep the text they have in the
               // layout.
               if (model.getResult() != null) {
                   showDetails(model.getResult());
               }
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    public void showDetails(MonthlyRechargeDetailsModel model){
        carNameView.setText(model.getOrderInfo().getCarNo());
        carAddressView.setText(model.getOrderInfo().getParkName());
        // The period is joined with the month suffix, so a period of 3 gives "3个月".
        carAmountView.setText(model.getPeriod()+"个月");
        // The previous range is written only when both ends are non-empty, as "start至end".
        // Otherwise the view keeps its layout text. The new range below follows the same rule.
        if(!TextUtils.isEmpty(model.getPreStartTime()) && !TextUtils.isEmpty(model.getPreEndTime()))
        oldTimeView.setText(model.getPreStartTime()+"至"+model.getPreEndTime());
        if(!TextUtils.isEmpty(model.getOrderInfo().getStartTime()) && !TextUtils.isEmpty(model.getOrderInfo().getEndTime()))
        newTimeView.setText(model.getOrderInfo().getStartTime()+"至"+model.getOrderInfo().getEndTime());
        moneyView.setText(model.getOrderInfo().getServiceFee());
        // A null or empty pay amount is displayed as "0.0" instead of a blank.
        payMoneyView.setText(TextUtils.isEmpty(model.getOrderInfo().getPayAmount())?"0.0":model.getOrderInfo().getPayAmount());

        // A non-empty platform code shows both pay rows. The switch maps "01", "02" and "03" to
        // fixed labels, and any other code to "其他".
        if(!TextUtils.isEmpty(model.getOrderInfo().getPayPlatform())){
            payTimeLayout.setVisibility(View.VISIBLE);
            payModeLayout.setVisibility(View.VISIBLE);
            switch (model.getOrderInfo().getPayPlatform()) {
                case "01":
                    payTypeView.setText("支付宝");
                    break;
                case "02":
                    payTypeView.setText("微信");
                    break;
                case "03":
                    payTypeView.setText("民生银行");
                    break;
                default:
                    payTypeView.setText("其他");
                    break;
            }
            payTimeView.setText(model.getOrderInfo().getPayTime());
        }else{
            // GONE is used instead of INVISIBLE, so the hidden rows take no space in the layout.
            payTimeLayout.setVisibility(View.GONE);
            payModeLayout.setVisibility(View.GONE);
        }
    }
}
