/*
 * Paged list of the current user's activity enrolments with one status, fetched by
 * BaseListFragment calling loadData for each page. Each row uses the shared activity item layout
 * with the time range, place, enrolment count and a status button. Tapping a row opens the
 * enrolment detail; tapping the button opens either the evaluation form or the same detail,
 * depending on the button text. The list refreshes whenever an enrolment or evaluation event
 * arrives, so it stays in step with the detail and evaluation pages.
 */
package com.android.horoy.horoycommunity.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.CommunityActivityEnrollEvent;
import com.android.horoy.horoycommunity.event.CommunityActivityEvaluateEvent;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.model.CommunityActivityEnrollListResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.util.CharSequenceUtils;
import com.velriria.horoysdk.util.TimeUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * My enrolments with one status: "09" all, "04" not started, "05" ongoing, "06" ended.
 */
@ItemLayout(R.layout.item_community_activity)
public class CommunityActivityMyEnrollListFragment extends BaseListFragment<CommunityActivityEnrollListResp.Model> {
    /**
     * Filled from the arguments key "status" that getInstance writes, and sent unchanged with
     * every page request.
     */
    @Extra
    String status;

    /**
     * Creates a list for one status, so a tab page can hold one instance per status.
     */
    public static CommunityActivityMyEnrollListFragment getInstance(String status) {
        CommunityActivityMyEnrollListFragment fragment = new CommunityActivityMyEnrollListFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        // The index page has its own title.
        titleView.setVisibility(View.GONE);
    }

    @Override
    protected void loadData(int page) {
        // The user id is turned into a string by concatenation; page and pageSize come from the
        // base list.
        HttpApi.communityActivityMyEnroll(this, AcM.getInstance().getUserId() + "", status, page, pageSize,
                new ToErrorCallback<CommunityActivityEnrollListResp>() {
                    @Override
                    public void onSuccess(@NonNull CommunityActivityEnrollListResp resp) {
                        // Passes the result to the base list, which appends it or replaces it
                        // depending on the page.
                        onDataLoaded(resp.result);
                    }

                    @Override
                    public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                        super.onError(call, e, id);
                        // After the default error handling the base list is told that this page
                        // failed to load.
                        onLoadMoreError();
                    }
                });
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityActivityEnrollListResp.Model item) {
        // The item layout holds both a shopping and an activity block; only the activity block is
        // shown here.
        helper.setGone(R.id.layout_shopping, false);
        helper.setGone(R.id.layout_activity, true);
        ImageLoader.load(this, item.imgUrl, (ImageView) helper.getView(R.id.iv_banner_activity));
        helper.setText(R.id.tv_title_activity, item.title);
        helper.setText(R.id.tv_time_activity, String.format("时间：%s - %s", TimeUtils.formatTime(item.beginDateStamp, TimeUtils.TimeFormat.YYYY_MM_DD2),
                TimeUtils.formatTime(item.endDateStamp, TimeUtils.TimeFormat.YYYY_MM_DD2)));
        helper.setText(R.id.tv_addr_activity, "地点：" + item.addr);
        // Same rule as the detail page: limitUnit "1" counts households, anything else persons.
        String unit = "1".equals(item.limitUnit) ? "户" : "人";
        helper.setText(R.id.tv_enroll_activity, CharSequenceUtils.createColorText(String.format("%s%s报名 / %s", item.enrollCount, unit,
                item.upperLimitCount == 0 ? String.format("不限%s数", unit) : String.format("限%s%s参与", item.upperLimitCount, unit)),
                "" + item.enrollCount, R.color.text_red));
        helper.setText(R.id.bt_enroll, statusText(item));
        // Registering the button as a child view routes its taps to onChildClicked instead of
        // onItemClicked.
        helper.addOnClickListener(R.id.bt_enroll);
    }

    /**
     * "04" gives "待开始" and "05" gives "进行中"; every other status, "06" included, gives "去评价" when
     * isCommented is 0 and "已结束" otherwise.
     */
    private static String statusText(CommunityActivityEnrollListResp.Model item) {
        switch (item.status) {
            case "04":
                return "待开始";
            case "05":
                return "进行中";
            default:
                // An ended activity not yet evaluated offers the evaluation.
                return item.isCommented == 0 ? "去评价" : "已结束";
        }
    }

    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull CommunityActivityEnrollListResp.Model item) {
        // A row tap always opens the enrolment detail, whatever the status.
        CommunityActivityEnrollInfoFragment.startAct(getActivity(), item.activityId);
    }

    @Override
    protected void onChildClicked(BaseQuickAdapter adapter, View view, @NonNull CommunityActivityEnrollListResp.Model item) {
        // The choice is made on the button text, so only an ended activity not yet evaluated opens
        // the evaluation form.
        if ("去评价".equals(statusText(item))) {
            CommunityActivityEvaluateFragment.startAct(getActivity(), item.activityId);
        } else {
            CommunityActivityEnrollInfoFragment.startAct(getActivity(), item.activityId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnrollEvent(CommunityActivityEnrollEvent event) {
        // An enrolment elsewhere can add a row, so the list reloads from the first page.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvaluateEvent(CommunityActivityEvaluateEvent event) {
        // After an evaluation the button text of that row changes from "去评价" to "已结束".
        refresh();
    }
}
