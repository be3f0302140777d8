// Stand-in for linphone (SIP stack with media, not served by any registry): where the OpenH264 codec library is kept.
package org.linphone.tools;

import android.content.Context;

public class OpenH264DownloadHelper {
    private final Context context;

    public OpenH264DownloadHelper(Context context) {
        this.context = context;
    }

    public String getFullPathLib() {
        return context.getFilesDir().getAbsolutePath() + "/libopenh264.so";
    }
}
