/*
 * Robolectric checks of start-up through the AppDriver rule: a logged-out launch lands on
 * LoginActivity, and AppDriver's login path ends on MainActivity with four bottom tabs.
 */
package com.android.horoy.horoycommunity;

import android.app.Activity;
import android.widget.RadioGroup;

import com.android.horoy.horoycommunity.activity.LoginActivity;
import com.android.horoy.horoycommunity.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void loggedOutLaunchShowsLogin() {
        // A null intent goes straight to app.launch, and the exact class is compared, so a
        // subclass of LoginActivity would fail.
        Activity top = app.launch(null);
        assertEquals(LoginActivity.class, top.getClass());
    }

    @Test
    public void loginReachesMainScreenWithFourTabs() {
        MainActivity main = app.login();
        assertEquals(4, ((RadioGroup) main.findViewById(R.id.rg_tab)).getChildCount());
    }
}
