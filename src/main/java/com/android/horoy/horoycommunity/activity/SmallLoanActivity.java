/*
 * Shows a loan introduction web page with a button that opens AddSmallLoanActivity. initView binds
 * the web view and the button, then requests the page address with type "02" and the selected
 * project code. A successful reply loads BaseConfig.channelName followed by the returned path.
 * initData makes the back key move through the page history first, and onDestroy releases the web
 * view.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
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

@Title("鸿易贷")
@Layout(R.layout.activity_small_loan)
public class SmallLoanActivity extends BaseActivity implements View.OnClickListener {

    private BaseWebView webView;

    @Override
    public void initView() {

        webView = (BaseWebView) findViewById(R.id.webView);
        // onClick ignores the view id, so this is the only view registered with the activity as
        // its listener.
        findViewById(R.id.small_loan_btn).setOnClickListener(this);

        loadIntroduceUrl();
    }

    public void loadIntroduceUrl() {
        HttpApi.getWebIntroduceUrl(this, "02", ProjectManager.getInstance().getSelectedProjectCode(), new ToErrorCallback<IntroduceResult>() {

            @Override
            public void onSuccess(@NonNull IntroduceResult data) {
                // The result is a path relative to BaseConfig.channelName, not a full URL.
                webView.loadUrl(BaseConfig.channelName + data.getResult());
            }
        });
    }

    @Override
    public void initData() {

        // 监听后退键
        setupBackKeyListener();
    }

    private void setupBackKeyListener() {
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only on key-down while the page has history; otherwise false
                // lets the activity handle back and close normally.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, AddSmallLoanActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy; the null check covers an activity destroyed before
        // initView assigned the field.
        if (webView != null) {
            webView.release();
        }
    }
}
