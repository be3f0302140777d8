/*
 * Sends named usage events to the analytics agent and also keeps each as a MoudleRecord in a JSON
 * list under the SP_RECORD file and RECORD_DATA key. uploadRecords takes that list, de-duplicates
 * and caps it, clears storage, and posts it. On failure it puts the batch back in front of
 * anything recorded in the meantime. The public entry points do nothing while Initor.initor is
 * null.
 */
package com.velriria.horoysdk.framework.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.http.CommonHttpApi;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.model.MoudleRecord;
import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.NetworkUtils;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;

public class MobClick {
    /**
     * Set when a batch is taken and cleared in onAfter, so a call during an upload returns at
     * once.
     */
    private static boolean uploading;

    /**
     * Fills in user, project and current time; the caller sets targetModule.
     */
    @NonNull
    private static MoudleRecord createRecord() {
        if (Initor.initor == null) {
            return null;
        }
        MoudleRecord moudleRecord = new MoudleRecord();
        moudleRecord.userId = Initor.initor.getUserId();
        moudleRecord.projectCode = Initor.initor.getProjectCode();
        moudleRecord.createTime = System.currentTimeMillis();
        return moudleRecord;
    }

    public static void recordEvent(String targetModule) {
        if (Initor.initor == null || StringUtils.isEmpty(targetModule)) {
            return;
        }
        // The analytics event is sent immediately, while the local record waits for the next
        // uploadRecords call.
        MobclickAgent.onEvent(ContextUtils.getAppContext(), targetModule);
        MoudleRecord createRecord = createRecord();
        createRecord.targetModule = targetModule;
        saveRecord(createRecord);
        L.i("MobClick", targetModule);
    }

    /**
     * With prepend true, the returned batch goes ahead of records saved during the failed upload,
     * keeping older events first.
     */
    private static void saveRecords(List<MoudleRecord> list, boolean prepend) {
        if (list == null) {
            return;
        }
        List savedRecords = SpUtils.getList("SP_RECORD", "RECORD_DATA", new TypeToken<ArrayList<MoudleRecord>>() {
        }.getType());
        if (savedRecords == null) {
            savedRecords = new ArrayList();
        }
        if (prepend) {
            savedRecords.addAll(0, list);
        } else {
            savedRecords.addAll(list);
        }
        SpUtils.putStringInFile("SP_RECORD", "RECORD_DATA", GsonUtils.toJson(savedRecords));
    }

    /**
     * Reads, appends to and rewrites the whole list on every call, so the cost grows with the
     * stored count until an upload clears it.
     */
    private static void saveRecord(MoudleRecord moudleRecord) {
        if (Initor.initor == null) {
            return;
        }
        if (moudleRecord == null) {
            return;
        }
        List savedRecords = SpUtils.getList("SP_RECORD", "RECORD_DATA", new TypeToken<ArrayList<MoudleRecord>>() {
        }.getType());
        if (savedRecords == null) {
            savedRecords = new ArrayList();
        }
        savedRecords.add(moudleRecord);
        SpUtils.putStringInFile("SP_RECORD", "RECORD_DATA", GsonUtils.toJson(savedRecords));
    }

    public static void uploadRecords() {
        if (Initor.initor == null || NetworkUtils.isNetworkUnavailable() || uploading) {
            return;
        }
        final List records = SpUtils.getList("SP_RECORD", "RECORD_DATA", new TypeToken<ArrayList<MoudleRecord>>() {
        }.getType());
        if (records == null) {
            return;
        }
        uploading = true;
        // Records equal in all four fields, createTime included, collapse to one; the set's
        // iteration order is unspecified.
        HashSet hashSet = new HashSet(records);
        records.clear();
        records.addAll(hashSet);
        // keep only the newest 2000 records
        if (records.size() > 2000) {
            // Drops everything before the last 2000 entries; with 2500 records, indices 0 to 499
            // are removed.
            records.subList(0, records.size() - 2000).clear();
        }
        // Cleared before the request so events recorded during the upload form a fresh list, which
        // a failure path then appends behind the restored batch.
        SpUtils.putStringInFile("SP_RECORD", "RECORD_DATA", "");
        CommonHttpApi.postMoudleData(null, records, new GenCallback() {
            public void handleResponse(BaseResultModel baseResultModel, int i) throws Exception {
                // Any code other than 10000 counts as failure and restores the batch.
                if (baseResultModel.code != 10000) {
                    MobClick.saveRecords(records, true);
                }
            }

            @Override // com.velriria.horoysdk.framework.http.GenCallback
            public void onResponse(Object obj, int i) throws Exception {
                handleResponse((BaseResultModel) obj, i);
            }

            @Override // com.velriria.horoysdk.framework.http.GenCallback
            public void onError(@Nullable Call call, @Nullable Exception exc, int i) {
                // Transport errors restore the batch the same way.
                MobClick.saveRecords(records, true);
            }

            @Override // com.velriria.horoysdk.framework.http.GenCallback
            public void onAfter(int i) {
                MobClick.uploading = false;
            }
        });
    }
}
