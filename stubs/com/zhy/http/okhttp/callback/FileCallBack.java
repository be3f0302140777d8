// Replacement for okhttputils: saves the response body to destFileDir/destFileName, reporting percent progress.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

@SuppressWarnings("rawtypes")
public abstract class FileCallBack extends Callback {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void inProgress(int progress, long total, int id) {
    }

    @Override
    public void onResponse(Object response, int id) throws Exception {
        onResponse((File) response, id);
    }

    public void onResponse(File response, int id) throws Exception {
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long sum = 0;
        int last = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                sum += n;
                // Progress is a whole percent sent only when it changes, unlike okhttputils, which
                // posts a 0 to 1 float after every read; unknown length stays 0.
                final int percent = total > 0 ? (int) (sum * 100 / total) : 0;
                if (percent != last) {
                    last = percent;
                    OkHttpUtils.getInstance().runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            inProgress(percent, total, id);
                        }
                    });
                }
            }
        }
        return file;
    }
}
