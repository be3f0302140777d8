package com.velriria.horoysdk.framework.http;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.NetworkUtils;
import com.velriria.horoysdk.util.To;

import okhttp3.Call;

/**
 * 处理请求结果逻辑
 */
public abstract class ToErrorCallback<T extends BaseResultModel> extends GenCallback {

	/**
	 * The parsed object is cast unchecked to T, so parseNetworkResponse must return the result
	 * type the subclass declares.
	 */
	@Override
    public void onResponse(Object object, int id) throws Exception {
        handleResult((T)object, id);
    }

    public void handleResult(T result, int id) {
        // Only code 10000 counts as success; every other code ends in onError with a
        // BusinessException.
        if (result.code == 10000) {
            onSuccess(result);
        } else {
            // Code -10004 skips onBusinessError and is the only code whose onError id is -10004
            // rather than 0.
            if (result.code != -10004) {
                onBusinessError(result);
            }
            if(result.code == -10004) {
                onError(null, new BusinessException(result.code, result.desc), -10004);
            } else {
                onError(null, new BusinessException(result.code, result.desc), 0);
            }
        }
    }


    @Override
    public void onError(@Nullable Call call, @Nullable Exception e, int id) {
        // Business failures show nothing here because onBusinessError has already handled them;
        // any other exception, including null, is treated as a network error.
        if(!(e instanceof BusinessException)){
            onNetworkError(call, e, id);
        }
    }

    public void onNetworkError(@Nullable Call call, @Nullable Exception e, int id){
        // The toast is network_break when the network is unavailable and request_data_error
        // otherwise.
        To.showInfoRes(NetworkUtils.isNetworkUnavailable()? R.string.network_break : R.string.request_data_error);
    }

    public void onBusinessError(@NonNull T result){
        HandleHttpErrorUtil.handleHttpError(result.code, result.desc);
    }


    public abstract void onSuccess(@NonNull T response);

    public static class BusinessException extends Exception {
        public int code = -1;
        public String desc = "";

        public BusinessException(int code, String desc) {
            super("business failed,code=" + code + " desc=" + desc);
            this.code = code;
            this.desc = desc;
        }
    }
}
