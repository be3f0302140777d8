/*
 * Carries one AnnouncementCenterModel as the result of an announcement-center response, read and
 * written through a plain getter and setter.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * 公告中心模型
 */
public class AnnouncementCenterResult extends BaseResultModel {

    private AnnouncementCenterModel result;

    public AnnouncementCenterModel getResult() {
        return result;
    }

    public void setResult(AnnouncementCenterModel result) {
        this.result = result;
    }
}
