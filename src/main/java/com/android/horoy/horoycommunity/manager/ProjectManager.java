/*
 * Holds the user's project list and the current selection as a singleton, cached in memory and in
 * default preferences under "SP_KEY_PROJECT_LIST_V2" and "SP_KEY_SELECTED_PROJECT_ID_V2".
 * requestProjects fetches the list from the home-data API and passes it to saveProjects.
 * saveProjects persists the list, updates push tags, broadcasts success or failure, and posts
 * ProjectsInitEvent when no list existed before. getSelectedProject resolves the selection lazily:
 * first memory, then the saved code matched against the list, then the first project.
 * selectProject changes the selection and posts SwitchProjectEvent; clearProjects wipes both
 * entries.
 */
package com.android.horoy.horoycommunity.manager;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.HomeResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.JPushUtil;
import com.velriria.horoysdk.framework.event.ProjectsInitEvent;
import com.velriria.horoysdk.framework.event.SwitchProjectEvent;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.LocalBroadcastUtils;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ProjectManager {

    /**
     * Volatile for the same double-checked locking as in AcM, so a half-built instance is never
     * seen.
     */
    private volatile static ProjectManager instance;

    private ProjectManager() {
    }

    public static ProjectManager getInstance() {
        if (instance == null) {
            synchronized (ProjectManager.class) {
                if (instance == null) {
                    instance = new ProjectManager();
                }
            }
        }
        return instance;
    }

    private List<HomeProject> projects = null;
    private HomeProject selectedProject = null;
    /**
     * True from the start of requestProjects until the request's onAfter runs; nothing in this
     * class reads it.
     */
    public boolean requesting = false;

    /**
     * 查询项目列表
     */
    public void requestProjects(@Nullable final OnRequestProjectCallback callback) {
        requesting = true;
        // The request source comes from the callback, so a null callback also means a null source.
        HttpApi.getHomeData(callback != null ? callback.from : null, "", new GenCallback<HomeResult>() {
            @Override
            public void onResponse(HomeResult bean, int id) throws Exception {
                handleHomeResult(bean, id);
            }

            // 处理首页获取到的数据包
            private void handleHomeResult(HomeResult bean, int id) throws Exception {
                // An empty or missing project list is thrown as an error rather than saved, so an
                // existing list is never replaced by nothing.
                if (bean == null || bean.result == null || bean.result.project == null || bean.result.project.size() == 0) {
                    throw new Exception("bean = null or code != 100");
                }

                saveProjects(bean.result.project);
                if(callback != null) callback.onProjects(bean.result.project);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                //更新项目列表广播失败
                Intent intent = new Intent("ACTION_UPDATE_PROJECT_FAILED");
                LocalBroadcastUtils.sendLocalBroadcast(intent);

                // On failure the caller still gets a reply, with null, after the failure
                // broadcast.
                if(callback != null) callback.onProjects(null);
            }

            @Override
            public void onAfter(int id) {
                requesting = false;
            }
        });
    }

    public void saveProjects(List<HomeProject> projects) {
        if(projects == null || projects.size() <= 0){
            //更新项目列表广播失败
            Intent intent = new Intent("ACTION_UPDATE_PROJECT_FAILED");
            LocalBroadcastUtils.sendLocalBroadcast(intent);
        } else{
            // The old list is read before being replaced, which is how a first load is detected.
            // Because getProjects also checks storage, "first" means nothing in memory or in
            // preferences.
            List<HomeProject> temp = getProjects();

            // The selection is reset so the next getSelectedProject re-resolves it against the new
            // list, falling back to the first project if the saved code is gone.
            selectedProject = null;
            SpUtils.putString("SP_KEY_PROJECT_LIST_V2", GsonUtils.toJson(projects));
            this.projects = projects;
            //极光 - myproject
            JPushUtil.setTagsForProjects();
            //更新项目列表广播成功
            Intent intent = new Intent("ACTION_UPDATE_PROJECT_SUCCESS");
            LocalBroadcastUtils.sendLocalBroadcast(intent);

            if(temp == null) {
                //旧项目为空，则认为是初始化
                EventBus.getDefault().post(new ProjectsInitEvent());
            }
        }
    }

    /**
     * 缓存的项目列表
     */
    @Nullable
    public List<HomeProject> getProjects() {
        if(projects != null) return projects;

        List<HomeProject> dataList = SpUtils.getList("", "SP_KEY_PROJECT_LIST_V2", new TypeToken<ArrayList<HomeProject>>() {}.getType());
        // A null result is not cached, so every later call tries storage again.
        if(dataList == null) return null;
        this.projects = dataList;
        return this.projects;
    }

    /**
     * 当前保存的当前项目，如果当前项目为空，则使用列表中第一个项目
     */
    @Nullable
    public HomeProject getSelectedProject() {
        if(selectedProject != null){
            return selectedProject;
        }

        //记录选择项目(项目code)
        String selectedProjectId = SpUtils.getString("SP_KEY_SELECTED_PROJECT_ID_V2", "");
        //项目列表
        List<HomeProject> projects = getProjects();

        if(projects == null || projects.size() <= 0) return null;
        // For example, a saved "P2" with list [P1, P2] selects P2, while a saved "P9" or no saved
        // code selects P1. The fallback is not written back to preferences.
        if(!StringUtils.isEmpty(selectedProjectId)){
            for(HomeProject item : projects){
                if(selectedProjectId.equals(item.code)){
                    selectedProject = item;

                    return item;
                }
            }
        }

        selectedProject = projects.get(0);
        return selectedProject;
    }

    public void requestSelectedProject(final @NonNull OnRequestSelectedProjectCallback callback) {
        // @NonNull is not enforced, so a null callback is simply ignored.
        if(callback == null) return;
        HomeProject cache = getSelectedProject();
        if(cache != null){
            callback.onProject(cache);
            return;
        }

        requestProjects(new OnRequestProjectCallback(callback.from) {
            @Override
            public void onProjects(@Nullable List<HomeProject> list) {
                // After a network load this re-resolves the selection; it passes null if the
                // request failed and no list exists.
                callback.onProject(getSelectedProject());
            }
        });
    }

    /**
     * 切换当前项目
     */
    public void selectProject(String projectCode) {
        // An empty or unknown code leaves the selection unchanged and posts no event.
        if(StringUtils.isEmpty(projectCode)) return;
        List<HomeProject> projectList = getProjects();
        if(projectList == null || projectList.size() <= 0) return;
        for(HomeProject item : projectList){
            if(projectCode.equals(item.code)){
                selectedProject = item;
                SpUtils.putString("SP_KEY_SELECTED_PROJECT_ID_V2", projectCode);

                //发起切换完成事件
                EventBus.getDefault().post(new SwitchProjectEvent());
                break;
            }
        }
    }

    public String getSelectedProjectCode() {
        HomeProject entity = getSelectedProject();
        return entity == null ? "" : entity.getCode();
    }

    /**
     * 清空项目列表
     */
    public void clearProjects() {
        // After both keys are removed and memory is nulled, getProjects and getSelectedProject
        // return null until a new list is saved.
        SpUtils.remove("SP_KEY_SELECTED_PROJECT_ID_V2");
        SpUtils.remove("SP_KEY_PROJECT_LIST_V2");
        selectedProject = null;
        projects = null;
    }

    /**
     * Carries the request source to requestProjects. onProject is called right away when a
     * selection is cached, otherwise after the network request finishes.
     */
    public abstract static class OnRequestSelectedProjectCallback{
        public HttpFrom from;
        public OnRequestSelectedProjectCallback(@Nullable HttpFrom from) {
            this.from = from;
        }

        @UiThread
        public abstract void onProject(@Nullable HomeProject project);
    }

    /**
     * Carries the request source to the home-data request. onProjects receives the saved list on
     * success and null on failure.
     */
    public abstract static class OnRequestProjectCallback{
        public HttpFrom from;
        public OnRequestProjectCallback(@Nullable HttpFrom from) {
            this.from = from;
        }

        @UiThread
        public abstract void onProjects(@Nullable List<HomeProject> list);
    }
}
