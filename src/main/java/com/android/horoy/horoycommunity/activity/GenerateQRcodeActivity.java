/*
 * Shows a visitor access QR code for the selected project and lets the user share it. initView
 * reads the visitor's address, name, phone and sex from the launching Intent. initData then calls
 * loadQrCode, which sends those details with the selected project to the server and renders the
 * returned pass code as a bitmap. The response is kept in qrResult, and the title-bar share button
 * reads its share object, so sharing to WeChat or QQ works only after a successful load. SMS
 * sharing instead sends the same visitor details to the server again, and onActivityResult
 * forwards results to the share SDK.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.ProjectAddressResult;
import com.android.horoy.horoycommunity.model.QRResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.callback.ShareListener;
import com.velriria.horoysdk.framework.dialog.IOSBottomDialog;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;
import com.velriria.horoysdk.util.ZXingUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 智能门禁-访客二维码
 */

@Layout(R.layout.activity_generate_qr_code)
@Title("智能门禁")
public class GenerateQRcodeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView qrImage;
    private TextView expireText, nameText;

    /**
     * Unit and floor chosen on the invite screen; both server calls read its unit code, unit name
     * and floor.
     */
    private ProjectAddressResult.ProjectAddress address;
    private String name;
    private String phone;
    /**
     * Rendered QR image; it is only assigned when the response carries a non-empty pass code, and
     * the image view is updated only when it is non-null.
     */
    private Bitmap mBitmap;
    /**
     * Visitor sex as display text; sent as code 01 for 男 and 02 for any other value.
     */
    private String sex;
    /**
     * Last response with a result body; null until loadQrCode succeeds, and onClick checks it
     * before offering sharing.
     */
    private QRResult qrResult;

    @Override
    public void initView() {

        // Pads the right title view by 11 dp on each side before installing the share icon and
        // routing its clicks to onClick.
        titleView.rightView.setPadding(DensityUtils.dpToPx(11.0F), 0, DensityUtils.dpToPx(11.0F), 0);
        titleView.setRightImage(R.mipmap.share_image).setRightClickListener(this);

        qrImage = findViewById(R.id.qr_zxing_image);
        expireText = findViewById(R.id.qr_time);
        nameText = findViewById(R.id.qr_name);

        address = (ProjectAddressResult.ProjectAddress) getIntent().getSerializableExtra("address");
        phone = getIntent().getStringExtra("phone");
        name = getIntent().getStringExtra("name");
        sex = getIntent().getStringExtra("sex");

        // An empty sex extra falls back to 男, which also selects the 先生 greeting and the 01 code
        // later on.
        if (StringUtils.isEmpty(sex)) {
            sex = "男";
        }

        DeviceUtils.adjustWindow(getWindow());
    }

    @Override
    public void initData() {
        loadQrCode();
    }

    // 获取二维码
    public void loadQrCode() {
        final HomeProject project = ProjectManager.getInstance().getSelectedProject();
        // Without a selected project no request is sent and the loading dialog is never shown.
        if (project == null) {
            To.showError("项目参数未获取");
            return;
        }

        // Shown here and dismissed in the callback's onAfter below.
        loadDialog.show();
        // Argument order matters here: unit code and unit name come before the visitor's name and
        // phone, then floor and sex code; sendShareSms takes the same values with floor before
        // name and phone.
        HttpApi.getAccessQrInfo(this, project.getCode(), project.getName(), address.getUnitCode(), address.getUnitName(), name, phone, address.getFloor(), sex.equals("男") ? "01" : "02", new ToErrorCallback<QRResult>() {
            @Override
            public void onSuccess(@NonNull QRResult qrResult) {
                // A response without a result body is reported as a data error and does not
                // replace qrResult, so sharing stays as it was.
                if (qrResult.getResult() == null) {
                    To.showInfoRes(R.string.sorry_data_error);
                    return;
                }
                GenerateQRcodeActivity.this.qrResult = qrResult;
                if (!StringUtils.isEmpty(qrResult.getResult().getPassCode())) {
                    // Encodes the pass code text into a QR bitmap with size 800.
                    mBitmap = ZXingUtils.createQrBitmap(qrResult.getResult().getPassCode(), 800);
                }
                if (mBitmap != null) {
                    qrImage.setImageBitmap(mBitmap);
                }

                // 供应商为LeeLen时单独设置二维码大小
                if (!StringUtils.isEmpty(project.guardSupplier) && project.guardSupplier.equals("TelvoZo")) {
                    // Only the "TelvoZo" supplier resizes the view, to a 300x300 dp square; other
                    // suppliers keep the layout size.
                    ViewUtils.setSize(qrImage, DensityUtils.dpToPx(300.0F), DensityUtils.dpToPx(300.0F));
                }

                // Shows the visitor name followed by 先生 for 男 and 女士 otherwise, e.g. 访客：<name>先生.
                nameText.setText("访客：" + name + "" + (sex.equals("男") ? "先生" : "女士"));
                // The expiry line is set only when the server returns a non-empty expiry;
                // otherwise the view keeps its current text.
                if (!StringUtils.isEmpty(qrResult.getResult().getExpire())) {
                    expireText.setText("有效期至：" + GenerateQRcodeActivity.this.qrResult.getResult().getExpire());
                }
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_right) {
            // Sharing needs a share object from a successful load; without one the dialog is not
            // opened.
            if (qrResult == null || qrResult.getResult() == null || qrResult.getResult().getShareObj() == null) {
                To.showError("未获取到分享内容");
                return;
            }

            IOSBottomDialog.OnDialogItemClickListener listener = new IOSBottomDialog.OnDialogItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Positions follow the order in which the items are added below: 0 WeChat, 1
                    // QQ, 2 SMS; all three items share this listener.
                    switch (position) {
                        case 0:// 微信
                            shareTo(SHARE_MEDIA.WEIXIN);
                            break;
                        case 1:// QQ
                            shareTo(SHARE_MEDIA.QQ);
                            break;
                        case 2:// 短信分享
                            shareBySms();
                            break;
                    }
                }
            };

            new IOSBottomDialog(this)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addItem("分享到微信", IOSBottomDialog.TextColor.Blue, listener)
                    .addItem("分享到QQ", IOSBottomDialog.TextColor.Blue, listener)
                    .addItem("短信分享", IOSBottomDialog.TextColor.Blue, listener)
                    .showDialog();
        }
    }

    /**
     * Builds a web-link share from the server's share object: its URL, its title cut to 40
     * characters, its description and its icon as thumbnail. It is reached only after onClick has
     * checked that the share object exists.
     */
    private void shareTo(SHARE_MEDIA shareMedia) {
        QRResult.ShareObjModel model = qrResult.getResult().getShareObj();
        UMWeb web = new UMWeb(model.getUrl());
        web.setTitle(StringUtils.truncate(model.getTitle(), 40));
        web.setDescription(model.getDesc());
        web.setThumb(new UMImage(this, model.getIcon()));
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(new ShareListener())
                .share();
    }

    /**
     * 短信分享
     */
    public void shareBySms() {
        // SMS sharing does not use qrResult; it sends the visitor details to the server through
        // sendShareSms.
        final HomeProject project = ProjectManager.getInstance().getSelectedProject();
        if (project == null) {
            To.showError("项目参数未获取");
            return;
        }

        loadDialog.show();
        HttpApi.sendShareSms(this, project.getCode(), project.getName(), address.getUnitCode(), address.getUnitName(), address.getFloor(), name, phone, sex.equals("男") ? "01" : "02", new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel baseResultModel) {
                To.showSuccess("分享成功");
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so it can complete the platform share flows
        // started in shareTo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
