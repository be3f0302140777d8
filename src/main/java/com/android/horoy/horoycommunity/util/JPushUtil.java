/*
 * Keeps the JPush alias and tags in step with the logged-in user and their projects, and removes
 * both on request. The alias joins the user id with the mobile number, and the tags name each
 * project whose status is 02. Any exception while building or setting either is swallowed.
 */
package com.android.horoy.horoycommunity.util;

import cn.jpush.android.api.JPushInterface;

import com.android.horoy.horoycommunity.base.BaseApplication;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.velriria.horoysdk.util.L;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JPushUtil {

    /**
     * 设置当前登录用户为别名
     */
    public static void setAliasForUser() {
        if (!AcM.getInstance().isLogin()) {
            return;
        }
        try {
            UserInfoModel userInfo = AcM.getInstance().getUserInfo();
            // Drops the first character of the mobile number: user u1 with mobile 12345 gets the
            // alias u1_2345.
            String alias = userInfo.getUserId() + "_" + userInfo.getMobile().substring(1, userInfo.getMobile().length());
            JPushInterface.setAlias(BaseApplication.application(), 0, alias);
            L.i("JPushUtil", "alias -> " + alias);
        } catch (Exception e) {
        }
    }

    /**
     * 设置当前用户拥有的项目为标签
     */
    public static void setTagsForProjects() {
        List<HomeProject> projects = ProjectManager.getInstance().getProjects();
        // Without a project list no tags are set. An empty list still reaches setTags, as an empty
        // set.
        if (projects == null) {
            return;
        }
        try {
            Set<String> newTags = new HashSet<>();
            for (HomeProject project : projects) {
                // Only projects with status 02 become tags; a project with code A1 yields the tag
                // proj_A1.
                if ("02".equals(project.status)) {
                    newTags.add("proj_" + project.code);
                }
            }
            JPushInterface.setTags(BaseApplication.application(), 0, newTags);
            L.i("JPushUtil", "tags -> " + newTags.toString());
        } catch (Exception e) {
        }
    }

    /**
     * 清空所有别名和标签
     */
    public static void clearPushSettings() {
        // These removal calls use sequence numbers 1 and 2, which differ from the 0 used when
        // setting the alias and tags.
        JPushInterface.cleanTags(BaseApplication.application, 1);
        JPushInterface.deleteAlias(BaseApplication.application, 2);
    }

}
