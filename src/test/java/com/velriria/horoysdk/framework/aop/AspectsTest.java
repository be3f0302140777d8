/*
 * Checks the effect of aspect annotations by watching started activities and toasts under
 * AppDriver. One test launches a page through startAct and reads its private id field. One passes
 * a null id and expects no launch plus a toast. One calls a JS bridge method from a background
 * thread and expects the activity start to appear only after the main looper is idled.
 */
package com.velriria.horoysdk.framework.aop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.horoy.horoycommunity.AppDriver;
import com.android.horoy.horoycommunity.fragment.CommunityActivityEnrollInfoFragment;
import com.velriria.horoysdk.framework.activity.LookBigImageMaxActivity;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.common.BaseJSInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The woven aspects: @Starter pages get their @Extra fields, @Necessary stops a launch, @MainThread posts. */
@RunWith(RobolectricTestRunner.class)
public class AspectsTest {
    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void starterOpensThePageWithItsExtraFilled() throws Exception {
        CommunityActivityEnrollInfoFragment.startAct(app.login(), "E1");
        Activity top = app.follow();
        assertTrue(top instanceof OneFragmentActivity);
        Object page = ((OneFragmentActivity) top).fragment;
        assertTrue(page instanceof CommunityActivityEnrollInfoFragment);
        // Read by reflection because the field is not accessible from here.
        Field id = CommunityActivityEnrollInfoFragment.class.getDeclaredField("id");
        id.setAccessible(true);
        assertEquals("E1", id.get(page));
    }

    @Test
    public void necessaryNullArgumentStopsTheLaunch() {
        // The null id must block the launch; idling first lets any posted work run before checking
        // that nothing started and the toast text.
        CommunityActivityEnrollInfoFragment.startAct(app.app(), null);
        AppDriver.idle();
        assertNull(shadowOf(app.app()).getNextStartedActivity());
        assertEquals("必要参数 id 为空", AppDriver.toast());
    }

    @Test
    public void mainThreadBodyRunsLaterOnTheMainThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseJSInterface js = new BaseJSInterface(new View(activity)) {
            @Override
            public void release() {
            }
        };
        // The call runs and returns on another thread. peek before idling shows nothing started
        // yet, and get after idling consumes the one started intent.
        Thread caller = new Thread(() -> js.lookImages("{\"images\":[\"http://127.0.0.1/a.png\"],\"index\":0}"));
        caller.start();
        caller.join();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        AppDriver.idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LookBigImageMaxActivity.class.getName(), started.getComponent().getClassName());
    }
}
