/*
 * Shows the recharge options for one parked car's card and runs the order-then-pay flow for the
 * option the user picks. startMe launches the screen through StarterAspect's around advice, and
 * the car arrives in the @Extra field paymentModel. initData fetches the recharge info; on success
 * it stores rechargeModel and calls bindView, which builds the grid adapter, so the pay button
 * does nothing until that request has returned. createOrder asks the server for an order, and a
 * PayChannelDialog then collects the channel and points and passes them to startPayment, which
 * calls PayUtil. Both network steps share isPayLoading, which blocks a second request while one is
 * running and is cleared in each onAfter.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.adapter.CarRechargePaymentAdapter;
import com.android.horoy.horoycommunity.fragment.CarHistoryListFragment;
import com.android.horoy.horoycommunity.model.CarRechargePaymentModel;
import com.android.horoy.horoycommunity.model.CarRechargePaymentResult;
import com.android.horoy.horoycommunity.model.GeneratingOrderResult;
import com.android.horoy.horoycommunity.model.ParkingPaymentModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.PayUtil;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Necessary;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.dialog.PayChannelDialog;
import com.velriria.horoysdk.framework.fragment.BaseWebFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.view.NoUnderLineClickSpan;
import com.velriria.horoysdk.util.CharSequenceUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.To;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Layout(R.layout.activity_car_recharge_payment)
@Title("充值缴费")
public class CarRechargePaymentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static join-point descriptor for startMe. It is built once during class initialization and
     * passed to Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // This must run before any call to startMe, or ajc$tjp_0 would still be null when the join
        // point is built.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CarRechargePaymentActivity.java", CarRechargePaymentActivity.class);
        // Describes startMe as a method-execution join point. The modifier string "9" is public
        // (1) plus static (8) in java.lang.reflect.Modifier terms, followed by the declaring type,
        // the parameter types and names, no exceptions and a void return.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startMe",
                "com.android.horoy.horoycommunity.activity.CarRechargePaymentActivity",
                "android.content.Context:com.android.horoy.horoycommunity.model.ParkingPaymentModel", "context:paymentModel", "", "void"), 81);
    }


    @Extra
    ParkingPaymentModel paymentModel;
    private TextView nameView;
    private TextView addressView;
    private TextView originalValidityView;
    private TextView currentValidityView;
    private TextView invoicingView;//发票
    private GridView gridView;
    /**
     * Set on each grid click from calcExpireDate and used only for the text shown to the user.
     */
    private String newValidity;
    private CarRechargePaymentAdapter adapter;
    private Button payButton;
    /**
     * Set when an order or payment request starts and cleared in that request's onAfter; while it
     * is set, createOrder and startPayment only show the "doing pay" message.
     */
    private boolean isPayLoading = false;

    /**
     * Stays null until loadRechargeInfo succeeds; bindView, the grid click handler and the invoice
     * link all read it.
     */
    private CarRechargePaymentModel rechargeModel;

    /**
     * Packs the arguments and the join point into a closure and hands it to
     * StarterAspect.aroundStarter, and the advice decides when the closure runs launchActivity.
     * Any Throwable is passed back to the caller unchecked through rethrow$.
     */
    @Starter
    public static void startMe(final Context context, @Necessary final ParkingPaymentModel paymentModel) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, context, paymentModel);
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] state = {context, paymentModel, point};
            aspect.aroundStarter(new CarRechargePaymentActivity_StartMeClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // startMe 的方法体，由织入的闭包调用
    static final void launchActivity(Context context, ParkingPaymentModel paymentModel, JoinPoint joinPoint) {
    }

    @Override
    public void initView() {
        nameView = findViewById(R.id.car_recharge_name);
        addressView = findViewById(R.id.car_recharge_adress);
        originalValidityView = findViewById(R.id.car_original_validity_period);
        currentValidityView = findViewById(R.id.car_current_validity_period);
        gridView = findViewById(R.id.car_recharge_gv);
        invoicingView = findViewById(R.id.car_Invoicing);
        // The right-hand title text opens the history list; its click arrives in onClick under the
        // id tv_title_right.
        titleView.setRightText("历史记录").setRightClickListener(this);

        payButton = findViewById(R.id.temporary_btn);
        payButton.setOnClickListener(this);

    }

    @Override
    public void initData() {
        //加载充值信息
        loadRechargeInfo();

        // Stores paymentModel through PayUtil right after the info request is sent, without
        // waiting for the reply.
        PayUtil.saveParkingPaymentModel(paymentModel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.temporary_btn://充值按钮
                // adapter is only created in bindView, so a tap before the recharge info has
                // loaded is ignored.
                if (adapter == null) return;
                //判断用户是否选择了充值的项
                if (TextUtils.isEmpty(adapter.getSelectedType())) {
                    To.showInfo("请选择你要充值的金额");
                } else {
                    createOrder();
                }
                break;
            case R.id.tv_title_right://历史记录
                CarHistoryListFragment.start(this, paymentModel);
                break;
        }
    }

    public void createOrder() {
        if (adapter == null) return;
        if (isPayLoading) {
            To.showInfo(ResourceUtils.getString(R.string.doing_pay));
            return;
        }
        // The dialog, the disabled button and the flag are all set before the request, so repeated
        // taps are rejected; onAfter undoes all three.
        loadDialog.show();
        payButton.setEnabled(false);
        isPayLoading = true;
        HttpApi.createRechargeOrderV2(this, paymentModel.getCarNo(), paymentModel.getParkCode(), paymentModel.getParkName(), adapter.getSelectedType(), new ToErrorCallback<GeneratingOrderResult>() {
            @Override
            public void onSuccess(@NonNull final GeneratingOrderResult orderResult) {

                // Defaults used when the order has no scoreInfo: zero points, zero limit and
                // default, the label "积分", and a null expression for the dialog.
                int score = 0;
                int scoreLimit = 0;
                int scoreDefault = 0;
                String desc = "积分";

                if (orderResult.result.scoreInfo != null) {
                    score = orderResult.result.scoreInfo.score;
                    scoreLimit = orderResult.result.scoreInfo.scoreLimit;
                    scoreDefault = orderResult.result.scoreInfo.scoreDefa;
                    desc = orderResult.result.scoreInfo.desc;
                }
                // The order number goes into PayUtil.pendingPayOrderNo before the dialog opens; if
                // the dialog is cancelled, onCancel hands off to PayUtil.cancelPendingPay.
                PayUtil.pendingPayOrderNo = orderResult.result.order.orderNo;
                PayChannelDialog dialog = new PayChannelDialog(CarRechargePaymentActivity.this, new PayChannelDialog.Callback() {

                    @Override
                    public void onSubmit(final String payChannel, final int score, final String orderNo) {
                        // The score and orderNo parameters are the dialog's values and shadow the
                        // local score from the enclosing method; the order itself comes from the
                        // captured orderResult.
                        startPayment(payChannel, orderResult.result, score, orderNo);
                    }

                    @Override
                    public void onCancel() {
                        PayUtil.cancelPendingPay(CarRechargePaymentActivity.this);
                    }

                }, score, scoreLimit, scoreDefault, desc, orderResult.result.scoreInfo != null ? orderResult.result.scoreInfo.expression : null, orderResult.result.paymentChannel);
                dialog.show();
            }

            @Override
            public void onAfter(int code) {
                // Clearing the flag here also lets startPayment, which is called later from the
                // dialog, pass its own isPayLoading check.
                isPayLoading = false;
                payButton.setEnabled(true);
                loadDialog.dismiss();
            }
        });
    }
    /**
     * Sends the order's totalFee twice as a string, together with the order number, the goods name
     * and the score and orderNo chosen in the dialog, to PayUtil.payWithExtra. The success
     * callback here does nothing; only the loading state is reset.
     */
    public void startPayment(String payChannel, final GeneratingOrderResult.GeneratingOrder order, int score, String orderNo) {
        if (isPayLoading) {
            To.showInfo(ResourceUtils.getString(R.string.doing_pay));
            return;
        }
        loadDialog.show();
        isPayLoading = true;
        PayUtil.payWithExtra(this, payChannel, "1", "1", order.order.totalFee + "", order.order.totalFee + "", order.order.orderNo, order.order.goodName, score, orderNo, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel result) {

            }

            @Override
            public void onAfter(int code) {
                loadDialog.dismiss();
                isPayLoading = false;

            }
        });
    }

    //加载充值信息接口
    public void loadRechargeInfo() {
        // The loading dialog is dismissed in onAfter whatever the outcome.
        loadDialog.show();
        HttpApi.getCarRechargeInfo(this, paymentModel.getCarNo(), paymentModel.getParkCode(), new ToErrorCallback<CarRechargePaymentResult>() {
            @Override
            public void onSuccess(@NonNull CarRechargePaymentResult result) {
                if (result.getResult() == null) {
                    To.showInfoRes(R.string.request_data_error);
                    return;
                }
                rechargeModel = result.getResult();
                // An empty or missing period list only shows a warning; bindView still runs and
                // the grid ends up empty.
                if (rechargeModel.getPeriod() == null || rechargeModel.getPeriod().size() == 0) {
                    To.showInfo("没有获取到可选的充值类型");
                }
                bindView();
            }

            @Override
            public void onBusinessError(@NonNull CarRechargePaymentResult result) {
                // For code -10000 with a non-empty desc, the message is shown in a dialog whose
                // confirm button closes this screen; every other error goes to the default
                // handling in super.
                if (result.getCode() == -10000) {
                    if (!StringUtils.isEmpty(result.desc)) {
                        new AlertDialog(CarRechargePaymentActivity.this).setContent(result.getDesc())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }).show();
                        return;
                    }
                }

                super.onBusinessError(result);
            }

            @Override
            public void onAfter(int code) {
                loadDialog.dismiss();
            }
        });
    }

    public void bindView() {
        // Expects cardInfo and standardInfo to be present in rechargeModel.
        nameView.setText(rechargeModel.getCardInfo().getCarNo());
        addressView.setText(rechargeModel.getCardInfo().getParkName());
        // With no end time, the original-validity line is hidden instead of showing an empty
        // label.
        if (TextUtils.isEmpty(rechargeModel.getCardInfo().getEndTime())) {
            originalValidityView.setVisibility(View.GONE);
        } else {
            originalValidityView.setText("原有效期：" + rechargeModel.getCardInfo().getEndTime());
        }
        // The adapter receives the period options and the standard price; its selection is what
        // onClick checks before creating an order.
        adapter = new CarRechargePaymentAdapter(this, rechargeModel.getPeriod(), rechargeModel.getStandardInfo().getMoney());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The current-validity line only becomes visible after the first grid selection.
                currentValidityView.setVisibility(View.VISIBLE);
                // The new expiry counts the chosen option's period in months from the card's
                // tempDate.
                newValidity = calcExpireDate(rechargeModel.getCardInfo().getTempDate(),
                        rechargeModel.getPeriod().get(position).getPeriod());
                currentValidityView.setText("现有效期：" + rechargeModel.getCardInfo().getTempDate() + " 至 " + newValidity);
                adapter.selectPosition(position);
            }
        });

        //发票 URL
        CharSequenceUtils.applyClickableSpanToText("*为响应国家号召,将全面启用电子发票,如需发票请在缴费3个月内在“我的卡卷”开具,去开票",
                new NoUnderLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        BaseWebFragment.start(CarRechargePaymentActivity.this, rechargeModel.getInvoiceUrl(), "开票");
                    }
                }, invoicingView, "去开票", R.color.text_blue);
    }

    /**
     * Adds period + 1 months and then sets the day to 0, which Calendar rolls back to the last day
     * of the month before. For example, a date in month M with period 3 moves into month M+4, and
     * day 0 turns it into the last day of month M+3. If parsing or formatting throws, an empty
     * string is returned.
     */
    private String calcExpireDate(String endDate, int period) {
        String expireDate = "";
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(TimeUtils.parseTime(endDate, TimeUtils.TimeFormat.YYYY_MM_DD));
            calendar.add(Calendar.MONTH, period + 1);
            calendar.set(Calendar.DATE, 0);
            expireDate = TimeUtils.formatTime(calendar.getTimeInMillis(), TimeUtils.TimeFormat.YYYY_MM_DD);
        } catch (Exception ignored) {
        }
        return expireDate;
    }

    /**
     * The cast to the type variable T is erased, so any Throwable, checked or not, is thrown as
     * is. The RuntimeException return type lets callers write "throw rethrow$(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
