/*
 * Keeps the logged-in user's profile as a singleton, loading it lazily as JSON from the
 * "LOGIN_DATA" preference file and holding it in memory. Login state is nothing more than whether
 * a profile can be loaded. Saving a profile also updates the push alias and the crash-report user
 * id. Logoff wipes that file, push settings, home caches and the project list held by
 * ProjectManager. Feature access is checked per selected project and function name: a cached grant
 * answers at once, otherwise the server is asked and its answer is turned into a boolean callback
 * plus a dialog or toast.
 */
package com.android.horoy.horoycommunity.manager;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.fragment.SelectProjectListFragment;
import com.android.horoy.horoycommunity.model.UserAuthResult;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.JPushUtil;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HandleHttpErrorUtil;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.framework.manager.ErrorManager;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.LocalBroadcastUtils;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 用户信息管理
 */
public class AcM {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private volatile static AcM instance;

    private AcM() {
    }

    public static AcM getInstance() {
        // The outer null check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AcM.class) {
                if (instance == null) {
                    instance = new AcM();
                }
            }
        }
        return instance;
    }

    /**
     * Null means either logged out or not yet read from the file; getUserInfo tells the two apart
     * by trying the file.
     */
    private UserInfoModel userInfo;
    /**
     * The key is the selected project code joined directly to the function name, e.g. "P1" and
     * "repair" give "P1repair". Only grants (true) are ever stored, so a denial is asked of the
     * server again on every check.
     */
    private Map<String, Boolean> authCache = new HashMap<>();

    public void clearLogin() {
        SpUtils.clearFile("LOGIN_DATA");
        userInfo = null;
        // The grant cache is cleared with the profile, so a user who logs in next cannot inherit
        // the previous user's grants.
        authCache.clear();
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(@NonNull UserInfoModel info){
        // @NonNull is not enforced at runtime, so a null is ignored here and the stored login is
        // left as it was.
        if(info == null) return;
        try {
            SpUtils.putStringInFile("LOGIN_DATA", "USER_INFO", GsonUtils.toJson(info));
            userInfo = info;
            //极光 - 别名
            JPushUtil.setAliasForUser();
            ErrorManager.updateCrashUserId();
        }catch (Exception e){
            // Any failure while serializing, writing, setting the alias or updating the crash id
            // drops the memory copy. The next getUserInfo call then rereads whatever the file
            // holds.
            userInfo = null;
        }
    }

    /**
     * 是否已经登录
     */
    public boolean isLogin(){
        return getUserInfo() != null;
    }

    /**
     * 获取用户信息
     */
    @Nullable
    public UserInfoModel getUserInfo(){
        // Memory is used first and the file second. An entry that is empty, unparsable or parses
        // to null is overwritten with "", so the user reads as logged out and the bad data is not
        // parsed again.
        if(userInfo != null) return userInfo;
        try {
            String json = SpUtils.getString("LOGIN_DATA", "USER_INFO", "");
            if(StringUtils.isEmpty(json)) return null;
            UserInfoModel info = GsonUtils.fromJson(json, UserInfoModel.class);
            if(info != null) {
                userInfo = info;
            }else{
                SpUtils.putStringInFile("LOGIN_DATA", "USER_INFO", "");
            }
        }catch (Exception e){
            SpUtils.putStringInFile("LOGIN_DATA", "USER_INFO", "");
        }
        return userInfo;
    }

    /**
     * 用户Id
     */
    public int getUserId() {
        // Returns 0 when no profile can be loaded, so 0 doubles as the logged-out id.
        return getUserInfo() == null ? 0: getUserInfo().userId;
    }

    /**
     * 用户手机号
     */
    public String getUserPhone() {
        return getUserInfo() == null ? "": getUserInfo().mobile;
    }

    /**
     * 用户名
     */
    public String getUserName() {
        return getUserInfo() == null ? "": getUserInfo().userName;
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(@NonNull UserInfoModel info) {
        saveUserInfo(info);
        // The update broadcast is sent even if saveUserInfo failed and cleared the profile.
        LocalBroadcastUtils.sendLocalBroadcast(new Intent("ACTION_USER_UPDATE"));
    }

    public void logoff() {
        L.i("logoff");
        try {
            // clearLogin runs first so isLogin turns false before the push settings and home
            // caches are removed.
            clearLogin();
            JPushUtil.clearPushSettings();

            // These home caches sit in the default preference file, not in "LOGIN_DATA", so
            // clearLogin leaves them alone.
            SpUtils.putString("HOME_DATA", "");
            SpUtils.putString("HOME_FUNCTION", "");
        }catch (Exception e){
            L.e(e);
        }finally {
            // The finally block clears the projects even if an earlier step throws, so no project
            // selection outlives the login.
            ProjectManager.getInstance().clearProjects();
        }
    }

    public void checkAuth(@NonNull final Activity activity, final HttpFrom from, String funcName, final CheckAuthCallback callback) {
        // A logged-out user gets false at once, with no request and no dialog.
        if(isLogin()){
            // A null or empty function name becomes "", so the cache key is just the project code.
            if(StringUtils.isEmpty(funcName)) funcName = "";
            Boolean auth = authCache.get(ProjectManager.getInstance().getSelectedProjectCode() + funcName);
            // The null check is needed before comparing, because unboxing a missing Boolean would
            // throw.
            if(auth != null && auth == true){
                if(callback != null) callback.onResult(true);
            }else{
                requestAuth(activity, from, funcName, callback);
            }
        }else{
            if(callback != null) callback.onResult(false);
        }
    }

    public interface CheckAuthCallback {
        void onResult(boolean isAuth);
    }

    private void requestAuth(@NonNull final Activity activity, final HttpFrom from, final String funcName, final CheckAuthCallback callback){
        // The loading dialog is shown only when a request source is given and the activity is a
        // BaseActivity; onAfter repeats this test to dismiss it.
        if(from != null && activity instanceof BaseActivity){
            ((BaseActivity) activity).loadDialog.show();
        }
        HttpApi.checkUserAuth(from, funcName, new GenCallback<UserAuthResult>() {
            @Override
            public void onResponse(UserAuthResult bean, int id) throws Exception {
                // Only code 10000 with a non-empty isAuth is read as an answer. Any other code
                // reports false and hands the server code and desc to the shared HTTP error
                // handler.
                if (bean.code == 10000 && !StringUtils.isEmpty(bean.isAuth)) {
                    switch (bean.isAuth) {
                        case "0": //无权限-弹框：您还没有认证,请先认证！
                            // The callback runs before the dialog, so the caller already has false
                            // when the user chooses whether to start verification.
                            if (callback != null) callback.onResult(false);
                            if (activity != null) {
                                new AlertDialog(activity)
                                        .setContent("您还没有认证,请先认证！")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("去认证", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                SelectProjectListFragment.startAct(activity);
                                            }
                                        })
                                        .show();
                            }
                            break;
                        case "1": //有权限
                            //缓存认证信息
                            authCache.put(ProjectManager.getInstance().getSelectedProjectCode() + funcName, true);
                            if (callback != null) callback.onResult(true);

                            break;
                        case "2": //认证审批中-弹框：您的身份正在审核中，请耐心等待
                            if (callback != null) callback.onResult(false);
                            new AlertDialog(activity)
                                    .setTitle("您的身份正在审核中，请耐心等待")
                                    .setPositiveButton("好的", null)
                                    .show();

                            break;
                        case "99": //升级-弹框：您的版本过低无法使用该功能,请尽快升级版本
                            if (callback != null) callback.onResult(false);
                            // An upgrade response with an empty result shows the generic data
                            // error instead of the upgrade dialog.
                            if(StringUtils.isEmpty(bean.result)){
                                To.showErrorRes(R.string.request_data_error);
                            }else {
                                new AlertDialog(activity)
                                        .setTitle("您的版本过低无法使用该功能,请尽快升级版本!")
                                        .setPositiveButton("好的", null)
                                        .show();
                            }
                            break;
                        default:
                            if (callback != null) callback.onResult(false);
                            To.showErrorRes(R.string.request_data_error);
                            break;
                    }
                }else {
                    if (callback != null) callback.onResult(false);
                    HandleHttpErrorUtil.handleHttpError(bean.code, bean.desc);
                }
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                // A failed request reports false and a generic error toast; nothing is cached.
                if (callback != null) callback.onResult(false);
                To.showErrorRes(R.string.request_data_error);
            }

            @Override
            public void onAfter(int id) {
                if(from != null && activity instanceof BaseActivity){
                    ((BaseActivity) activity).loadDialog.dismiss();
                }
            }
        });
    }
}
