/*
 * Response model for the H5 payment whitelist: allowed URLs, plus a flag that lifts the
 * restriction entirely.
 */
package com.velriria.horoysdk.framework.model;

import java.util.List;

public class H5PayWhiteListResp extends BaseResultModel {
    public Result result;

    public static class Result {
        //白名单H5 URL列表
        public List<String> list;
        //是否无限制 false：有限制 true：无限制
        public boolean noLimit = false;
    }
}
