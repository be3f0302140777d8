package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.SKCouponInfoResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.http.ToErrorCallback;

/**
 * Detail of a sec-kill coupon; the same page as the coupon centre's detail, loaded from the
 * sec-kill coupon API.
 */
@Layout(R.layout.fragment_sk_goods_info)
public class SKCouponInfoFragment extends CouponInfoFragment {

    /**
     * The "id" key is read back in onActivityCreated, so the two must stay in step.
     */
    public static void startAct(Context from, String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        OneFragmentActivity.launch(from, SKCouponInfoFragment.class, args);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Extras are injected only into a class's own fields, so the inherited id is set here.
        id = getArguments().getString("id");
        // id must be set before super, so that whatever the parent does during setup already sees
        // it.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void requestCouponInfo(ToErrorCallback<SKCouponInfoResp> callback) {
        // Uses the same callback type as the parent's request, so only the endpoint changes.
        HttpApi.getSKCouponInfo(this, id, callback);
    }
}
