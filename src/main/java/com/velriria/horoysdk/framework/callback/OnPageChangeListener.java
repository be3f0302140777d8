package com.velriria.horoysdk.framework.callback;

import android.support.v4.view.ViewPager;

/**
 * ViewPager listener where only onPageSelected has to be written.
 */
public abstract class OnPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * onPageSelected stays abstract, so subclasses must write it.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
