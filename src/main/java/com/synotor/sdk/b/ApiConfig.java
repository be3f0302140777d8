/*
 * Reads the server base URL from stored preferences and falls back to a fixed test host when
 * nothing is stored.
 */
package com.synotor.sdk.b;

import com.synotor.sdk.utils.AppUtils;
import com.synotor.sdk.utils.DMSPUtils;

public class ApiConfig {

	public static String getBaseUrl()
	{
		String url = DMSPUtils.getString("base_url", AppUtils.getContext());
		if (url == null || "".equals(url))
		{
			url = "http://app-api.test.sample.example";
		}
		return url;
	}
	
}
