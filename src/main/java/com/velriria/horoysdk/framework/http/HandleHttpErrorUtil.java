/*
 * Reacts to a failed request by showing a message or forcing a logout. Codes -10001 and -6 lead to
 * a throttled logout; any other code shows errorMsg, or a default string when it is empty.
 */
package com.velriria.horoysdk.framework.http;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

public class HandleHttpErrorUtil {

    public static void handleHttpError(int errorNo, String errorMsg) {
        if (errorNo == -10001 || errorNo == -6) {
            logout();
        } else {
            errorMsg = StringUtils.isEmpty(errorMsg) ? ResourceUtils.getString(R.string.request_data_error) : errorMsg;
            To.showInfo(errorMsg);
        }
    }

    /**
     * Shared across calls so that bursts of logout errors trigger one logout.
     */
    private static long lastLogoutTime = 0L;

    private static void logout() {
        long time = System.currentTimeMillis();
        // Example: errors at 1000 ms and 2500 ms after a logout at 1000 ms, where 1500 ≤ 2000
        // means the second is ignored; the starting value of 0 lets the first call through.
        boolean handleFinish = time - lastLogoutTime > 2000;
        if (handleFinish) {
            //踢下线
            To.showInfoRes(R.string.need_relogin);
            Initor.initor.logout();
            ActivityManager.getInstance().logout();
            lastLogoutTime = time;
        }
    }
}
