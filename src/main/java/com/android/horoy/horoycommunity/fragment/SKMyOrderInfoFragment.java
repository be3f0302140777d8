/*
 * Shows the detail screen for one flash-sale order, identified by the orderId extra, and lets the
 * user pay, cancel, confirm receipt, call the shop or open logistics tracking. When the fragment
 * opens it fetches the order. The success callback stores the QR prefix, the logistics URL prefix
 * and the subscribes record in fields, and refreshOrderView renders them and picks the visible
 * action buttons from the order status. Each action goes through a dialog, calls the server with
 * the stored order's id or code, and on success posts a SecKillOrderChangeEvent and reloads. Any
 * SecKillOrderChangeEvent this fragment receives also triggers a full reload from the server.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.SecKillOrderChangeEvent;
import com.android.horoy.horoycommunity.model.SecKillOrderInfoResp;
import com.android.horoy.horoycommunity.model.SecKillPayChannelResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.PayUtil;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.dialog.PayChannelDialog;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.fragment.BaseWebFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.MImageView;
import com.velriria.horoysdk.util.CharSequenceUtils;
import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ZXingUtils;

import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.fragment_sk_my_order_info)
@Title("订单详情")
public class SKMyOrderInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * AspectJ static join point describing startAct; it is built once during class initialisation
     * and shared by every startAct call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SKMyOrderInfoFragment.java", SKMyOrderInfoFragment.class);
        // The modifier string "9" is the Java flag sum public (1) plus static (8), matching
        // startAct's declaration; the argument types and names must stay in step with startAct's
        // parameters.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startAct",
                "com.android.horoy.horoycommunity.fragment.SKMyOrderInfoFragment",
                "android.content.Context:java.lang.String", "act:orderId", "", "void"), 126);
    }

    @BindView(R.id.tv_shop_name) TextView tv_shop_name;
    @BindView(R.id.bt_phone) TextView bt_phone;
    @BindView(R.id.tv_status) TextView tv_status;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_sku) TextView tv_sku;
    @BindView(R.id.tv_count) TextView tv_count;
    @BindView(R.id.tv_amount) TextView tv_amount;
    @BindView(R.id.iv_image) MImageView iv_image;
    @BindView(R.id.tv_info) TextView tv_info;
    @BindView(R.id.layout_bottom) LinearLayout layout_bottom;
    @BindView(R.id.bt_check_logistics) TextView bt_check_logistics;
    @BindView(R.id.bt_cancel_order) ButtonBgUi bt_cancel_order;
    @BindView(R.id.bt_confirm_take_delivery) ButtonBgUi bt_confirm_take_delivery;
    @BindView(R.id.bt_pay) ButtonBgUi bt_pay;

    @BindView(R.id.iv_use_type) ImageView iv_use_type;
    @BindView(R.id.tv_use_type_str) TextView tv_use_type_str;
    @BindView(R.id.iv_addr) ImageView iv_addr;
    @BindView(R.id.tv_addr_str) TextView tv_addr_str;

    @BindView(R.id.layout_qr_code) RelativeLayout layout_qr_code;
    @BindView(R.id.tv_qr_code_use) TextView tv_qr_code_use;
    @BindView(R.id.tv_qr_title) TextView tv_qr_title;
    @BindView(R.id.iv_qr_code) MImageView iv_qr_code;
    @BindView(R.id.tv_qr_code_time) TextView tv_qr_code_time;

    @BindView(R.id.tv_total_amount) TextView tv_total_amount;
    @BindView(R.id.tv_should_pay_amount) TextView tv_should_pay_amount;
    @BindView(R.id.tv_pay_amount) TextView tv_pay_amount;

    @BindView(R.id.layout_verify) LinearLayout layout_verify;
    @BindView(R.id.tv_service_type) TextView tv_service_type;
    @BindView(R.id.tv_verify_addr) TextView tv_verify_addr;

    @BindView(R.id.layout_delivery) LinearLayout layout_delivery;
    @BindView(R.id.iv_delivery) ImageView iv_delivery;
    @BindView(R.id.tv_user_info) TextView tv_user_info;
    @BindView(R.id.iv_addr_delivery) ImageView iv_addr_delivery;
    @BindView(R.id.tv_use_type_delivery) TextView tv_use_type_delivery;
    @BindView(R.id.tv_delivery_addr) TextView tv_delivery_addr;
    @BindView(R.id.tv_delivery_num) TextView tv_delivery_num;

    /**
     * Injected launch argument; every server request here and the analytics event key depend on
     * it.
     */
    @Extra String orderId;

    /**
     * Null until the first successful load, which is why every action method returns early while
     * it is null; each reload replaces it.
     */
    SecKillOrderInfoResp.Subscribes subscribeInfo;
    final TimeUtils.TimeFormat timeFormat = TimeUtils.TimeFormat.YYYY_MM_DD_HH_MM_SS;

    /**
     * Both prefixes start empty and are overwritten by each successful load; the order id or
     * delivery number is appended to them when they are used.
     */
    String qrCodeUrl = "";
    String expressUrl = "";

    // The launch itself is woven in by StarterAspect for @Starter methods.
    @Starter
    public static void startAct(Context act, String orderId) {
        try {
            // Packages the two call arguments into a join point so StarterAspect's around advice
            // can read them.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, act, orderId);
            StarterAspect aspect = StarterAspect.aspectOf();
            // The element order (context, orderId, join point) matches the parameters of
            // startAct_aroundBody0, which the closure calls if the advice proceeds.
            Object[] state = {act, orderId, point};
            aspect.aroundStarter(new SKMyOrderInfoFragment$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // Lets any Throwable from the advice, checked or not, escape a method that declares
            // none; the throw keyword only satisfies Java's return rules, since rethrow$ never
            // returns normally.
            throw rethrow$(thrown);
        }
    }

    /**
     * Proceed target of the around advice; it has no body, so anything startAct achieves comes
     * from StarterAspect alone.
     */
    static final void startAct_aroundBody0(Context act, String orderId, JoinPoint point) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records an analytics event whose key embeds the order id, e.g. "my_order_info_42" for
        // orderId "42", before the first load starts.
        MobClick.recordEvent("my_order_info_" + orderId);
        loadOrderInfo();
    }

    @OnClick({R.id.bt_phone, R.id.bt_cancel_order, R.id.bt_pay, R.id.bt_confirm_take_delivery, R.id.bt_check_logistics})
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.bt_pay: {
                pay();
            } break;
            case R.id.bt_cancel_order: {
                new AlertDialog(getActivity()).setContent("确定取消订单吗？").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOrder();
                    }
                }).setNegativeButton("取消", null)
                .show();
            } break;
            case R.id.bt_confirm_take_delivery: {
                new AlertDialog(getActivity()).setContent("确认收货吗？").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmReceipt();
                    }
                }).setNegativeButton("取消", null)
                .show();
            } break;
            case R.id.bt_phone: {
                // Before the first successful load there is no service number, so the tap does
                // nothing.
                if(null != subscribeInfo) {
                    ContextUtils.callPhone(subscribeInfo.serviceMobile);
                }
            } break;
            case R.id.bt_check_logistics: {
                // The button is only made visible when the button code contains "3", which
                // refreshOrderView sets after a load, so subscribeInfo is filled by the time this
                // runs.
                BaseWebFragment.start(getActivity(), expressUrl + subscribeInfo.deliveryNo, "查看物流");
            } break;
            // bt_reload is not in the @OnClick list; it reaches here only when something else
            // routes a click to this listener, such as the error view, which receives this
            // fragment in loadStatusView.showError.
            case R.id.bt_reload: {
                loadOrderInfo();
            } break;
        }
    }

    private void loadOrderInfo() {
        // The dialog is dismissed in onAfter, which runs after both success and error, so it never
        // stays up after a request ends.
        loadDialog.show();
        HttpApi.getSecKillOrderInfo(this, orderId, new ToErrorCallback<SecKillOrderInfoResp>() {
            @Override
            public void onSuccess(@NonNull SecKillOrderInfoResp resp) {
                // The three fields are stored before refreshOrderView because it reads them all,
                // including the QR prefix for status "23".
                qrCodeUrl = resp.result.qrcodeUrl;
                expressUrl = resp.result.expressUrl;
                subscribeInfo = resp.result.orderInfo.subscribes;
                refreshOrderView();
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                // On failure the earlier subscribeInfo and view contents are kept, and the error
                // state is shown with this fragment as its click listener.
                loadStatusView.showError(SKMyOrderInfoFragment.this);
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    private void refreshOrderView() {
        // Guards the case where the response carried no subscribes record.
        if(null == subscribeInfo) return;
        List<SecKillOrderInfoResp.OrderSku> orderSkuLst = subscribeInfo.orderProductInfo.orderSkuLst;
        // Only the first SKU and its first image are shown; an order whose SKU or image list is
        // empty makes get(0) throw here or at the image load.
        SecKillOrderInfoResp.OrderSku sku = orderSkuLst.get(0);
        tv_status.setText(subscribeInfo.getStatusStr());
        tv_shop_name.setText(subscribeInfo.serviceName);
        ImageLoader.load(this, sku.img.get(0).natrualPath, iv_image);
        tv_name.setText(sku.productName);
        tv_sku.setText(sku.specName);
        tv_count.setText("x" + sku.num);
        tv_amount.setText("¥ " + StringUtils.formatAmount(subscribeInfo.orderFee));

        // A time of 0 means not set and yields an empty string instead of a formatted date; e.g.
        // an unpaid order shows a blank payment time.
        String createTimeStr = subscribeInfo.createTime == 0 ? "" : TimeUtils.formatTime(subscribeInfo.createTime, timeFormat);
        String payTimeStr = subscribeInfo.payTime == 0 ? "" : TimeUtils.formatTime(subscribeInfo.payTime, timeFormat);

        // Service type "ST003" shows the verification block with a verification time line; "ST001"
        // shows the delivery block. Any other type changes neither tv_info nor the block
        // visibility.
        if("ST003".equals(subscribeInfo.serviceType)) {
            //验证码订单
            String verifyTimeStr = subscribeInfo.serviceTime == 0 ? "" : TimeUtils.formatTime(subscribeInfo.serviceTime, timeFormat);
            tv_info.setText("订单编号：      " + subscribeInfo.subscribeCode
                    + "\n下单时间：      " + createTimeStr
                    + "\n支付方式：      " + subscribeInfo.getPayChannelStr()
                    + "\n支付时间：      " + payTimeStr
                    + "\n核销时间：      " + verifyTimeStr);

            layout_verify.setVisibility(View.VISIBLE);
            layout_delivery.setVisibility(View.GONE);
            tv_service_type.setText(subscribeInfo.serviceTypeName);
            tv_verify_addr.setText(subscribeInfo.serviceAddr);
        }

        if("ST001".equals(subscribeInfo.serviceType)) {
            tv_info.setText("订单编号：      " + subscribeInfo.subscribeCode
                    + "\n下单时间：      " + createTimeStr
                    + "\n支付方式：      " + subscribeInfo.getPayChannelStr()
                    + "\n支付时间：      " + payTimeStr);

            layout_verify.setVisibility(View.GONE);
            layout_delivery.setVisibility(View.VISIBLE);
            // The span range 0 to 5 covers exactly the five-character label "配送方式：" so only the
            // label takes the gray colour; the same holds for "快递单号：" below.
            tv_use_type_delivery.setText(CharSequenceUtils.createColorSpanText("配送方式：" + "物流快递  " + subscribeInfo.deliveryName, R.color.text_gray, 0, 5));
            tv_delivery_num.setText(CharSequenceUtils.createColorSpanText("快递单号：" + subscribeInfo.deliveryNo, R.color.text_gray, 0, 5));
            tv_user_info.setText(subscribeInfo.contactName + "  " + subscribeInfo.contactTel);
            tv_delivery_addr.setText(subscribeInfo.endAddr);
        }

        tv_total_amount.setText("¥ " + StringUtils.formatAmount(subscribeInfo.orderFee));
        tv_should_pay_amount.setText("¥ " + StringUtils.formatAmount(subscribeInfo.orderFee));
        // The paid amount stays blank while the order still awaits payment; the total and payable
        // amounts always show orderFee.
        tv_pay_amount.setText(subscribeInfo.isToPay() ? "" : "¥ " + StringUtils.formatAmount(subscribeInfo.orderFee));

        if("23".equals(subscribeInfo.subscribeStatusex)) {
            layout_qr_code.setVisibility(View.VISIBLE);
            iv_qr_code.setVisibility(View.VISIBLE);
            tv_qr_code_time.setVisibility(View.VISIBLE);

            // The QR content is the stored prefix followed by the order id, rendered at a size of
            // 800, and window brightness is maximised so a scanner can read the screen.
            iv_qr_code.setImageBitmap(ZXingUtils.createQrBitmap(qrCodeUrl + subscribeInfo.id, 800));
            DeviceUtils.setMaxBrightness(getActivity().getWindow());
        }
        else {
            layout_qr_code.setVisibility(View.GONE);
        }

        // The button code is a string of digits, one per action: 1 cancel, 2 pay, 3 logistics, 4
        // confirm receipt, 5 QR code. Later checks overwrite earlier ones, so status decides over
        // the to-pay flag; e.g. status "31" that is not to-pay gives "34", showing logistics and
        // confirm receipt. Digit 5 has no button among the four below.
        subscribeInfo.btns = "";
        if(subscribeInfo.isToPay()) {
            subscribeInfo.btns = "12"; //取消订单 支付
        }
        if("31".equals(subscribeInfo.subscribeStatusex)) {
            subscribeInfo.btns = "34"; //查看物流 确认收货
        }
        if("23".equals(subscribeInfo.subscribeStatusex)) {
            subscribeInfo.btns = "5"; //二维码
        }
        if("5".equals(subscribeInfo.subscribeStatusex)) {
            subscribeInfo.btns = "";
        }
        if("2".equals(subscribeInfo.subscribeStatusex)) {
            subscribeInfo.btns = "";
        }

        // Each button is shown only if its digit appears in the code, so an empty code, as for
        // statuses "5" and "2", hides all four.
        bt_check_logistics.setVisibility(subscribeInfo.btns.contains("3") ? View.VISIBLE : View.GONE);
        bt_cancel_order.setVisibility(subscribeInfo.btns.contains("1") ? View.VISIBLE : View.GONE);
        bt_confirm_take_delivery.setVisibility(subscribeInfo.btns.contains("4") ? View.VISIBLE : View.GONE);
        bt_pay.setVisibility(subscribeInfo.btns.contains("2") ? View.VISIBLE : View.GONE);
    }

    private void cancelOrder() {
        if(null == subscribeInfo) return;
        loadDialog.show();
        // Cancels by order id; on success it posts a stock-changed event for other listeners and
        // reloads this view to show the new status.
        HttpApi.secKillCancelOrder(this, subscribeInfo.id, "1", new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel resp) {
                To.showInfo("订单取消成功");
                EventBus.getDefault().post(new SecKillOrderChangeEvent().markStockChanged());
                loadOrderInfo();
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    private void confirmReceipt() {
        if(null == subscribeInfo) return;
        loadDialog.show();
        // Same flow as cancelOrder, but the event is marked as a status change instead of a stock
        // change.
        HttpApi.secKillConfirmReceived(this, subscribeInfo.id, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel resp) {
                To.showInfo("确认收货成功");
                EventBus.getDefault().post(new SecKillOrderChangeEvent().markStatusChanged());
                loadOrderInfo();
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    private void pay() {
        if(null == subscribeInfo) return;
        loadDialog.show();
        // Fetches the payment channels available for the order's service code, then lets the user
        // choose one in PayChannelDialog.
        HttpApi.secKillOrderPayChannel(this, subscribeInfo.serviceCode, new ToErrorCallback<SecKillPayChannelResp>() {
            @Override
            public void onSuccess(@NonNull SecKillPayChannelResp resp) {
                new PayChannelDialog(getActivity(), new PayChannelDialog.Callback() {
                    @Override
                    public void onSubmit(String payChannel, int biz, String extraJson) {
                        payWithChannel(payChannel);
                    }

                    @Override
                    public void onCancel() {
                        // Dismissing the channel dialog clears any pending payment through
                        // PayUtil, so an earlier attempt is not carried forward.
                        PayUtil.cancelPendingPay(getActivity());
                    }
                }, resp.result)
                .show();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // The load dialog closes when the channel request finishes, before the user picks
                // a channel; payWithChannel shows it again.
                loadDialog.dismiss();
            }
        });
    }

    private void payWithChannel(String payChannel) {
        loadDialog.show();
        // The fee is passed twice as text built from orderFee, along with the order code and
        // description; subscribeInfo is not null-checked here because this runs only from the
        // dialog opened by pay, after its own check.
        PayUtil.pay(getActivity(), payChannel, "3", "2", subscribeInfo.orderFee + "", subscribeInfo.orderFee + "", subscribeInfo.subscribeCode, subscribeInfo.desc, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel model) {
                // On success PayUtil records the order id and fee as the pending order; this view
                // is not reloaded here.
                PayUtil.setPendingOrder(subscribeInfo.id, subscribeInfo.orderFee);
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecKillOrderChangeEvent(SecKillOrderChangeEvent event) {
        // Any order change event, including those this fragment posts itself, re-fetches the order
        // on the main thread, so the view always reflects server state.
        loadOrderInfo();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Casts to the inferred type parameter, which Java erases at runtime, so the original
        // Throwable is thrown unchanged with no wrapping.
        throw (T) thrown;
    }
}
