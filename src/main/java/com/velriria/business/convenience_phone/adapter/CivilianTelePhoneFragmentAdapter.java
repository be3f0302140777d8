/*
 * Pager adapter that turns a list of system config entries into one list page per entry, in the
 * same order. The constructor builds all the pages up front and stores them in the inherited
 * fragments field, while titles and count are read back from the stored config list, so both lists
 * share indexes.
 */
package com.velriria.business.convenience_phone.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.velriria.business.convenience_phone.fragment.ConveniencePhoneListFragment$Starter;
import com.velriria.business.convenience_phone.model.SystemConfigResult;
import com.velriria.horoysdk.framework.adapter.RetainFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class CivilianTelePhoneFragmentAdapter extends RetainFragmentAdapter {

    private final List<SystemConfigResult.SysConfig> sysConfigs;

    public CivilianTelePhoneFragmentAdapter(FragmentManager fm, List<SystemConfigResult.SysConfig> sysConfigs) {
        super(fm, null);
        List<Fragment> list = new ArrayList<>();
        for (SystemConfigResult.SysConfig sysConfig : sysConfigs) {
            // A page whose creation fails comes back as null and is still added, so indexes keep
            // matching sysConfigs.
            list.add(ConveniencePhoneListFragment$Starter.getInstance(sysConfig));
        }
        fragments = list;
        this.sysConfigs = sysConfigs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sysConfigs.get(position).configName;
    }

    @Override
    public int getCount() {
        return sysConfigs.size();
    }
}
