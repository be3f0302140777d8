/*
 * Response model for a version check, with update details under result; UpdateType holds the codes
 * for normal and forced updates.
 */
package com.velriria.horoysdk.framework.model;

public class CheckVersionResult extends BaseResultModel {
    public VersionUpdateModel result;

    public static class VersionUpdateModel {
        public String descreption;
        public String projectCode;
        public String stableVersion;
        public String type;
        public String updateType;
        public String version;
        public String versionId;
        public String versionUrl;
        public long updateRemindTime = 0;
    }

    public @interface UpdateType {
        public static final String Force = "02";
        public static final String Normal = "01";
    }
}
