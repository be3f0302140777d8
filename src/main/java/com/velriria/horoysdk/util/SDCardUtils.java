/*
 * Reports whether primary external storage is mounted for reading and writing. A read-only mount
 * counts as not mounted.
 */
package com.velriria.horoysdk.util;

import android.os.Environment;

public class SDCardUtils {

    /**
     * 判断SDCard是否装载
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

}
