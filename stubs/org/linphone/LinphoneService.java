// Stand-in for linphone (SIP stack with media, not served by any registry): the service that keeps the core alive and opens the app's incoming-call screen.
package org.linphone;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.veltebex.vphone.activity.DMPreviewActivity;

import org.linphone.core.DMVPhoneCoreListenerBase;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;

public class LinphoneService extends Service {
    private static LinphoneService instance;
    private Class<? extends Activity> incomingActivity;

    public static boolean isReady() {
        return instance != null;
    }

    public static LinphoneService instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel("linphone", "SIP", NotificationManager.IMPORTANCE_MIN));
            startForeground(1, new Notification.Builder(this, "linphone").setSmallIcon(android.R.drawable.sym_action_call).build());
        }
        LinphoneManager.createAndStart(this);
        LinphoneManager.getLc().addListener(new DMVPhoneCoreListenerBase() {
            @Override
            public void callState(LinphoneCore lc, LinphoneCall call, LinphoneCall.State state, String message) {
                if (state == LinphoneCall.State.IncomingReceived && incomingActivity != null) {
                    startActivity(new Intent(LinphoneService.this, incomingActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        LinphoneManager.destroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void setActivityToLaunchOnIncomingReceived(Class<? extends Activity> activity) {
        incomingActivity = activity;
    }

    public void onPreviewReceived(long connTime) {
        startActivity(new Intent(this, DMPreviewActivity.class).putExtra("connTime", connTime).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
