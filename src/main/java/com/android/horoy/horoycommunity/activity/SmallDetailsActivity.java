/*
 * Shows the details of one loan order. initView finds the nine labels, reads the order from the
 * intent extra "Orders" and requests its details by id. On success, showDetails fills the person,
 * house, phone, bank and amount labels from the response. The remark and the time come from the
 * intent's order instead. A loading dialog is shown before the request and dismissed in onAfter.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.MineOrdersResult;
import com.android.horoy.horoycommunity.model.SmallLoanDetailsModel;
import com.android.horoy.horoycommunity.model.SmallLoanDetailsResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.util.To;

@Title("详情")
@Layout(R.layout.activity_small_loan_details)
public class SmallDetailsActivity extends BaseActivity {
    private TextView nameView;
    private TextView houseView;
    private TextView phoneView;
    private TextView bankView;
    private TextView residualView;
    private TextView amountView;
    private TextView typeView;
    private TextView remarksView;
    private TextView timeView;
    /**
     * The order passed in by the caller; showDetails reads its status and time, so it must be set
     * before a response arrives.
     */
    private MineOrdersResult.MineOrders orders;
    @Override
    public void initView() {
        nameView = (TextView) findViewById(R.id.small_loan_details_name);
        houseView = (TextView) findViewById(R.id.small_loan_details_house);
        phoneView = (TextView) findViewById(R.id.small_loan_details_phone);
        bankView = (TextView) findViewById(R.id.small_loan_details_bank);
        residualView = (TextView) findViewById(R.id.small_loan_details_residual);
        amountView = (TextView) findViewById(R.id.small_loan_details_amount);
        typeView = (TextView) findViewById(R.id.small_loan_details_type);
        remarksView = (TextView) findViewById(R.id.small_loan_details_remarks);
        timeView = (TextView) findViewById(R.id.small_loan_details_time);

        // The launching intent must carry a MineOrdersResult.MineOrders under "Orders"; its id is
        // used directly for the request.
        orders = (MineOrdersResult.MineOrders) getIntent().getSerializableExtra("Orders");
        loadOrderDetails(orders.getId());
    }

    public void loadOrderDetails(String id) {
        // Paired with the dismiss in onAfter; no other path hides the dialog.
        loadDialog.show();
        HttpApi.getMorygageOrderInfo(this, id, new ToErrorCallback<SmallLoanDetailsResult>() {

            @Override
            public void onSuccess(@NonNull SmallLoanDetailsResult data) {
                // A response without a result shows an error toast and leaves every label empty.
                if (data.getResult() == null) {
                    To.showErrorRes(R.string.sorry_data_error);
                    return;
                }
                showDetails(data.getResult());
            }

            @Override
            public void onAfter(int errorCode) {
                loadDialog.dismiss();
            }
        });
    }

    public void showDetails(SmallLoanDetailsModel model) {
        nameView.setText(model.getUserName());
        houseView.setText(model.getHouseName());
        phoneView.setText(model.getContactMobile());
        bankView.setText(model.getRepayBank());
        // Each amount is printed as returned with a yuan suffix; for example, a remaining amount
        // of 5000 shows "5000元".
        residualView.setText(model.getRemainAmount() + "元");
        amountView.setText(model.getPlanAmount() + "元");
        typeView.setText("贷款状态");
        // Only status "01" gets the submitted-and-in-progress remark; every other status code gets
        // the completed remark. The status must be non-null for equals.
        if (orders.getStatus().equals("01")) {
            remarksView.setText("您的鸿易贷申请已经成功提交，相关业务人员正在处理中");
        } else {
            remarksView.setText("恭喜您。你的鸿易贷业务已经处理完成。");
        }
        timeView.setText(orders.getDateTime());
    }
}
