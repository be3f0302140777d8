package com.android.horoy.horoycommunity.config;

/**
 * 应用配置
 */
public class Config {
    //调试模式：打开日志和切换服务器地址
    public static boolean isDebug = true;
    //使用测试服务器
    public static boolean isTestServer = true;
    //可选的服务器地址
    public static String[] serverUrls = new String[]{
            "http://apptest.community.example/app/",
            "https://app.community.example/app/"
    };
}
