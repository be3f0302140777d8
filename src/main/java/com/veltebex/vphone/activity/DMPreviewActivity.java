package com.veltebex.vphone.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltebex.vphone.R;
import com.veltebex.vphone.entity.VideoDeviceEntity;
import com.veltebex.vphone.inter.DMVPhoneManager;

/**
 * Shows who is at the door: the device name and its preview picture, picked by the "connTime"
 * extra. A tap closes it; a preview that has already expired closes it at once.
 */
public class DMPreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The connTime extra is the lookup key; a missing extra looks up 0.
        VideoDeviceEntity entity = DMVPhoneManager.getInstance().getDeviceEntity(getIntent().getLongExtra("connTime", 0L));
        // An unknown or expired entry closes the screen before any content is set.
        if (entity == null) {
            finish();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(entity.devName + " " + getString(R.string.dm_request_to_open_the_door));
        layout.addView(name);
        ImageView image = new ImageView(this);
        image.setImageBitmap(entity.bitmap);
        layout.addView(image);
        // The children aren't clickable, so a tap on any part of the screen reaches this listener.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(layout);
    }
}
