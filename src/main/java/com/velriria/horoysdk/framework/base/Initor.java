package com.velriria.horoysdk.framework.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.velriria.horoysdk.framework.common.BaseJSInterface;
import com.velriria.horoysdk.framework.http.HttpUtils;

/**
 * What the framework needs from the app: the app installs its implementation in {@link #initor}
 * at start.
 */
public abstract class Initor {

    /**
     * Null until the app sets it; the framework reads every value through it.
     */
    public static Initor initor;

    /** Class name of the login activity, opened when the session is lost. */
    public abstract String getLoginActivityClsName();

    public abstract void startMainActivity(Activity activity);

    /** Opens an app:// link or web url. */
    public abstract void urlJump(Context context, String url);

    public abstract String getProjectCode();

    /** The bridge added to web views as "Android"; null for none. */
    public abstract BaseJSInterface getJsInterface(View webView);

    public abstract String getUserId();

    public abstract String getUserPhone();

    /**
     * True while a user session is held; getUserId and getUserPhone refer to that session.
     */
    public abstract boolean isLogin();

    /** Clears the session after the server rejects it. */
    public abstract void logout();

    public abstract HttpUtils.HttpHeader getHttpHeader();
}
