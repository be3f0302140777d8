/*
 * Provides two entry points for HomeServiceFragment. startAct opens it inside OneFragmentActivity
 * with an empty Bundle, and getInstance builds it by reflection with empty arguments.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;

import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.util.To;

@Keep
public class HomeServiceFragment$Starter {

    public static void startAct(Context t) {
        OneFragmentActivity.launch(t, HomeServiceFragment.class, new Bundle());
    }

    public static HomeServiceFragment getInstance() {
        try {
            Bundle args = new Bundle();
            HomeServiceFragment target = (HomeServiceFragment)HomeServiceFragment.class.newInstance();
            target.setArguments(args);
            return target;
        } catch (Exception e) {
            // If construction fails, this shows a toast with the exception message and returns
            // null, so callers of getInstance must handle null.
            To.showInfo("启动失败：77561 " + e.getMessage());
            return null;
        }
    }
}
