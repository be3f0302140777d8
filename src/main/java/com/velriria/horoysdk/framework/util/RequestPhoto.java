/*
 * Lets an Activity or support Fragment host get image files from the album or the camera,
 * optionally cropped, through a bottom-sheet choice dialog. open() or openSingleCrop() shows the
 * dialog, and a tapped item requests permissions and starts the picker or camera with a request
 * code tied to the host kind. The host must forward results to onActivityResult, which dispatches
 * to the album, camera or crop handler. Files over 600 KB are recompressed before the callback
 * gets them. Album results are processed on a worker thread that release() interrupts, and the
 * static file names and directory are shared by every instance.
 */
package com.velriria.horoysdk.framework.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.dialog.IOSBottomDialog;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.fragment.SelectMultiPhotoFragment;
import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.FileUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.PacketUtils;
import com.velriria.horoysdk.util.PhotoUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.SDCardUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.qw.soul.permission.bean.Permission;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

/**
 * 拍照 or 选择图片
 * @attention 使用后请在 activity or fragment 的onDestroy中调用 {@link #release()}
 * @sample
 *   //在activity中新建RequestPhoto
 *   RequestPhoto requestPhoto
 *           = new RequestPhoto(this, maxCount,
 *                              sources,
 *                              new RequestPhoto.RequestPhotoCallback() {
 *           @Override
 *           public void onPhotoBack(@NonNull File[] photoFiles) {
 *
 *           }
 *       });
 *
 *   //之后打开相册拍照空间的代码统一如下：
 *   requestPhoto.open();
 *
 *   //处理相册、拍照、裁剪返回
 *   @Override
 *   public void onActivityResult(int requestCode, int resultCode, Intent data) {
 *       if (requestPhoto != null &&
 *           (requestCode == requestPhoto.getAlbumRequestCode()
 *            || requestCode == requestPhoto.getTakePhotoRequestCode()
 *            || requestCode == requestPhoto.getCropRequestCode())) {
 *           requestPhoto.onActivityResult(requestCode, resultCode, data);
 *           return;
 *       }
 *
 *       super.onActivityResult(requestCode, resultCode, data);
 *   }
 *
 *   //别忘了这一步
 *   @Override
 *   protected void onDestroy() {
 *       requestPhoto.release();
 *   }
 */
public class RequestPhoto {

    /**
     * The values accepted in sources; open() adds a dialog item only for these two, and any other
     * value is skipped.
     */
    public @interface ImageSource {
        /**
         * 本地相册
         */
        int SOURCE_ALBUM        = 0;
        /**
         * 照相
         */
        int SOURCE_TAKE_PHOTO   = 1;
    }

    /**
     * 用户所选图片来源
     */
    private final int[] sources;

    /**
     * Receives onPhotoBack for results and onCanceled for dismissals, denials, non-OK results and
     * an empty upload directory.
     */
    private RequestPhotoCallback callback;

    /**
     * Stays null when setHost is given something other than an Activity or a support Fragment.
     */
    private Object host;
    /**
     * Selects which request-code set the getters return; it is false for Fragment hosts and for a
     * rejected host.
     */
    private boolean isActivityHost;
    /**
     * 所选图片最大数量
     */
    private int maxCount;

    /**
     * Activity hosts use the 140x codes and Fragment hosts the 141x codes, and onActivityResult
     * accepts both sets.
     */
    private final int albumActivityRequestCode = 1401;
    private final int takePhotoActivityRequestCode = 1402;
    private final int cropActivityRequestCode = 1403;
    private final int albumFragmentRequestCode = 1411;
    private final int takePhotoFragmentRequestCode = 1412;
    private final int cropFragmentRequestCode = 1413;

    public abstract static class RequestPhotoCallback {

        /**
         * 处理返回的图片文件
         * @param photoPaths   图片文件
         */
        public abstract void onPhotoBack(@NonNull File[] photoPaths);

        /**
         * 图片请求被取消
         */
        public void onCanceled() { }

    }

    /**
     * Taken once when the class loads, so the derived names are shared by every instance in the
     * process, and each crop writes to the same cropPhotoName file unless the field is reassigned.
     */
    private static final long timeStamp = System.currentTimeMillis();
    /**
     * open() refuses to run while this is empty, and it is joined to file names by plain string
     * concatenation at several places, so it needs a trailing separator.
     */
    public static String takePhotoFilePath = BaseConfig.uploadDir;
    public static String tempPhotoName       = "temp_photo_" + timeStamp + ".jpg";
    public static String rotatePhotoName     = "rotate_photo_" + timeStamp + ".jpg";
    public static String cropPhotoName       = "cropPhoto_" + timeStamp + ".jpg";
    public static String scheduleCropPhotoName = "scheduleCropPhoto_" + timeStamp + ".jpg";

    public RequestPhoto(@NonNull Object host,
                        int maxCount,
                        @NonNull RequestPhotoCallback cb) {
        // Offers both sources, with the album item listed first.
        this(host, maxCount, new int[]{ImageSource.SOURCE_ALBUM, ImageSource.SOURCE_TAKE_PHOTO}, cb);
    }

    /**
     *
     * @param sources   选择图片的来源
     */
    public RequestPhoto(@NonNull Object host,
                        int maxCount,
                        @ImageSource int[] sources,
                        @NonNull RequestPhotoCallback cb) {
        this.callback = cb;
        // A count of zero or less becomes 1, so 0 or -3 gives 1 and 5 stays 5.
        this.maxCount = maxCount <= 0 ? 1 : maxCount;
        this.sources = sources;
        setHost(host);
    }

    /**
     * Only an Activity or Fragment is stored; anything else leaves host null and isActivityHost
     * false.
     */
    private void setHost(@NonNull Object host) {
        boolean activityHost = host instanceof Activity;
        if (host != null
                && (activityHost
                || host instanceof Fragment)) {
            this.host = host;
            if (activityHost) {
                isActivityHost = true;
            }
        }
    }

    public IOSBottomDialog dialog;
    /**
     * Set only by openSingleCrop and never cleared, so later open() calls on the same instance
     * also crop.
     */
    private boolean cropMode = false;

    /**
     * With crop mode on, a picked or shot image goes to startCrop, and only the crop result
     * reaches the callback, through handleCropResult.
     */
    public RequestPhoto openSingleCrop(){
        cropMode = true;
        maxCount = 1;

        return open();
    }

    /**
     * A missing sources array or callback returns without onCanceled, while an empty directory
     * does call onCanceled; any failure while building or showing the dialog is only logged.
     */
    public RequestPhoto open() {
        if (sources == null || sources.length == 0) {
            To.showInfo("请传入明确的图片来源");
            return this;
        }

        if (callback == null) {
            To.showInfo("请先赋值callback");
            return this;
        }

        if (StringUtils.isEmpty(takePhotoFilePath)) {
            To.showInfo("请先赋值TAKE_PHOTO_FILE_PATH");
            callback.onCanceled();
            return this;
        }

        try {
            dialog = new IOSBottomDialog(getActivity())
                    .setTitle("选择图片")
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setOnCancelClickListener(new IOSBottomDialog.OnCancelClickListener() {
                        @Override
                        public void onClick() {
                            callback.onCanceled();
                        }
                    });

            // One item per recognised source in array order, so duplicate entries give duplicate
            // items.
            for (int source : sources) {
                if (source == ImageSource.SOURCE_ALBUM) {
                    dialog.addItem("相册", IOSBottomDialog.TextColor.Blue, itemClickListener);
                }

                if (source == ImageSource.SOURCE_TAKE_PHOTO) {
                    dialog.addItem("拍照", IOSBottomDialog.TextColor.Blue, itemClickListener);
                }
            }
            dialog.showDialog();
        } catch (Exception e) {
            L.e("RequestPhoto", e);
        }
        return this;
    }

    /**
     * For a Fragment host the dialog is attached to the Activity the Fragment is in.
     */
    private Activity getActivity () {
        return isActivityHost ? (Activity) host : ((Fragment) host).getActivity();
    }

    private IOSBottomDialog.OnDialogItemClickListener itemClickListener = new IOSBottomDialog.OnDialogItemClickListener() {
        @Override
        public void onItemClick(final int position) {
            // Storage is checked before the host or the source, so an unmounted card always
            // reports onCanceled.
            if (!SDCardUtils.isExternalStorageMounted()) {
                To.showInfoRes(R.string.sd_card_unavailable);
                callback.onCanceled();
                return;
            }

            if (host == null || !(host instanceof Activity || host instanceof Fragment)) {
                return;
            }

            // The tapped position indexes sources directly, which matches the dialog order only
            // when every entry is SOURCE_ALBUM or SOURCE_TAKE_PHOTO.
            switch (sources[position]) {
                case ImageSource.SOURCE_TAKE_PHOTO:
                    SoulPermissionUtil.requestPermissions(new SoulPermissionUtil.PermissionListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] permissions) {
                            // Each shot gets a fresh name in the static field, and
                            // onActivityResult reads it back to locate the camera output.
                            tempPhotoName = System.currentTimeMillis() + ".jpg";
                            PhotoUtils.startCamera(host, takePhotoFilePath, tempPhotoName, getTakePhotoRequestCode());
                        }

                        @Override
                        public void onPermissionDenied(Permission[] permissions) {
                            super.onPermissionDenied(permissions);
                            callback.onCanceled();
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                    break;
                case ImageSource.SOURCE_ALBUM:
                    SoulPermissionUtil.requestPermissions(new SoulPermissionUtil.PermissionListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] permissions) {
                            // The picker returns its selection as a string list under
                            // EXTRA_RESULT_DATA, which handleSelectedPhotos reads.
                            SelectMultiPhotoFragment.start(host, getAlbumRequestCode(), maxCount);
                        }

                        @Override
                        public void onPermissionDenied(Permission[] permissions) {
                            super.onPermissionDenied(permissions);
                            callback.onCanceled();
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Use these getters, not the fields, when matching codes in the host, since the values depend
     * on the host kind.
     */
    public int getAlbumRequestCode() {
        return isActivityHost ? albumActivityRequestCode : albumFragmentRequestCode;
    }

    public int getTakePhotoRequestCode() {
        return isActivityHost ? takePhotoActivityRequestCode : takePhotoFragmentRequestCode;
    }

    public int getCropRequestCode() {
        return isActivityHost ? cropActivityRequestCode : cropFragmentRequestCode;
    }

    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // The result code is checked before the request code, so any non-OK result forwarded here
        // reports onCanceled; hosts should forward only this object's codes.
        if (resultCode != Activity.RESULT_OK) {
            if (callback != null) {
                callback.onCanceled();
            }
            return;
        }

        switch (requestCode) {
            case albumFragmentRequestCode:
            case albumActivityRequestCode:
                // A missing Intent ends the album flow without calling either callback method.
                if (data == null) {
                    return;
                }
                handleSelectedPhotos(data);
                break;
            case takePhotoActivityRequestCode:
            case takePhotoFragmentRequestCode:
                // Uses the name chosen just before the camera was started.
                handleTakenPhoto(takePhotoFilePath + tempPhotoName);
                break;
            case cropActivityRequestCode:
            case cropFragmentRequestCode:
                handleCropResult();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the file that startCrop asked the crop screen to write, and a missing file ends in the
     * failure toast instead of a callback.
     */
    private void handleCropResult(){
        try {
            File resultFile = new File(takePhotoFilePath, cropPhotoName);
            if (!resultFile.exists()){
                throw new Exception("裁剪返回图片不存在");
            }

            // 大于600k 则压缩图片
            long len = FileUtils.getFileSize(resultFile);
            // The limit is 1024 * 600 = 614400 bytes, so a 700 KB crop is recompressed and a 500
            // KB one is passed as is; if decoding or saving yields null, the original file is
            // kept.
            if (len > 1024 * 600) {
                //压缩
                Bitmap b = PhotoUtils.decodeSampledBitmap(resultFile.getAbsolutePath());
                if (b != null){
                    // 压缩文件
                    File newZipFile = PhotoUtils.saveBitmap(b,
                            takePhotoFilePath, "temp_zip_" + System.currentTimeMillis() + ".jpg", 600);
                    if (newZipFile != null) {
                        resultFile = newZipFile;
                    }
                }
            }

            callback.onPhotoBack(new File[]{resultFile});
        } catch (Exception e) {
            To.showInfo("裁剪图片失败");
            L.e("RequestPhoto", "photo error", e);
        }
    }

    private Thread        workThread;
    /**
     * Decoding, compressing and copying run off the UI thread, and results, toasts and the loading
     * dialog are posted back through runOnUiThread.
     */
    private void handleSelectedPhotos(final Intent data){
        workThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<String> rpaths   = data.getStringArrayListExtra("EXTRA_RESULT_DATA");
                    // Without a callback the thread ends silently, before any loading dialog is
                    // shown.
                    if (callback == null) {
                        return;
                    }

                    if (rpaths == null || rpaths.size() == 0){
                        throw new Exception("拍照返回图片不存在");
                    }
                    // Shown only after the selection is known to be non-empty.
                    showLoading();
                    for (String eachPath : rpaths){
                        if (!StringUtils.isEmpty(eachPath)){
                            PhotoUtils.refreshMediaStore(eachPath.replaceFirst("file://", ""));
                        }
                    }

                    // Thread.interrupted() clears the flag set by release(), and the thread stops
                    // at this check and at each loop step.
                    if (Thread.interrupted()) {
                        return;
                    }

                    if (cropMode){
                        // Crop mode uses only the first selected path.
                        File resultFile = new File(rpaths.get(0).replaceFirst("file://", ""));

                        if (!resultFile.exists()){
                            throw new Exception("拍照返回图片不存在");
                        }

                        // The crop screen is given a copy under the upload directory, named
                        // scheduleCropPhotoName, not the picked file itself.
                        FileUtils.copyStreamToFile(new FileInputStream(resultFile), takePhotoFilePath + scheduleCropPhotoName);
                        dismissLoading();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startCrop(takePhotoFilePath + scheduleCropPhotoName);
                            }
                        });

                        return;
                    }

                    final File[] resultFiles = new File[rpaths.size()];

                    // Paths map one to one onto resultFiles, and each file over 614400 bytes is
                    // swapped for its compressed copy when one is produced.
                    for (int i = 0; i < rpaths.size(); i++) {
                        if (Thread.interrupted()) {
                            return;
                        }

                        resultFiles[i] = new File(rpaths.get(i).replaceFirst("file://", ""));
                        // 大于600k 则压缩图片
                        long len = FileUtils.getFileSize(resultFiles[i]);
                        if (len > 1024 * 600) {
                            //压缩
                            Bitmap b = PhotoUtils.decodeSampledBitmap(resultFiles[i].getAbsolutePath());
                            if (b != null){
                                // 压缩文件
                                File newZipFile = PhotoUtils.saveBitmap(b,
                                        takePhotoFilePath, "temp_zip_" + System.currentTimeMillis() + ".jpg", 600);
                                if (newZipFile != null) {
                                    resultFiles[i] = newZipFile;
                                }
                            }
                        }
                    }
                    dismissLoading();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onPhotoBack(resultFiles);
                        }
                    });
                } catch (Exception e) {
                    // A blank exception message falls back to the image_error string, so the
                    // thrown texts above are what the user sees.
                    dismissLoading();
                    To.showInfo(StringUtils.isEmpty(e.getMessage()) ? ResourceUtils.getString(R.string.image_error) : e.getMessage());
                    L.e("RequestPhoto", "photo error", e);
                }
            }
        });

        workThread.start();
    }

    /**
     * Runs on the thread that called onActivityResult, unlike the album path. In crop mode it
     * skips compression, since handleCropResult compresses the cropped output.
     */
    private void handleTakenPhoto(String photoPath){
        try {
            File[] resultFiles = new File[]{new File(photoPath)};

            if (!resultFiles[0].exists()){
                throw new Exception("拍照返回图片不存在");
            }

            PhotoUtils.refreshMediaStore(resultFiles[0].getAbsolutePath());
            if (cropMode){
                startCrop(resultFiles[0].getAbsolutePath());
                return;
            }
            // 大于600k 则压缩图片
            long len = FileUtils.getFileSize(resultFiles[0]);
            if (len <= 1024 * 600){
                callback.onPhotoBack(resultFiles);
                return;
            }

            Bitmap b = PhotoUtils.decodeSampledBitmap(resultFiles[0].getAbsolutePath());
            if (b != null){
                // 压缩文件
                resultFiles[0] = PhotoUtils.saveBitmap(b,
                        takePhotoFilePath, "temp_zip_" + System.currentTimeMillis() + ".jpg", 600);
            }
            callback.onPhotoBack(resultFiles);
        } catch (Exception e) {
            To.showInfoRes(R.string.image_error);
            L.e("RequestPhoto", "photo error", e);
        }
    }

    /**
     * Only the image bounds are decoded, and the crop size is the shorter side, so a 4000 x 3000
     * photo gives 3000; if opening or decoding throws, the 200 default stays.
     */
    private void startCrop(String filePath){
        File f = new File(filePath);
        int width = 200;
        int height = 200;
        try {
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, option);
            width = option.outWidth;
            height = option.outHeight;

            width = Math.min(width, height);
        } catch (Exception e) {
        }

        // The crop output goes to cropPhotoName in the upload directory, the file handleCropResult
        // later reads.
        PhotoUtils.startCrop(host, PacketUtils.getUriForFile(f), takePhotoFilePath, cropPhotoName, width, getCropRequestCode());
    }

    /**
     * BaseActivity and BaseFragment hosts post to their own handler; other hosts fall back to a
     * main-looper handler from the application context.
     */
    private void runOnUiThread(Runnable task) {
        if (host instanceof BaseActivity) {
            ((BaseActivity)host).handler.post(task);
            return;
        }

        if (host instanceof BaseFragment) {
            ((BaseFragment)host).handler.post(task);
            return;
        }

        Handler handler = new Handler(ContextUtils.getAppContext().getMainLooper());
        handler.post(task);
    }

    /**
     * Only BaseActivity and BaseFragment hosts have a loading dialog, so for other hosts this and
     * dismissLoading do nothing visible.
     */
    private void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (host instanceof BaseActivity) {
                    ((BaseActivity)host).loadDialog.show(false, "处理中，请稍候..");
                    return;
                }

                if (host instanceof BaseFragment) {
                    ((BaseFragment)host).loadDialog.show(false, "处理中，请稍候..");
                    return;
                }
            }
        });
    }

    private void dismissLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (host instanceof BaseActivity) {
                    ((BaseActivity)host).loadDialog.dismiss();
                    return;
                }

                if (host instanceof BaseFragment) {
                    ((BaseFragment)host).loadDialog.dismiss();
                    return;
                }
            }
        });
    }

    /**
     * 释放资源，中断后台处理线程
     */
    public void release() {
        // Interruption only takes effect at the checks inside handleSelectedPhotos, so a step
        // already running, such as a compression, still finishes.
        if (workThread != null && workThread.isAlive()) {
            workThread.interrupt();
        }
    }
}
