/*
 * Lists the user's orders in three swipeable tabs, each a MyOrderListFragment, with a
 * CaterpillarIndicator bound to the ViewPager. Everything is built once in onCreate after
 * recording a MobClick event; no request is made here.
 */
package com.android.horoy.horoycommunity.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.fragment.MyOrderListFragment;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.adapter.RetainFragmentAdapter;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.framework.view.CaterpillarIndicator;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_mine_orders)
@Title("物业报事")
public class MineOrdersActivity extends BaseActivity {

    private CaterpillarIndicator indicator;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobClick.recordEvent("my_order");
        indicator = (CaterpillarIndicator) findViewById(R.id.title_bar);
        viewPager=(ViewPager) findViewById(R.id.viewpage);
        // The arguments 1, 2 and 3 pair by position with the first, second and third titles below,
        // so the two lists must keep the same order.
        fragments.add(MyOrderListFragment.newInstance(1));
        fragments.add(MyOrderListFragment.newInstance(2));
        fragments.add(MyOrderListFragment.newInstance(3));
        RetainFragmentAdapter fragmentAdapter=new RetainFragmentAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(fragmentAdapter);
        List<CaterpillarIndicator.TitleInfo> titles = new ArrayList<CaterpillarIndicator.TitleInfo>();
        // Every title is fixed at count 0 with the flag false, and nothing in this class changes
        // them later.
        titles.add(new CaterpillarIndicator.TitleInfo("已递交",0,false));
        titles.add(new CaterpillarIndicator.TitleInfo("待评价",0,false));
        titles.add(new CaterpillarIndicator.TitleInfo("已完成",0,false));
        indicator.setTextColorNormal(getResources().getColor(R.color.black));
        // init(0, ...) opens on the first tab.
        indicator.init(0, titles, viewPager);
    }
}
