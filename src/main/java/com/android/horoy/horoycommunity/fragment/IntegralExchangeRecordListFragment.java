/*
 * Shows a paged list of points-exchange records fetched with record type "02"; each row shows a
 * description, a time and the score prefixed with a minus sign. The base list fragment drives
 * paging by calling loadData, takes results back through onDataLoaded and binds rows through
 * convert. The right title text opens the points rules web page.
 */
package com.android.horoy.horoycommunity.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.IntegralRecordResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.fragment.BaseWebFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.view.DividerDecoration;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.TimeUtils;

import okhttp3.Call;

@Title("积分兑换记录")
@ItemLayout(R.layout.item_integral)
public class IntegralExchangeRecordListFragment extends BaseListFragment {

    @Override
    protected void init() {
        super.init();

        titleView.setRightText("积分规则").setRightTextColor(ResourceUtils.getColor(R.color.text_black));

        recyclerView.setBackgroundColor(Color.WHITE);

        // Rows are separated by a divider in R.color.divider, with both 15dp values converted to
        // pixels for the current screen density.
        recyclerView.addItemDecoration(new DividerDecoration(1, DensityUtils.dpToPx(15.0F), DensityUtils.dpToPx(15.0F), R.color.divider));
    }

    @Override
    @OnClick({R.id.tv_title_right})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                // channelName is prefixed directly, so it must end exactly where the relative path
                // can follow, trailing slash included.
                String url = BaseConfig.channelName + "activity/scoreRule.do?shareType=horoy_share";
                BaseWebFragment.start(getActivity(), url, "积分规则");
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the list must be an IntegralRecordResp.Model; anything else fails this
        // cast.
        bindRecordItem(helper, (IntegralRecordResp.Model) item);
    }

    @Override
    protected void loadData(int page) {

        // On a failed request the base error callback runs first, and then the page failure is
        // reported through onLoadMoreError.
        HttpApi.getIntegralExchange(this, "02", page, pageSize, new ToErrorCallback<IntegralRecordResp>() {
            @Override
            public void onSuccess(@NonNull IntegralRecordResp response) {
                onDataLoaded(response.result);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                onLoadMoreError();
            }
        });
    }

    protected void bindRecordItem(BaseViewHolder holder, IntegralRecordResp.Model record) {
        holder.setText(R.id.tv_name, record.description);
        holder.setText(R.id.tv_time, TimeUtils.formatTime(record.recTime, TimeUtils.TimeFormat.YYYY_MM_DD_HH_MM));
        // The score is shown as points spent, so a score of 200 renders as "-200".
        holder.setText(R.id.tv_integral_change, "-" + record.score);
    }
}
