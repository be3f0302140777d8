/*
 * Shows a success, error or info message through To when a share completes, fails or is cancelled;
 * the start of a share shows nothing.
 */
package com.velriria.horoysdk.framework.callback;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velriria.horoysdk.util.To;

/**
 * Tells the user how a share ended.
 */
public class ShareListener implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        To.showSuccess("分享成功");
    }

    /**
     * The Throwable itself is neither shown nor logged.
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        To.showError("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        To.showInfo("分享已取消");
    }
}
