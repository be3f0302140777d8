/*
 * Handles the response of an upload: it parses the body into an UploadResult and passes it through
 * ToErrorCallback's code check. On success it orders the returned name-to-url map by file name and
 * hands the non-empty values to onUploadSuccess. Every error path ends in onError, which adds a
 * toast on top of the parent's handling.
 */
package com.velriria.horoysdk.framework.http;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velriria.horoysdk.framework.model.UploadResult;
import com.velriria.horoysdk.util.FileUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

public abstract class UploadFileCallback extends ToErrorCallback<UploadResult> {
    @Override
    public void onSuccess(@NonNull UploadResult response) {
        handleUploadResult(response);
    }

    @NonNull
    @Override
    public UploadResult parseNetworkResponse(Response response, int id) throws Exception {
        // parseUploadResponse throws if the body cannot be read or parsed, so a bad body never
        // reaches onSuccess.
        return parseUploadResponse(response, id);
    }

    public void handleUploadResult(@NonNull UploadResult uploadResult) {
        // A success with a null result map calls neither onUploadSuccess nor onError.
        if (uploadResult.result != null) {
            Map<String, String> newMap = sortByFileName(uploadResult.result);
            if(newMap == null){
                onError(null, new Exception("文件排序失败"), 0);
                return;
            }
            List<String> list = new ArrayList<String>();
            // Values come out in the TreeMap's key order, so the list follows the sorted file
            // names; empty values are dropped.
            for (String value : newMap.values()) {
                if (!StringUtils.isEmpty(value)) {
                    list.add(value);
                }
            }
            if(list.size() > 0) {
                onUploadSuccess(list);
            } else {
                onError(null, new Exception("没有获取到返回的文件"), 0);
            }
        }
    }

    @Override
    public void onError(@Nullable Call call, @Nullable Exception e, int id) {
        // The parent shows a network toast for non-business errors, and this toast follows for
        // every error, business ones included.
        super.onError(call, e, id);
        To.showInfo("图片上传失败");
    }

    /**
     * Returns null for a null or empty map, which handleUploadResult reports as an error. Names
     * compare as strings, so "d10.png" sorts before "d2.png".
     */
    public static Map<String, String> sortByFileName(Map<String, String> oldMap) {
        if(oldMap == null) {
            return null;
        }
        if(oldMap.isEmpty()) {
            return null;
        }
        // Keys that share a name but differ in extension are ordered by their full key, so both
        // survive in the TreeMap.
        Map<String, String> newMap = new TreeMap<String, String>(new Comparator<String>() {
            /** 按照文件名字（不包含扩展名）排序 */
            @Override
            public int compare(String obj1, String obj2) {
                String p1 = FileUtils.getFileNameWithoutExtension(obj1);
                String p2 = FileUtils.getFileNameWithoutExtension(obj2);
                int c = p1.compareTo(p2);
                // Falling back to the full key keeps two keys such as "d1.png" and "d1.jpg" from
                // being merged as equal by the TreeMap.
                return c != 0 ? c : obj1.compareTo(obj2);
            }


        });
        newMap.putAll(oldMap);
        return newMap;
    }

    @NonNull
    public UploadResult parseUploadResponse(Response response, int id) throws Exception {
        // The body can be read only once, so the raw text is taken here and parsed below.
        String jsonStr = response.body().string();
        UploadResult result = null;
        try {
            result = (UploadResult) getT(jsonStr, UploadResult.class);
        } catch (Exception e) {
            L.e("HTTP", "json error", e);
            throw e;
        }
        if(result == null){
            throw new Exception("转化对象失败");
        }
        return result;
    }

    public abstract void onUploadSuccess(@NonNull List<String> livesList);
}
