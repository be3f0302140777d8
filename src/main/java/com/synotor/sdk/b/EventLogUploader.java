/*
 * Turns a list of log events into a JSON array and posts it to the event-log endpoint, with the
 * stored access token in the query string. It returns the server's JSON reply, or null when there
 * was nothing to send.
 */
package com.synotor.sdk.b;

import com.synotor.sdk.storage.LogEvent;
import com.synotor.sdk.utils.AppUtils;
import com.synotor.sdk.utils.DMSPUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventLogUploader {
	
	/**
	 * 添加开关门事件记录集合
	 * @param lst
	 * @throws JSONException 
	 */
	public static JSONObject uploadEvents(List<LogEvent>lst) throws JSONException
	{
		JSONArray array = new JSONArray();
		String accesstoken = DMSPUtils.getString("veltebex_sdk_accesstoken", 
			AppUtils.getContext());

        // A null or empty list, or a missing or empty token, leaves the array empty, so the check
        // below returns null and no request is made.
        if (lst != null && lst.size() > 0 && accesstoken != null && accesstoken.length() > 0) {
            for (LogEvent evt : lst) {
                JSONObject obLog = new JSONObject();
                obLog.put("devSn",evt.getDevSn());
                obLog.put("eventType",evt.getEventType());
                obLog.put("terminalApplyType", 1);
                obLog.put("terminalOsType", 1);
                obLog.put("eventTime",evt.getEventTime());
                array.put(obLog);
            }
        }
        if(array.length() == 0)
        {
        	return null;
        }
        return HttpUtils2.postJson(ApiConfig.getBaseUrl() + "/appBluetoothSdk/addEventLog?accessToken=" + accesstoken,array);
	}
}
