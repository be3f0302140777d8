/*
 * Response model for an advertising request: the result holds a banner list plus a display format
 * and URL, and each banner carries an id, image URL and link.
 */
package com.velriria.horoysdk.framework.model;

import java.util.List;

public class AdvertisingResp extends BaseResultModel {
    public Result result;

    public static class Result {
        public List<Banner> bannerList;
        @Format
        public String displayFormat = "";
        public String displayUrl = "";
    }

    public static class Banner {
        public String id = "";
        public String imgUrl = "";
        public String href = "";
    }

    /**
     * Marker on displayFormat whose constants are the format codes named for that field.
     */
    public @interface Format {
        public static final String BANNER = "02";
        public static final String WEB = "01";
    }
}
