/*
 * Sets up Bugly hot-fix patching. The constructor installs a Beta patch listener, which logs each
 * patch step and sets patchApplied once a patch applies, and then initializes Bugly with the app
 * id from resources. The listener is assigned before Bugly.init runs.
 */
package com.velriria.horoysdk.framework.manager;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.ResourceUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;

/**
 * Bugly 热更新补丁管理
 */
public class HotFixManager {
    /**
     * Set to true only by onApplySuccess and never reset here.
     */
    public boolean patchApplied = false;

    private static volatile HotFixManager instance;

    public static HotFixManager getInstance() {
        if (instance == null) {
            synchronized (HotFixManager.class) {
                if (instance == null) {
                    instance = new HotFixManager();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so each direct construction reassigns the static Beta listener
     * and calls Bugly.init again.
     */
    public HotFixManager() {
        Beta.betaPatchListener = new BetaPatchListener() {

            @Override
            public void onPatchReceived(String patchFileUrl) {
                L.i("HotFixManager", "onPatchReceived: " + patchFileUrl);
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
            }

            @Override
            public void onDownloadSuccess(String msg) {
                L.i("HotFixManager", "onDownloadSuccess: " + msg);
            }

            @Override
            public void onDownloadFailure(String msg) {
                L.i("HotFixManager", "onDownloadFailure: " + msg);
            }

            @Override
            public void onApplySuccess(String msg) {
                L.i("HotFixManager", "onApplySuccess: " + msg);
                patchApplied = true;
            }

            @Override
            public void onApplyFailure(String msg) {
                L.i("HotFixManager", "onApplyFailure: " + msg);
            }

            @Override
            public void onPatchRollback() {
                L.i("HotFixManager", "onPatchRollback");
            }
        };
        // 初始化 Bugly
        Bugly.init(ContextUtils.getAppContext(), ResourceUtils.getString(R.string.bugly_app_id), BaseConfig.loggable);
    }
}
