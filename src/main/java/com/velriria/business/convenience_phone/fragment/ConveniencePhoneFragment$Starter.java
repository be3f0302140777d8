/*
 * Static entry points for the phone screen: one opens it in a single-fragment host activity and
 * the other creates the fragment directly, both with an empty argument bundle.
 */
package com.velriria.business.convenience_phone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;

import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.util.To;

/**
 * 启动类
 */
@Keep
public class ConveniencePhoneFragment$Starter {

    /**
     * 启动方法
     */
    public static void startAct(Context context) {
        Bundle args = new Bundle();
        OneFragmentActivity.launch(context, ConveniencePhoneFragment.class, args);
    }

    /**
     * 获取实例
     */
    public static ConveniencePhoneFragment getInstance() {
        try {
            Bundle args = new Bundle();
            // Reflective creation needs a public no-argument constructor; any exception shows a
            // message and yields null, so callers must handle a null fragment.
            ConveniencePhoneFragment fragment = ConveniencePhoneFragment.class.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (Exception e) {
            To.showInfo("启动失败：77561 " + e.getMessage());
            return null;
        }
    }
}
