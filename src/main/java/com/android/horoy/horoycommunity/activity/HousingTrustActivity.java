/*
 * Shows the housing trusteeship introduction in a web view and opens the application form from its
 * button. initView requests the page path for the selected project with type code 01, then loads
 * it prefixed by BaseConfig.channelName. The web view is released in onDestroy.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.IntroduceResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.view.BaseWebView;

/**
 * 房屋托管——介绍页
 */

@Layout(R.layout.activity_housing_trust)
@Title("房屋托管")
public class HousingTrustActivity extends BaseActivity implements View.OnClickListener {
    private BaseWebView webView;

    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
        // This is the activity's only registered click listener, so onClick needs no id check and
        // always opens AddHousingTrustActivity.
        findViewById(R.id.housing_trust_btn).setOnClickListener(this);

        loadIntroduceUrl();
    }

    // 获取介绍页地址
    public void loadIntroduceUrl() {
        HttpApi.getWebIntroduceUrl(this, "01", ProjectManager.getInstance().getSelectedProjectCode(), new ToErrorCallback<IntroduceResult>() {
            @Override
            public void onSuccess(@NonNull IntroduceResult introduceResult) {
                // The result is treated as a path appended to BaseConfig.channelName, not as a
                // full URL.
                webView.loadUrl(BaseConfig.channelName + introduceResult.getResult());
            }
        });
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, AddHousingTrustActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release is skipped if the web view was never assigned.
        if (webView != null) {
            webView.release();
        }
    }
}
