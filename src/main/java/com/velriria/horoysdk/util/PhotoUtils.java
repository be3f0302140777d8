/*
 * Runs a photo pipeline. It launches the camera or a crop activity from an Activity or support
 * Fragment with a target file, and downsamples an image file into a Bitmap. It also writes a
 * Bitmap as JPEG, with quality optionally bounded by size, and rotates images by their EXIF
 * orientation. Launch results return through the caller's onActivityResult with the given request
 * code. Paths are joined by plain concatenation, so a base path needs its trailing separator, as
 * in "/pics/" + "a.jpg". init must run before refreshMediaStore, the only method that uses the
 * stored Context.
 */
package com.velriria.horoysdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoUtils {

    private static Context appContext;

    protected static void init(Context context) {
        appContext = context.getApplicationContext();
    }


    /*
     * 照片处理部分
     */

    /**
     * 在Activity或者Fragment中启动相机应用程序
     */
    public static void startCamera(
            @NonNull Object activityOrFragment,
            String photoBasePath,
            String photoName,
            int requestCode
    ) {
        // A null target or an empty path or name returns without launching anything and without
        // reporting an error.
        if (activityOrFragment == null
                || StringUtils.isEmpty(photoBasePath)
                || StringUtils.isEmpty(photoName)
                ) {
            return;
        }

        // 如果目录不存在，则新创建
        File photoFilePath = new File(photoBasePath);
        if (!photoFilePath.exists()) {
            photoFilePath.mkdirs();
        }

        // 创建一个意图
        Intent mIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定照片保存路径
        File tempPhotoFile = new File(photoBasePath + photoName);
        Uri uri = Uri.fromFile(tempPhotoFile);
        // 输出到指定file
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // 为了适配安卓7.0，获取文件uri方式不一样
            Context context;
            if (activityOrFragment instanceof Activity) {
                context = (Activity) activityOrFragment;
            } else if (activityOrFragment instanceof Fragment) {
                context = ((Fragment) activityOrFragment).getContext();
            } else {
                return;
            }
            // The authority is the package name plus ".fileProvider". It must match a provider
            // declared in the manifest with a path that covers photoBasePath. Otherwise
            // getUriForFile throws IllegalArgumentException, which reaches the caller because this
            // is outside the try below.
            uri = FileProvider.getUriForFile(
                    context,
                    PacketUtils.getPackageName() + ".fileProvider",
                    tempPhotoFile
            );
        }

        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // 启动相机
        try {
            // An object cannot be both an Activity and a Fragment, so at most one launch happens.
            // An unsupported target type starts nothing. Launch exceptions, such as no matching
            // app, are logged and passed to To.showError.
            if (activityOrFragment instanceof Activity) {
                ((Activity) activityOrFragment).startActivityForResult(mIntent, requestCode);
            }
            if (activityOrFragment instanceof Fragment) {
                ((Fragment) activityOrFragment).startActivityForResult(mIntent, requestCode);
            }
        } catch (Exception e) {
            L.e("PhotoUtils", e);
            To.showError("启动相机应用错误");
        }
    }

    /**
     * 启动裁剪程序
     */
    public static void startCrop(
            @NonNull Object activityOrFragment,
            @NonNull Uri sourceFileUri,
            String photoBasePath,
            String photoName,
            int RECORD_SIZE,
            int requestCode
    ) {
        if (activityOrFragment == null
                || sourceFileUri == null
                || StringUtils.isEmpty(photoBasePath)
                || StringUtils.isEmpty(photoName)) {
            return;
        }

        // 如果目录不存在，则新创建
        File photoFilePath = new File(photoBasePath);
        if (!photoFilePath.exists()) {
            photoFilePath.mkdirs();
        }

        // 其实就是一个壳 set显示体
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceFileUri, "image/*");

        // 然后从这开始就初始化一些属性，表明自己的东西
        intent.putExtra("crop", true);

        // 设置宽高比例
        intent.putExtra("aspectX", 1);
        // A 1:1 aspect ratio and equal outputX and outputY ask for a square crop of RECORD_SIZE
        // pixels per side.
        intent.putExtra("aspectY", 1);

        // 设置宽高大小
        intent.putExtra("outputX", RECORD_SIZE);
        intent.putExtra("outputY", RECORD_SIZE);

        // 给与外界临时读写权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // 不直接返回图片数据
        intent.putExtra("return-data", false);
        // return-data false keeps the image out of the size-limited result Intent. The crop is
        // instead written as JPEG to EXTRA_OUTPUT.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        // 输出到指定file
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoBasePath + photoName)));

        try {
            if (activityOrFragment instanceof Activity) {
                ((Activity) activityOrFragment).startActivityForResult(intent, requestCode);
            }
            if (activityOrFragment instanceof Fragment) {
                ((Fragment) activityOrFragment).startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            L.e("PhotoUtils", e);
            To.showError("启动裁剪应用错误");
        }
    }

    /**
     * 进行高效读取本地图片并刷选质量
     */
    @Nullable
    public static Bitmap decodeSampledBitmap(@NonNull String picturePath) {
        if (StringUtils.isEmpty(picturePath)) {
            return null;
        }

        BufferedInputStream BufferedInputStream = null;
        try {
            BufferedInputStream = new BufferedInputStream(new FileInputStream(new File(picturePath)));
            // 刷选图片读取质量
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are allocated. This read consumes the stream, so a fresh stream is opened for the
            // real decode.
            BitmapFactory.decodeStream(BufferedInputStream, null, options);
            BufferedInputStream.close();
            int desiredSize = 1500 * 1500;
            int tempSampleSize = 0;
            // Each step halves both sides until the pixel count is at most 1500×1500 = 2,250,000.
            // For 4000×3000 the counts are 12M, then 2000×1500 = 3M, then 1000×750 = 750K, so the
            // exponent is 2.
            while ((options.outWidth >> tempSampleSize) * (options.outHeight >> tempSampleSize) > desiredSize) {
                tempSampleSize++;
            }
            BufferedInputStream = new BufferedInputStream(new FileInputStream(new File(picturePath)));
            // inSampleSize is 2 raised to the exponent, 4 in that example, so the result is about
            // 1000×750. RGB_565 uses half the memory of ARGB_8888 and has no alpha.
            options.inSampleSize = (int) Math.pow(2.0d, tempSampleSize);
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            return BitmapFactory.decodeStream(BufferedInputStream, null, options);
        } catch (Exception ex) {
            L.e("PhotoUtils", ex);
            // A missing file or a decode failure logs the error and returns null. The finally
            // block closes whichever stream is open.
            return null;
        } finally {
            try {
                if (BufferedInputStream != null) {
                    BufferedInputStream.close();
                }
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * 保存bitmap到指定文件中
     *
     * @param uploadPhotoMaxSizeKb (<=0则不进行压缩)
     */
    @Nullable
    public static File saveBitmap(
            @NonNull Bitmap bitmap,
            @NonNull String path,
            @NonNull String imageTempName,
            int uploadPhotoMaxSizeKb
    ) {
        if (bitmap == null || StringUtils.isEmpty(path) || StringUtils.isEmpty(imageTempName)) {
            return null;
        }

        File saveFile = null;
        // If external storage is not mounted, nothing is written and null is returned, whatever
        // the path.
        if (SDCardUtils.isExternalStorageMounted()) {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // ".jpg" is appended unless the name already ends with it, so "a" becomes "a.jpg" and
            // "a.png" becomes "a.png.jpg".
            saveFile = new File(path, imageTempName + (imageTempName.endsWith(".jpg") ? "" : ".jpg"));
            FileOutputStream stream = null;
            try {
                int options = 100;

                // 获取最终的压缩数
                if (uploadPhotoMaxSizeKb > 0) {
                    // With a limit set, compressToSize picks the quality by encoding the bitmap
                    // repeatedly in memory before the final write.
                    options = compressToSize(bitmap, uploadPhotoMaxSizeKb);
                }

                // 保存到本地
                stream = new FileOutputStream(saveFile);
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, options, stream)) {
                    stream.flush();
                }
                L.i("final image compress options：" + options);
            } catch (Exception e) {
                // 删掉这张照片
                try {
                    L.e("PhotoUtils", e);
                    // On failure the partial file is deleted, but the same File is still returned,
                    // so a non-null result does not show that the file exists.
                    saveFile.delete();
                } catch (Exception ex) {
                    // ignore
                }
            } finally {
                try {
                    stream.close();
                } catch (Exception ex) {
                    // ignore
                }
            }
        }
        return saveFile;
    }


    /**
     * 压缩到指定KB
     */
    public static int compressToSize(Bitmap bitmap, int needCompressLength) {
        // 首先以最高质量压缩一次
        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // This first encode at quality 100 sets the starting size. A bitmap already within the
        // limit returns 100 after one encode.
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Sizes are whole KB, because integer division drops the remainder. Quality drops by 10
        // before each new try, so the value returned is the last quality tried, down to 0. For
        // example, 100 gives 600 KB and 90 gives 280 KB against a limit of 300, so 90 is returned.
        while (options != 0 && (baos.toByteArray().length / 1024) > needCompressLength) {
            options -= 10;
            // The buffer is cleared so that the next size check sees only the new encode.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        return options;
    }

    /**
     * 尝试修正照片方向
     */
    public static void fixImageOrientation(String oldPath) {
        if (StringUtils.isEmpty(oldPath)) {
            return;
        }
        try {
            File oldFile = new File(oldPath);
            // 读取旋转角度 & 修正方向
            int angle = readExifRotation(oldFile.getAbsolutePath());
            // An angle of 0 covers normal, unknown, mirrored and unreadable orientations, and the
            // file is left untouched.
            if (angle == 0) {
                return;
            }
            // The whole image is decoded without sampling and rotated about its center. It is
            // written back to the same directory and name at quality 100, because a limit of 0
            // skips compressToSize. A name that doesn't end in .jpg gets a new .jpg sibling file
            // instead of being replaced.
            saveBitmap(rotateBitmap(
                    BitmapFactory.decodeStream(new FileInputStream(oldFile)),
                    angle),
                    oldFile.getParent(),
                    oldFile.getName(),
                    0
            );
        } catch (Exception ex) {
            L.e(ex);
        }
    }


    /**
     * 通知媒体库扫描新文件，使其出现在相册中
     */
    public static void refreshMediaStore(String path) {
        // Uses the Context stored by init. The broadcast asks the media scanner to index this one
        // file so that galleries list it.
        appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        if (rotation == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // Rotation is about the bitmap's center. createBitmap sizes the result to the rotated
        // bounds, so 90 or 270 degrees swaps width and height, and true turns on filtering.
        matrix.setRotate(rotation, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static int readExifRotation(String imagePath) {
        int rotationAngle = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotation tags map to angles. Mirrored orientations and
            // ORIENTATION_NORMAL give 0, and so does a read failure after it is logged.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAngle = 270;
                    break;
            }
        } catch (Exception e) {
            L.e(e);
        }
        return rotationAngle;
    }

}
