/*
 * Scans a QR code and returns its text through ScanCallback. scan posts to the main thread and
 * requests the camera permission through SoulPermission. It then adds or reuses a headless
 * platform Fragment that starts the ZXing capture activity and relays its result. Each failure
 * path (no activity, permission denied, capture activity absent) shows a message and reports an
 * empty string.
 */
package com.velriria.horoysdk.framework.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.To;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

public class QrScanUtil {
    public static void scan(Activity activity, ScanCallback scanCallback) {
        if (activity == null) {
            To.showInfo("扫码错误：没有找到可承载的页面");
            if (scanCallback != null) {
                scanCallback.onResult("");
                return;
            }
            return;
        }
        // Puts the permission request and fragment transaction on the main thread even when scan
        // is called from another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                QrScanUtil.requestCameraPermission(activity, scanCallback);
            }
        });
    }

    private static void requestCameraPermission(final Activity activity, final ScanCallback scanCallback) {
        SoulPermission.getInstance().checkAndRequestPermission("android.permission.CAMERA", new CheckRequestPermissionListener() {
            @Override
            public void onPermissionOk(Permission permission) {
                QrScanUtil.showScanFragment(activity, scanCallback);
            }

            @Override
            public void onPermissionDenied(Permission permission) {
                To.showInfo("请打开相机权限以继续此操作");
                if (scanCallback != null) {
                    scanCallback.onResult("");
                }
            }
        });
    }

    private static void showScanFragment(Activity activity, ScanCallback scanCallback) {
        // Uses the platform FragmentManager, matching the android.app.Fragment subclass below.
        FragmentManager fragmentManager = activity.getFragmentManager();
        ScanQrCodeFragment scanQrCodeFragment = (ScanQrCodeFragment) fragmentManager.findFragmentByTag("tag_scan_qr_fragment");
        if (scanQrCodeFragment == null) {
            scanQrCodeFragment = new ScanQrCodeFragment();
            fragmentManager.beginTransaction().add(scanQrCodeFragment, "tag_scan_qr_fragment").commitAllowingStateLoss();
            // Completes the add so the fragment is attached before startActivityForResult is
            // called.
            fragmentManager.executePendingTransactions();
        }
        scanQrCodeFragment.startScan(scanCallback);
    }

    public interface ScanCallback {
        void onResult(String result);
    }

    public static class ScanQrCodeFragment extends Fragment {
        ScanCallback callback;

        public void startScan(ScanCallback scanCallback) {
            // Stored first so the result or a failure reaches the latest caller; a new scan
            // replaces any earlier callback.
            this.callback = scanCallback;
            try {
                // The capture activity is looked up by name at run time, so an app without it gets
                // the message below instead of a crash.
                startActivityForResult(new Intent(getActivity(), Class.forName("com.google.zxing.client.android.CaptureActivity")), 100);
            } catch (Exception e) {
                L.e(e);
                To.showInfo("本应用不支持扫码功能");
                if (this.callback != null) {
                    this.callback.onResult("");
                }
            }
        }

        @Override // android.app.Fragment
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A null intent, as after cancelling, gives an empty string; an intent without the
            // extra gives null.
            String stringExtra = data == null ? "" : data.getStringExtra("result");
            if (L.isEnabled()) {
                L.i(String.format("扫码结果：%s", stringExtra));
            }
            if (this.callback != null) {
                this.callback.onResult(stringExtra);
            }
        }
    }
}
