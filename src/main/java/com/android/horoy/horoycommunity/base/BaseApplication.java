/*
 * Application entry point that keeps a static reference to itself, sets the debug flags and picks
 * the server base URL, then installs AppInitor and starts the permission, error, hot fix, push, X5
 * web, integral and Flutter managers. The base URL comes from a debug override in
 * SharedPreferences when one is stored, otherwise from Config. initXiMoData is called separately,
 * later, to write the intercom server into the SDK's config file and log in to the intercom
 * service.
 */
package com.android.horoy.horoycommunity.base;

import android.app.Application;

import com.android.horoy.horoycommunity.config.Config;
import com.android.horoy.horoycommunity.manager.FlutterManager;
import com.android.horoy.horoycommunity.manager.IntegralManager;
import com.qw.soul.permission.SoulPermission;
import com.tencent.smtt.sdk.QbSdk;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.manager.ErrorManager;
import com.velriria.horoysdk.framework.manager.HotFixManager;
import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.veltebex.vphone.inter.ConfigManager;
import com.veltebex.vphone.inter.DMVPhoneModel;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import cn.jpush.android.api.JPushInterface;

public class BaseApplication extends Application {

    /**
     * Null until onCreate runs; both static getters return this same field.
     */
    public static BaseApplication application;

    public static BaseApplication application() {
        return application;
    }

    public static BaseApplication getBaseApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other initialisers so that code they trigger can already reach the
        // application.
        application = this;
        ContextUtils.init(this);
        L.setEnabled(Config.isDebug);
        BaseConfig.debugMode = Config.isDebug;
        BaseConfig.loggable = Config.isDebug;
        // 调试时切换的服务器地址优先
        String customIp = SpUtils.getString("SPKEY_CUSTOM_IP", "");
        if (StringUtils.isEmpty(customIp)) {
            // With no override, isTestServer true takes index 0 of Config.serverUrls and false
            // takes index 1.
            BaseConfig.channelName = Config.serverUrls[Config.isTestServer ? 0 : 1];
        } else {
            // The override is forced to end with a slash, so "host/app" becomes "host/app/" while
            // "host/app/" is kept as is.
            BaseConfig.channelName = customIp.endsWith("/") ? customIp : customIp + "/";
        }
        // Installed before the managers below start, since framework code reads the login page,
        // user and headers through Initor.initor.
        Initor.initor = new AppInitor();

        SoulPermission.init(this);
        ErrorManager.getInstance();
        HotFixManager.getInstance();
        JPushInterface.init(this);
        QbSdk.initX5Environment(this, null);
        IntegralManager.getInstance();
        FlutterManager.init();
    }

    /**
     * 设置云对讲服务器地址并初始化对讲SDK
     */
    public void initXiMoData(String appServer) {
        // 先由SDK生成配置文件，再写入服务器地址
        ConfigManager.getInstance().init(this);
        // The file written by ConfigManager.init is read, its app_server_domain key replaced and
        // the whole file written back, so other keys the SDK wrote are kept.
        Properties config = new Properties();
        try {
            FileInputStream in = new FileInputStream(ConfigManager.configPath);
            config.load(in);
            in.close();
            config.setProperty("app_server_domain", appServer);
            FileOutputStream out = new FileOutputStream(ConfigManager.configPath);
            config.store(out, null);
            out.close();
        } catch (IOException e) {
            // An I/O failure is only logged; the login below still runs with whatever the file
            // then contains.
            L.e(e);
        }
        // The login runs after the config file has been rewritten.
        DMVPhoneModel.login(this, "horoy", true, false);
    }
}
