/*
 * Runs the settings screen: initData fills in the version label, the new-version bubble, the cache
 * size and the start-page toggle, and onClick handles the six tappable views. The start-page
 * toggle, the cache-clearing and logout confirmations, the agreement page and the update check all
 * start from onClick. setCacheSize and cleanCacheData each build a join point from a static
 * descriptor, then pass a closure through AuthAspect and then ThreadAspect before their
 * *_aroundBody0 or *_aroundBody4 body runs. cleanCacheData ends by calling setCacheSize("0B"), so
 * the label update goes through that chain again, from the worker thread.
 */
package com.android.horoy.horoycommunity.activity;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.config.Config;
import com.android.horoy.horoycommunity.manager.AcM;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.AuthRequest;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.MainThread;
import com.velriria.horoysdk.framework.annotation.SubThread;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.aop.AuthAspect;
import com.velriria.horoysdk.framework.aop.ThreadAspect;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.fragment.BaseWebFragment;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.framework.manager.MediaGuideManager;
import com.velriria.horoysdk.framework.manager.UpdateManager;
import com.velriria.horoysdk.util.FileUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.PacketUtils;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.veltebex.vphone.inter.DMVPhoneModel;
import com.zcw.togglebutton.ToggleButton;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 设置页
 */
@Title("设置")
@Layout(R.layout.activity_settings)
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static join point descriptors for setCacheSize (tjp_0) and cleanCacheData (tjp_1);
     * Factory.makeJP reads them on every call, so they must be filled before either method runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Runs once when the class loads, so both descriptors exist before any instance can call
        // setCacheSize or cleanCacheData.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SettingsActivity.java", SettingsActivity.class);
        // The modifier string "2" is java.lang.reflect.Modifier.PRIVATE, which matches the private
        // declarations of both advised methods.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setCacheSize",
                "com.android.horoy.horoycommunity.activity.SettingsActivity", "java.lang.String", "cacheSize", "", "void"), 95);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "cleanCacheData",
                "com.android.horoy.horoycommunity.activity.SettingsActivity", "", "", "", "void"), 163);
    }

    @BindView(R.id.tbt_start_page)
    ToggleButton tbt_start_page;
    @BindView(R.id.layout_start_page_setting)
    ViewGroup layout_start_page_setting;
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;
    @BindView(R.id.bubble_new_version)
    View bubble_new_version;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    public void initData() {
        String ver;
        // A debug build shows a fixed test label; a release build shows "V " plus the installed
        // package's version name.
        if (Config.isDebug) {
            // 测试版本
            ver = "测试版本 V2.2.0";
        } else {
            ver = "V " + PacketUtils.getVersionName();
        }
        tv_version.setText(ver);
        // The bubble shows only when UpdateManager already holds a non-empty version string from
        // an earlier update check; null or "" hides it.
        bubble_new_version.setVisibility(!StringUtils.isEmpty(UpdateManager.getInstance().version) ? View.VISIBLE : View.GONE);
        // An empty argument makes the body measure BaseConfig.rootDir rather than print a given
        // text.
        setCacheSize("");
        // The toggle is set from the stored MediaGuideManager flag, so it opens matching the saved
        // setting.
        if (MediaGuideManager.getInstance().isEnable()) {
            tbt_start_page.toggleOn();
        } else {
            tbt_start_page.toggleOff();
        }
    }

    @AuthRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE)  // 存储权限
    @MainThread
    private void setCacheSize(String cacheSize) {
        // AuthAspect asks for the permission, then ThreadAspect runs the body on the main thread.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, cacheSize);
        // setCacheSize declares no checked exceptions, so any Throwable from the aspect chain
        // leaves through rethrow$ unwrapped.
        try {
            AuthAspect.getInstance().requireAuth(new SettingsActivity$AjcClosure3(new Object[]{this, cacheSize, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The label gets either the formatted size of BaseConfig.rootDir (for "" or null) or the given
     * text as is; for example, "0B" from cleanCacheData is shown unchanged without measuring the
     * directory.
     */
    static final void setCacheSize_aroundBody0(SettingsActivity ajc$this, String cacheSize, JoinPoint point) {
        //缓存
        ajc$this.tv_cache_size.setText(StringUtils.isEmpty(cacheSize) ? FileUtils.formatFileSize(new File(BaseConfig.rootDir)) : cacheSize);
    }

    static final void setCacheSize_aroundBody2(SettingsActivity ajc$this, String cacheSize, JoinPoint point) throws Throwable {
        // The label is written through runOnMainThread because setCacheSize is also reached from
        // cleanCacheData's worker thread.
        ThreadAspect.getInstance().runOnMainThread(new SettingsActivity$AjcClosure1(new Object[]{ajc$this, cacheSize, point}).linkClosureAndJoinPoint(69648));
    }

    @Override
    @OnClick({R.id.layout_start_page_setting, R.id.tbt_start_page, R.id.layout_cache_size, R.id.tv_protocol, R.id.layout_version, R.id.bt_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the row and the toggle itself use this branch; the new state comes from the
            // MediaGuideManager flag, not from the button's own state, and the view and the flag
            // are flipped together.
            case R.id.layout_start_page_setting:
            case R.id.tbt_start_page:  // 设置启动页
                if (MediaGuideManager.getInstance().isEnable()) {
                    tbt_start_page.toggleOff();
                    MediaGuideManager.getInstance().setEnable(false);
                } else {
                    tbt_start_page.toggleOn();
                    MediaGuideManager.getInstance().setEnable(true);
                }
                break;
            case R.id.layout_cache_size:
                // The cache is cleared only from the positive button; the negative button has no
                // listener.
                new AlertDialog(this)
                        .setContent("您确定要删除缓存吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cleanCacheData();
                            }
                        }).show();
                break;
            case R.id.tv_protocol:  // 协议
                // The agreement page URL is the relative path "document/userAgreement.html"
                // appended to BaseConfig.channelName.
                BaseWebFragment.start(this, BaseConfig.channelName + "document/userAgreement.html", "隐私政策及服务协议");
                break;
            case R.id.layout_version:  // 版本号查看
                UpdateManager.getInstance().checkUpdate(true);
                break;
            case R.id.bt_logout:
                new AlertDialog(this)
                        .setContent("确定要退出吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirmed logout runs three calls in a row: DMVPhoneModel.exit,
                                // then AcM logoff, then ActivityManager logout.
                                DMVPhoneModel.exit();
                                AcM.getInstance().logoff();
                                ActivityManager.getInstance().logout();
                            }
                        }).show();
                break;
        }
    }

    @AuthRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE)  // 存储权限
    @SubThread
    private void cleanCacheData() {
        // AuthAspect asks for the permission, then ThreadAspect runs the body on a new thread.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        try {
            AuthAspect.getInstance().requireAuth(new SettingsActivity$AjcClosure7(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void cleanCacheData_aroundBody6(SettingsActivity ajc$this, JoinPoint point) throws Throwable {
        // Deleting files and databases runs through runOnSubThread, off the UI thread.
        ThreadAspect.getInstance().runOnSubThread(new SettingsActivity$AjcClosure5(new Object[]{ajc$this, point}).linkClosureAndJoinPoint(69648));
    }

    static final void cleanCacheData_aroundBody4(SettingsActivity ajc$this, JoinPoint point) {
        // Any Exception stops the remaining steps: if deleting rootDir throws, the cache dir and
        // databases are left in place, the label is not updated, and only the failure toast shows.
        try {
            // 清除缓存
            FileUtils.deleteFile(new File(BaseConfig.rootDir));
            FileUtils.deleteFile(ajc$this.getCacheDir());
            // Context.deleteDatabase returns false instead of throwing when the database does not
            // exist, so a missing file does not lead to the failure toast.
            ajc$this.deleteDatabase("webview.db");
            ajc$this.deleteDatabase("webviewCache.db");
            // The stored value under this key is cleared by writing an empty string, not by
            // removing the key.
            SpUtils.putString("SP_KEY_LONELY_DEVICES", "");
            To.showSuccess("清除缓存成功！");
            // Shows "0B" directly instead of measuring the just-deleted directory again.
            ajc$this.setCacheSize("0B");
        } catch (Exception e) {
            L.e(e);
            To.showError("清除缓存失败！");
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so checked Throwables pass through without a
     * throws clause; the RuntimeException return type only lets callers write "throw
     * rethrow$(...)", because the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
