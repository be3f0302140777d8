/*
 * Shows the parking fee for a temporary car and lets the user pay it. On start, initData saves the
 * incoming paymentModel in PayUtil, then requests the fee from HttpApi.getFeeInfo. A successful
 * reply is stored in carDetails and shown by showOrderInfo. The pay button reads carDetails: it
 * stops on a zero fee, records the order number in PayUtil, and opens a channel dialog whose
 * choice goes to pay. The title's right-hand text opens the car history list. startMe runs through
 * StarterAspect's around advice instead of building an intent itself.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.fragment.CarHistoryListFragment;
import com.android.horoy.horoycommunity.model.ParkingPaymentModel;
import com.android.horoy.horoycommunity.model.TemporaryCarDetailsModel;
import com.android.horoy.horoycommunity.model.VisitorPaymentResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.PayUtil;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.dialog.PayChannelDialog;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 临时车辆缴费页面
 */
@Layout(R.layout.activity_visitor_payment)
@Title("临停缴费")
public class VisitorPaymentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Join point descriptor for startMe. The static initializer fills it once, and each startMe
     * call passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VisitorPaymentActivity.java", VisitorPaymentActivity.class);
        // Describes startMe as a method-execution join point, with parameter names from and
        // paymentModel, so the aspect sees the real signature and arguments.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startMe",
                "com.android.horoy.horoycommunity.activity.VisitorPaymentActivity",
                "android.content.Context:com.android.horoy.horoycommunity.model.ParkingPaymentModel", "from:paymentModel", "", "void"), 71);
    }


    private Button payButton;
    /**
     * Injected extra that loadFeeInfo reads for the car number and park code. If it is null,
     * loadFeeInfo throws at getCarNo.
     */
    @Extra
    ParkingPaymentModel paymentModel;
    private TextView nameView;
    private TextView addressView;
    private TextView parkingTimeView;
    private TextView admissionTimeView;
    private TextView chargeTimeView;
    private TextView costView;
    private TextView outTimeView;
    private ImageView imageView;

    /**
     * Stays null until a fee reply with a non-null orderInfo arrives. onClick ignores the pay
     * button until then, and pay dereferences it without a check.
     */
    private TemporaryCarDetailsModel carDetails;

    @Starter
    public static void startMe(Context from, ParkingPaymentModel paymentModel) {
        try {
            // The state array carries both arguments and the join point into the closure, and
            // aroundStarter receives that closure to decide how the call proceeds.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, from, paymentModel);
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] state = {from, paymentModel, point};
            aspect.aroundStarter(new VisitorPaymentActivity$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // Any Throwable from the advice, checked or not, passes through rethrow$ unchanged and
            // is not wrapped.
            throw rethrow$(thrown);
        }
    }

    static final void startMe_aroundBody0(Context from, ParkingPaymentModel paymentModel, JoinPoint point) {
    }

    @Override
    public void initView() {
        // The right-hand title text acts as a button; its id tv_title_right is handled in onClick.
        titleView.setRightText("历史记录")
                 .setRightClickListener(this);
        payButton = (Button) findViewById(R.id.visitor_payment_btn);
        nameView = (TextView) findViewById(R.id.visitor_payment_name);
        addressView = (TextView) findViewById(R.id.visitor_payment_adress);
        parkingTimeView = (TextView) findViewById(R.id.visitor_payment_parking_time);
        admissionTimeView = (TextView) findViewById(R.id.visitor_payment_admission_time);
        chargeTimeView = (TextView) findViewById(R.id.visitor_payment_charge_time);
        costView = (TextView) findViewById(R.id.visitor_payment_cost);
        this.imageView = (ImageView) findViewById(R.id.visitor_payment_image);
        this.outTimeView = (TextView) findViewById(R.id.out_time);
        imageView.setVisibility(View.GONE);

        payButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The model is saved before the fee request, so PayUtil holds it even if the request
        // fails.
        PayUtil.saveParkingPaymentModel(paymentModel);
        loadFeeInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.visitor_payment_btn:
                // Taps before the fee has loaded do nothing.
                if (carDetails == null) {return;}
                // The fee arrives as text, so the zero check compares strings. Only "0.0" and "0"
                // show the no-charge message; any other text opens the payment dialog.
                if ("0.0".equals(carDetails.orderInfo.totalFee) || "0".equals(carDetails.orderInfo.totalFee)) {
                    To.showInfo("您的爱车暂时无产生费用，无需缴费！");
                    break;
                }
                // PayUtil keeps the order number before the dialog opens, so a cancel can refer to
                // it through cancelPendingPay.
                PayUtil.pendingPayOrderNo = carDetails.orderInfo.orderNo;
                // The dialog lists carDetails.paymentChannel. Submitting hands the chosen pay type
                // to pay; cancelling clears the pending payment.
                new PayChannelDialog(this, new PayChannelDialog.Callback() {
                    @Override
                    public void onSubmit(String payType, int position, String payName) {pay(payType);}

                    @Override
                    public void onCancel() {PayUtil.cancelPendingPay(VisitorPaymentActivity.this);}
                }, carDetails.paymentChannel).show();
                break;
            case R.id.tv_title_right:
                CarHistoryListFragment.start(this, paymentModel);
                break;
        }
    }

    /**
     * Set while a payment request is in flight and cleared in onAfter, so taps in between are
     * refused.
     */
    private boolean isPayLoading = false;

    public void pay(String payType) {
        if (isPayLoading) {
            To.showInfo(ResourceUtils.getString(R.string.doing_pay));
            return;
        }
        loadDialog.show();
        isPayLoading = true;
        // The amount is read twice from costView, which showOrderInfo filled with totalFee. "1"
        // and "0" are passed through as they are.
        PayUtil.pay(this, payType, "1", "0", costView.getText()
                                                     .toString(), costView.getText()
                                                                          .toString(), carDetails.orderInfo.orderNo,
                carDetails.orderInfo.goodName, new ToErrorCallback<BaseResultModel>() {
                    @Override
                    public void onSuccess(@NonNull BaseResultModel result) {

                    }

                    @Override
                    public void onAfter(int id) {
                        loadDialog.dismiss();
                        isPayLoading = false;
                    }
                });
    }

    public void loadFeeInfo() {
        loadDialog.show();
        HttpApi.getFeeInfo(this, paymentModel.getCarNo(), paymentModel.getParkCode(),
                new ToErrorCallback<VisitorPaymentResult>() {
                    @Override
                    public void onSuccess(@NonNull VisitorPaymentResult result) {
                        // A reply without a result or an orderInfo is treated as bad data.
                        // carDetails then keeps its previous value, null on first load.
                        if (result.result == null || result.result.orderInfo == null) {
                            To.showInfoRes(R.string.request_data_error);
                            return;
                        }

                        carDetails = result.result;
                        showOrderInfo();
                    }

                    @Override
                    public void onBusinessError(@NonNull VisitorPaymentResult result) {
                        // Code -10000 with a non-empty description shows that text in a dialog and
                        // closes this screen once the dialog is dismissed. Every other business
                        // error goes to the default handling.
                        if(result.getCode() == -10000 && !StringUtils.isEmpty(result.desc)){
                            AlertDialog dialog = new AlertDialog(VisitorPaymentActivity.this);
                            dialog.setContent(result.getDesc()).setPositiveButton("确定", null)
                            .setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            }).show();
                           return;
                        }
                        super.onBusinessError(result);
                    }

                    @Override
                    public void onAfter(int id) {
                        // Closes the loading dialog opened at the start of loadFeeInfo, whatever
                        // the result.
                        loadDialog.dismiss();
                    }
                });
    }

    public void showOrderInfo() {
        nameView.setText(carDetails.orderInfo.carNo);
        addressView.setText(carDetails.orderInfo.parkName);
        // Exit deadline shown only when outTimePoint has text. For example, a value of 18:30 reads
        // "请在18:30 前离场，超时将重新计算".
        if(!TextUtils.isEmpty(carDetails.orderInfo.outTimePoint)){
            outTimeView.setText("请在"+carDetails.orderInfo.outTimePoint + " 前离场，超时将重新计算");
            outTimeView.setVisibility(View.VISIBLE);
        }else{
            outTimeView.setVisibility(View.GONE);
        }

        parkingTimeView.setText(carDetails.orderInfo.serviceTime);
        admissionTimeView.setText(carDetails.orderInfo.startTime);
        chargeTimeView.setText(carDetails.orderInfo.endTime);
        // This text is later read back by pay as the payment amount.
        costView.setText(carDetails.orderInfo.totalFee);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
