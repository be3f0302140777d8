/*
 * Shows a car's type, car park and plate from the payment model in the @Extra field, and lets the
 * user delete the car or open AddCarActivity with the same model. startMe builds an AspectJ join
 * point from a static part prepared when the class loads, then hands StarterAspect a closure over
 * its arguments. Deleting asks for confirmation and calls the server; on success it shows the
 * server's message, posts a ParkingPaymentEvent and closes the page.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.ParkingPaymentEvent;
import com.android.horoy.horoycommunity.model.ParkingPaymentModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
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

/**
 * 临时车 | 车辆详情页面
 */
@Layout(R.layout.activity_temporary_vehicle_details)
@Title("车辆详情")
public class TemporaryVehiclesDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Describes the execution of startMe; it must be set by ajc$preClinit before startMe builds a
     * join point, which is why the static block runs it when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private TextView carTypeView,carAddressView,carNameView;
    /**
     * initData and both click paths read this without null checks, so it must be filled before
     * initData runs.
     */
    @Extra
    ParkingPaymentModel paymentModel;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("TemporaryVehiclesDetailsActivity.java",
                TemporaryVehiclesDetailsActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("9", "startMe",
                "com.android.horoy.horoycommunity.activity.TemporaryVehiclesDetailsActivity",
                "android.content.Context:com.android.horoy.horoycommunity.model.ParkingPaymentModel",
                "from:paymentModel", "", "void"), 43);
    }

    // 页面跳转由StarterAspect完成
    @Starter
    public static void startMe(Context from, ParkingPaymentModel paymentModel) {
        try {
            // startMe is static, so the join point has no this or target object; only the two call
            // arguments are recorded.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, from, paymentModel);
            StarterAspect aspect = StarterAspect.aspectOf();
            // The order here must match what the closure's run method reads: context, then model,
            // then join point.
            Object[] args = {from, paymentModel, point};
            aspect.aroundStarter(new TemporaryVehiclesDetailsActivity$AjcClosure1(args).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable from the advice, checked or not, leave this method
            // unchanged and without a throws clause.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void initView() {
        // The title's right button and the bottom button share this activity as their listener,
        // and onClick tells them apart by view id.
        titleView.setRightText("删除车辆").setRightClickListener(this);
        carTypeView= (TextView)findViewById(R.id.temporary_car_type);
        carAddressView= (TextView)findViewById(R.id.temporary_car_adress);
        carNameView= (TextView)findViewById(R.id.temporary_car_name);
        findViewById(R.id.temporary_btn).setOnClickListener(this);
    }

    @Override
    public void initData() {

        // A card id of "0" shows the temporary-car label; any other value, including null, shows
        // the monthly-card label, because calling equals on the literal avoids a null dereference.
        carTypeView.setText("0".equals(paymentModel.getMyCardId())? "临时车" : "月卡车");
        carAddressView.setText(paymentModel.getParkName());
        carNameView.setText(paymentModel.getCarNo());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_right:
                // Deletion starts only from the confirm button; the cancel button has no listener
                // and simply closes the dialog.
                new AlertDialog(this).setContent("确定删除车辆吗？")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteVehicle();
                            }
                        }).setNegativeButton("取消",null).show();

                break;
            case R.id.temporary_btn:
                Intent intent = new Intent(this, AddCarActivity.class);
                intent.putExtra("payment",paymentModel);
                this.startActivity(intent);
                break;
        }
    }

    public void deleteVehicle(){
        // The loading dialog shown here is dismissed in the callback's onAfter.
        loadDialog.show();
        HttpApi.deleteCar(this, paymentModel.getId(), new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel resultModel) {
                To.showInfo(resultModel.getDesc());
                // Posting the event before finish lets EventBus subscribers react to the deletion
                // while this page closes.
                EventBus.getDefault().post(new ParkingPaymentEvent(true));
                finish();
            }

            @Override
            public void onAfter(int errorCode) {
                loadDialog.dismiss();
            }
        });
    }

    static final void onStartMe(Context from, ParkingPaymentModel paymentModel, JoinPoint point) {}

    /**
     * The unchecked cast to T makes the compiler treat the throw as unchecked, so the original
     * Throwable is thrown as is.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
