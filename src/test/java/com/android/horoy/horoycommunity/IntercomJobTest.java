package com.android.horoy.horoycommunity;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.android.horoy.horoycommunity.activity.MainActivity;
import com.android.horoy.horoycommunity.activity.ximo.DmCallIncomingActivity;
import com.android.horoy.horoycommunity.activity.ximo.YJCallActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.LinphoneManager;
import org.linphone.LinphoneService;
import org.linphone.core.LinphoneChatMessage;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.android.horoy.horoycommunity.AppDriver.click;
import static com.android.horoy.horoycommunity.AppDriver.server;
import static com.android.horoy.horoycommunity.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntercomJobTest {
    private static final String DOOR = "sip:dev0020000001201@127.0.0.1:55060";

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void doorStationCallIsAnsweredOpensTheDoorAndHangsUp() {
        System.out.println("T0 " + System.currentTimeMillis());
        org.robolectric.shadows.ShadowLog.stream = System.out;
        MainActivity main = app.login();
        System.out.println("T " + System.currentTimeMillis() + " 41");
        Robolectric.buildService(LinphoneService.class).create();
        System.out.println("T " + System.currentTimeMillis() + " 43");
        waitFor(() -> LinphoneManager.getLc().getProxyConfigList().length > 0);
        System.out.println("T " + System.currentTimeMillis() + " 45");

        org.robolectric.shadows.ShadowLog.stream = System.out;
        System.out.println("T " + System.currentTimeMillis() + " 48");
        LinphoneManager.getLc().simulateIncomingMessage(DOOR, "ControlDevice:4:dev0020000001201:A座大堂门口机:38B86E8C58EA5F1A");
        System.out.println("T " + System.currentTimeMillis() + " 50");
        LinphoneManager.getLc().simulateIncomingCall(DOOR);
        System.out.println("T " + System.currentTimeMillis() + " 52");
        Activity incoming = app.follow();
        System.out.println("T " + System.currentTimeMillis() + " 54");
        assertEquals(DmCallIncomingActivity.class, incoming.getClass());
        System.out.println("T " + System.currentTimeMillis() + " 56");
        click(incoming.findViewById(R.id.iv_answer));
        System.out.println("T " + System.currentTimeMillis() + " 58");
        YJCallActivity call = (YJCallActivity) app.follow();
        System.out.println("T " + System.currentTimeMillis() + " 60");
        assertEquals("A座大堂门口机", ((TextView) call.findViewById(R.id.tv_title)).getText().toString());
        System.out.println("T " + System.currentTimeMillis() + " 62");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        System.out.println("T " + System.currentTimeMillis() + " 64");
        assertEquals("00:59", ((TextView) call.findViewById(R.id.tv_countdown)).getText().toString());
        System.out.println("T " + System.currentTimeMillis() + " 66");

        click(call.findViewById(R.id.iv_speaker));
        System.out.println("T " + System.currentTimeMillis() + " 69");
        assertTrue(LinphoneManager.getLc().isSpeakerEnabled());
        System.out.println("T " + System.currentTimeMillis() + " 71");
        click(call.findViewById(R.id.iv_opendoor));
        System.out.println("T " + System.currentTimeMillis() + " 73");
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
        System.out.println("T " + System.currentTimeMillis() + " 75");
        assertTrue(texts().contains("ControlDevice:1:5:38B86E8C58EA5F1A"));
        System.out.println("T " + System.currentTimeMillis() + " 77");
        waitFor(() -> server().openedDoors().contains("V0020000001201"));
        System.out.println("T " + System.currentTimeMillis() + " 79");

        click(call.findViewById(R.id.iv_hungup));
        System.out.println("T " + System.currentTimeMillis() + " 82");
        assertTrue(texts().contains("ControlDevice:5:dev0020000001201:38B86E8C58EA5F1A"));
        System.out.println("T " + System.currentTimeMillis() + " 84");
        assertTrue(call.isFinishing());
        System.out.println("T " + System.currentTimeMillis() + " 86");
        assertEquals(main, app.top());
        System.out.println("T " + System.currentTimeMillis() + " 88");
    }

    private static List<String> texts() {
        List<String> l = new ArrayList<>();
        for (LinphoneChatMessage m : LinphoneManager.getLc().getSentMessages()) l.add(m.getText());
        return l;
    }
}
