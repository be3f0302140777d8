/*
 * Screen for prepaying property fees on the single house held in houseModel. initView shows the
 * house name and binds the grid, and initData relies on that grid when it loads the selectable
 * amounts into a PrepaymentFeesAdapter. Tapping a cell selects it; the submit button needs a
 * selected code, creates a prepay order on the server, then opens a payment channel dialog whose
 * choice leads to payFees. isPayLoading blocks a second payment while one is running, and a
 * PayFinishEvent closes the screen. startMe does not start anything itself: it hands a closure to
 * StarterAspect.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.adapter.PrepaymentFeesAdapter;
import com.android.horoy.horoycommunity.event.PayFinishEvent;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.MineHouseListModel;
import com.android.horoy.horoycommunity.model.PayFeesTypeResult;
import com.android.horoy.horoycommunity.model.PrepaymentFeesResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.PayUtil;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Necessary;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.dialog.PayChannelDialog;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.To;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_prepayment_fees)
@Title("物业预缴")
public class PrepaymentFeesActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static join point describing startMe; the static initializer builds it once, and every
     * startMe call reuses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private TextView houseNameView;
    private GridView gridView;
    private PrepaymentFeesAdapter adapter;
    /**
     * True from the moment payFees sends a payment until that request's onAfter runs;
     * showPayChannelDialog and payFees both refuse to go on while it is set.
     */
    private boolean isPayLoading = false;

    @Extra
    MineHouseListModel houseModel;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PrepaymentFeesActivity.java", PrepaymentFeesActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startMe",
                        "com.android.horoy.horoycommunity.activity.PrepaymentFeesActivity",
                        "android.content.Context:com.android.horoy.horoycommunity.model.MineHouseListModel", "from:houseModel",
                        "", "void"), 56);
    }

    /**
     * The launch itself is carried out by StarterAspect around this join point.
     */
    @Starter
    public static void startMe(Context context, @Necessary MineHouseListModel houseModel) {
        try {
            // No this or target object is passed because startMe is static; the join point carries
            // only the two arguments.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, context, houseModel);
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] state = {context, houseModel, point};
            // The closure captures context, houseModel and the join point in that order, which is
            // the order its run method reads them back in.
            aspect.aroundStarter(new PrepaymentFeesActivity$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            // Any Throwable from the aspect, checked or not, is rethrown unchanged, so startMe
            // does not have to declare it.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void initView() {
        houseNameView = findViewById(R.id.prepayment_fees_housename);
        gridView = findViewById(R.id.prepayment_fees_gv);
        houseNameView.setText(houseModel.getHouseName());
        findViewById(R.id.prepayment_fees_btn).setOnClickListener(this);
    }

    @Override
    public void initData() {
        loadPayRates();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that arrive before loadPayRates has built the adapter are ignored.
                if (adapter == null) {
                    return;
                }
                adapter.selectItem(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.prepayment_fees_btn) {
            if (adapter == null) {
                return;
            }
            // An empty selected code means no cell was chosen yet, so no order is created.
            if (TextUtils.isEmpty(adapter.getSelectedCode())) {
                To.showWarning("请选择你要充值的金额");
                return;
            }
            submitPrePayOrder();
        }
    }

    /**
     * 生成预缴费订单
     * 接口返回支付方式，支付金额，明细说明信息 等
     */
    public void submitPrePayOrder() {
        if (adapter == null) {
            return;
        }
        // onAfter dismisses this dialog once the request finishes.
        loadDialog.show();
        HttpApi.createPrePayOrder(this, houseModel.getHouseCode(), adapter.getSelectedCode(), new ToErrorCallback<PrepaymentFeesResult>() {
            @Override
            public void onSuccess(@NonNull PrepaymentFeesResult model) {
                // A response without a result shows an error and opens no payment dialog.
                if (model.result == null) {
                    To.showErrorRes(R.string.request_data_error);
                    return;
                }
                showPayChannelDialog(model.result);
            }

            @Override
            public void onAfter(int code) {
                loadDialog.dismiss();
            }
        });
    }

    /***
     * 弹出选择支付渠道选择框
     ***/
    public void showPayChannelDialog(PrepaymentFeesResult.PrepaymentFeesModel paymentModel) {
        if (isPayLoading) {
            To.showInfo(ResourceUtils.getString(R.string.doing_pay));
            return;
        }
        // onCancel passes only the activity to cancelPendingPay, so the order number is left in
        // this shared static field, where that call can reach it.
        PayUtil.pendingPayOrderNo = paymentModel.sourceOrderNo;
        new PayChannelDialog(PrepaymentFeesActivity.this, new PayChannelDialog.Callback() {

            @Override
            public void onSubmit(String channelName, int channelCode, String channelPassword) {
                // Only the channel name is used; channelCode and channelPassword are dropped.
                payFees(channelName, paymentModel);
            }

            @Override
            public void onCancel() {
                PayUtil.cancelPendingPay(PrepaymentFeesActivity.this);
            }
        }, paymentModel.paymentChannel).show();
    }

    public void payFees(String payChannel, PrepaymentFeesResult.PrepaymentFeesModel model) {
        if (isPayLoading) {
            To.showInfo(ResourceUtils.getString(R.string.doing_pay));
            return;
        }
        loadDialog.show();
        // Set before the request goes out, so a second tap during the payment is stopped by the
        // check above.
        isPayLoading = true;
        PayUtil.pay(this, payChannel, "0", "1", model.totalAmount + "", model.payAmount + "", model.sourceOrderNo, model.description, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onAfter(int code) {
                loadDialog.dismiss();
                // Resetting the flag here, not in onSuccess, lets the user try again after a
                // failed payment.
                isPayLoading = false;
            }

            @Override
            public void onSuccess(@NonNull BaseResultModel model) {

            }
        });
    }

    public void loadPayRates() {
        loadDialog.show();
        // Rates are looked up by the project currently selected in ProjectManager together with
        // this house's code.
        HttpApi.getCarPayRates(this, ProjectManager.getInstance().getSelectedProjectCode(), houseModel.getHouseCode(), new ToErrorCallback<PayFeesTypeResult>() {
            @Override
            public void onSuccess(@NonNull PayFeesTypeResult model) {
                if (model.getResult() == null) {
                    To.showErrorRes(R.string.request_data_error);
                    return;
                }
                // The adapter is created only here, so the item-click and submit null checks stay
                // in effect until this request succeeds.
                adapter = new PrepaymentFeesAdapter(PrepaymentFeesActivity.this, model.getResult());
                gridView.setAdapter(adapter);
            }

            @Override
            public void onAfter(int code) {
                loadDialog.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayFinishEvent(PayFinishEvent event) {
        finish();
    }

    /**
     * Empty advice body; the closure calls it when the aspect proceeds.
     */
    static final void onStartMeAdvice(Context context, MineHouseListModel houseModel, JoinPoint joinPoint) {
    }

    /**
     * The cast to T is unchecked, so the Throwable is thrown as-is without a throws clause; the
     * RuntimeException return type lets callers write "throw rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
