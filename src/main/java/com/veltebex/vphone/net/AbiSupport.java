/*
 * Holds a fixed list of five CPU ABI names, and an image loader that fetches a URL with one shared
 * OkHttp client and decodes the body to a Bitmap. The callbacks run on OkHttp's background thread,
 * not the main thread, so the caller must post any UI work itself.
 */
package com.veltebex.vphone.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * CPU ABIs the SDK's native libraries are built for, and the download of door preview images.
 */
public class AbiSupport {

    private static final OkHttpClient client = new OkHttpClient();

    public interface ImageCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure(String failMsg);
    }

    public static List<String> getSupportedAbis() {
        return Arrays.asList("armeabi", "armeabi-v7a", "arm64-v8a", "x86", "x86_64");
    }

    public static void loadImage(String url, final ImageCallback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.toString());
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // A non-2xx status and bytes that BitmapFactory cannot decode both end as a null
                // bitmap. That case is reported as a failure carrying the HTTP status code, for
                // example "HTTP 404".
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                response.close();
                if (bitmap != null) {
                    callback.onSuccess(bitmap);
                } else {
                    callback.onFailure("HTTP " + response.code());
                }
            }
        });
    }
}
