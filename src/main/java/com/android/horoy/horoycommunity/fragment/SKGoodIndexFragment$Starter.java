/*
 * Static helpers that start SKGoodIndexFragment, either hosted in a OneFragmentActivity or as a
 * bare fragment instance. Both pass the classify code under the key classifyCode, which is also
 * the name of the fragment's @Extra field.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;

import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.util.To;

@Keep
public class SKGoodIndexFragment$Starter {
    public static void startAct(Context context, String classifyCode) {
        Bundle bundle = new Bundle();
        bundle.putString("classifyCode", classifyCode);
        
        OneFragmentActivity.launch(context, SKGoodIndexFragment.class, bundle);
    }
    
    public static SKGoodIndexFragment getInstance(String classifyCode) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("classifyCode", classifyCode);
            
            // Created by reflection; any failure here or while setting arguments shows a message
            // and returns null, so callers must handle null.
            SKGoodIndexFragment fragment = SKGoodIndexFragment.class.newInstance();
            fragment.setArguments(bundle);
            
            return fragment;
        } catch (Exception e) {
            To.showInfo("启动失败：77561 " + e.getMessage());
            return null;
        }
    }
}
