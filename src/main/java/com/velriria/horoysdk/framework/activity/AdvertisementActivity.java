/*
 * Shows a full-screen splash with a cached advertisement image and a skip countdown, then opens
 * the main screen through Initor. onCreate asks MediaGuideManager for a valid ad; without one, it
 * opens the main screen at once and finishes. With one, it loads the saved image file, shows the
 * count and drives a one-second tick through the inherited handler, which delivers each tick to
 * onHandleMsg. Tapping the counter skips ahead, while tapping the image opens the main screen and
 * then the ad's link.
 */
package com.velriria.horoysdk.framework.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.manager.MediaGuideManager;
import com.velriria.horoysdk.framework.model.StartAdResp;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.ViewUtils;

import java.io.File;

public class AdvertisementActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 倒计时
     */
    private int countdownSeconds = 5;

    /**
     * Message code for the countdown tick; onHandleMsg ignores any other code.
     */
    private final int showAdMessageWhat = 111;
    TextView tvDownCount;
    ImageView ivAdvertisementBg;
    /**
     * Stays null when no valid ad exists, which makes taps on the image do nothing.
     */
    private StartAdResp.ImageAd imageAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        tvDownCount = (TextView) findViewById(R.id.tv_down_count);
        ivAdvertisementBg = (ImageView) findViewById(R.id.iv_advertisement_bg);
        ViewUtils.setClickListeners(this, tvDownCount, ivAdvertisementBg);
        imageAd = MediaGuideManager.getInstance().getValidImageAd();
        if (imageAd != null) {
            // The field's 5 is replaced by 3 whenever an ad is shown. With 3, the label reads 3 at
            // start and again at the first tick, then 2, 1 and 0. The tick that shows 0 opens the
            // main screen, about four seconds after onCreate.
            countdownSeconds = 3;
            String time = countdownSeconds + " 跳过";
            tvDownCount.setText(time);
            ImageLoader.loadFile(new File(imageAd.fileSavePath), ivAdvertisementBg);
            handler.sendEmptyMessageDelayed(showAdMessageWhat, 1000);
        } else {
            Initor.initor.startMainActivity(this);
            finish();
        }
    }

    @Override
    protected void initState() {
        // Reapplied on every system UI visibility change, so bars that come back, for example
        // after a swipe, get hidden again.
        applyImmersiveMode(getWindow());
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                applyImmersiveMode(getWindow());
            }
        });
    }

    /**
     * Makes a window immersive. If API level >= KitKat.
     *
     * @param window - window to make immersive
     */
    public void applyImmersiveMode(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final View decorView = window.getDecorView();
            // The LAYOUT flags lay content out as if the bars were absent, so it does not shift
            // when they appear. IMMERSIVE_STICKY lets swiped-in bars hide again by themselves.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // hide nav bar
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    // hide status bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );

        }
    }

    @Override
    protected void onHandleMsg(Message msg) {
        if (msg.what == showAdMessageWhat) {
            String time = countdownSeconds + " 跳过";
            tvDownCount.setText(time);
            // The label is updated before the zero check, so 0 is shown once before leaving.
            if (countdownSeconds == 0) {
                Initor.initor.startMainActivity(this);
                finish();
            } else {
                countdownSeconds--;
                handler.sendEmptyMessageDelayed(showAdMessageWhat, 1000);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_down_count) {
            // Queued ticks are dropped first, so a tick arriving before destruction cannot call
            // startMainActivity a second time.
            handler.removeCallbacksAndMessages(null);
            Initor.initor.startMainActivity(this);
            finish();
        }
        if (v.getId() == R.id.iv_advertisement_bg) {
            if (imageAd != null) {
                // With an ad but no link, a tap on the image does nothing and the countdown
                // continues.
                if (!StringUtils.isEmpty(imageAd.href)) {
                    handler.removeCallbacksAndMessages(null);
                    Initor.initor.startMainActivity(this);
                    Initor.initor.urlJump(this, imageAd.href);
                    // The event name is the click_start_page string with the ad id appended.
                    MobClick.recordEvent(ResourceUtils.getString(R.string.click_start_page)+imageAd.id);
                    finish();
                }
            }
        }
    }
}
