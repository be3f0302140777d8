package com.android.horoy.horoycommunity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.horoy.horoycommunity.activity.MainActivity;
import com.android.horoy.horoycommunity.activity.StartActivity;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Rule
    public AppDriver app = new AppDriver();

    static void p(String s, Activity a) {
        AppDriver.waitFor(() -> { Thread.sleep(1000); return true; });
        System.out.println(s + ": " + a + (a instanceof OneFragmentActivity ? ((OneFragmentActivity) a).fragment : "") + AppDriver.texts(a.getWindow().getDecorView()));
    }

    @Test
    public void explore() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity main = app.login();
        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("horoyihome://home/activityList"));
        in.setClass(app.app(), StartActivity.class);
        Robolectric.buildActivity(StartActivity.class, in).setup();
        AppDriver.idle();
        Intent next;
        while ((next = shadowOf(app.app()).getNextStartedActivity()) != null) System.out.println("STARTED " + next + " " + next.getExtras());
    }
}
