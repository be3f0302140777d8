// Stand-in for Umeng share (not served): a thumbnail given by URL or drawable resource; the stand-in does not show it.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
