package com.android.horoy.horoycommunity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the app in Robolectric with the app-server stand-in, launches
 * the launcher activity as the system does and prints what the screen shows. With -Dlink=horoyihome://…
 * it logs in first, then hands the link to the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void start() {
        // Without -Dlink the property is empty and the launcher starts with no login.
        String link = System.getProperty("link", "");
        Activity top;
        if (link.isEmpty()) {
            top = app.launch(null);
            // Only the plain launch is pointed at the server here. The link path relies on login()
            // instead.
            AppDriver.pointAtServer(top);
        } else {
            app.login();
            top = app.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
        // The condition is already true; the call is made only for what waitFor does before it
        // checks.
        AppDriver.waitFor(() -> true);
        System.out.println("Server: " + AppDriver.server().baseUrl());
        System.out.println("Screen: " + top.getClass().getName());
        System.out.println("Shows:  " + AppDriver.texts(top.getWindow().getDecorView()));
    }
}
