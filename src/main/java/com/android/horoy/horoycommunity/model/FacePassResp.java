/*
 * Lists face photo records. Each FacePassModel ties a face image path to a member, a community and
 * a platform by numeric id.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 人脸照片返回
 */
public class FacePassResp extends BaseResultModel implements Serializable {

    public static class FacePassModel implements Serializable {
        // ID
        public int id;

        // 类型编码
        public int type;

        // 类型名称
        public String typeName;

        // 家庭成员ID
        public int empId;

        // 社区ID
        public int communityId;

        // 人脸照片地址
        public String faceImage;

        // 创建时间
        public String createTime;

        // 平台ID
        public int platformId;

        // 更新时间
        public String updateTime;
    }

    /**
     * Not initialized, so it stays null unless filled. Check it before iterating.
     */
    public List<FacePassModel> result;
}
