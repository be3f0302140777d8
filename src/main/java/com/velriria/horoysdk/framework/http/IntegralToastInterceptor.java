/*
 * Watches every successful response with a text or JSON body and, when it parses as a
 * BaseResultModel with a scoreBody, shows an IntegralDialog over the top activity. Reading the
 * body consumes it, so the interceptor returns a rebuilt response holding the same text for later
 * readers. Errors other than IOException are logged and the original response is returned, so the
 * dialog logic never fails a request.
 */
package com.velriria.horoysdk.framework.http;

import android.app.Activity;

import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.dialog.IntegralDialog;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class IntegralToastInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = null;
        try {
            response = chain.proceed(chain.request());
            // Unsuccessful responses skip the dialog check and are returned as they came.
            if (response.isSuccessful()) {
                MediaType mediaType = response.body().contentType();
                // A body with no content type makes isTextOrJson throw, and the Exception branch
                // then logs it and returns the untouched response.
                if (isTextOrJson(mediaType)) {
                    // The body can be read only once, so it is rebuilt from bodyText below; a
                    // failed read is passed on to the caller.
                    String bodyText = response.body().string();
                    showIntegralDialog(bodyText);
                    ResponseBody copy = ResponseBody.create(mediaType, bodyText);
                    return response.newBuilder().body(copy).build();
                }
            }
        } catch (IOException e) {
            L.e(e);
            throw e;
        } catch (Exception e) {
            L.e("http", "http error: " + chain.request().url(), e);
        }
        return response;
    }

    private boolean isTextOrJson(MediaType mediaType) {
        if ("text".equalsIgnoreCase(mediaType.type()) || "json".equalsIgnoreCase(mediaType.subtype())) {
            return true;
        }
        return false;
    }

    private void showIntegralDialog(String bodyText) {
        try {
            // Empty bodies, parse failures and dialog errors are all swallowed here, so a response
            // is never affected by this check.
            if (StringUtils.isEmpty(bodyText)) {
                return;
            }
            final BaseResultModel result = GsonUtils.fromJson(bodyText, BaseResultModel.class);
            if (result != null && result.scoreBody != null) {
                Activity activity = ActivityManager.getInstance().getTopActivity();
                if (activity != null && activity instanceof BaseActivity) {
                    ((BaseActivity) activity).handler.post(new Runnable() {
                        @Override
                        public void run() {
                            new IntegralDialog(activity, result.scoreBody.desc, result.scoreBody.score).show();
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }
}
