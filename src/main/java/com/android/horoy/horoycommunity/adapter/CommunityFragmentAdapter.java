/*
 * Supplies one ViewPager page per SysConfig, with configName as the tab title and a
 * TopicListFragment built from configCode as the page. destroyItem is overridden with an empty
 * body.
 */
package com.android.horoy.horoycommunity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.android.horoy.horoycommunity.fragment.TopicListFragment;
import com.android.horoy.horoycommunity.model.SystemConfigResult;

import java.util.List;

public class CommunityFragmentAdapter extends FragmentPagerAdapter {
    private final List<SystemConfigResult.SysConfig> sysConfigs;

    public CommunityFragmentAdapter(FragmentManager fm, List<SystemConfigResult.SysConfig> sysConfigs) {
        super(fm);
        this.sysConfigs = sysConfigs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sysConfigs.get(position).configName;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不调用父类实现，已创建的Fragment不被销毁
    }

    @Override
    public int getCount() {
        return sysConfigs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter only calls this when it has no fragment stored for the position
        // yet, so each config's fragment is created once and reused.
        return TopicListFragment.newInstance(sysConfigs.get(position).configCode);
    }
}
