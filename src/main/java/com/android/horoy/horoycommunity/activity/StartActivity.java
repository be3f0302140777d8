package com.android.horoy.horoycommunity.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.GuardQRHelper;
import com.android.horoy.horoycommunity.util.SelectFunctionUtil;
import com.velriria.horoysdk.framework.activity.AdvertisementActivity;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.framework.manager.MediaGuideManager;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.StringUtils;

@Layout(R.layout.activity_start)
public class StartActivity extends BaseActivity {

    @Override
    protected void initState() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 应用已在运行时再次从桌面图标启动, 直接结束
        if (!this.isTaskRoot() && getIntent() != null
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(getIntent().getAction())
                && AcM.getInstance().isLogin()
                && ActivityManager.getInstance().hasMainActivity()) {
            finish();
            return;
        }

        Uri uri = getIntent().getData();
        if (uri != null) {
            String query = uri.getEncodedQuery();
            if ("horoyihome".equals(uri.getScheme())) {
                L.i("web jump url：" + uri.toString());
                String jumpUrl = "app://ihome/" + uri.getHost() + uri.getPath() + (StringUtils.isEmpty(query) ? "" : "?" + query);
                SelectFunctionUtil.urlJump(this, jumpUrl);
                // A substring test on the rebuilt URL, so any link whose path ends in Access with
                // that first query parameter is counted as a shortcut.
                if (jumpUrl.contains("/Access?from=shortcut")) {  // 快捷方式入口
                    MobClick.recordEvent("click_shortcut_door_lock");
                }
                finish();
                return;
            }
        }

        // Reached only on the normal launch path; deep links and repeat launcher starts skip the
        // pass-code fetch.
        GuardQRHelper.fetchPassCode();
        startNextPage();
    }

    public void startNextPage() {
        // A valid image ad wins regardless of login state; without one, a logged-in user goes to
        // MainActivity and anyone else to LoginActivity.
        startActivity(new Intent(this, MediaGuideManager.getInstance().getValidImageAd() != null
                ? AdvertisementActivity.class
                : AcM.getInstance().isLogin() ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
