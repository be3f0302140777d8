/*
 * Chooses backend endpoints from the public, mutable logo selector, which defaults to 0.
 * getServerUrl gives logo 1, 3, 4, 5 and 6 their own base URLs, and every other value, including 0
 * and 2, a shared fallback. getServerHost treats only logo 1 differently.
 */
package com.veltebex.vphone.config;

public class DMConstants {

    public static String PORT = "55060";
    public static int logo = 0;

    public static String getServerUrl(){
        if(logo==1){
            return "http://server1.example:8099";
        }else if(logo==3){
            return "http://203.0.113.3:8099";
        }else if(logo==4){
            return "http://203.0.113.4:8099";
        }else if(logo==5){
            return "http://203.0.113.5:8099";
        }else if(logo==6){
            return "http://203.0.113.6:8099";
        }
        return "http://203.0.113.7:8099";
    }

    public static String getServerHost(){
        if(logo==1){
            return "203.0.113.1";
        }
        return "203.0.113.2";
    }

    public static String getAppServerUrl() {
        return getServerUrl();
    }

    public static String getVideoServerIp() {
        return getServerHost();
    }

}
