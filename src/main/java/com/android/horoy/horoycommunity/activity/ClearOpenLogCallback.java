/*
 * Callback for an HTTP request that clears the value stored under "XIMO_OPEN_LOG" when the
 * response code equals 10000. Errors are ignored, so a failed request leaves that stored value in
 * place.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.Nullable;

import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.SpUtils;

import okhttp3.Call;

final class ClearOpenLogCallback extends GenCallback {
    @Override
    public void onResponse(Object response, int id) throws Exception {
        BaseResultModel result = (BaseResultModel) response;
        if (result.code == 10000) {
            SpUtils.putString("XIMO_OPEN_LOG", "");
        }
    }

    @Override
    public void onError(@Nullable Call call, @Nullable Exception e, int id) {
        // 错误不处理
    }
}
