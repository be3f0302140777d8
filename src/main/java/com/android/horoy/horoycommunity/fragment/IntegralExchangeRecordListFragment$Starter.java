/*
 * Opens IntegralExchangeRecordListFragment in a single-fragment host activity, or builds a bare
 * instance for a caller to attach itself; both paths give it an empty argument Bundle.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;

import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.util.To;

@Keep
public class IntegralExchangeRecordListFragment$Starter {

    /**
     * 启动该Fragment对应的Act，适用于简单的Fragment，不需要其他交互
     */
    public static void startAct(Context context) {
        Bundle bundle = new Bundle();

        OneFragmentActivity.launch(context, IntegralExchangeRecordListFragment.class, bundle);
    }

    /**
     * 获取自身的实例，适用于自己需要处理所产生的Fragment
     */
    public static IntegralExchangeRecordListFragment getInstance() {
        try {
            Bundle bundle = new Bundle();

            // Reflective creation needs a public no-argument constructor. Any failure shows a
            // toast with the exception message and returns null, so callers must check the result.
            IntegralExchangeRecordListFragment fragment = IntegralExchangeRecordListFragment.class.newInstance();
            fragment.setArguments(bundle);

            return fragment;
        } catch (Exception ex) {
            To.showInfo("启动失败：77561 " + ex.getMessage());
            return null;
        }
    }
}
