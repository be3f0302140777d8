/*
 * Screen shown for an incoming door-unit call, lit and shown over the lock screen, with the caller
 * id from DMVPhoneModel as its title. The user either answers, which opens YJCallActivity, or
 * hangs up; both paths finish this screen. While it is in the foreground it listens for call state
 * changes, and it closes itself when the call ends or fails.
 */
package com.android.horoy.horoycommunity.activity.ximo;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.util.ViewUtils;
import com.veltebex.vphone.config.DMCallState;
import com.veltebex.vphone.inter.DMModelCallBack;
import com.veltebex.vphone.inter.DMVPhoneModel;

/**
 * 门口机来电：接听进入通话页 YJCallActivity，或拒接
 */
@Layout(R.layout.activity_dm_call_incoming)
public class DmCallIncomingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void initView() {
        // These flags let the call screen turn the display on, appear above the keyguard and keep
        // the screen lit while it waits for an answer.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        ((TextView) findViewById(R.id.tv_title)).setText(DMVPhoneModel.getUid(this));
        ViewUtils.setClickListeners(this, findViewById(R.id.iv_answer), findViewById(R.id.iv_hungup));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is added in onResume and removed in onPause, so an end or error reported
        // while the screen is paused does not finish it.
        DMVPhoneModel.setCallStateListener(callStateListener);
    }

    @Override
    protected void onPause() {
        DMVPhoneModel.removeCallStateListener(callStateListener);
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_answer) {
            // Answering calls togglePipMode before the call screen is started, and YJCallActivity
            // then takes over the call.
            DMVPhoneModel.togglePipMode();
            startActivity(new Intent(this, YJCallActivity.class));
        } else {
            // Only the answer and hang-up buttons get this listener, so any other id here is the
            // hang-up button.
            DMVPhoneModel.checkCallStatus();
        }
        // Both branches finish this screen, so it never stays under the call screen.
        finish();
    }

    private DMModelCallBack.DMCallStateListener callStateListener = new DMModelCallBack.DMCallStateListener() {
        @Override
        public void onCallStateChanged(DMCallState callState, String message) {
            // Only the error and callEnd states close the screen; every other state is ignored.
            if (callState == DMCallState.error || callState == DMCallState.callEnd) {
                finish();
            }
        }
    };
}
