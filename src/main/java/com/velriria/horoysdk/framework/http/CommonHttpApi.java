package com.velriria.horoysdk.framework.http;

import android.support.annotation.Keep;

import com.velriria.horoysdk.framework.annotation.Post;
import com.velriria.horoysdk.framework.model.AdvertisingResp;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.model.CheckVersionResult;
import com.velriria.horoysdk.framework.model.H5PayWhiteListResp;
import com.velriria.horoysdk.framework.model.MoudleRecord;
import com.velriria.horoysdk.framework.model.StartAdResp;
import com.velriria.horoysdk.framework.model.UploadResult;
import com.velriria.horoysdk.util.PacketUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Description: http请求集合类
 * 带@Post注解的方法体为空，请求由PostAspect织入后发出
 */

@Keep
public class CommonHttpApi {

    /**
     * 上传文件接口
     */
    public static void uploadFiles(HttpFrom from, GenCallback<UploadResult> callback, File... files) {
        HttpUtils.getInstance().uploadFiles(from, "file/upload.do", callback, Arrays.asList(files));
    }

    /**
     * 获取app更新
     */
    public static void requestUpdateData(HttpFrom from, String appCode, String projectCode, GenCallback<CheckVersionResult> callback) {
        HttpUtils.getInstance().postJson(from, "employee/user/getAppVersion.do", callback,
                new MapBuilder()
                        .putString("projectCode", projectCode)
                        .putString("mobileOs", "01")
                        .putString("appCode", appCode)
                        .putString("appVersion", PacketUtils.getVersionName())
                        .getMap());
    }

    /**
     * 上传模块访问记录
     */
    @Post(value = "accessRecrod/addModuleFromApp.do")
    public static void postMoudleData(HttpFrom from, List<MoudleRecord> records, GenCallback<BaseResultModel> callback) {

    }

    /**
     * 获取启动广告
     */
    @Post(absolutePath = true, value = "/startPage/getDataV2.do")
    public static void getStartAd(HttpFrom from, String projectCode, GenCallback<StartAdResp> callback) {

    }

    /**
     * 获取h5支付白名单
     */
    @Post(encrypt = false, value = "js/h5PayWhiteList.json")
    public static void getH5PayWhiteList(HttpFrom from, GenCallback<H5PayWhiteListResp> callback) {

    }

    /**
     * 获取广告
     */
    @Post(absolutePath = true, value = "/advertising/getData.do")
    public static void getAD(HttpFrom from, String channel, String projectCode, GenCallback<AdvertisingResp> callback) {

    }
}
