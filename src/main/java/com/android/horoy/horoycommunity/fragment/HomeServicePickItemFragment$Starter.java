/*
 * Opens HomeServicePickItemFragment as a one-fragment page and hands a result code back to the
 * caller. Every launcher passes an empty Bundle, so the page gets no arguments. Results come back
 * in one of two ways: through the caller's request code, or through a PageResultHelper callback.
 */
package com.android.horoy.horoycommunity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.util.PageResultHelper;
import com.velriria.horoysdk.util.To;

@Keep
public class HomeServicePickItemFragment$Starter {
	
	/**
	 * Sets the result with an empty Intent and then finishes, so the caller gets the code but no
	 * extras.
	 */
	public static void callResultFinish(Activity act, int result) {
		callResult(act ,result);
		act.finish();
	}
	
	public static void callResult(Activity act, int result) {
		act.setResult(result, new Intent());
	}

	@Deprecated
	public static void startActForResult(final Context context, int requestCode) {
		OneFragmentActivity.launchForResult(context, HomeServicePickItemFragment.class, new Bundle(), requestCode);
	}
	
	@Deprecated
	public static void startActForResult(Fragment fragment, int requestCode) {
		OneFragmentActivity.launchForResult(fragment, HomeServicePickItemFragment.class, new Bundle(), requestCode);
	}
	
	/**
	 * Builds the fragment by reflection with an empty argument Bundle. If instantiation throws, a
	 * toast shows the exception message and null is returned.
	 */
	public static HomeServicePickItemFragment getInstance() {
		try {
			Bundle args = new Bundle();
			HomeServicePickItemFragment fragment = HomeServicePickItemFragment.class.newInstance();
			fragment.setArguments(args);
			return fragment;
		} catch (Exception e) {
			To.showInfo("启动失败：77561 " + e.getMessage());
		}
		return null;
	}
	
	public static interface Callback {
		void onResult(int resultCode);
	}

	/**
	 * Does nothing when activity is null. The inner callback drops any result delivered without an
	 * Intent. For all other results only resultCode is forwarded, and the Intent's extras are not
	 * passed on.
	 */
	public static void startActForResult(final FragmentActivity activity, final Callback callback) {
		if (null == activity) {
			return;
		}
		PageResultHelper.startForResult(activity, HomeServicePickItemFragment.class, new Bundle(), new PageResultHelper.Callback() {
			@Override
			public void onResult(int resultCode, Intent data) {
				if (null == data) {
					return;
				}
                callback.onResult(resultCode);
			}
		});
	}
}
