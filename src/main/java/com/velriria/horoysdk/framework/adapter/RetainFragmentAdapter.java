/*
 * Pager adapter that serves fragments from a list supplied by the caller. getCount reports 0 when
 * the list is null. Pages are never destroyed, so fragments keep their state as the user swipes.
 */
package com.velriria.horoysdk.framework.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class RetainFragmentAdapter extends FragmentPagerAdapter {
    protected List<? extends Fragment> fragments;

    public RetainFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment is already attached for a position,
     * so each list entry is used the first time its page is shown.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {   // does nothing, so pages are kept instead of destroyed
    }
}
