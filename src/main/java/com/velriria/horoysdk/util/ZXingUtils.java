/*
 * Renders text as a square QR code bitmap. ZXing first encodes the text into a bit matrix of the
 * requested size. Each set module then becomes a black pixel and each clear one a white pixel. A
 * size of zero or less makes encode throw, which is caught and returns null.
 */
package com.velriria.horoysdk.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class ZXingUtils {

    public static Bitmap createQrBitmap(String content, int size) {
        return createQrBitmapWithCharset(content, "UTF-8", size);
    }

    /**
     * 生成 size x size 的二维码图片，内容为空或生成失败时返回 null
     */
    public static Bitmap createQrBitmapWithCharset(String content, String charset, int size) {
        if (StringUtils.isEmpty(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // A null or empty charset falls back to UTF-8, and a margin of 1 keeps only a thin
            // quiet zone around the code.
            hints.put(EncodeHintType.CHARACTER_SET, StringUtils.isEmpty(charset) ? "UTF-8" : charset);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // The pixels are laid out row by row, so pixel (x, y) sits at y * size + x. For
            // example, x=3, y=2 in a 100-pixel image lands at index 203, which matches setPixels
            // with stride size.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (Exception e) {
            L.e(e);
            return null;
        }
    }
}
