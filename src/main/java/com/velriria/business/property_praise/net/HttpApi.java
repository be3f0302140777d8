package com.velriria.business.property_praise.net;

import android.support.annotation.Keep;

import com.velriria.business.property_praise.model.PropertyLikesResp;
import com.velriria.horoysdk.framework.annotation.Post;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.framework.model.BaseResultModel;

/**
 * Request bodies are empty: the @Post aspect performs the actual requests.
 */
@Keep
public class HttpApi {
    /**
     * 获取点赞员工列表
     * @param from
     * @param projectCode
     * @param name
     * @param pageNo
     * @param pageSize
     * @param callback
     */
    @Post(value = "/emp/empList.do", iD = true)
    public static void getEmpList(HttpFrom from,String projectCode,String name,int pageNo,int pageSize,
                                  GenCallback<PropertyLikesResp> callback){};

    /**
     * 点赞
     * @param from
     * @param employeeId
     * @param status
     * @param callback
     */
    @Post(value = "/emp/likesEmp.do", iD = true)
    public static void postPropertyEmpPraise(HttpFrom from, String employeeId, String status, GenCallback<BaseResultModel> callback){};
}
