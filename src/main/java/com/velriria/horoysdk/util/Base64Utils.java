/*
 * Base64-encodes a string or a file's bytes with NO_WRAP, so the result has no line breaks.
 */
package com.velriria.horoysdk.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

public class Base64Utils {

    public static String encodeStringToBase64(String text) {
        // getBytes() uses the platform default charset.
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    /**
     * 文件内容的 Base64 编码，读取失败时返回 null
     */
    public static String encodeFileToBase64(String path) {
        try {
            // The whole file is loaded into memory before encoding.
            InputStream in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                // Closed in finally, so a read error still closes the file; that error then
                // reaches the catch, is logged, and null is returned.
                in.close();
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            L.e(e);
            return null;
        }
    }
}
