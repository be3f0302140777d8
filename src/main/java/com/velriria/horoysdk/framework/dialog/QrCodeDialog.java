/*
 * Shows a dialog with a title, a text and a QR code image. The back key or an outside touch closes
 * it. The window is centred and then passed to DeviceUtils.adjustWindow. showWithContent fills all
 * three views and then shows the dialog.
 */
package com.velriria.horoysdk.framework.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.R2;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.ZXingUtils;

public class QrCodeDialog extends BaseDialog {
    @BindView(R2.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R2.id.tv_content)
    TextView tv_content;
    @BindView(R2.id.tv_title)
    TextView tv_title;

    public QrCodeDialog(@NonNull Context context) {
        super(context);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_qr_code, null));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        if (getWindow() != null) {
            // Gravity is written straight into the window's attributes object before adjustWindow
            // is applied.
            getWindow().getAttributes().gravity = Gravity.CENTER;
        }
        DeviceUtils.adjustWindow(getWindow());
    }


    /**
     * The QR bitmap is built from qrContent on each call before the dialog is shown.
     */
    public void showWithContent(String title, String content, String qrContent) {
        tv_title.setText(title);
        tv_content.setText(content);
        iv_qr_code.setImageBitmap(ZXingUtils.createQrBitmap(qrContent, 800));
        // An empty title hides its view, and nothing here shows it again, so the title stays
        // hidden if the dialog is reused.
        if (StringUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        }
        super.show();
    }
}
