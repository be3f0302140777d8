/*
 * Shows the checkout screen for a flash-sale item, lets the user choose between shop pickup and
 * delivery, then creates the order and hands it to payment. `startAct` routes the launch arguments
 * through `StarterAspect`, and they arrive as the `@Extra` fields. `onActivityCreated` fills the
 * screen from `model` and `buyCount` and picks a default `serviceType`. Button clicks in `onClick`
 * change `serviceType` and the total, or validate the form and call `submitOrder`. `submitOrder`
 * creates the order remotely, opens a payment-channel dialog and passes the chosen channel to
 * `payOrder`, with `loadDialog` shown around each network call.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.SecKillAddrModel;
import com.android.horoy.horoycommunity.model.SecKillCreateOrderModel;
import com.android.horoy.horoycommunity.model.SecKillCreateOrderResp;
import com.android.horoy.horoycommunity.model.SecKillInfoResp;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.PayUtil;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.dialog.PayChannelDialog;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.MImageView;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@Layout(R.layout.fragment_sk_order_confirm)
@Title("确认订单")
public class SKOrderConfirmFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static join-point descriptor for `startAct`; it is built once in the static initializer and
     * reused on every launch.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Registers `startAct`'s signature (declaring class, parameter types and parameter names) with
     * an AspectJ `Factory` so that `startAct` can build its join point.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SKOrderConfirmFragment.java", SKOrderConfirmFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startAct",
                "com.android.horoy.horoycommunity.fragment.SKOrderConfirmFragment",
                "android.content.Context:java.lang.String:com.android.horoy.horoycommunity.model.SecKillInfoResp$Sku:int", "from:flashSaleId:model:buyCount", "", "void"), 123);
    }

    /**
     * Launch arguments filled from the starter; `model` may be null, and every handler below
     * returns early in that case.
     */
    @Extra
    SecKillInfoResp.Sku model;
    @Extra
    String flashSaleId;
    @Extra
    int buyCount;
    @Extra
    int orderId;
    @BindView(R.id.iv_image)
    MImageView iv_image;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_sku_name)
    TextView tv_sku_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.bt_to_shop)
    ButtonBgUi bt_to_shop;
    @BindView(R.id.bt_deliver)
    ButtonBgUi bt_deliver;
    @BindView(R.id.et_customer_name)
    EditText et_customer_name;
    @BindView(R.id.et_customer_phone)
    EditText et_customer_phone;
    @BindView(R.id.et_customer_addr)
    EditText et_customer_addr;
    @BindView(R.id.layout_addr)
    ViewGroup layout_addr;
    @BindView(R.id.layout_buttons)
    ViewGroup layout_buttons;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.bt_pay)
    ButtonBgUi bt_pay;

    // 0: pick up at the shop, 1: delivery
    @IntDef({0, 1})
    @interface ServiceType {
    }

    /**
     * Starts at -1, meaning nothing is chosen; `showOrderInfo` or a button click sets it to 0 or
     * 1, and it stays -1 only when the item offers neither service.
     */
    @ServiceType
    int serviceType = -1;

    // The @Starter aspect opens the fragment.
    @Starter
    public static void startAct(Context from, String flashSaleId, SecKillInfoResp.Sku model, int buyCount) {
        // Packs the four arguments, with `buyCount` boxed, into a join point and a closure state
        // array, then lets `StarterAspect.aroundStarter` perform the launch.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, new Object[]{from, flashSaleId, model, Conversions.intObject(buyCount)});
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] state = {from, flashSaleId, model, Conversions.intObject(buyCount), point};
            aspect.aroundStarter(new SKOrderConfirmFragment$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // `rethrow$` passes any `Throwable` from the aspect on unchanged, so checked
            // exceptions need no `throws` clause here.
            throw rethrow$(thrown);
        }
    }

    static final void startAct_aroundBody0(Context from, String flashSaleId, SecKillInfoResp.Sku model, int buyCount, JoinPoint point) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the keyboard hidden on entry even though the screen holds edit fields; the order
        // info is filled in afterwards, once the views are bound.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        showOrderInfo();
    }

    @OnClick({R.id.bt_to_shop, R.id.bt_deliver, R.id.bt_pay})
    @Override
    public void onClick(View v) {
        SecKillInfoResp.ServiceType st;
        switch (v.getId()) {
            case R.id.bt_to_shop:
                // A service type the item lacks is ignored, so `serviceType` can only become a
                // type that exists for this item.
                st = model != null ? model.getVerifyServiceType() : null;
                if (model == null || st == null) {
                    return;
                }
                serviceType = 0;
                bt_to_shop.setSelected(true);
                bt_deliver.setSelected(false);
                layout_addr.setVisibility(View.GONE);
                // The total is the unit price times the quantity plus that service's fee; for
                // example, price 10, `buyCount` 3 and fee 5 give 35.
                tv_total_price.setText(" ¥ " + StringUtils.formatAmount(model.secKillPrice * buyCount + st.serviceFee));
                break;
            case R.id.bt_deliver:
                st = model != null ? model.getDeliveryServiceType() : null;
                if (model == null || st == null) {
                    return;
                }
                serviceType = 1;
                bt_to_shop.setSelected(false);
                bt_deliver.setSelected(true);
                layout_addr.setVisibility(View.VISIBLE);
                tv_total_price.setText(" ¥ " + StringUtils.formatAmount(model.secKillPrice * buyCount + st.serviceFee));
                break;
            // Only delivery needs the recipient fields; pickup, or -1 when no service is chosen,
            // skips straight to `submitOrder`.
            case R.id.bt_pay:
                if (model == null) {
                    return;
                }
                if (serviceType == 1) {
                    if (StringUtils.isEmpty(et_customer_name.getText())) {
                        To.showInfo("请填写收货人姓名");
                        return;
                    }
                    if (StringUtils.isEmpty(et_customer_phone.getText())) {
                        To.showInfo("请填写收货人联系方式");
                        return;
                    }
                    if (StringUtils.isEmpty(et_customer_addr.getText())) {
                        To.showInfo("请填写收货地址");
                        return;
                    }
                    // Saves the entered recipient as JSON under a key that includes the user id,
                    // so `showOrderInfo` prefills this user's last address next time.
                    SpUtils.putString("SP_KEY_ADDR" + AcM.getInstance().getUserId(), GsonUtils.toJson(new SecKillAddrModel(et_customer_name.getText().toString(), et_customer_phone.getText().toString(), et_customer_addr.getText().toString())));
                }
                submitOrder();
                break;

        }
    }

    /**
     * Fills the product summary, shows one button per service the item offers and selects a
     * default; it does nothing if `model` is null.
     */
    private void showOrderInfo() {
        if (model == null)
            return;
        // Uses the first image of the item as the thumbnail.
        ImageLoader.load(this, model.imageList.get(0).natrualPath, iv_image);
        tv_shop_name.setText(model.companyName);
        tv_name.setText(model.productName);
        tv_sku_name.setText(model.skuName);
        tv_count.setText("x" + buyCount);
        tv_price.setText("秒杀价：¥ " + StringUtils.formatAmount(model.secKillPrice));
        // Delivery is handled first, and then shop pickup overwrites `serviceType` and the total
        // when it exists, so pickup is the default whenever both are offered; with fees 5 and 0,
        // price 10 and quantity 3, the total shows 30.
        SecKillInfoResp.ServiceType st = model.getDeliveryServiceType();
        SecKillInfoResp.ServiceType stShop = model.getVerifyServiceType();
        if (st != null) {
            bt_deliver.setVisibility(View.VISIBLE);
            bt_deliver.setText("物流快递( ¥ " + StringUtils.formatAmount(st.serviceFee) + ")");
            serviceType = 1;
            tv_total_price.setText(" ¥ " + StringUtils.formatAmount(model.secKillPrice * buyCount + st.serviceFee));
            // The recipient is prefilled from the saved address if there is one; otherwise the
            // name and phone come from the user profile and the address from the selected
            // project's address plus house name.
            SecKillAddrModel addr = SpUtils.getObject("", "SP_KEY_ADDR" + AcM.getInstance().getUserId(), SecKillAddrModel.class);
            if (addr != null) {
                et_customer_name.setText(addr.customerName);
                et_customer_phone.setText(addr.customerPhone);
                et_customer_addr.setText(addr.customerAddr);
            } else {
                UserInfoModel u = AcM.getInstance().getUserInfo();
                if (u != null) {
                    et_customer_name.setText(u.userName);
                    et_customer_phone.setText(u.mobile);
                }
                HomeProject project = ProjectManager.getInstance().getSelectedProject();
                if (project != null) {
                    et_customer_addr.setText(project.addr + project.houseName);
                }
            }
            // When delivery is the only option, the address form is shown at once and the button's
            // left margin is reset to 0.
            if (stShop == null) {
                layout_addr.setVisibility(View.VISIBLE);
                ViewUtils.setMargins(bt_deliver, 0, null, null, null);
            }
        } else {
            bt_deliver.setVisibility(View.GONE);
        }
        if (stShop != null) {
            bt_to_shop.setVisibility(View.VISIBLE);
            bt_to_shop.setText("到店核销( ¥ " + StringUtils.formatAmount(stShop.serviceFee) + ")");
            serviceType = 0;
            tv_total_price.setText(" ¥ " + StringUtils.formatAmount(model.secKillPrice * buyCount + stShop.serviceFee));
        } else {
            bt_to_shop.setVisibility(View.GONE);
        }
        // Exactly one button is selected when a service exists; with neither service, neither
        // button is selected.
        if (serviceType == 1) {
            bt_deliver.setSelected(true);
        }
        if (serviceType == 0) {
            bt_to_shop.setSelected(true);
        }
    }

    /**
     * Requires a logged-in user profile; for pickup, the contact is taken from that profile
     * instead of the form.
     */
    private void submitOrder() {
        UserInfoModel u = AcM.getInstance().getUserInfo();
        if (u == null) {
            To.showInfo("用户信息缺失，请重新登录");
            return;
        }
        // The dialog is dismissed in `onAfter` below.
        loadDialog.show();
        SecKillCreateOrderModel.ContactInfo contactInfo = serviceType == 1 ? new SecKillCreateOrderModel.ContactInfo(et_customer_name.getText().toString(), et_customer_phone.getText().toString()) : new SecKillCreateOrderModel.ContactInfo(u.userName, u.mobile);
        // For delivery, a fixed province and city prefix is joined to the typed address; for other
        // service types an empty string is sent.
        String saleAddr = serviceType == 1 ? "广东省深圳市" + et_customer_addr.getText().toString() : "";
        // The product entry and the chosen service type are each wrapped in brackets, so each is
        // sent as a one-element JSON array string.
        HttpApi.secKillCreateOrder(this
                , ProjectManager.getInstance().getSelectedProjectCode()
                , "[" + GsonUtils.toJson(new SecKillCreateOrderModel.Collection(buyCount, model.productId, flashSaleId, model.actObjectId)) + "]"
                , GsonUtils.toJson(contactInfo)
                , saleAddr
                , "[" + (serviceType == 1 ? GsonUtils.toJson(model.getDeliveryServiceType()) : GsonUtils.toJson(model.getVerifyServiceType())) + "]",
                new ToErrorCallback<SecKillCreateOrderResp>() {
                    @Override
                    public void onSuccess(@NonNull SecKillCreateOrderResp secKillCreateOrderResp) {
                        // Once the order exists, the user picks a channel from the channels the
                        // server returned.
                        new PayChannelDialog(getActivity(), new PayChannelDialog.Callback() {
                            @Override
                            public void onSubmit(String s, int i, String payUnionName) {
                                // Pays the created order's `subscribes` record with the selected
                                // channel `s`; the other two callback values are not used.
                                payOrder(secKillCreateOrderResp.result.orderInfo.subscribes, s);
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling the dialog clears any pending payment through
                                // `PayUtil`.
                                PayUtil.cancelPendingPay(getActivity());
                            }
                        }, secKillCreateOrderResp.result.paymentChannel).show();
                    }

                    @Override
                    public void onAfter(int code) {
                        loadDialog.dismiss();
                    }
                });
    }

    private void payOrder(SecKillCreateOrderResp.Subscribes subscribes, String payWay) {
        loadDialog.show();
        // Sends the order fee as a string in two argument positions, together with the subscribe
        // code and description; the loading dialog covers the payment call.
        PayUtil.pay(getActivity(), payWay, "3", "2", subscribes.orderFee + "", subscribes.orderFee + "", subscribes.subscribeCode, subscribes.description, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel baseResultModel) {
                // Records the order id and fee as pending only after the payment call reports
                // success.
                PayUtil.setPendingOrder(subscribes.id, subscribes.orderFee);
            }

            @Override
            public void onAfter(int code) {
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Casts to the generic `T` so the compiler treats the throw as unchecked, and the original
     * exception reaches the caller unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
