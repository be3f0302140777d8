/*
 * Response model listing image ads, each with start and end times, image URL, link and a local
 * save path.
 */
package com.velriria.horoysdk.framework.model;

import java.util.List;

public class StartAdResp extends BaseResultModel {
    public Result result;

    public static class Result {
        public List<ImageAd> imgList;
    }

    public static class ImageAd {
        public long endTime;
        public long startTime;
        public String id = "";
        public String imgUrl = "";
        public String href = "";
        public String fileSavePath = "";
    }
}
