package com.android.horoy.horoycommunity;

import android.content.Intent;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShopProbeTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void probe() {
        app.login();
        ShadowLog.stream = System.out;
        android.app.Activity a = app.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("horoyihome://home/activityDetail?activityId=AC4")));
        System.out.println("PROBE top " + a + " ext " + app.external);
    }
}
