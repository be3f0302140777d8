/*
 * Sends a JSON array as a POST body and parses the reply as a JSON object. The client has fixed
 * timeouts and an https scheme backed by TrustAllSocketFactory, and postJson builds a new client
 * through createHttpClient for every request.
 */
package com.synotor.sdk.b;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class HttpUtils2 {

	public static JSONObject postJson(String url, JSONArray jsObj)
	{
		// Null input returns null without any network call, the same result a failed request
		// gives.
		if (url == null || jsObj == null)
		{
			return null;
		}
		
		HttpClient httpClient = createHttpClient();
        HttpPost httpPost = new HttpPost(url);
        JSONObject retObj = null;
        try {  
              
            StringEntity strEntity = new StringEntity(jsObj.toString(),"UTF-8");  
            httpPost.setEntity(strEntity);  
            HttpResponse httpResponse = httpClient.execute(httpPost);  
            // Any failure, such as a timeout, a transport error or a body that is not a JSON
            // object, is caught here and leaves retObj null.
            retObj = new JSONObject(EntityUtils.toString(httpResponse.getEntity()));
        } catch (Exception e) {  
            e.printStackTrace();  
        }
        return retObj;
	}
	
	public static HttpClient createHttpClient() 
	{
		// Both values are in milliseconds, so the connection timeout is 10 s and the read timeout
		// is 20 s.
		int connection_time_out = 10000;
		int so_time_out = 20000;
		
	    HttpParams params = new BasicHttpParams();
	    
	    // 设置一些基本参数
	    HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
	    // This sets only the default content charset; the request body above is encoded explicitly
	    // as UTF-8.
	    HttpProtocolParams.setContentCharset(params, HTTP.ISO_8859_1);
	    HttpProtocolParams.setUseExpectContinue(params, true);
	    HttpConnectionParams.setConnectionTimeout(params, connection_time_out);
	    // sets socket timeout to 20 seconds
	    HttpConnectionParams.setSoTimeout(params, so_time_out);
	    
	    SchemeRegistry schReg = new SchemeRegistry();
	    // https is the only registered scheme, and a URL that gives no port uses this scheme's
	    // default port.
	    schReg.register(new Scheme("https", TrustAllSocketFactory.createSocketFactory(),9099));
	    final ClientConnectionManager connMgr = new ThreadSafeClientConnManager(params, schReg);
	    return new DefaultHttpClient(connMgr, params);
	}
	
}
