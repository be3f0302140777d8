/*
 * Runs the call screen for a video intercom call placed through DMVPhoneModel. initView wires the
 * model's listeners, click handlers, speaker state and video surfaces. callStateListener reacts to
 * state changes: ringing or connected shows the calling bar and starts a 60-second countdown,
 * while error or end closes the screen. TimeCount's finish, and the back, home and pound keys, all
 * route through hangUp. The listener is removed in onPause and added back in onResume. The camera
 * is paused, resumed and released along with the activity lifecycle.
 */
package com.android.horoy.horoycommunity.activity.ximo;

import android.Manifest;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.util.SoulPermissionUtil;
import com.veltebex.vphone.config.DMCallState;
import com.veltebex.vphone.inter.DMModelCallBack;
import com.veltebex.vphone.inter.DMPhoneMsgListener;
import com.veltebex.vphone.inter.DMVPhoneModel;

@Layout(R.layout.activity_yj_call)
public class YJCallActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = "DmCallActivity";
    @BindView(R.id.videoSurface)
    SurfaceView mVideoView;
    @BindView(R.id.videoCaptureSurface)
    SurfaceView mCaptureView;
    /**
     * Created in initView and set to null by cancelTimer in onDestroy, so it exists only between
     * those two calls.
     */
    TimeCount timer;
    @BindView(R.id.iv_hungup)
    ImageView iv_hungup;
    @BindView(R.id.iv_speaker)
    ImageView iv_speaker;
    @BindView(R.id.iv_opendoor)
    ImageView iv_opendoor;
    private LinearLayout callingLayout = null;
    private TextView statusText = null;
    private TextView countdownText = null;
    /**
     * Local copy of the speaker state; it is seeded from the model in initView and flipped by
     * toggleSpeaker.
     */
    private boolean speakerOn = false;
    /**
     * Only ever 1.0f or 1.5f, so the exact float comparison in the video click handler is
     * reliable.
     */
    private float zoomScale = 1.0f;


    @BindView(R.id.contact_picture)
    ImageView contact_picture;

    @BindView(R.id.iv_switch_language)
    ImageView iv_switch_language;
    @BindView(R.id.switch_language_tv)
    TextView switch_language_tv;
    @BindView(R.id.layout_two)
    View layout_two;
    @BindView(R.id.layout_one)
    View layout_one;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_speaker)
    TextView tv_speaker;


    @BindView(R.id.rv_video)
    RelativeLayout rv_video;

    @Override
    public void initView() {

        // Keeps the display awake for the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Microphone and camera access are requested before setVideoViews hands the surfaces to
        // the model.
        SoulPermissionUtil.requestPermissionsSilently(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        DMVPhoneModel.setCallStateListener(callStateListener);

        DMVPhoneModel.setMsgListener(new DMPhoneMsgListener() {
            @Override
            public void onMessage(String s) {
                Log.d(TAG, "msg=" + s);
                Toast.makeText(YJCallActivity.this, s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCode(int i) {
                Toast.makeText(YJCallActivity.this, String.valueOf(i), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStatus(int i, String s) {
                Log.d(TAG, "msg=" + s);
                Toast.makeText(YJCallActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });

        iv_hungup.setOnClickListener(this);
        iv_speaker.setOnClickListener(this);
        iv_opendoor.setOnClickListener(this);
        iv_switch_language.setOnClickListener(this);

        layout_one.setOnClickListener(this);
        layout_two.setOnClickListener(this);

        // These three views have no @BindView, so they are looked up by id here; callStateListener
        // needs them to be non-null.
        callingLayout = findViewById(R.id.ll_calling);
        statusText = findViewById(R.id.tv_call_status);
        countdownText = findViewById(R.id.tv_countdown);

        //初始化倒计时时间
        timer = new TimeCount(60 * 1000, 1000);

        // Reads the model's current speaker state so the icon and label match it before any
        // toggle.
        speakerOn = DMVPhoneModel.isSpeakerEnabled();
        if (speakerOn) {
            iv_speaker.setImageResource(R.mipmap.bmn);
            tv_speaker.setText("免提");
        } else {
            iv_speaker.setImageResource(R.mipmap.bmm);
            tv_speaker.setText("听筒");
        }
        Window wind = getWindow();
        // Lets the call screen appear over the lock screen and wake the display.
        wind.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        DMVPhoneModel.setVideoViews(mVideoView, mCaptureView);
        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("YJCallActivity", "mVideoView onClick");

                // Each tap alternates between 1.0 and 1.5 zoom, always at the same 0.5, 0.5 point;
                // for example 1.0 goes to 1.5, and the next tap goes back to 1.0.
                if (zoomScale == 1.0f) {
                    zoomScale = 1.5f;
                    DMVPhoneModel.zoomVideo(zoomScale, 0.5f, 0.5f);
                } else {
                    zoomScale = 1.0f;
                    DMVPhoneModel.zoomVideo(zoomScale, 0.5f, 0.5f);
                }
            }
        });
    }

    /**
     * Countdown that refreshes countdownText once per second and hangs up the call when it runs
     * out.
     */
    private class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Whole seconds are truncated and padded to two digits; for example l = 9500 gives
            // "9", then "09", then "00:09", and l = 42000 gives "00:42".
            String time = String.valueOf(l / 1000);
            if (time.length() == 1) {
                time = "0" + time;
            }
            countdownText.setText("00:" + time);
        }

        @Override
        public void onFinish() {
            // Ends the call through the same path as the hang-up keys, which also finishes the
            // activity.
            hangUp();
        }

    }

    @Override
    protected void onResume() {
        DMVPhoneModel.resumeCamera();
        // Registers the listener again because onPause removes it; while paused, no state changes
        // reach this screen.
        DMVPhoneModel.setCallStateListener(callStateListener);
        String userId = DMVPhoneModel.getUid(this);
        tv_title.setText(userId);
        super.onResume();
    }

    @Override
    protected void onPause() {
        DMVPhoneModel.pauseCamera();
        DMVPhoneModel.removeCallStateListener(callStateListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        DMVPhoneModel.releaseCamera();
        // Stops the countdown so its onFinish cannot call hangUp after the activity is gone.
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each of these keys hangs up first, and the key is then still passed on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_POUND) {
            hangUp();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Calls the model and then always closes the screen; the timer's finish and onKeyDown both use
     * this.
     */
    private void hangUp() {
        DMVPhoneModel.checkCallStatus();
        finish();
    }

    @Override
    public void onClick(View view) {
        // Both the layout areas and the icons inside them share handlers, so a tap on either does
        // the same thing.
        switch (view.getId()) {
            case R.id.layout_two:
            case R.id.iv_switch_language:
                // Switches between the video panel and the contact picture, and the icon and label
                // change to offer the other mode.
                if (rv_video.getVisibility() == View.VISIBLE) {
                    rv_video.setVisibility(View.GONE);
                    iv_switch_language.setImageResource(R.mipmap.switch_language_icon);
                    switch_language_tv.setText(getString(R.string.switch_language));
                    contact_picture.setVisibility(View.VISIBLE);
                } else {
                    rv_video.setVisibility(View.VISIBLE);
                    iv_switch_language.setImageResource(R.mipmap.switch_video_icon);
                    switch_language_tv.setText(getString(R.string.switch_video));
                    contact_picture.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_one:
            case R.id.iv_speaker:
                toggleSpeaker();
                break;
            case R.id.iv_opendoor:
                DMVPhoneModel.getStatus();
                Toast.makeText(this, "开门成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_hungup:
                // Unlike hangUp, this does not call finish; the screen closes only when
                // callStateListener sees error or callEnd.
                DMVPhoneModel.checkCallStatus();
                break;
            default:
                break;
        }
    }


    private void toggleSpeaker() {
        // Flips the local flag first and then updates the icon, the label and the model to match
        // it.
        speakerOn = !speakerOn;
        if (speakerOn) {
            iv_speaker.setImageResource(R.mipmap.bmn);
            tv_speaker.setText("免提");
        } else {
            iv_speaker.setImageResource(R.mipmap.bmm);
            tv_speaker.setText("听筒");
        }
        DMVPhoneModel.enableSpeaker(speakerOn);
    }


    private void cancelTimer() {
        // Null-checked so it is harmless if the timer was already cleared.
        if (null != timer) {
            timer.cancel();
        }
        timer = null;

    }

    /**
     * Field instance, so the same object is both added and removed by the lifecycle methods.
     */
    DMModelCallBack.DMCallStateListener callStateListener = new DMModelCallBack.DMCallStateListener() {
        @Override
        public void onCallStateChanged(DMCallState callState, String message) {
            Log.d("CallStateLis calling", "value=" + callState.value() + ",message=" + message);
            if ((callState == DMCallState.connected)
                    || (callState == DMCallState.outgoingRinging)) {
                callingLayout.setVisibility(View.VISIBLE);
                statusText.setText(R.string.calling);
                // CountDownTimer.start restarts from the full 60 seconds, so if both ringing and
                // connected arrive, the countdown begins again at the second one.
                timer.start();
            } else if (callState == DMCallState.error) {
                // Error and call end both close the screen, and any other state is ignored.
                finish();
            } else if (callState == DMCallState.callEnd) {
                finish();
            }
        }

    };
}
