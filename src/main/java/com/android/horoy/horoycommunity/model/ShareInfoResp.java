/*
 * Holds shareable content from a reply: a title, description, icon and URL, each defaulting to an
 * empty string.
 */
package com.android.horoy.horoycommunity.model;

import com.velriria.horoysdk.framework.model.BaseResultModel;

public class ShareInfoResp extends BaseResultModel {

    public Result result;

    public static class Result {
        public String title = "";
        public String desc = "";
        public String icon = "";
        public String url = "";
    }
}
