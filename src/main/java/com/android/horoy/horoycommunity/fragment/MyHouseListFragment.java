/*
 * Lists the user's houses of one type and tags each row as under review or as the default house.
 * loadData first fetches user data to learn the default house code, then fetches the house list
 * for the type and passes it to the base list. A failure at either step reports a load-more error.
 * The stored default code is shared by row binding and click handling. SwitchDefaultHouseEvent
 * replaces it, and HouseStatusChangeEvent reloads the whole list.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.view.ViewGroup;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.SearchOfficeStaffActivity;
import com.android.horoy.horoycommunity.event.HouseStatusChangeEvent;
import com.android.horoy.horoycommunity.event.SwitchDefaultHouseEvent;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.model.MineSpaceModel;
import com.android.horoy.horoycommunity.model.MineSpaceResult;
import com.android.horoy.horoycommunity.model.PersonalInformationResult;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.DividerDecoration;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的业主信息列表
 */
@ItemLayout(R.layout.item_my_house)
public class MyHouseListFragment extends BaseListFragment {

    /**
     * Built once in the static block before any call, and used to make the join point for each
     * getInstance call.
     */
    private static JoinPoint.StaticPart getInstanceJoinPoint;

    static {
        initJoinPoints();
    }

    public @interface ListType {
    }

    /**
     * Sent with getMyHouseList as the list type; "01" unless something sets it.
     */
    @Extra
    String type = "01";

    private static void initJoinPoints() {
        Factory factory = new Factory("MyHouseListFragment.java", MyHouseListFragment.class);
        getInstanceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getInstance",
                        "com.android.horoy.horoycommunity.fragment.MyHouseListFragment", "java.lang.String", "type", "",
                        "com.android.horoy.horoycommunity.fragment.MyHouseListFragment"), 65);
    }

    // The instance is produced by the StarterAspect around advice
    @Starter
    public static MyHouseListFragment getInstance(@ListType String type) {
        try {
            // The join point carries only type, with no this or target, since getInstance is
            // static.
            JoinPoint joinPoint = Factory.makeJP(getInstanceJoinPoint, null, null, type);
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] args = {type, joinPoint};
            // The advice gets the closure that holds type and the join point. Whatever it returns
            // is cast and handed to the caller.
            return (MyHouseListFragment) aspect.aroundStarter(
                    new MyHouseListFragment$CreateInstanceClosure(args).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Lets any throwable from the advice, checked or not, reach the caller unchanged
            // instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    static final MyHouseListFragment createInstance(String type, JoinPoint joinPoint) {
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected void init() {
        super.init();

        titleView.setVisibility(View.GONE);
        // Rows are split by 15dp dividers and sit on the default background, with the base title
        // hidden.
        recyclerView.addItemDecoration(new DividerDecoration(DividerItemDecoration.VERTICAL, DensityUtils.dpToPx(15), 0, R.color.divider));
        recyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.bg_default));

        // 头部添加padding
        headerLayout.setVisibility(View.VISIBLE);
        headerLayout.setBackgroundColor(ResourceUtils.getColor(R.color.bg_default));
        ViewGroup.LayoutParams headerLayoutParams = headerLayout.getLayoutParams();
        // The header becomes a 10dp spacer of background colour above the first row.
        headerLayoutParams.height = DensityUtils.dpToPx(10);
        headerLayout.setLayoutParams(headerLayoutParams);
    }

    @Override
    protected int getPageSize() {
        // nextPage is never sent and one request returns the whole list, so the page size is the
        // largest int.
        return Integer.MAX_VALUE;
    }

    @Override
    protected void loadData(int nextPage) {

        // 获取用户默认房屋编号
        HttpApi.getUserData(this, new ToErrorCallback<PersonalInformationResult>() {
            @Override
            public void onSuccess(@NonNull PersonalInformationResult resp) {
                // An empty code makes every default-house check below fail, so no row is tagged as
                // default.
                mainHouseCode = resp.getResult() == null ? "" : resp.getResult().mainHouseCode;

                // The list is requested only after user data succeeds, so mainHouseCode is set
                // before any row is bound.
                HttpApi.getMyHouseList(MyHouseListFragment.this, type, new GenCallback<MineSpaceResult>() {
                    @Override
                    public void onResponse(MineSpaceResult resp, int callbackId) throws Exception {
                        onDataLoaded(resp.getResult());
                    }

                    @Override
                    public void onError(@Nullable Call call, @Nullable Exception e, int callbackId) {
                        // A failed list request ends loading through the same error path as a
                        // failed user-data request.
                        MyHouseListFragment.this.onLoadMoreError();
                    }

                });
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int callbackId) {
                super.onError(call, e, callbackId);

                MyHouseListFragment.this.onLoadMoreError();
            }
        });
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindHouseItem(helper, (MineSpaceModel) item);
    }

    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull Object item) {
        onHouseItemClick(adapter, view, (MineSpaceModel) item);
    }

    @Subscribe
    public void onSwitchDefaultHouseEvent(SwitchDefaultHouseEvent event) {
        // Only the stored code changes and the rows rebind. The list is not fetched again, so the
        // tags move without a network call.
        mainHouseCode = event.houseId;
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onHouseStatusChangeEvent(HouseStatusChangeEvent event) {
        // Shows the refresh spinner, then reloads both the default code and the list.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    private String mainHouseCode = "";

    protected void onHouseItemClick(BaseQuickAdapter adapter, View view, @NonNull MineSpaceModel item) {
        // 正在审核的不跳转
        if (!StringUtils.isEmpty(item.status) && item.status.equals("01")) {
            return;
        }

        UserInfoModel userInfoModel = AcM.getInstance().getUserInfo();
        if (userInfoModel == null) {
            To.showInfo("未获取到用户信息，请重新登录");
            return;
        }

        // 是否业主
        boolean isOwner = false;
        // The user counts as owner when item.userId matches the current user id as a string (id 42
        // matches "42") and relationType is "05" or "01".
        if (!StringUtils.isEmpty(item.userId) && !StringUtils.isEmpty(item.relationType)) {
            if (item.userId.equals("" + userInfoModel.getUserId())
                    && (item.relationType.equals("05") || item.relationType.equals("01"))) {
                isOwner = true;
            }
        }
        // 是否默认房屋
        boolean isMainHouse = false;
        // Default only when both codes are non-empty and equal, so an empty mainHouseCode marks no
        // house as default.
        if (!StringUtils.isEmpty(item.houseCode) && !StringUtils.isEmpty(mainHouseCode)
                && item.houseCode.equals(mainHouseCode)) {
            isMainHouse = true;
        }

        SearchOfficeStaffActivity.start(getActivity(), item.houseName, item.houseCode, isOwner, isMainHouse, item);
    }

    protected void bindHouseItem(BaseViewHolder helper, MineSpaceModel item) {
        helper.setText(R.id.tv_name, item.houseName);

        // The tag view is reused across rows, so every branch sets its visibility. Status "01"
        // wins over the default-house tag when both apply.
        ButtonBgUi buttonBgUi = helper.getView(R.id.tv_tag);

        if (!StringUtils.isEmpty(item.status)) {
            if (item.status.equals("01")) {
                buttonBgUi.setVisibility(View.VISIBLE);
                buttonBgUi.setText("审核中");
                buttonBgUi.setTextColor(ResourceUtils.getColor(R.color.text_yellow));
                buttonBgUi.strokeColor = ResourceUtils.getColor(R.color.text_yellow);
                buttonBgUi.refreshBackground();
            } else {
                if (!StringUtils.isEmpty(item.houseCode) && !StringUtils.isEmpty(mainHouseCode)
                        && item.houseCode.equals(mainHouseCode)) {
                    buttonBgUi.setVisibility(View.VISIBLE);
                    buttonBgUi.setText("默认房屋");
                    buttonBgUi.setTextColor(ResourceUtils.getColor(R.color.text_red));
                    buttonBgUi.strokeColor = ResourceUtils.getColor(R.color.text_red);
                    buttonBgUi.refreshBackground();
                } else {
                    // Rows with any other non-empty status that are not the default house show no
                    // tag.
                    helper.setVisible(R.id.tv_tag, false);
                }
            }


        } else {
            helper.setVisible(R.id.tv_tag, false);
        }

        // The arrow is hidden only when the tag is visible and reads the under-review text,
        // matching the rows whose clicks are ignored.
        helper.setVisible(R.id.iv_arrow_right, !(buttonBgUi.getVisibility() == View.VISIBLE &&
                buttonBgUi.getText().toString().equals("审核中")));

        // 判断是否业主或住户
        boolean isOwner = false;
        UserInfoModel userInfoModel = AcM.getInstance().getUserInfo();
        // Same owner rule as the click handler, but a missing user just means not owner instead of
        // showing a message.
        if (userInfoModel != null && !StringUtils.isEmpty(item.userId) && !StringUtils.isEmpty(item.relationType)) {
            if (item.userId.equals("" + userInfoModel.getUserId())
                    && (item.relationType.equals("05") || item.relationType.equals("01"))) {
                isOwner = true;
            }
        }

        // 房屋待审核数量
        helper.setVisible(R.id.view_red_dot, item.reviewCount > 0 && isOwner && !StringUtils.isEmpty(item.status) && !item.status.equals("01"));
    }
}
