/*
 * Fetches start-page image ads for the current project, stores the response in shared preferences
 * under a key built from the project code, and downloads each ad image into the ad cache
 * directory, named after the ad id. getValidImageAd later reads that stored response back and
 * returns an ad whose time window contains the current time, but only if its image file is already
 * on disk. Fetches are started by three EventBus events, which reach the singleton because its
 * constructor registers it. A stored flag can switch the feature off, and getValidImageAd then
 * returns null.
 */
package com.velriria.horoysdk.framework.manager;

import android.Manifest;
import android.support.annotation.Nullable;

import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.event.MainActivityCreateEvent;
import com.velriria.horoysdk.framework.event.ProjectsInitEvent;
import com.velriria.horoysdk.framework.event.SwitchProjectEvent;
import com.velriria.horoysdk.framework.http.CommonHttpApi;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpUtils;
import com.velriria.horoysdk.framework.model.StartAdResp;
import com.velriria.horoysdk.framework.model.StartAdResp.ImageAd;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.PermissionUtils;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 广告（媒体推广页&启动页）
 */
public class MediaGuideManager {
    /**
     * Downloaded ad images live here; isInAdCacheDir checks each resolved file path against this
     * directory.
     */
    public static final String adCacheDir = BaseConfig.rootDir + "/ad/";
    /**
     * volatile ensures that a thread seeing a non-null value in the unsynchronized first check
     * also sees a fully constructed object.
     */
    private static volatile MediaGuideManager instance = null;

    public static MediaGuideManager getInstance() {

        if (instance == null) {
            synchronized (MediaGuideManager.class) {
                if (instance == null) {
                    instance = new MediaGuideManager();
                }
            }
        }

        return instance;
    }

    /**
     * The first getInstance call subscribes the singleton; until then the three events below start
     * no fetch.
     */
    private MediaGuideManager() {
        EventBus.getDefault().register(this);
    }

    public ImageAd getValidImageAd() {
        if(Initor.initor == null) return null;
        if (!isEnable()) return null;
        if (DeviceUtils.needsRuntimePermission()) {
            if (PermissionUtils.isPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)) return null;
        }
        if (!Initor.initor.isLogin()) return null;
        String projectCode = Initor.initor.getProjectCode();
        if (StringUtils.isEmpty(projectCode)) return null;

        // Must match the key written by saveStartAds; project code "A1" reads
        // "SPKEY_MEDIA_GUIDE_V180_A1".
        String spKey = "SPKEY_MEDIA_GUIDE_V180_" + projectCode;
        StartAdResp startAdResp = SpUtils.getObject("", spKey, StartAdResp.class);
        if (startAdResp == null) return null;
        if (startAdResp.result == null) return null;
        if (startAdResp.result.imgList == null || startAdResp.result.imgList.size() == 0)
            return null;

        long currentTimeMillis = System.currentTimeMillis();
        for (ImageAd ad : startAdResp.result.imgList) {
            // Both bounds are exclusive milliseconds: with startTime 1000 and endTime 2000, times
            // 1001 to 1999 qualify, but 1000 and 2000 do not.
            if (currentTimeMillis > ad.startTime && currentTimeMillis < ad.endTime) {
                String imgUrl = ad.imgUrl;
                // A failed check on an in-window ad exits the loop, so the method returns null
                // without trying later ads.
                if (StringUtils.isEmpty(imgUrl)) break;

                String fileName = ad.id;
                File file = new File(adCacheDir, fileName);
                // Rejects ids such as "../x" whose canonical path leaves the cache directory.
                if (!isInAdCacheDir(file)) break;
                if (!file.exists()) break;
                // The local path is set only on this deserialized copy for the caller and is not
                // written back to preferences.
                ad.fileSavePath = file.getAbsolutePath();
                return ad;
            }
        }
        return null;
    }

    /**
     * Fetches only when logged in, with storage permission where runtime permissions apply, and
     * with a project code; the result arrives asynchronously in saveStartAds.
     */
    public void loadStartAd() throws Throwable {
        if (Initor.initor == null || !Initor.initor.isLogin()) return;
        if (DeviceUtils.needsRuntimePermission()) {
            if (PermissionUtils.isPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)) return;
        }
        final String projectCode = Initor.initor.getProjectCode();
        if (StringUtils.isEmpty(projectCode)) return;

        // projectCode is final, so the callback stores under the code in effect when the request
        // was sent, even if the project changes before the response.
        CommonHttpApi.getStartAd(null, projectCode, new GenCallback<StartAdResp>() {
            @Override
            public void onResponse(StartAdResp response, int i) throws Exception {
                saveStartAds(projectCode, response);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int i) {
                L.e("MediaGuideManager", e);
            }
        });
    }

    private void saveStartAds(String projectCode, StartAdResp startAdResp) {
        if (startAdResp == null) return;
        if (startAdResp.result == null) return;

        // The response is stored before the image list is checked, so an empty list still replaces
        // older stored ads for this project.
        String spKey = "SPKEY_MEDIA_GUIDE_V180_" + projectCode;
        SpUtils.putString(spKey, GsonUtils.toJson(startAdResp));

        if (startAdResp.result.imgList == null || startAdResp.result.imgList.size() == 0) return;

        for (ImageAd ad : startAdResp.result.imgList) {
            String imgUrl = ad.imgUrl;
            if (StringUtils.isEmpty(imgUrl)) continue;
            String fileName = ad.id;

            File file = new File(adCacheDir, fileName);
            if (!isInAdCacheDir(file)) continue;
            // Downloads only when no file with this id exists; the check looks at the name alone,
            // not the content.
            if (!file.exists()) {
                L.i("MediaGuideManager", "启动页 " + file.getName() + " 开始下载");
                HttpUtils.getInstance().getRequest(null, imgUrl, new FileCallBack(adCacheDir, fileName) {

                    @Override
                    public void onResponse(File file, int i) throws Exception {
                        L.i("MediaGuideManager", "启动页 " + file.getName() + " 下载完成");
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        L.e("MediaGuideManager", e);
                    }
                }, null);
            }

        }
    }

    /**
     * Both paths are canonicalized, which resolves "..", and a separator is appended to the base.
     * With base "/r/ad/", "/r/ad/5" passes, while "/r/adx/5" and "/r/ad" itself fail.
     */
    private static boolean isInAdCacheDir(File file) {
        try {
            String base = new File(adCacheDir).getCanonicalPath();
            if (!base.endsWith(File.separator)) base = base + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside the directory.
            return false;
        }
    }

    public boolean isEnable() {
        // Defaults to true, so the start page stays on until setEnable(false) stores false.
        return SpUtils.getBoolean("SPKEY_START_PAGE_ENABLE", true);
    }

    public void setEnable(boolean enable) {
        SpUtils.putBoolean("SPKEY_START_PAGE_ENABLE", enable);
        // Each toggle also records an analytics event, "open_start_page" or "close_start_page".
        MobClick.recordEvent(enable ? "open_start_page" : "close_start_page");
    }


    /**
     * Each of the three handlers starts a new fetch, so repeated events send repeated requests;
     * images already on disk are not downloaded again.
     */
    @Subscribe
    public void onSwitchProjectEvent(SwitchProjectEvent event) throws Throwable {
        loadStartAd();
    }

    @Subscribe
    public void onProjectsInitEvent(ProjectsInitEvent event) throws Throwable {
        loadStartAd();
    }

    @Subscribe
    public void onMainActivityCreateEvent(MainActivityCreateEvent event) throws Throwable {
        loadStartAd();
    }

}
