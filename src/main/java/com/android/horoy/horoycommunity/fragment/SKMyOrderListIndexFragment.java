/*
 * Hosts the seckill order tabs: a ViewPager of five SKMyOrderListFragment instances, one per list
 * type, with a CaterpillarIndicator whose titles are added in the same order. A tab is refreshed
 * when it is selected and when the screen resumes. The title bar's right icon opens a menu that
 * leads to the user's comment list, and startAct opens the screen in a OneFragmentActivity.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.adapter.RetainFragmentAdapter;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.callback.OnPageChangeListener;
import com.velriria.horoysdk.framework.dialog.TitleMenuDialog;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.framework.view.CaterpillarIndicator;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_my_meeting_room_index)
@Title("我的订单")
public class SKMyOrderListIndexFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.indicator)
    CaterpillarIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab fragments in pager order; index i must line up with title i in the indicator and with
     * the position the ViewPager reports.
     */
    private List<BaseListFragment> fragments = new ArrayList<>();

    public static void startAct(@NonNull Context ctx) {
        OneFragmentActivity.launch(ctx, SKMyOrderListIndexFragment.class, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records an analytics event each time the screen's activity is created.
        MobClick.recordEvent("my_seckill_order_list");

        titleView.rightView.setPadding(DensityUtils.dpToPx(11.0F), 0, DensityUtils.dpToPx(11.0F), 0);
        titleView.setRightImage(R.mipmap.mine_more_image).setRightClickListener(this);

        // The types are "1" awaiting payment, "21" awaiting shipment, "31" awaiting receipt, "23"
        // awaiting verification, and "" all orders, in the same order as the titles below.
        fragments.add(SKMyOrderListFragment.getInstance("1"));
        fragments.add(SKMyOrderListFragment.getInstance("21"));
        fragments.add(SKMyOrderListFragment.getInstance("31"));
        fragments.add(SKMyOrderListFragment.getInstance("23"));
        fragments.add(SKMyOrderListFragment.getInstance(""));

        viewpager.setAdapter(new RetainFragmentAdapter(getChildFragmentManager(), fragments));
        viewpager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Switching tabs reloads the newly shown tab, so it reflects changes made while
                // another tab was in view.
                fragments.get(position).refresh();
            }
        });

        List<CaterpillarIndicator.TitleInfo> titleInfos = new ArrayList<>();
        titleInfos.add(new CaterpillarIndicator.TitleInfo("待付款", 0, false));
        titleInfos.add(new CaterpillarIndicator.TitleInfo("待发货", 0, false));
        titleInfos.add(new CaterpillarIndicator.TitleInfo("待收货", 0, false));
        titleInfos.add(new CaterpillarIndicator.TitleInfo("待核销", 0, false));
        titleInfos.add(new CaterpillarIndicator.TitleInfo("全部", 0, false));
        indicator.setItemLineWidth(10);
        indicator.setTextColorNormal(ResourceUtils.getColor(R.color.text_sub_black));
        indicator.setTextColorSelected(ResourceUtils.getColor(R.color.colorPrimary));
        indicator.setTextSizeNormal(16);
        indicator.setTextSizeSelected(16);
        // Starts on position 0 and follows viewpager from then on; the five titles match the five
        // fragments one to one.
        indicator.init(0, titleInfos, viewpager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragments are added in onActivityCreated, which runs before onResume, so the current
        // position has a fragment; returning to the screen reloads the visible tab.
        fragments.get(viewpager.getCurrentItem()).refresh();
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_right: {
                List<TitleMenuDialog.Item> items = new ArrayList<>();
                // The menu has a single entry, "My reviews", so only position 0 is handled, and it
                // opens the comment list with an empty argument.
                items.add(new TitleMenuDialog.Item("", "我的评价", ""));

                new TitleMenuDialog(getActivity(), items, new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (position == 0) {
                            SKCommentListFragment.startAct(getActivity(), "");
                        }
                    }
                }).showAsDropDown(titleView.rightView);

                break;
            }
        }
    }
}
