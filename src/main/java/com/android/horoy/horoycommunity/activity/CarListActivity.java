/*
 * Lists the user's parking cards and routes taps to detail, payment or add-car screens. onCreate
 * sets up the title action, the empty-state layout and a RecyclerView whose adapter reads the
 * shared parkingList, then calls loadCarList. loadCarList refills that same list from the server
 * and switches between the list and the empty-state layout. A ParkingPaymentEvent whose enabled
 * flag is set triggers a reload.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.ParkingPaymentEvent;
import com.android.horoy.horoycommunity.model.ParkingPaymentModel;
import com.android.horoy.horoycommunity.model.ParkingPaymentResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.view.YdjyLinearLayoutManager;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_car_list)
@Title("停车缴费")
public class CarListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * The adapter holds this list object, so it must be updated in place rather than replaced.
     */
    private List<ParkingPaymentModel> parkingList = new ArrayList<>();
    private RelativeLayout parkingPaymentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setRightText("申请").setRightClickListener(this);
        parkingPaymentLayout = (RelativeLayout) findViewById(R.id.parking_payment_layout);
        parkingPaymentLayout.setOnClickListener(this);
        // Relies on rcv being bound by the time super.onCreate returns, since it is used right
        // away.
        rcv.setLayoutManager(new YdjyLinearLayoutManager(this));
        rcv.setAdapter(new BaseQuickAdapter<ParkingPaymentModel, BaseViewHolder>(R.layout.parking_payment_adapter, parkingList) {
            @Override
            protected void convert(BaseViewHolder helper, ParkingPaymentModel item) {
                helper.setText(R.id.parking_payment_name, item.getCarNo());
                helper.setText(R.id.parking_payment_address, item.getParkName());
              helper.getConvertView().setBackgroundResource(R.mipmap.parking_bg_true);
                // The expired marker is hidden when cardStatus is "0" and shown for any other
                // value, including null.
                helper.setGone(R.id.parking_payment_expired, "0".equals(item.getCardStatus()));
                // Registers the recharge button so that its taps arrive in onItemChildClick rather
                // than onSimpleItemClick.
                helper.addOnClickListener(R.id.recharge_payment_btn);
            }
        });
        rcv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ParkingPaymentModel data = parkingList.get(position);
                // A myCardId of "0" opens TemporaryVehiclesDetailsActivity; any other value, null
                // included, opens MonthlyVehicleDetailsActivity.
                if ("0".equals(data.getMyCardId())) {
                    TemporaryVehiclesDetailsActivity.startMe(CarListActivity.this, data);
                } else {
                    MonthlyVehicleDetailsActivity.startMe(CarListActivity.this, data);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ParkingPaymentModel data = parkingList.get(position);
                if (view.getId() == R.id.recharge_payment_btn) {
                    // The same cardStatus "0" that hides the expired marker sends the recharge tap
                    // to VisitorPaymentActivity; other values go to CarRechargePaymentActivity.
                    if ("0".equals(data.getCardStatus())) {
                        VisitorPaymentActivity.startMe(CarListActivity.this, data);
                    } else {
                        CarRechargePaymentActivity.startMe(CarListActivity.this, data);
                    }
                }
            }
        });
        loadCarList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The empty-state layout and the title's right text both open AddCarActivity.
            case R.id.parking_payment_layout:
            case R.id.tv_title_right:
                startActivity(new Intent(this, AddCarActivity.class));
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ParkingPaymentEvent event) {
        // Events with the flag off are ignored.
        if (event.getEnabled()) {
            loadCarList();
        }
    }

    /**
     * 获取停车列表，根据返回数据长度显示添加车控件
     */
    public void loadCarList() {
        loadDialog.show();
        HttpApi.getCarList(this, new ToErrorCallback<ParkingPaymentResult>() {
            @Override
            public void onSuccess(@NonNull ParkingPaymentResult result) {
                // A null result shows an error and leaves the list and the visibility as they
                // were.
                if (result.getResult() == null) {
                    To.showErrorRes(R.string.request_data_error);
                    return;
                }
                // Zero cards shows the add-car layout and hides the list; one or more cards does
                // the reverse.
                if (result.getResult().size() == 0) {
                    parkingPaymentLayout.setVisibility(View.VISIBLE);
                    rcv.setVisibility(View.GONE);
                } else {
                    rcv.setVisibility(View.VISIBLE);
                    parkingPaymentLayout.setVisibility(View.GONE);
                }
                // Calling clear and then addAll keeps the adapter's list reference, and
                // notifyDataSetChanged then redraws every row.
                parkingList.clear();
                parkingList.addAll(result.getResult());
                rcv.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onAfter(int id) {
                // Dismisses the loading dialog shown at the start of loadCarList.
                loadDialog.dismiss();
            }
        });
    }
}
