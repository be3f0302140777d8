/*
 * Shows a QR code for one released item passed in the intent under "Article", along with the
 * item's validity date. initView binds the views and reads the extra; initData raises the screen
 * brightness, Base64-encodes the pass id and renders it as an 800-sized QR bitmap.
 */
package com.android.horoy.horoycommunity.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.ArticleReleaseResult;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.util.Base64Utils;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.ZXingUtils;

/**
 * 生成二维码
 */
@Layout(R.layout.activity_use_immediately)
@Title("立即使用")
public class UseImmediatelyActivity extends BaseActivity {
    private ArticleReleaseResult.ArticleRelease articleRelease;
    private ImageView zxingImageView;
    private TextView timeView;

    @Override
    public void initView() {
        zxingImageView = (ImageView) findViewById(R.id.use_immediately_zxing_image);
        timeView = (TextView) findViewById(R.id.use_immediately_time);
        articleRelease = (ArticleReleaseResult.ArticleRelease) getIntent().getSerializableExtra("Article");
    }

    @Override
    public void initData() {
        //提高屏幕亮度
        DeviceUtils.setMaxBrightness(getWindow());
        //id经base64编码后生成二维码
        String str=articleRelease.getPassId()+"";
        // The QR code carries the Base64 text of the pass id, not the raw id, so a scanner has to
        // decode Base64 to read it.
        Bitmap qrCodeBitmap=ZXingUtils.createQrBitmap(Base64Utils.encodeStringToBase64(str),800);
        zxingImageView.setImageBitmap(qrCodeBitmap);
        // The validity date is shown after the prefix "有效期至：", exactly as getPassDate returns it.
        timeView.setText("有效期至：" + articleRelease.getPassDate());
    }
}
