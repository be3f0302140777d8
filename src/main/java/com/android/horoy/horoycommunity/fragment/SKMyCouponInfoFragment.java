/*
 * Shows one of the user's coupons, chosen by id. onActivityCreated binds the views and calls
 * loadCouponInfo, which fetches the coupon while the load dialog is up. On success showCouponInfo
 * fills the views and the content is shown. On failure the error view is shown with this fragment
 * as its listener, so its reload button comes back to onClick and fetches again. showCouponInfo
 * either hides the QR code and states why the coupon can't be used, or draws the code and raises
 * screen brightness.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.MySKCouponInfoResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.ZXingUtils;

import okhttp3.Call;

/**
 * One of my coupons with the QR code the shop scans to use it.
 */
@Layout(R.layout.fragment_sk_my_coupon_info)
@Title("优惠券详情")
public class SKMyCouponInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Read from the "id" argument that startAct writes; loadCouponInfo sends it to fetch the
     * coupon.
     */
    @Extra
    String id;

    ImageView iv_image;
    TextView tv_name;
    TextView tv_time;
    ImageView iv_qr_code;
    TextView tv_status;
    TextView tv_company_name;
    TextView tv_company_addr;

    public static void startAct(Context from, String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        OneFragmentActivity.launch(from, SKMyCouponInfoFragment.class, args);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        iv_image = (ImageView) rootView.findViewById(R.id.iv_image);
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        tv_time = (TextView) rootView.findViewById(R.id.tv_time);
        iv_qr_code = (ImageView) rootView.findViewById(R.id.iv_qr_code);
        tv_status = (TextView) rootView.findViewById(R.id.tv_status);
        tv_company_name = (TextView) rootView.findViewById(R.id.tv_company_name);
        tv_company_addr = (TextView) rootView.findViewById(R.id.tv_company_addr);
        // Called last, after every view is bound, since the callback writes into those views.
        loadCouponInfo();
    }

    @Override
    public void onClick(View v) {
        // Only the error view's reload button is handled; clicks on other views do nothing.
        if (v.getId() == R.id.bt_reload) {
            loadCouponInfo();
        }
    }

    private void loadCouponInfo() {
        loadDialog.show();
        HttpApi.getMySKCouponInfo(this, id, new ToErrorCallback<MySKCouponInfoResp>() {
            @Override
            public void onSuccess(@NonNull MySKCouponInfoResp resp) {
                // A reply without a result becomes an exception here, instead of passing null into
                // showCouponInfo.
                if (resp.result == null) {
                    throw new RuntimeException("未获取到优惠券详情");
                }
                showCouponInfo(resp.result);
                loadStatusView.showContent();
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                // Passing this fragment makes the error view's reload button call onClick.
                loadStatusView.showError(SKMyCouponInfoFragment.this);
            }

            @Override
            public void onAfter(int id) {
                // Ends the dialog shown at the start of loadCouponInfo once the request is over.
                loadDialog.dismiss();
            }
        });
    }

    private void showCouponInfo(MySKCouponInfoResp.Result coupon) {
        ImageLoader.load(this, coupon.courtesyCardImg, iv_image);
        tv_name.setText(coupon.title);
        // Both dates use the same format, giving "有效期", then the start date, "至" and the end date.
        tv_time.setText("有效期" + TimeUtils.formatTime(coupon.startTime, TimeUtils.TimeFormat.YYYYpMMpDD)
                + "至" + TimeUtils.formatTime(coupon.endTime, TimeUtils.TimeFormat.YYYYpMMpDD));
        tv_company_name.setText(coupon.companyName);
        tv_company_addr.setText(coupon.addr);
        // isUse "2" used; status "1" not yet valid, "3" expired. Only a usable coupon shows its code.
        String status = "2".equals(coupon.isUse) ? "已使用" : "1".equals(coupon.status) ? "未生效" : "3".equals(coupon.status) ? "已过期" : null;
        if (status != null) {
            iv_qr_code.setVisibility(View.GONE);
            tv_status.setText(status);
            return;
        }
        iv_qr_code.setVisibility(View.VISIBLE);
        tv_status.setText("请向商家出示二维码");
        // The code encodes qrcodeUrl followed directly by the coupon id, so "abc" and "42" give
        // "abc42".
        iv_qr_code.setImageBitmap(ZXingUtils.createQrBitmap(coupon.qrcodeUrl + coupon.id, 800));
        // Full brightness lets a scanner read the code from the screen.
        DeviceUtils.setMaxBrightness(getActivity().getWindow());
    }
}
