/*
 * Opens YJCallActivity and finishes at once, so it never shows a screen of its own; ringing and
 * the call itself are shown there.
 */
package com.android.horoy.horoycommunity.activity.ximo;

import android.content.Intent;
import android.os.Bundle;

import com.velriria.horoysdk.framework.activity.BaseActivity;

/**
 * 呼出通话：振铃与通话都在 YJCallActivity 中显示
 */
public class DmCallOutgoingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, YJCallActivity.class));
        finish();
    }
}
