/*
 * Awards points for page visits. Rules map page class simple names to a rule id and a delay in
 * seconds; they are loaded from preferences at construction and replaced when fetchRules succeeds.
 * Each created BaseActivity, except the OneFragmentActivity host, and each fragment announced
 * through FragmentCreateEvent is looked up by simple name. A match posts postIntegral on that
 * page's own handler after the rule's delay. The instance is built eagerly, so the EventBus and
 * lifecycle registrations happen once, when the class is first used.
 */
package com.android.horoy.horoycommunity.manager;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.android.horoy.horoycommunity.base.BaseApplication;
import com.android.horoy.horoycommunity.model.IntegralRuleResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.adapter.ActivityLifecycleCallbacksAdapter;
import com.velriria.horoysdk.framework.event.FragmentCreateEvent;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 有积分的页面，通过 postIntegral，即会延时上报积分
 */
public class IntegralManager {
    /**
     * Eager creation runs the constructor on first use of the class, which needs
     * BaseApplication.application to be set already.
     */
    private static IntegralManager instance = new IntegralManager();
    public static IntegralManager getInstance() {
        return instance;
    }

    private IntegralManager(){
        // 读取缓存到本机的积分规则
        IntegralRuleResp resp = SpUtils.getObject("", "INTEGRAL_RULES", IntegralRuleResp.class);
        cacheRules(resp);

        EventBus.getDefault().register(this);
        BaseApplication.application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter(){
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                String activityName = activity.getClass().getSimpleName();
                // The host activity is skipped by simple-name comparison; the fragments it hosts
                // can still match through onFragmentCreateEvent.
                if(activity instanceof BaseActivity && !activity.getClass().getSimpleName().equals(OneFragmentActivity.class.getSimpleName())) {
                    scheduleIntegral(((BaseActivity) activity).handler, activityName);
                }
            }
        });
    }

    @Subscribe
    public void onFragmentCreateEvent(FragmentCreateEvent event) {
        BaseFragment fragment = event.fragment;
        if (fragment == null) return;

        String fragmentName = fragment.getClass().getSimpleName();
        scheduleIntegral(fragment.handler, fragmentName);
    }

    private void scheduleIntegral(Handler handler, String pageName) {
        if (rulesByPage == null) return; // 尚未初始化
        final IntegralRuleResp.Model rule = rulesByPage.get(pageName);
        if (rule == null) return; // 页面不在规则集中
        // The delay is rule.sec times 1000 in int arithmetic, e.g. sec 15 gives 15000 ms; the rule
        // is captured when the page is created.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HttpApi.postIntegral(null, rule.id, "", null);
            }
        }, rule.sec * 1000);
    }


    // API - 获取积分投放规则
    public void fetchRules() {
        HttpApi.getIntegrelRules(null, new GenCallback<IntegralRuleResp>() {
            @Override
            public void onResponse(IntegralRuleResp bean, int id) throws Exception {
                handleRules(bean, id);
            }

            private void handleRules(IntegralRuleResp bean, int id) throws Exception {
                // A response without a result is ignored, so the saved rules and the in-memory map
                // stay as they were.
                if (bean.result == null) return;
                // Saved in the default file under the key the constructor reads, so the next
                // launch starts with these rules.
                SpUtils.putString("INTEGRAL_RULES", GsonUtils.toJson(bean));
                cacheRules(bean);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                // ignore - 静默请求,无需提示
            }
        });
    }

    /**
     * Stays null until the first non-null rules arrive; cacheRules builds a new map each time
     * instead of editing this one.
     */
    private Map<String, IntegralRuleResp.Model> rulesByPage = null;

    /**
     * 放到kv结构,方便在触发页面查找
     */
    private void cacheRules(IntegralRuleResp bean) {
        if(bean == null) return;
        rulesByPage = new HashMap<>();
        for (IntegralRuleResp.Model model : bean.result) {
            if (model.android == null || StringUtils.isEmpty(model.android.page)) continue;
            // The page field is a comma-separated list, e.g. "AActivity,BFragment" makes two keys
            // for the same rule. Empty pieces, such as one after a trailing comma, are skipped. A
            // later rule naming the same page replaces the earlier one.
            String[] pages = model.android.page.split(",");
            for (String pageName : pages) {
                if (StringUtils.isEmpty(pageName)) continue;
                rulesByPage.put(pageName, model);
            }
        }
    }



}
