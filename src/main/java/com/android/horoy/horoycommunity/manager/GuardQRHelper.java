/*
 * Silently fetches the access pass code for the selected project when a user is logged in, and
 * stores it as JSON under "SPNAME_GUARD_QR"/"SPKEY_GUARD_QR". QRCache is the stored record. It is
 * stamped with the project code, the current user id and its creation time, so readers can check
 * whose code it is, for which project, and how old it is. Failed or empty responses write nothing,
 * leaving any earlier cache in place.
 */
package com.android.horoy.horoycommunity.manager;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.android.horoy.horoycommunity.model.AccessControlResult;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;

import okhttp3.Call;

public class GuardQRHelper {

    /**
     * 获取二维码  -  静默(用户已登录)
     */
    public static void fetchPassCode() {
        boolean isLogin = AcM.getInstance().isLogin();
        if (! isLogin) return;
        // getSelectedProject falls back to the first saved project when none was chosen, so this
        // returns only when no project list exists at all.
        HomeProject project = ProjectManager.getInstance().getSelectedProject();
        if (project == null) return;
        String projectCode = project.code;
        HttpFrom from = null;
        HttpApi.getPassInfo(
                from,
                null,
                projectCode, project.name,
                new GenCallback<AccessControlResult>() {
                    @Override
                    public void onResponse(AccessControlResult bean, int id) throws Exception {
                        // A missing result or empty pass code returns without writing, so a
                        // previous cached code survives.
                        if (bean.getResult() == null) return;
                        String passCode = bean.getResult().getPassCode();
                        String charSet = bean.getResult().getCharSet();
                        if (StringUtils.isEmpty(passCode)) return;

                        // The project code is the one captured when the request was made, even if
                        // the selection has changed since.
                        String jc = GsonUtils.toJson(new QRCache(
                                projectCode,
                                passCode,
                                charSet,
                                bean.getResult().getExpire()
                        ));
                        SpUtils.putStringInFile(
                                "SPNAME_GUARD_QR",
                                "SPKEY_GUARD_QR",
                                jc
                        );
                    }

                    @Override
                    public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                        //忽略
                    }
                });
    }

    @Keep
    public static class QRCache {
        public String projectCode = "";
        public String qrCodeStr = "";
        public String charSet = "";
        public String expire = "";
        /**
         * This initializer runs at construction, so it records the user logged in when the
         * response is handled, or 0 if none is.
         */
        public int userId = AcM.getInstance().getUserId();

        public long timeStamp; // 缓存时间戳
        public QRCache(String pCode, String pQrCode, String charSet, String expire) {
            this.projectCode = pCode;   //二维码对应项目
            this.qrCodeStr = pQrCode;   //二维码
            this.charSet = charSet;     //字符集
            this.expire = expire;       //过期时间
            // Milliseconds at construction, i.e. when the response was processed, not when the
            // request was sent.
            timeStamp = System.currentTimeMillis();
        }
    }

}
