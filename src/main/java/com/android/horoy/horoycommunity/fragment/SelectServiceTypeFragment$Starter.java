/*
 * Opens the service-type picker and carries its answer back to the caller. Every launch path puts
 * the caller's type under the "type" key, which the picker uses as its query parameter. The
 * FragmentActivity overload of startActForResult receives the result through PageResultHelper and
 * unpacks the "equipmentModel" and "serviceTypeModel" extras into a Callback. callResult and
 * callResultFinish write those same two keys, so the key strings must match on both sides.
 */
package com.android.horoy.horoycommunity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.android.horoy.horoycommunity.model.ReportServiceTypeResp;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.util.PageResultHelper;
import com.velriria.horoysdk.util.To;

@Keep
public class SelectServiceTypeFragment$Starter {

    /**
     * Hosts the picker in OneFragmentActivity; the answer reaches the caller's own activity-result
     * handling under requestCode, not a Callback.
     */
    @Deprecated
    public static void startActForResult(Context from, int requestCode, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        OneFragmentActivity.launchForResult(from, SelectServiceTypeFragment.class, bundle, requestCode);
    }

    /**
     * Same as the Context overload, but the result is delivered to the given Fragment.
     */
    @Deprecated
    public static void startActForResult(Fragment from, int requestCode, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        OneFragmentActivity.launchForResult(from, SelectServiceTypeFragment.class, bundle, requestCode);
    }

    /**
     * Builds a picker for embedding; if creating it fails, it shows an error toast and returns
     * null, so callers must check the result.
     */
    public static SelectServiceTypeFragment getInstance(String type) {
        try {
            Bundle args = new Bundle();
            args.putString("type", type);
            SelectServiceTypeFragment fragment = SelectServiceTypeFragment.class.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (Exception e) {
            To.showError("启动失败：" + 77561 + " " + e.getMessage());
            return null;
        }
    }

    /**
     * A null activity returns without launching anything or calling the callback.
     */
    public static void startActForResult(FragmentActivity from, String type, final Callback callback) {
        if (from == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        PageResultHelper.startForResult(from, SelectServiceTypeFragment.class, bundle, new PageResultHelper.Callback() {
            @Override
            public void onResult(int resultCode, Intent intent) {
                // A null result Intent skips the callback, so callers get no notification of that
                // outcome.
                if (intent == null) {
                    return;
                }

                // An extra missing from the Intent arrives as null; the picker's no-sub-type path
                // sets only equipmentModel, so serviceTypeModel is null then.
                callback.onResult(resultCode,
                        (ReportServiceTypeResp.Model) intent.getSerializableExtra("equipmentModel"),
                        (ReportServiceTypeResp.Model) intent.getSerializableExtra("serviceTypeModel"));
            }
        });
    }

    /**
     * <p>描述：startActForResult 的回调。 </p>
     */
    public interface Callback {
        void onResult(int resultCode, ReportServiceTypeResp.Model equipmentModel, ReportServiceTypeResp.Model serviceTypeModel);
    }

    /**
     * <p>描述：startActForResult 的回调调用方法，会finish当前Activity。 </p>
     */
    public static void callResultFinish(Activity activity, int resultCode, ReportServiceTypeResp.Model equipmentModel, ReportServiceTypeResp.Model serviceTypeModel) {
        // The result is set before finish() so the launching page receives it.
        callResult(activity, resultCode,equipmentModel, serviceTypeModel);
        activity.finish();
    }

    /**
     * <p>描述：startActForResult 的回调调用方法。并且不会finish当前Activity。 </p>
     */
    public static void callResult(Activity activity, int resultCode, ReportServiceTypeResp.Model equipmentModel, ReportServiceTypeResp.Model serviceTypeModel) {
        Intent intent = new Intent();
        intent.putExtra("equipmentModel", equipmentModel);
        intent.putExtra("serviceTypeModel", serviceTypeModel);
        activity.setResult(resultCode, intent);
    }

}
