/*
 * Singleton that copies a bundled raw properties file into the app's files directory the first
 * time it runs. It reads video and app server settings from that file and builds app server
 * endpoint URLs. Each hasConfigKey or getConfig call rereads the file from disk. If init has not
 * run, hasConfigKey runs it with the application context, so the first lookup of any kind prepares
 * the file. Unset values fall back to DMConstants defaults.
 */
package com.veltebex.vphone.inter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.veltebex.vphone.R;
import com.veltebex.vphone.config.DMConstants;
import com.veltebex.vphone.net.AppContext;
import com.veltebex.vphone.net.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigManager {
    /**
     * Static path to the copied config file. It is set by init, and null means init has not run
     * yet.
     */
    public static String configPath;
    private Context context = null;
    /**
     * Set by hasConfigKey and read by getConfig, so getConfig depends on hasConfigKey having just
     * run.
     */
    private File configFile = null;
    private String filesPath = null;
    private Resources resources = null;
    private String videoServerIp = null;
    private String videoServerPort = null;
    private String appServerIp = null;			// 配置文件中的IP
    private String appServerPort = null;			// 配置文件中的PORT
    private String appServerDomain = null;

    private ConfigManager() {
    }


    public static ConfigManager getInstance() {
        return InstanceHolder.instance;
    }

    private String getServerBaseUrl() {
        if (appServerDomain != null && appServerDomain.startsWith("http")) {
            return appServerDomain;
        }

        if (appServerIp != null && !"".equals(appServerIp) &&
                appServerPort != null && !"".equals(appServerPort)) {
            Logger.info("DMVPhone", "ServerIP:http://" + appServerIp + ":" + appServerPort);
            return "http://" + appServerIp + ":" + appServerPort;
        }
        Logger.info("DMVPhone", "ServerIP:"+ DMConstants.getAppServerUrl());
        return DMConstants.getAppServerUrl();
    }

    /**
     * Falls back to the application context when init has not supplied one.
     */
    public Context getContext(){
        if (context == null) {
            context = AppContext.getContext();
        }
        return context;
    }

    /**
     * Only the file name part is passed on, because openFileOutput takes a bare name inside the
     * files directory; this works because configPath lies there. An existing file is never
     * overwritten, so a changed raw resource does not replace a copy already on the device.
     */
    public void copyRawIfAbsent(int id, String filename) throws IOException {
        File file = new File(filename);
        String name = file.getName();
        if (!file.exists()) {
            copyRawResource(id, name);
        }
    }


    /**
     * configPath must be assigned before the hasConfigKey calls; otherwise hasConfigKey would call
     * init again. A failed copy is only logged, and then every key lookup returns false, leaving
     * all fields null so the getters use defaults.
     */
    public void init(Context context) {
        this.context = context;
        resources = context.getResources();
        filesPath = context.getFilesDir().getAbsolutePath();
        configPath = filesPath + "/" + ".dmconfig_default.properties" ;
        try {
            copyRawIfAbsent(R.raw.dmconfig_default, configPath);
        } catch (IOException ioe) {
            Logger.info("DMConfigManager", "Occur IOException when read config");
        }
        if (this.hasConfigKey("video_server_ip")) {
            videoServerIp = this.getConfig("video_server_ip");
            Logger.info("DMConfigManager", "video_server_ip =" + videoServerIp);
        }
        if (this.hasConfigKey("video_server_port")) {
            videoServerPort = this.getConfig("video_server_port");
            Logger.info("DMConfigManager", "video_server_port =" + videoServerPort);
        }
        if (this.hasConfigKey("app_server_ip")) {
            appServerIp = this.getConfig("app_server_ip");
            Logger.info("DMConfigManager", "app_server_ip =" + appServerIp);
        }
        if (this.hasConfigKey("app_server_port")) {
            appServerPort = this.getConfig("app_server_port");
            Logger.info("DMConfigManager", "app_server_port =" + appServerPort);
        }
        if (this.hasConfigKey("app_server_domain")) {
            appServerDomain = this.getConfig("app_server_domain");
            Logger.info("DMConfigManager", "app_server_domain =" + appServerDomain);
        }
    }

    /**
     * Returns true when the key is present in the file, even with an empty value. A missing file
     * or any read exception gives false.
     */
    public boolean hasConfigKey(String key) {
        if (configPath == null) {
            this.init(AppContext.getContext());
        }
        boolean result = false;
        configFile = new File(configPath);
        String value = null;
        if(configFile.exists()) {
            Properties p = new Properties();

            FileInputStream fis = null;

            try {
                fis = new FileInputStream(configFile);
                p.load(fis);
                value = p.getProperty(key, null);
                if (value != null) {
                    result = true;
                }

            } catch (Exception e) {
                return false;
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        }else {
            Logger.info("DMConfigManager", "文件不存在");
            return false;
        }
    }

    /**
     * The default "1200" is returned as a string. The caller is responsible for parsing it.
     */
    public String getKeepAlivePeriod() {
        String keepAlivePeriod = "1200";
        if (this.hasConfigKey("keepalive_period")) {
            keepAlivePeriod = getConfig("keepalive_period");
        }
        Log.e("setExpire", "expire: " + keepAlivePeriod);
        return keepAlivePeriod;
    }

    /**
     * The file is read twice: once by hasConfigKey and once here. Any exception yields null, as a
     * missing key does.
     */
    public String getConfig(String key) {
        if (!this.hasConfigKey(key)) {
            return null;
        }

        Properties p = new Properties();
        try {
            FileInputStream fis = new FileInputStream(configFile);
            p.load(fis);
            return p.getProperty(key, null);
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies in 8048-byte chunks. It uses the resources field, which only init sets, so it must
     * run after init. MODE_PRIVATE replaces any existing file of that name.
     */
    public void copyRawResource(int resId, String fileName) throws IOException {
        Context con = this.getContext();
        FileOutputStream os =con.openFileOutput(fileName, Context.MODE_PRIVATE);
        InputStream is = resources.openRawResource(resId);
        byte[] buf = new byte[8048];
        int read = 0;
        while ((read = is.read(buf)) != -1) {
            os.write(buf, 0, read);
        }
        os.flush();
        os.close();
        is.close();
    }
    /**************视频服务器地址****/
    public String getVideoServerIp() {
        // A null or empty value is replaced by the DMConstants default, and that default is cached
        // in the field for later calls.
        if (videoServerIp == null || "".equals(videoServerIp)) {
            videoServerIp = DMConstants.getVideoServerIp();
        }
        return videoServerIp;
    }

    public String getVideoServerPort() {
        if (videoServerPort == null || "".equals(videoServerPort)) {
            videoServerPort = DMConstants.PORT;
        }
        return videoServerPort;
    }
    /**************应用服务器地址****/

    public String getLoginUrl() {
        // Each endpoint getter appends a fixed path to the current base URL.
        return this.getServerBaseUrl() + "/veltebex/vphone/login";
    }

    public String getUserLoginUrl() {
        return this.getServerBaseUrl() + "/appUserSdk/login";
    }

    public String getCallAccountUrl() {
        return this.getServerBaseUrl() + "/appVideoSipSdk/callAccount";
    }

    public String getLoginInfoUrl() {
        return this.getServerBaseUrl() + "/veltebex/vphone/login/info";
    }

    public String getUploadLoginInfoUrl() {
        return this.getServerBaseUrl() + "/appUserSdk/uploadLoginInfo";
    }

    public String getWhitelistUrl() {
        return this.getServerBaseUrl() + "/veltebex/vphone/whitelist";
    }

    public String getDeviceInfoUrl() {
        return this.getServerBaseUrl() + "/appVideoSipSdk/getDeviceInfo";
    }

    public String getRemoteControlUrl() {
        return this.getServerBaseUrl() + "/veltebex/vphone/remote_control";
    }

    public String getRemoteOpenDoorUrl() {
        return this.getServerBaseUrl() + "/appVideoSipSdk/remoteOpenDoor";
    }

    public String getEventUrl() {
        return this.getServerBaseUrl() + "/veltebex/vphone/event";
    }
    /**
     * 通话事件上传URL
     */
    public String getCallEventLogUrl() {
        return this.getServerBaseUrl() + "/appVideoSipSdk/uploadCallEventLog";
    }

    /**
     * The holder class creates the instance on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final ConfigManager instance = new ConfigManager();
    }
}
