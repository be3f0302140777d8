/*
 * Shows a monthly parking vehicle's card and lets the user delete the vehicle or renew the card.
 * The static startMe is routed through StarterAspect's around advice, with performStart as its
 * empty body. The screen reads its paymentModel extra, and initView wires the title's right button
 * and the expired view to onClick. Deleting asks for confirmation, calls the server, posts a
 * ParkingPaymentEvent and closes the screen. Renewing opens CarRechargePaymentActivity and closes
 * this screen.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.ParkingPaymentEvent;
import com.android.horoy.horoycommunity.model.ParkingPaymentModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Necessary;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.To;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.activity_monthly_vehicle_details)
@Title("车辆详情")
public class MonthlyVehicleDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static description of startMe's execution, built once in the static initializer. startMe
     * reuses it for every join point it creates.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @Extra ParkingPaymentModel paymentModel;

    private TextView timeView,typeView,addressView,nameView,expiredView;
    private RelativeLayout expiredLayout;
    private View expiredLine;

    static {
        ajc$preClinit();
    }

    /**
     * Records startMe's signature: parameters from and paymentModel of the listed types, and a
     * void return.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MonthlyVehicleDetailsActivity.java", MonthlyVehicleDetailsActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startMe",
                        "com.android.horoy.horoycommunity.activity.MonthlyVehicleDetailsActivity",
                        "android.content.Context:com.android.horoy.horoycommunity.model.ParkingPaymentModel",
                        "from:paymentModel", "", "void"), 44);
    }

    //启动逻辑交由 StarterAspect 切面处理
    @Starter
    public static void startMe(Context from, @Necessary ParkingPaymentModel paymentModel){
        // Any throwable from the advice is rethrown unchanged through rethrow$, so checked
        // exceptions pass out without a throws clause.
        try {
            // The join point has no this and no target because startMe is static. It carries only
            // the two arguments.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, from, paymentModel);
            StarterAspect aspect = StarterAspect.aspectOf();
            // The array order must match the indexes that AjcClosure1.run reads: 0 is the context,
            // 1 the model, 2 the join point.
            Object[] args = {from, paymentModel, point};
            aspect.around(new MonthlyVehicleDetailsActivity$AjcClosure1(args).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void initView() {
        // The right-hand title text acts as the delete button. Its click reaches onClick through
        // the tv_title_right case.
        titleView.setRightText("删除车辆").setRightClickListener(this);

        timeView= (TextView) findViewById(R.id.monthly_vehicle_time);
        typeView= (TextView) findViewById(R.id.monthly_vehicle_type);
        addressView= (TextView) findViewById(R.id.monthly_vehicle_adress);
        nameView= (TextView) findViewById(R.id.monthly_vehicle_name);
        expiredLine=findViewById(R.id.expired_line);
        expiredView= (TextView) findViewById(R.id.monthly_vehicle_expired);
        expiredLayout= (RelativeLayout) findViewById(R.id.expired_layout);
        expiredView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Shows the validity range as "issue至end", built from the model's two time strings.
        timeView.setText(paymentModel.getIssueTime()+"至"+paymentModel.getEndTime());
        typeView.setText(paymentModel.getCardType());
        addressView.setText(paymentModel.getParkName());
        nameView.setText(paymentModel.getCarNo());
        // Only card status "0" makes the renewal line, view and row visible. Any other value
        // leaves them at their layout visibility.
        if("0".equals(paymentModel.getCardStatus())){
            expiredLine.setVisibility(View.VISIBLE);
            expiredView.setVisibility(View.VISIBLE);
            expiredLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_right:
                new AlertDialog(this).setContent("确定删除车辆吗？")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteVehicle();
                            }
                        })
                        .setNegativeButton("取消",null)
                        .show();
                break;
            case R.id.monthly_vehicle_expired:
                // Hands the same model to the recharge screen, then finishes so that Back does not
                // return here.
                CarRechargePaymentActivity.startMe(this,paymentModel);
                finish();
                break;
        }
    }

    public void deleteVehicle(){
        loadDialog.show();
        HttpApi.deleteCar(this, paymentModel.getId(), new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel model) {
                // Shows the server's description, posts ParkingPaymentEvent(true) on the default
                // EventBus, and only then closes the screen.
                To.showInfo(model.getDesc());
                EventBus.getDefault().post(new ParkingPaymentEvent(true));
                MonthlyVehicleDetailsActivity.this.finish();
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    //startMe 的原方法体，为空
    static final void performStart(Context from, ParkingPaymentModel paymentModel, JoinPoint point) {}

    /**
     * The cast to T is erased, so the original throwable escapes unchecked. The RuntimeException
     * return type lets callers write "throw rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
