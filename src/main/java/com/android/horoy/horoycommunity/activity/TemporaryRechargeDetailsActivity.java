/*
 * Shows the details of one temporary-car recharge payment, passed in through the intent under the
 * key "carDetail". initView binds the text views, then initData reads the serialized details and
 * calls showDetails to fill those views, so the views must be bound before initData runs.
 * formatDuration turns the length of stay, counted in seconds, into a day/hour/minute/second
 * string.
 */
package com.android.horoy.horoycommunity.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.CarHistoryRecordModel;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;

/**
 * 临时车充值缴费详情页面
 */

@Layout(R.layout.activity_temporary_recharge_details)
@Title("充值缴费详情")
public class TemporaryRechargeDetailsActivity extends BaseActivity {
    /**
     * Set in initData from the intent extra and read only by showDetails.
     */
    private CarHistoryRecordModel.CarDetails carDetails;
    private TextView nameView, addressView, residenceTimeView,entranceTimeView, chargeTimeView,parkingFeeView, paymentAmountView,payTypeView,payTimeView;
    @Override
    public void initView() {
        nameView = (TextView) findViewById(R.id.temporary_recharge_name);
        addressView = (TextView) findViewById(R.id.temporary_recharge_adress);
        residenceTimeView = (TextView) findViewById(R.id.temporary_recharge_residence_time);
        entranceTimeView = (TextView) findViewById(R.id.temporary_recharge_entrance_time);
        chargeTimeView = (TextView) findViewById(R.id.temporary_recharge_charge_time);
        parkingFeeView = (TextView) findViewById(R.id.temporary_recharge_parking_fee);
        paymentAmountView = (TextView) findViewById(R.id.amount_of_payment);
        payTypeView = (TextView) findViewById(R.id.monthly_car_pay_type);
        payTimeView = (TextView) findViewById(R.id.pay_time);
    }

    @Override
    public void initData() {
        //取传入的缴费详情
        carDetails = (CarHistoryRecordModel.CarDetails) getIntent().getSerializableExtra("carDetail");
        showDetails();
    }

    public void showDetails() {
        nameView.setText(carDetails.getCarNo());
        addressView.setText(carDetails.getParkName());
        // Both amounts are shown with the yuan suffix "元" appended.
        parkingFeeView.setText(carDetails.getTotalAmount()+"元");
        paymentAmountView.setText(carDetails.getPayAmount()+"元");
        payTimeView.setText(carDetails.getPayTime());
        // formatDuration treats this value as a number of seconds.
        Long time = Long.valueOf(carDetails.getTimes());
        residenceTimeView.setText(formatDuration(time));
        // Payment platform codes "01", "02" and "03" map to their own display labels, and any
        // other code shows the "other" label.
        if(carDetails.getPayPlatform().equals("01")){
            payTypeView.setText("支付宝");
        } else if(carDetails.getPayPlatform().equals("02")){
            payTypeView.setText("微信");
        } else if(carDetails.getPayPlatform().equals("03")){
            payTypeView.setText("民生银行");
        }else {
            payTypeView.setText("其他");
        }

        // Entry and charge times are written only when non-empty; otherwise the views keep
        // whatever text the layout gives them.
        if(!TextUtils.isEmpty(carDetails.getStart())){
            entranceTimeView.setText(carDetails.getStart());
        }
        if(!TextUtils.isEmpty(carDetails.getEnd())){
            chargeTimeView.setText(carDetails.getEnd());
        }
    }



    /**
     * Each unit is carried into the next only once it reaches its limit, and the returned string
     * uses the plain unpadded numbers; for example, 90061 seconds gives 1501 minutes and 1 second,
     * then 25 hours and 1 minute, then 1 day and 1 hour, so the result is "1天1时1分1秒", while 45
     * seconds gives "0天0时0分45秒".
     */
    public String formatDuration(Long inputTime) {
        int second = 0;
        int minute = 0;
        int hour = 0;
        int day = 0;

        second = inputTime.intValue();
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        if (hour >= 24) {
            day = hour / 24;
            hour = hour % 24;
        }
        String formatSecond = (second < 10) ? "0" + String.valueOf(second) : "" + second;
        String formatMinute = (minute < 10) ? "0" + String.valueOf(minute) : "" + minute;
        String formatHour = (hour < 10) ? "0" + String.valueOf(hour) : "" + hour;
        String formatDay = (hour < 10) ? "0" + String.valueOf(day) : "" + day;
        return day + "天" + hour + "时" + minute + "分" + second + "秒";
    }

}
