/*
 * Shows the bills handed over in the launching Intent, lets the user pay their total, and closes
 * when a pay-finish event arrives. initView reads the Intent extras and shows the amount, and
 * initData fills the list adapter. A tap on the submit button goes through onClick to
 * submitPayBill, which asks the server for an order number and then opens a channel dialog; the
 * user's choice there calls payBillOrder. The text in totalText is both the amount on screen and,
 * parsed back, the amount sent in both requests. isPayLoading and loadDialog are shared by both
 * network steps while a request is in flight.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.adapter.PendingPaymentMoneyAdapter;
import com.android.horoy.horoycommunity.event.PayFinishEvent;
import com.android.horoy.horoycommunity.model.BillOrderNoResult;
import com.android.horoy.horoycommunity.model.BillsModel;
import com.android.horoy.horoycommunity.model.MineHouseListModel;
import com.android.horoy.horoycommunity.model.PayBillModel;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Title("待缴")
@Layout(R.layout.activity_pending_payment_money)
public class PendingPaymentMoneyActivity extends BaseActivity implements View.OnClickListener {

    private ListView listView;
    public TextView totalText;
    public TextView moneyText;
    private PayBillModel payBillModel;
    /**
     * Starts as an empty list, but initView replaces it with the Intent extra, which is null when
     * the extra is absent.
     */
    private List<BillsModel> billsList = new ArrayList<>();
    /**
     * Amount passed in by the caller, defaulting to 0 when the extra is absent; it seeds both
     * moneyText and totalText.
     */
    private double surrenderMoney;
    public MineHouseListModel mineHouseListModel;
    private PendingPaymentMoneyAdapter adapter;
    /**
     * Set while an order or pay request is running; each request's onAfter clears it.
     */
    private boolean isPayLoading = false;

    /**
     * Filled by PendingPaymentMoneyActivity_ViewBinding; initView also registers this activity as
     * the same view's click listener.
     */
    @BindView(R.id.pay_amount_money_submit)
    TextView pay_amount_money_submit;
    @Override
    public void initView() {
        listView = (ListView) findViewById(R.id.pending_payment_list);
        totalText = (TextView) findViewById(R.id.pending_payment_total);
        moneyText = (TextView) findViewById(R.id.pending_payment_money);

        findViewById(R.id.pay_amount_money_submit).setOnClickListener(this);

        payBillModel = (PayBillModel) getIntent().getSerializableExtra("PayBillModel");
        billsList = (List<BillsModel>) getIntent().getSerializableExtra("recordModels");
        surrenderMoney = getIntent().getDoubleExtra("surrenderMoney", 0);
        mineHouseListModel = (MineHouseListModel) getIntent().getSerializableExtra("MineHouseListModel");
        // US symbols always give a dot as the decimal separator, so onClick can parse the text
        // back with Double.valueOf; for example 12.5 shows as "12.50".
        moneyText.setText(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(surrenderMoney) + "");
        totalText.setText(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(surrenderMoney) + "");

        // If any bill has isPaid "2", the submit button is disabled, recoloured and relabelled,
        // and the loop stops at the first such bill; the null and size checks skip this when no
        // bills were passed.
        if (billsList != null && billsList.size() > 0) {
            for (BillsModel billsModel : billsList) {
                if (!StringUtils.isEmpty(billsModel.getIsPaid()) && billsModel.getIsPaid().equals("2")) {
                    pay_amount_money_submit.setEnabled(false);
                    pay_amount_money_submit.setBackgroundResource(R.color.send_bg_color);
                    pay_amount_money_submit.setText("托收中");
                    return;
                }
            }
        }
    }

    @Override
    public void initData() {
        adapter = new PendingPaymentMoneyAdapter(this, billsList);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_amount_money_submit:

                // Parses the total set in initView; "0.00" parses to 0.0 and triggers the warning
                // below.
                double money = Double.valueOf(totalText.getText().toString());
                if (money == 0) {
                    To.showWarning("请选择缴费账单！");
                    return;
                }
                // Repeats the isPaid "2" check against the adapter's list, so payment is refused
                // at click time as well.
                for (BillsModel billsModel : adapter.getList()) {
                    if ("2".equals(billsModel.getIsPaid())){
                        To.showError("预交费用暂处于托收状态，无法支付!");
                        return;
                    }
                }
                submitPayBill();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the order request from the adapter's bills and, on success, opens the channel dialog;
     * onAfter releases the flag and the load dialog whatever the outcome.
     */
    private void submitPayBill() {
        if (isPayLoading) {
            To.showInfo(ResourceUtils.getString(R.string.doing_pay));
            return;
        }
        isPayLoading = true;
        loadDialog.show();
        // Each bill becomes one entry carrying its date plus the bill fee, due fee and items from
        // getBillDetail.
        List<PendingPaymentMoneyModel> pendingPaymentMoneyModels = new ArrayList<>();
        for (BillsModel billsModel : adapter.getList()) {
            PendingPaymentMoneyModel pendingPaymentMoneyModel = new PendingPaymentMoneyModel();
            pendingPaymentMoneyModel.setBillDate(billsModel.getBillDate());
            pendingPaymentMoneyModel.setTotalAmount(billsModel.getBillDetail().getBillFee());
            pendingPaymentMoneyModel.setPayAmount(billsModel.getBillDetail().getDuteFee());
            pendingPaymentMoneyModel.setBillItems(billsModel.getBillDetail().getBillItems());
            pendingPaymentMoneyModels.add(pendingPaymentMoneyModel);
        }
        String param = "";

        // Prefixes each bill's getBillDate1 with a comma, and replaceFirst later drops the first
        // comma: dates A and B give ",A,B", then "A,B"; no bills give an empty string.
        for (BillsModel billsModel : adapter.getList()) {
            param += "," + billsModel.getBillDate1();
        }

        // The same total string is sent in both amount positions.
        HttpApi.getBillOrder(this, mineHouseListModel.getHouseCode(), totalText.getText().toString(),
                totalText.getText().toString(), param.replaceFirst(",", ""), pendingPaymentMoneyModels, new ToErrorCallback<BillOrderNoResult>() {
            @Override
            public void onBusinessError(@NonNull BillOrderNoResult billOrderNoResult) {
                To.showError(billOrderNoResult.getDesc());
            }

            @Override
            public void onSuccess(@NonNull BillOrderNoResult billOrderNoResult) {
                // A success response without a result is shown as an error, and no dialog opens.
                if (billOrderNoResult.result == null) {
                    To.showError(billOrderNoResult.getDesc());
                    return;
                }
                int score = 0;
                int scoreLimit = 0;
                int scoreDefault = 0;
                String scoreDesc = "积分";
                // Without scoreInfo the dialog gets zero score values, the default label and a
                // null expression.
                if (billOrderNoResult.result.scoreInfo != null) {
                    score = billOrderNoResult.result.scoreInfo.score;
                    scoreLimit = billOrderNoResult.result.scoreInfo.scoreLimit;
                    scoreDefault = billOrderNoResult.result.scoreInfo.scoreDefa;
                    scoreDesc = billOrderNoResult.result.scoreInfo.desc;
                }

                // The order number is stored in PayUtil.pendingPayOrderNo for the cancel path,
                // which receives only this activity; the same number goes to payBillOrder on
                // submit.
                PayUtil.pendingPayOrderNo = billOrderNoResult.result.sourceOrderNo;
                PayChannelDialog dialog = new PayChannelDialog(PendingPaymentMoneyActivity.this, new PayChannelDialog.Callback() {
                    @Override
                    public void onSubmit(String channel, int pay, String address) {
                        payBillOrder(channel, billOrderNoResult.result.sourceOrderNo, pay, address);
                    }

                    @Override
                    public void onCancel() {
                        PayUtil.cancelPendingPay(PendingPaymentMoneyActivity.this);
                    }
                }, score, scoreLimit, scoreDefault, scoreDesc, billOrderNoResult.result.scoreInfo != null ? billOrderNoResult.result.scoreInfo.expression : null, billOrderNoResult.result.paymentChannel);
                dialog.show();
            }

            @Override
            public void onAfter(int id) {
                isPayLoading = false;
                loadDialog.dismiss();
            }
        });
    }

    public void payBillOrder(String payChannel, String orderNo, int isAddress, String address) {
        isPayLoading = true;
        loadDialog.show();
        String billItems = "";
        // Each bill adds its date, a fixed fee label and its payAmount, joined by commas with the
        // leading comma removed as in submitPayBill.
        for (BillsModel billsModel : adapter.getList()) {
            billItems += "," + billsModel.getBillDate1() + "物业费" + billsModel.getPayAmount() + "元";
        }
        // The success callback is empty; the screen closes only through onPayFinishEvent.
        PayUtil.payWithExtra(this, payChannel, "0", "0", totalText.getText().toString(), totalText.getText().toString(),
                orderNo, billItems.replaceFirst(",", ""), isAddress, address, new ToErrorCallback<BaseResultModel>() {
                    @Override
                    public void onSuccess(@NonNull BaseResultModel baseResultModel) {
                    }

                    @Override
                    public void onAfter(int id) {
                        isPayLoading = false;
                        loadDialog.dismiss();
                    }
                });
    }


    /**
     * Runs on the main thread when a PayFinishEvent is posted, and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayFinishEvent(PayFinishEvent event) {
        finish();
    }
}
