/*
 * Supplies the framework's Initor hooks with this app's answers: the login screen class, how to
 * open the main screen, URL routing, the selected project, the JS bridge for web views and the
 * user identity and login state from AcM. getHttpHeader combines these into the header sent with
 * requests. BaseApplication installs one instance in Initor.initor at startup, so these methods
 * are called by framework code rather than directly.
 */
package com.android.horoy.horoycommunity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.android.horoy.horoycommunity.activity.LoginActivity;
import com.android.horoy.horoycommunity.activity.MainActivity;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.util.JsInterface;
import com.android.horoy.horoycommunity.util.SelectFunctionUtil;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.common.BaseJSInterface;
import com.velriria.horoysdk.framework.http.HttpUtils;

/**
 * 框架所需的应用信息与跳转
 */
public class AppInitor extends Initor {

    @Override
    public String getLoginActivityClsName() {
        return LoginActivity.class.getName();
    }

    @Override
    public void startMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public void urlJump(Context context, String url) {
        SelectFunctionUtil.urlJump(context, url);
    }

    @Override
    public String getProjectCode() {
        return ProjectManager.getInstance().getSelectedProjectCode();
    }

    @Override
    public BaseJSInterface getJsInterface(View webView) {
        return new JsInterface(webView);
    }

    @Override
    public String getUserId() {
        // Returns an empty string when nobody is logged in, so callers never see a stale or zero
        // user id.
        return isLogin() ? String.valueOf(AcM.getInstance().getUserId()) : "";
    }

    @Override
    public String getUserPhone() {
        // Unlike getUserId, this does not check the login state first and returns whatever AcM
        // holds.
        return AcM.getInstance().getUserPhone();
    }

    @Override
    public boolean isLogin() {
        return AcM.getInstance().isLogin();
    }

    @Override
    public void logout() {
        AcM.getInstance().logoff();
    }

    @Override
    public HttpUtils.HttpHeader getHttpHeader() {
        // A new header is built on every call, so the timestamp is the moment of this request.
        HttpUtils.HttpHeader header = new HttpUtils.HttpHeader();
        header.userId = getUserId();
        // The session id joins project code and user id with an underscore: project "P01" and user
        // 42 give "P01_42"; when logged out the user part is empty, giving "P01_".
        header.sessionId = getProjectCode() + "_" + header.userId;
        header.timestamp = System.currentTimeMillis();
        header.deviceInfo = Build.MODEL;
        return header;
    }
}
