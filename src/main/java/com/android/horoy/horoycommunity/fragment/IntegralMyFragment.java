/*
 * Shows the user's points: a header with the current total and a button to the exchange record
 * list, above a paged list of point-earning records. Those records are fetched with record type
 * "01" and shown with a plus sign. init builds the header, looks up the total's text view and then
 * starts the one-off request for the total. Paging, row binding and click handling go through the
 * base list fragment's loadData, convert and onClick hooks.
 */
package com.android.horoy.horoycommunity.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.IntegralInfoResp;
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

@Title("我的积分")
@ItemLayout(R.layout.item_integral)
public class IntegralMyFragment extends BaseListFragment {
    /**
     * Filled in once the total arrives; init looks it up before the request starts.
     */
    TextView myIntegralView;

    @Override
    protected void init() {
        super.init();

        titleView.setRightText("积分规则").setRightTextColor(ResourceUtils.getColor(R.color.text_black));

        //headerview xml
        LayoutInflater.from(getActivity()).inflate(R.layout.header_my_integral, headerScrollLayout, true);
        // The header layout is inflated straight into headerScrollLayout (attached, not returned),
        // which is then made visible.
        headerScrollLayout.setVisibility(View.VISIBLE);
        // The exchange record button is not listed in @OnClick, so it is wired here by hand and
        // reaches onClick with this fragment as its listener.
        headerScrollLayout.findViewById(R.id.bt_exchange_record).setOnClickListener(this);

        headerScrollLayout.setBackgroundColor(Color.WHITE);
        recyclerView.setBackgroundColor(Color.WHITE);

        myIntegralView = (TextView) headerScrollLayout.findViewById(R.id.tv_my_integral);

        recyclerView.addItemDecoration(new DividerDecoration(1, DensityUtils.dpToPx(15.0F), DensityUtils.dpToPx(15.0F), R.color.divider));

        // Runs last, so myIntegralView is already set when the response comes back.
        loadMyIntegrals();
    }

    @Override
    @OnClick({R.id.tv_title_right})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_exchange_record:
                IntegralExchangeRecordListFragment$Starter.startAct(getActivity());
                break;
            case R.id.tv_title_right:
                String url = BaseConfig.channelName + "activity/scoreRule.do?shareType=horoy_share";
                BaseWebFragment.start(getActivity(), url, "积分规则");
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecordItem(helper, (IntegralRecordResp.Model) item);
    }

    @Override
    protected void loadData(int page) {

        // Earned points use type "01"; the exchange record screen requests "02" for points spent.
        HttpApi.getIntegralExchange(this, "01", page, pageSize, new ToErrorCallback<IntegralRecordResp>() {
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
        // A score of 50 renders as "+50".
        holder.setText(R.id.tv_integral_change, "+" + record.score);
    }

    private void loadMyIntegrals() {
        HttpApi.getMyIntegrals(this, new ToErrorCallback<IntegralInfoResp>() {
            @Override
            public void onSuccess(@NonNull IntegralInfoResp response) {
                // Only success is handled; on failure the header keeps its layout text. Prefixing
                // "" picks the CharSequence overload of setText, because a bare int would be taken
                // as a string resource id.
                myIntegralView.setText("" + response.result.userScore.totalScore);
            }
        });
    }
}
