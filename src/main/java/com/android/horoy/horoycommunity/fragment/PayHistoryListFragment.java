/*
 * Lists payment records for one house code, which start passes in the arguments under "EXTRA_DATA"
 * and init reads back. loadData requests each page by number and pageSize and hands the inner
 * result list to onDataLoaded, or null when the envelope has no result. bindHistory fills each row
 * from the record's fields.
 */
package com.android.horoy.horoycommunity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.PayHistoryModel;
import com.android.horoy.horoycommunity.model.PayHistoryResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.util.StringUtils;

import okhttp3.Call;

/**
 * 缴费历史
 */
@ItemLayout(R.layout.pay_history_adapter)
@Title("缴费历史")
public class PayHistoryListFragment extends BaseListFragment{


    private String houseCode = "";
    @Override
    protected  void convert(BaseViewHolder holder, Object o){
        bindHistory(holder, (PayHistoryModel) o);
    }

    public   static void start(Activity activity, String houseCode){
        // No screen opens without an activity or a non-empty house code.
        if (activity == null || StringUtils.isEmpty(houseCode)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_DATA", houseCode);
        OneFragmentActivity.launch(activity, PayHistoryListFragment.class, bundle);
    }
    @Override
    protected void init(){
        super.init();
        // Absent arguments give "". Bundle.getString gives null when arguments exist but lack the
        // key.
        houseCode =  getArguments() == null ? "" : getArguments().getString("EXTRA_DATA");
    }

    @Override
    protected void loadData(int page){
        HttpApi.getPayHistory(this, page, pageSize, houseCode,new GenCallback() {
            @Override
            public void onResponse(Object response, int id) throws Exception {
                PayHistoryResult responseResult = (PayHistoryResult) response;
                // A failed call ends the load as an error, while a response without a result ends
                // it with null data.
                onDataLoaded(responseResult.getResult() == null ? null : responseResult.getResult().getResults());
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                onLoadMoreError();
            }
        });
    }

    protected void bindHistory(BaseViewHolder holder, PayHistoryModel o){
        holder.setText(R.id.history_pay_time, o.payTime);
        // Platform code "01" gets the first label, and every other value gets the second.
        holder.setText(R.id.history_pay_type, o.payPlatform.equals("01") ? "支付宝" : "微信");
        holder.setText(R.id.history_pay_desc, o.description);
        // The amount is shown as received, followed by a space and the currency unit.
        holder.setText(R.id.history_pay_money, o.payAmount +" 元");
    }
}
