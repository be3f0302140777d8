/*
 * Exercises the intercom path. After login the SIP service is started, the Linphone core simulates
 * a door station's message and call, and the tests drive the incoming and in-call screens. The
 * first test covers answering, the speaker, opening the door, hanging up and logging out. The
 * second covers refusing a call and an outgoing call that ends by itself. sent() collects the text
 * of every message the core has sent, so tests can look for control commands.
 */
package com.android.horoy.horoycommunity;

import android.app.Activity;
import android.view.ViewGroup;

import com.android.horoy.horoycommunity.activity.MainActivity;
import com.android.horoy.horoycommunity.activity.ximo.DmCallIncomingActivity;
import com.android.horoy.horoycommunity.activity.ximo.YJCallActivity;
import com.veltebex.vphone.inter.GlobalValue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.LinphoneManager;
import org.linphone.core.LinphoneChatMessage;
import org.linphone.core.LinphoneCore;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.android.horoy.horoycommunity.AppDriver.click;
import static com.android.horoy.horoycommunity.AppDriver.dialog;
import static com.android.horoy.horoycommunity.AppDriver.later;
import static com.android.horoy.horoycommunity.AppDriver.server;
import static com.android.horoy.horoycommunity.AppDriver.text;
import static com.android.horoy.horoycommunity.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IntercomJobTest {
    /**
     * The door station's SIP address is used both as the sender of control messages and as the
     * caller.
     */
    private static final String DOOR = "sip:dev0020000001201@127.0.0.1:55060";
    /**
     * Both tests expect this control message after hang-up is pressed.
     */
    private static final String HANG_UP = "ControlDevice:5:dev0020000001201:38B86E8C58EA5F1A";

    @Rule
    public AppDriver app = new AppDriver();

    /** Logs in; the SIP service the intercom SDK started is created as the system would, and its account registers. */
    private MainActivity login() {
        MainActivity main = app.login();
        app.startSip(main);
        return main;
    }

    @Test
    public void doorStationCallIsAnsweredOpensTheDoorAndHangsUp() {
        MainActivity main = login();
        LinphoneCore lc = LinphoneManager.getLc();

        // The device message comes before the call, and its name field is what the call screen
        // later shows as its title.
        lc.simulateIncomingMessage(DOOR, "ControlDevice:4:dev0020000001201:A座大堂门口机:38B86E8C58EA5F1A");
        lc.simulateIncomingCall(DOOR);
        Activity incoming = app.follow();
        assertEquals(DmCallIncomingActivity.class, incoming.getClass());
        click(incoming.findViewById(R.id.iv_answer));
        YJCallActivity call = (YJCallActivity) app.follow();
        assertEquals("A座大堂门口机", text(call, R.id.tv_title));
        // After 1.5 s of virtual time the countdown reads 00:59.
        later(1500);
        assertEquals("00:59", text(call, R.id.tv_countdown));

        click(call.findViewById(R.id.iv_speaker));
        assertTrue(lc.isSpeakerEnabled());
        assertEquals("免提", text(call, R.id.tv_speaker));
        click(call.findViewById(R.id.iv_opendoor));
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
        // Opening sends a control command over SIP, and the server separately records the opened
        // door under the device id.
        assertTrue(sent().contains("ControlDevice:1:5:38B86E8C58EA5F1A"));
        waitFor(() -> server().openedDoors().contains("V0020000001201"));

        click(call.findViewById(R.id.iv_hungup));
        assertTrue(sent().contains(HANG_UP));
        // Hanging up leaves no calls in the core and returns to the main activity.
        assertTrue(lc.getCalls().isEmpty());
        assertEquals(main, app.top());

        // Tab child 3 leads to settings, where logout and its confirm dialog follow.
        click(((ViewGroup) main.findViewById(R.id.rg_tab)).getChildAt(3));
        click(main.findViewById(R.id.mine_setting));
        click(app.follow().findViewById(R.id.bt_logout));
        click(dialog().findViewById(R.id.tv_define));
        assertFalse(GlobalValue.isLoggedIn(main));
        // Logging out also removes every SIP proxy config from the core.
        assertEquals(0, lc.getProxyConfigList().length);
    }

    @Test
    public void refusedAndUnansweredCallsEnd() {
        MainActivity main = login();
        LinphoneCore lc = LinphoneManager.getLc();
        lc.simulateIncomingCall(DOOR);
        click(app.follow().findViewById(R.id.iv_hungup));
        assertTrue(sent().contains(HANG_UP));
        assertTrue(lc.getCalls().isEmpty());
        // After a refusal the next activity followed is the main one again.
        assertEquals(main, app.follow());

        LinphoneManager.getInstance().newOutgoingCall(DOOR, AppDriver.PHONE);
        assertEquals(YJCallActivity.class, app.follow().getClass());
        // The call is still up after 59 s and gone by 61 s, so the unanswered call ends on its own
        // between those times.
        later(59000);
        assertFalse(lc.getCalls().isEmpty());
        later(2000);
        assertTrue(lc.getCalls().isEmpty());
        assertEquals(main, app.top());
    }

    /**
     * Returns the text of every message the core has sent, in the order getSentMessages lists
     * them.
     */
    private static List<String> sent() {
        List<String> l = new ArrayList<>();
        for (LinphoneChatMessage m : LinphoneManager.getLc().getSentMessages()) l.add(m.getText());
        return l;
    }
}
