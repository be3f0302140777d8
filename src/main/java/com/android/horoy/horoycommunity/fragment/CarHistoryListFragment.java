/*
 * Lists the payment history for one car, using a ParkingPaymentModel passed in the launch
 * arguments. start stores the model under "EXTRA_DATA", init reads it back and finishes the host
 * activity if it is missing, and loadData pages through the car's history by its number. Tapping a
 * row opens either the temporary or the monthly recharge details screen, depending on the park
 * type, and passes along the row and the park code.
 */
package com.android.horoy.horoycommunity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.MonthlyRechargeDetailsActivity;
import com.android.horoy.horoycommunity.activity.TemporaryRechargeDetailsActivity;
import com.android.horoy.horoycommunity.model.CarHistoryRecordModel;
import com.android.horoy.horoycommunity.model.CarHistoryRecordResult;
import com.android.horoy.horoycommunity.model.ParkingPaymentModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.view.DividerDecoration;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.StringUtils;

import okhttp3.Call;

@ItemLayout(R.layout.car_history_record_adapter)
@Title("历史记录")
public class CarHistoryListFragment extends BaseListFragment {

    /**
     * Read from the arguments in init. It stays null when the arguments lack it, and loadData and
     * onCarClick both check for that.
     */
    ParkingPaymentModel paymentModel;

    @Override
    protected void onItemClicked(BaseQuickAdapter quickAdapter, View view, @NonNull Object itemValue) {
        onCarClick(quickAdapter, view, (CarHistoryRecordModel.CarDetails) itemValue);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object itemData) {
        CarHistoryRecordModel.CarDetails item = (CarHistoryRecordModel.CarDetails) itemData;
        fillCarItem(helper, item);
    }

    public static void start(@NonNull Activity activity, @NonNull ParkingPaymentModel paymentModel) {
        // Null inputs return silently even though the parameters are annotated non-null.
        if(activity == null || paymentModel == null)return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_DATA", paymentModel);
        OneFragmentActivity.launch(activity, CarHistoryListFragment.class, bundle);
    }

    @Override
    protected void init() {
        super.init();
        // A missing arguments bundle and a missing key both give null.
        paymentModel = getArguments() == null ? null : (ParkingPaymentModel) getArguments().getSerializable("EXTRA_DATA");
        // finish only schedules the close, so init carries on and a load may still start. The null
        // check in loadData covers that case.
        if (paymentModel == null)
            getActivity().finish();
        recyclerView.addItemDecoration(new DividerDecoration(1, DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(10.0F), R.color.divider));
    }

    @Override
    protected void loadData(final int pageNo) {
        // Without a model there is no car number to query, so the page is reported as failed.
        if (paymentModel == null) { onLoadMoreError(); return; }
        HttpApi.getCarHistory(this, paymentModel.getCarNo(), pageNo, new ToErrorCallback<CarHistoryRecordResult>() {
            @Override
            public void onSuccess(CarHistoryRecordResult loadResult) {
                // A null result or a null inner list becomes null for onDataLoaded.
                onDataLoaded(loadResult.getResult() == null ? null : loadResult.getResult().getResults());
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                onLoadMoreError();
            }
        });
    }

    protected void onCarClick(BaseQuickAdapter quickAdapter, View view, @NonNull CarHistoryRecordModel.CarDetails item) {
        Intent activity = null;
        // Only park type "PT" opens the temporary details. Empty, null or any other value opens
        // the monthly details.
        if (!StringUtils.isEmpty(item.getParkType()) && item.getParkType().equals("PT")) {
            activity = new Intent(getActivity(), TemporaryRechargeDetailsActivity.class);
        } else {
            activity = new Intent(getActivity(), MonthlyRechargeDetailsActivity.class);
        }
        activity.putExtra("carDetail", item);
        // ParkCode is sent as null when the model is missing.
        activity.putExtra("ParkCode", paymentModel == null ? null : paymentModel.getParkCode());
        startActivity(activity);
    }

    protected void fillCarItem(BaseViewHolder helper, CarHistoryRecordModel.CarDetails item) {
        helper.setText(R.id.car_history_record_name, item.getDescription());
        helper.setText(R.id.pay_amount, item.getPayAmount());
        helper.setText(R.id.pay_time, item.getPayTime());
        // Only pay platform "01" gets the first label, and any other value, including empty or
        // null, gets the second.
        helper.setText(R.id.pay_type, !StringUtils.isEmpty(item.getPayPlatform()) && item.getPayPlatform().equals("01") ? "支付宝支付" : "微信支付");
    }
}
