/*
 * Registers vendor push clients with TopPushManager based on manifest meta-data. Meizu and Xiaomi
 * are added only when both id and key are non-empty, Huawei when its id is non-empty, and Getui
 * unconditionally, last. A pass-through selector and the intent service are set afterwards.
 * setAlias substitutes a default for an empty alias and drops a malformed alias without contacting
 * the push library.
 */
package com.veltebex.vphone.inter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.veltebex.vphone.net.AliasValidator;
import com.veltebex.vphone.net.Logger;
import com.veltebex.vphone.service.PushIntentService;
import com.ixnotia.toppush.core.PushClient;
import com.ixnotia.toppush.core.TopPushManager;
import com.ixnotia.toppush.getui.GetuiPushClient;
import com.ixnotia.toppush.huawei.HuaweiPushClient;
import com.ixnotia.toppush.meizu.MeizuPushClient;
import com.ixnotia.toppush.mipush.XiaomiPushClient;

import java.util.Map;

public class PushManager2 {


    static void initPush(Context context) {
        String huaweiAppId = readMetaData("com.ixnotia.toppush.HUAWEI_APP_ID",context);
        String xiaomiAppId = readMetaData("com.ixnotia.toppush.MIPUSH_APP_ID",context);
        String xiaomiAppKey = readMetaData("com.ixnotia.toppush.MIPUSH_APP_KEY",context);
        String meizuAppId = readMetaData("com.ixnotia.toppush.MEIZU_APP_ID",context);
        String meizuAppKey = readMetaData("com.ixnotia.toppush.MEIZU_APP_KEY",context);
        if (!"".equals(meizuAppId) && !"".equals(meizuAppKey)) {
            TopPushManager.addPushClient(new MeizuPushClient(context));
        }
        if (!"".equals(xiaomiAppId) && !"".equals(xiaomiAppKey)) {
            Logger.info("DMPushManager", "xiaomiAppId=" + xiaomiAppId + ",xiaomiAppKey=" + xiaomiAppKey);
            TopPushManager.addPushClient(new XiaomiPushClient(context));
        }
        // Only the Huawei app id is tested; no key is read for it.
        if (!"".equals(huaweiAppId) && !"".equals(huaweiAppId)) {
            TopPushManager.addPushClient(new HuaweiPushClient());
        }
        TopPushManager.addPushClient(new GetuiPushClient());
        // The override only calls the default select, so client choice stays the library's.
        TopPushManager.setPushSelector(new TopPushManager.PushSelector(){
            @Override
            public String select(Map<String, PushClient> appIds, String pushType) {
                return super.select(appIds, pushType);
            }
        });
        TopPushManager.setIntentService(PushIntentService.class);
    }
    /**
     * An empty or null alias becomes "dmvphone" before validation. An alias rejected by
     * AliasValidator is logged and never sent.
     */
    static void setAlias(Context context, String alias) {

        if(TextUtils.isEmpty(alias)){
            Logger.info("DMVPhoneManager","set alias empty");
            alias = "dmvphone";
        }
        if (!AliasValidator.isValid(alias) ) {
            Logger.info("DMVPhoneManager","error alias invalid format");
            return ;
        }
        TopPushManager.setAlias(context,alias);
    }
    public static void unregisterPush(Context context){
        TopPushManager.unregister(context);
    }

    /**
     * 读取 metadata
     */
    private static String readMetaData(String name, Context context) {

        // A missing value or an unknown package yields "", which the callers treat as not
        // configured.
        String metaData = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            metaData = info.metaData.getString(name);
            if (metaData == null || metaData.equals("")) {
                metaData = "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Strips the first "toppush" occurrence, so "toppushABC" becomes "ABC". The value is
        // logged at debug level.
        metaData = metaData.replaceFirst("toppush", "");
        Logger.debug("TopPush", name + ":" + metaData);
        return metaData;
    }
}
