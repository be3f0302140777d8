/*
 * Shows one bill from the BillsModel and MineHouseListModel passed in the intent and lets the user
 * pay it. initView reads the extras and builds the list with a header, and initData fills the
 * header and decides whether the pay button can be used. Tapping the button runs startPayment,
 * which requests an order number and then opens a PayChannelDialog whose submit calls
 * payWithChannel. isPayLoading and the loading dialog are set when each request starts and cleared
 * in its onAfter. A PayFinishEvent closes the screen.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.adapter.BillDetailsAdapter;
import com.android.horoy.horoycommunity.event.PayFinishEvent;
import com.android.horoy.horoycommunity.model.BillDetailModel;
import com.android.horoy.horoycommunity.model.BillOrderNoResult;
import com.android.horoy.horoycommunity.model.BillsModel;
import com.android.horoy.horoycommunity.model.MineHouseListModel;
import com.android.horoy.horoycommunity.model.PendingPaymentMoneyModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.PayUtil;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.dialog.PayChannelDialog;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_bill_details)
@Title("账单详情")
public class BillDetailsActivity extends BaseActivity implements View.OnClickListener {
    private BillDetailModel billDetail;
    private ListView billDetailsList;
    private TextView houseText, dueDateText, totalAmountText, alreadyPaidText, totalText;
    private BillsModel billsModel;
    private MineHouseListModel houseListModel;
    private Button payButton;
    /**
     * Blocks a second order or payment request while one is in flight; only the onAfter callbacks
     * reset it.
     */
    private boolean isPayLoading = false;

    private BillDetailsAdapter detailsAdapter;

    @Override
    public void initView() {
        billDetailsList = (ListView) findViewById(R.id.bill_details_list);
        totalText = (TextView) findViewById(R.id.bill_details_total);
        // The header is inflated without a parent and attached with addHeaderView before
        // setAdapter, the order ListView expects for headers.
        LinearLayout hander = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bill_details_hander, null);
        billsModel = (BillsModel) getIntent().getSerializableExtra("BillsModel");
        houseListModel = (MineHouseListModel) getIntent().getSerializableExtra("MineHouseListModel");
        // The intent must carry a BillsModel, or this call fails. A bill without detail finishes
        // the activity and returns before the header views are found, which is why initData checks
        // billDetail first.
        billDetail = billsModel.getBillDetail();
        if (billDetail == null) {
            To.showError("没有获取到账单详情数据");
            finish();
            return;
        }
        houseText = (TextView) hander.findViewById(R.id.bill_details_house);
        totalAmountText = (TextView) hander.findViewById(R.id.bill_details_total_amount);
        alreadyPaidText = (TextView) hander.findViewById(R.id.bill_details_already_paid);
        dueDateText = (TextView) hander.findViewById(R.id.bill_details_due_date);
        payButton = (Button) findViewById(R.id.bill_detail_click);


      detailsAdapter = new BillDetailsAdapter(this, billDetail.getBillItems());
        billDetailsList.addHeaderView(hander);
        billDetailsList.setAdapter(detailsAdapter);
    }

    @Override
    public void initData() {
        // Matches the early return in initView: on that path the header TextViews were never
        // assigned.
        if (billDetail == null) {
            return;
        }
        dueDateText.setText(billDetail.getExpire());
        houseText.setText(billsModel.getBillDate1() + "账单");
        alreadyPaidText.setText(billDetail.getDeductionFee());
        dueDateText.setText(billDetail.getExpire());
        totalAmountText.setText(billDetail.getBillFee());
        totalText.setText(billsModel.getPayAmount());
        // getPayAmount must parse as a double, or Double.valueOf throws. For example, "0.00" gives
        // 0, so the button is disabled with send_bg_color, while "120.50" enables it with
        // btn_bg_color.
        double pricef = Double.valueOf(billsModel.getPayAmount());

        // An isPaid value of "2" overrides the amount check, so the button is disabled with a
        // fixed label whatever the amount.
        if (!StringUtils.isEmpty(billsModel.getIsPaid()) && billsModel.getIsPaid().equals("2")) {
            payButton.setEnabled(false);
            payButton.setBackgroundResource(R.color.send_bg_color);
            payButton.setText("托收中");
        } else {
            payButton.setEnabled(pricef <= 0 ? false : true);
            payButton.setBackgroundResource(pricef <= 0 ? R.color.send_bg_color : R.color.btn_bg_color);
        }


    }

    @OnClick(R.id.bill_detail_click)
    @Override
    public void onClick(View v) {
        // The id check ignores taps from any other view this listener may be attached to.
        if (v.getId() == R.id.bill_detail_click) {
            startPayment();
        }
    }

    private void startPayment() {
        // A repeat tap while a request is running only shows a notice.
        if (isPayLoading) {
            To.showInfo(ResourceUtils.getString(R.string.doing_pay));
            return;
        }
        loadDialog.show();
        isPayLoading = true;

        // The order request takes a list with one entry built from this bill: its getBillDate, its
        // bill fee as the total, its dute fee as the pay amount, and its items.
        List<PendingPaymentMoneyModel> paymentMoneyModels=new ArrayList<>();
        PendingPaymentMoneyModel paymentMoneyModel=new PendingPaymentMoneyModel();
        paymentMoneyModel.setBillDate(billsModel.getBillDate());
        paymentMoneyModel.setTotalAmount(billsModel.getBillDetail().getBillFee());
        paymentMoneyModel.setPayAmount(billsModel.getBillDetail().getDuteFee());
        paymentMoneyModel.setBillItems(billsModel.getBillDetail().getBillItems());
        paymentMoneyModels.add(paymentMoneyModel);

        HttpApi.getBillOrder(this,
                houseListModel.getHouseCode(),
                billsModel.getPayAmount(),
                billsModel.getPayAmount(),
                billsModel.getBillDate1(),
                paymentMoneyModels,
                new ToErrorCallback<BillOrderNoResult>() {
                    @Override
                    public void onSuccess(@NonNull final BillOrderNoResult result ) {
                        if (result.result != null) {
                            // When the result has no scoreInfo, the three integers passed to the
                            // dialog default to 0, its label defaults to a fixed text, and the
                            // expression argument is null.
                            int ss=result.result.scoreInfo != null ? result.result.scoreInfo.score : 0;
                            int s=result.result.scoreInfo != null ? result.result.scoreInfo.scoreLimit : 0;
                            int sss=result.result.scoreInfo != null ? result.result.scoreInfo.scoreDefa : 0;
                            String t= result.result.scoreInfo != null ? result.result.scoreInfo.desc : "积分";
                            // The order number is stored in PayUtil's static pendingPayOrderNo
                            // before the dialog opens, so it outlives this callback. Cancelling
                            // the dialog hands off to PayUtil.cancelPendingPay.
                            PayUtil.pendingPayOrderNo = result.result.sourceOrderNo;
                            PayChannelDialog dialog = new PayChannelDialog(BillDetailsActivity.this,
                                    new PayChannelDialog.Callback() {
                                        @Override
                                        public void onSubmit(String payChannel, int nonMoneyValue, String nonMoneyType) {
                                            payWithChannel(payChannel, result.result.sourceOrderNo,
                                                    nonMoneyValue, nonMoneyType);
                                        }

                                        @Override
                                        public void onCancel() {
                                            PayUtil.cancelPendingPay(BillDetailsActivity.this);
                                        }
                                    },
                                    ss,
                                    s, sss, t,
                                    result.result.scoreInfo != null ? result.result.scoreInfo.expression : null,
                                    result.result.paymentChannel);
                            dialog.show();

                        } else {
                            // A response with no result body shows a generic request error, and
                            // the button becomes usable again once onAfter runs.
                            To.showErrorRes(R.string.request_data_error);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        loadDialog.dismiss();
                        isPayLoading = false;
                    }
                });
    }


    public void payWithChannel(final String payChannel, String orderNo,
                               int nonMoneyValue, String nonMoneyType) {
        // The loading state is set again because startPayment's onAfter has already cleared it by
        // the time the user submits the dialog.
        isPayLoading = true;
        loadDialog.show();

        // Two literal "0" arguments come before the dute fee, which is passed twice. The
        // description is built from getBillDate1, a fixed text, getPayAmount and a unit text.
        PayUtil.payWithExtra(BillDetailsActivity.this, payChannel, "0",
                "0", billDetail.getDuteFee(),
                billDetail.getDuteFee(),
                orderNo,
                billsModel.getBillDate1() + "物业费" + billsModel.getPayAmount() + "元",
                nonMoneyValue, nonMoneyType, new ToErrorCallback<BaseResultModel>() {

                    @Override
                    public void onSuccess(@NonNull BaseResultModel result) {
                        // Shows the desc text returned by the server as the message.
                        To.showError(result.desc);
                    }

                    @Override
                    public void onAfter(int id) {
                        loadDialog.dismiss();
                        isPayLoading = false;
                    }
                });
    }

    /**
     * Closes the screen whenever a PayFinishEvent is delivered to this subscriber, on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayFinishEvent(PayFinishEvent event) {
        finish();
    }
}
