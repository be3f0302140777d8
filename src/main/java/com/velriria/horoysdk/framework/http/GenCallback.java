/*
 * Turns an HTTP response body into a typed result: the body is read as text, the target type comes
 * from the subclass's generic argument or else from responseType, and the text is returned
 * unchanged for String or parsed with Gson otherwise.
 */
package com.velriria.horoysdk.framework.http;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.L;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Description: 封装服务器返回的请求数据
 */
@Keep
public abstract class GenCallback<T> extends Callback<T> {

    /**
     * Used when the callback's class names no type argument; PostAspect sets it from the request
     * method's declared callback type.
     */
    public Type responseType;

    @NonNull
    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be read only once, so the text is kept for every later branch.
        String string = response.body().string();
        Type genType = getClass().getGenericSuperclass();
        // For example, new GenCallback<User>(){} yields User, while a subclass without a type
        // argument falls back to responseType.
        Type[] params = genType instanceof ParameterizedType ? ((ParameterizedType) genType).getActualTypeArguments() : new Type[]{responseType};
        Type entityType = params[0];
        if (entityType == String.class) {
            return (T) string;
        }

        T t;
        try {
            t = getT(string, entityType);
        } catch (Exception e) {
            L.e("HTTP", "json error", e);
            throw e;
        }
        // A null parse result is reported as a failure instead of being returned.
        if (t == null) {
            throw new Exception("转化对象失败");
        }
        return t;
    }

    /**
     * Synchronized, so calls on one callback instance parse one at a time; subclasses can override
     * the conversion.
     */
    protected synchronized T getT(String string, Type entityType) throws Exception {
        return GsonUtils.fromJson(string, entityType);
    }
}
