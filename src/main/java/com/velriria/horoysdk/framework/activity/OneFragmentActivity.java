/*
 * Shows one support fragment, named by its class, in a FrameLayout built in code. The static
 * launchers put the class name, the arguments and a status bar flag into the intent. onCreate pads
 * the container below the status bar when asked, then either reuses the fragment the
 * FragmentManager restored or instantiates a new one with the arguments.
 */
package com.velriria.horoysdk.framework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.util.DeviceUtils;

/**
 * Hosts one fragment, named by class, with the given Bundle as its arguments.
 */
public class OneFragmentActivity extends BaseActivity {
    private static final String EXTRA_FRAGMENT = "EXTRA_FRAGMENT";
    private static final String EXTRA_ARGS = "EXTRA_ARGS";
    private static final String EXTRA_WITH_STATUS_BAR = "EXTRA_WITH_STATUS_BAR";

    public Fragment fragment;
    /** Background drawn behind the status bar. */
    public View statusBarBg;

    public static void launch(Context context, Class<?> fragmentCls, Bundle args) {
        // Same as launchWithStatusBar with the page drawn under the status bar.
        launchWithStatusBar(context, fragmentCls, args, false);
    }

    /**
     * @param withStatusBar true puts the page below the status bar instead of under it
     */
    public static void launchWithStatusBar(Context context, Class<?> fragmentCls, Bundle args, boolean withStatusBar) {
        Intent intent = newIntent(context, fragmentCls, args);
        intent.putExtra(EXTRA_WITH_STATUS_BAR, withStatusBar);
        if (!(context instanceof Activity)) {
            // Starting an activity from a Context that is not an Activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * @param from an Activity or a support Fragment, which gets the result; any other Context
     *             just starts the page
     */
    public static void launchForResult(Object from, Class<?> fragmentCls, Bundle args, int requestCode) {
        // A Fragment starts the page itself, so onActivityResult reaches that fragment; a plain
        // Context starts it without a result, and any other object does nothing.
        if (from instanceof Fragment) {
            Fragment f = (Fragment) from;
            f.startActivityForResult(newIntent(f.getActivity(), fragmentCls, args), requestCode);
        } else if (from instanceof Activity) {
            Activity a = (Activity) from;
            a.startActivityForResult(newIntent(a, fragmentCls, args), requestCode);
        } else if (from instanceof Context) {
            launch((Context) from, fragmentCls, args);
        }
    }

    private static Intent newIntent(Context context, Class<?> fragmentCls, Bundle args) {
        Intent intent = new Intent(context, OneFragmentActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, fragmentCls.getName());
        // A null args becomes an empty Bundle, so the fragment always gets arguments.
        intent.putExtra(EXTRA_ARGS, args == null ? new Bundle() : args);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A fixed id lets the FragmentManager put a restored fragment back in this container and
        // find it by id.
        container.setId(R.id.fl_container);
        setContentView(container);
        initState();
        statusBarBg = findViewById(R.id.status_bar_bg);
        if (getIntent().getBooleanExtra(EXTRA_WITH_STATUS_BAR, false)) {
            container.setPadding(0, DeviceUtils.getStatusBarHeight(), 0, 0);
        }
        // After recreation the fragment has already been restored, and adding another would show
        // two copies.
        if (savedInstanceState != null) {
            fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
        if (fragment == null) {
            fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT),
                    getIntent().getBundleExtra(EXTRA_ARGS));
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }
}
