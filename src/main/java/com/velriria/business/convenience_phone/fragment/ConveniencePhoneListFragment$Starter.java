/*
 * Static entry points for the list page of one system config entry. Both put the entry into the
 * argument bundle under the key "model", the same name as the fragment's @Extra field. One
 * launches the page in a single-fragment host activity, and the other creates the fragment
 * directly, as the pager adapter does for each tab.
 */
package com.velriria.business.convenience_phone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;

import com.velriria.business.convenience_phone.model.SystemConfigResult;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.util.To;

/**
 * 启动类
 */
@Keep
public class ConveniencePhoneListFragment$Starter {

    /**
     * 启动方法
     */
    public static void startAct(Context context, SystemConfigResult.SysConfig model) {
        Bundle args = new Bundle();
        // putSerializable accepts the entry only because SysConfig is Serializable.
        args.putSerializable("model", model);
        OneFragmentActivity.launch(context, ConveniencePhoneListFragment.class, args);
    }

    /**
     * 获取实例
     */
    public static ConveniencePhoneListFragment getInstance(SystemConfigResult.SysConfig model) {
        try {
            Bundle args = new Bundle();
            args.putSerializable("model", model);
            ConveniencePhoneListFragment fragment = ConveniencePhoneListFragment.class.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (Exception e) {
            // On any creation failure a message is shown and null is returned, which the pager
            // adapter adds as a page anyway.
            To.showInfo("启动失败：77561 " + e.getMessage());
            return null;
        }
    }
}
