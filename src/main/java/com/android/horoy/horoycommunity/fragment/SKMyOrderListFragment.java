/*
 * Shows one tab of the user's seckill orders as a paged list, filtered by the list type passed in
 * as an extra. loadData fetches a page, and onDataLoaded starts a one-second countdown for each
 * unpaid order. The base list then binds rows through convert and bindOrderItem, which register
 * each unpaid row's time view in payTimeViews so that timer ticks can update it. Row buttons lead
 * to cancel, pay, logistics, receipt, QR code and comment actions, and cancel and receipt post a
 * SecKillOrderChangeEvent that makes subscribed lists refresh. Timers and the view map are cleared
 * on a first-page load and when the view is destroyed.
 */
package com.android.horoy.horoycommunity.fragment;

import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.SKCommentCreateEvent;
import com.android.horoy.horoycommunity.event.SecKillOrderChangeEvent;
import com.android.horoy.horoycommunity.model.SecKillOrderListResp;
import com.android.horoy.horoycommunity.model.SecKillPayChannelResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.PayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.dialog.PayChannelDialog;
import com.velriria.horoysdk.framework.dialog.QrCodeDialog;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.fragment.BaseWebFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.DividerDecoration;
import com.velriria.horoysdk.util.CharSequenceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ItemLayout(R.layout.item_sk_my_order)
public class SKMyOrderListFragment extends BaseListFragment {

    /**
     * Declares no members or retention, so it only labels the parameter and field it is placed on
     * and checks nothing.
     */
    public @interface ListType {
    }

    /**
     * Static join point for getInstance's execution, filled once in ajc$preClinit and reused by
     * every getInstance call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Sent as the filter with each list request; the index screen passes "1", "21", "31", "23", or
     * "" for its all-orders tab.
     */
    @Extra
    @ListType
    String listType;

    /**
     * Holds every started timer so that a reload or view teardown can cancel them all; otherwise
     * old timers would keep ticking and call onRefresh when they finish.
     */
    List<CountDownTimer> countDownTimers = new ArrayList<>();

    /**
     * Keyed by order so a timer tick can find the row currently showing that order; rebuilt when
     * the list is replaced, since rows are rebound.
     */
    Map<SecKillOrderListResp.SecKillOrder, TextView> payTimeViews = new HashMap<>();

    /**
     * Prefix for QR code content, with the order id appended. It is replaced by each successful
     * page response and stays empty until one arrives.
     */
    String qrCodeUrl = "";

    /**
     * Prefix for the logistics page address, with the order's delivery number appended. It is set
     * the same way as qrCodeUrl.
     */
    String expressUrl = "";

    static {
        // Runs when the class loads, so ajc$tjp_0 is set before any getInstance call can use it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SKMyOrderListFragment.java", SKMyOrderListFragment.class);
        // Describes getInstance as a public static method taking one String named listType and
        // returning this fragment type.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getInstance",
                        "com.android.horoy.horoycommunity.fragment.SKMyOrderListFragment", "java.lang.String", "listType", "",
                        "com.android.horoy.horoycommunity.fragment.SKMyOrderListFragment"), 83);
    }

    /**
     * Packs the list type and a fresh join point into an AjcClosure1 and lets
     * StarterAspect.aroundStarter produce the fragment; the cast assumes the advice returns an
     * SKMyOrderListFragment.
     */
    @Starter
    public static SKMyOrderListFragment getInstance(@ListType String listType) {
        try {
            // The this and target arguments are null because getInstance is static.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, listType);
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] args = {listType, point};
            // the instance is built by StarterAspect around the original body
            return (SKMyOrderListFragment) aspect.aroundStarter(new SKMyOrderListFragment$AjcClosure1(args)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            // Anything the advice throws, checked or not, leaves through rethrow$ unchanged rather
            // than being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void init() {
        super.init();

        // The title bar is hidden because the hosting index screen shows its own title above the
        // tabs.
        titleView.setVisibility(View.GONE);
        recyclerView.addItemDecoration(new DividerDecoration());
    }

    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull Object data) {
        showOrderDetail(adapter, view, (SecKillOrderListResp.SecKillOrder) data);
    }

    @Override
    protected void onChildClicked(BaseQuickAdapter adapter, View view, @NonNull Object data) {
        onOrderButtonClick(adapter, view, (SecKillOrderListResp.SecKillOrder) data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Timers keep references to orders and find views through payTimeViews, so both are
        // cleared with the view; otherwise ticks would keep writing into detached TextViews.
        cancelCountDowns();
        payTimeViews.clear();
    }

    /**
     * Opens the detail screen using only the order id. It is protected, so a subclass can replace
     * it while receiving the same adapter and view.
     */
    protected void showOrderDetail(BaseQuickAdapter adapter, View view, @NonNull SecKillOrderListResp.SecKillOrder order) {
        SKMyOrderInfoFragment.startAct(getActivity(), order.id);
    }

    /**
     * Dispatches on the clicked child's id. Cancel and confirm-receipt first ask for confirmation
     * in an AlertDialog, while pay, logistics, QR code and comment act at once; any other id does
     * nothing.
     */
    protected void onOrderButtonClick(BaseQuickAdapter adapter, View view, @NonNull SecKillOrderListResp.SecKillOrder order) {
        switch (view.getId()) {
            case R.id.bt_cancel_order: {
                new AlertDialog(getContext()).setTitle("确定取消订单吗？").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(order);
                    }
                }).show();
                break;
            }
            case R.id.bt_pay: {
                payOrder(order);
                break;
            }
            case R.id.bt_check_logistics: {
                // If no page response has set expressUrl yet, the address is just the delivery
                // number.
                BaseWebFragment.start(getActivity(), expressUrl + order.deliveryNo, "查看物流");
                break;
            }
            case R.id.bt_confirm_take_delivery: {
                new AlertDialog(getContext()).setTitle("确认收货吗？").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmReceipt(order);
                    }
                }).show();
                break;
            }
            case R.id.bt_verify_qr_code: {
                // The QR code encodes qrCodeUrl followed by the order id, under a hint telling the
                // user to show it to the merchant.
                new QrCodeDialog(getActivity()).showWithContent("", "向商家出示二维码即可消费", qrCodeUrl + order.id);
                break;
            }
            case R.id.bt_comment: {
                SKCommentCreateFragment.startAct(getActivity(), order.id);
                break;
            }
        }
    }

    @Override
    protected void loadData(final int page) {
        // Requests one page of pageSize orders for this tab's listType. Page numbering starts at
        // 1, which the first-page check below relies on.
        HttpApi.getSecKillOrderList(this, page, pageSize, listType, new ToErrorCallback<SecKillOrderListResp>() {
            @Override
            public void onSuccess(@NonNull SecKillOrderListResp resp) {
                // A first page replaces the list, so its timers and rows go; later pages add to them.
                if (page == 1) {
                    cancelCountDowns();
                    payTimeViews.clear();
                }
                // Both prefixes take the values from the latest response, whichever page it was.
                qrCodeUrl = resp.result.qrcodeUrl;
                expressUrl = resp.result.expressUrl;
                onDataLoaded(resp.result.orderList);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception error, int id) {
                super.onError(call, error, id);
                // onLoadMoreError is called on every failure, whatever the page number, after the
                // base error handling has run.
                onLoadMoreError();
            }
        });
    }

    /**
     * Timers for the loaded orders start before the adapter binds, so bindOrderItem fills the map
     * with the new rows' views.
     */
    @Override
    protected void onDataLoaded(@Nullable List data) {
        startCountDowns(data);
        super.onDataLoaded(data);

        // The root relayout is posted, so it runs on a later pass of the main loop, after
        // super.onDataLoaded has updated the adapter.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                rootView.requestLayout();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final Object object) {
        // The cast assumes every list item is a SecKillOrder, since onDataLoaded receives the
        // response's orderList.
        SecKillOrderListResp.SecKillOrder order = (SecKillOrderListResp.SecKillOrder) object;

        bindOrderItem(helper, order);
    }

    protected void bindOrderItem(BaseViewHolder helper, SecKillOrderListResp.SecKillOrder order) {

        // An order without SKU entries returns before any view is set, so its row's texts, buttons
        // and timer mapping are left untouched.
        if (order.orderProductInfo == null || order.orderProductInfo.orderSkuLst == null || order.orderProductInfo.orderSkuLst.size() == 0) {
            return;
        }

        // Only the first SKU is shown; when it has no images, an empty path is passed to
        // ImageLoader.
        SecKillOrderListResp.OrderInfo info = order.orderProductInfo.orderSkuLst.get(0);
        ImageLoader.load(this, info.img != null && info.img.size() != 0 ? info.img.get(0).natrualPath : "", (ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_shop_name, info.serviceName);
        helper.setText(R.id.tv_status, order.getStatusStr());
        helper.setText(R.id.tv_name, info.productName);
        helper.setText(R.id.tv_sku, info.specName);
        helper.setText(R.id.tv_count, "x" + info.num);
        String moneyStr = StringUtils.formatAmount(order.orderFee);
        // Only the formatted amount inside the label gets the absolute text size of 16.
        helper.setText(R.id.tv_amount, CharSequenceUtils.createAbsoluteSizeText("订单金额：¥ " + moneyStr, moneyStr, 16));
        // A negative remaining time gives empty text, while zero still shows a formatted clock;
        // setGone then shows the view only for unpaid orders.
        helper.setText(R.id.tv_leftover_pay_time, order.remainingPayTime >= 0 ? "剩余支付时间：" + TimeUtils.formatClock(order.remainingPayTime) : "");
        helper.setGone(R.id.tv_leftover_pay_time, order.isToPay());
        TextView payTimeView = helper.getView(R.id.tv_leftover_pay_time);
        // Rows are recycled, so this view may still be mapped to the order it showed before, and
        // removing that entry stops the old order's timer from writing here. Because each bind
        // removes before it puts, a view is mapped to at most one order.
        payTimeViews.values().remove(payTimeView);
        if (order.isToPay()) {
            payTimeViews.put(order, payTimeView);
        }

        helper.addOnClickListener(R.id.bt_cancel_order);
        helper.addOnClickListener(R.id.bt_pay);
        helper.addOnClickListener(R.id.bt_check_logistics);
        helper.addOnClickListener(R.id.bt_confirm_take_delivery);
        helper.addOnClickListener(R.id.bt_verify_qr_code);
        helper.addOnClickListener(R.id.bt_comment);

        // 按钮编号：1 取消订单，2 去支付，3 查看物流，4 确认收货，5 查看核销码，6 评价

        order.btns = "";

        if (order.isToPay()) {
            order.btns = "12";
        }

        if ("31".equals(order.subscribeStatus)) {
            order.btns = "34";
        }

        if ("23".equals(order.subscribeStatus)) {
            order.btns = "5";
        }

        if ("5".equals(order.subscribeStatus)) {
            order.btns = "";
        }

        if ("4".equals(order.subscribeStatus)) {
            order.btns = "1".equals(order.commentStatus) ? "6" : "";
        }


        // Each digit present in btns shows its button; every button whose digit is absent is
        // hidden.
        helper.setGone(R.id.bt_cancel_order, order.btns != null && order.btns.contains("1"));
        helper.setGone(R.id.bt_pay, order.btns != null && order.btns.contains("2"));
        helper.setGone(R.id.bt_check_logistics, order.btns != null && order.btns.contains("3"));
        helper.setGone(R.id.bt_confirm_take_delivery, order.btns != null && order.btns.contains("4"));
        helper.setGone(R.id.bt_verify_qr_code, order.btns != null && order.btns.contains("5"));
        helper.setGone(R.id.bt_comment, order.btns != null && order.btns.contains("6"));

    }

    /**
     * Sends the cancel with a fixed second argument "1". On success it posts a stock-changed event
     * that subscribed lists answer with refresh; onAfter hides the loading dialog this method
     * opened.
     */
    private void cancelOrder(SecKillOrderListResp.SecKillOrder order) {
        loadDialog.show();
        HttpApi.secKillCancelOrder(this, order.id, "1", new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel resp) {
                EventBus.getDefault().post(new SecKillOrderChangeEvent().markStockChanged());
                To.showInfo("操作成功");
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Works like cancelOrder but posts a status-changed event, which also triggers refresh in
     * subscribed lists.
     */
    private void confirmReceipt(SecKillOrderListResp.SecKillOrder order) {
        loadDialog.show();
        HttpApi.secKillConfirmReceived(this, order.id, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel resp) {
                EventBus.getDefault().post(new SecKillOrderChangeEvent().markStatusChanged());
                To.showInfo("确认收货成功");
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Only unpaid orders with time left get a timer; existing timers are cancelled when the list is
     * replaced, so a reload never leaves two timers on one order.
     */
    private void startCountDowns(List<SecKillOrderListResp.SecKillOrder> orders) {
        if (orders == null) {
            return;
        }

        for (final SecKillOrderListResp.SecKillOrder order : orders) {
            if (!order.isToPay() || order.remainingPayTime <= 0) {
                continue;
            }

            // The remaining time is the timer's total and the interval is 1000, so the value is
            // taken as milliseconds; for example, 90000 gives about ninety ticks, one per second.
            CountDownTimer timer = new CountDownTimer(order.remainingPayTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Writing the time back to the order lets a later rebind show the current
                    // value instead of the one from the response.
                    order.remainingPayTime = millisUntilFinished;
                    // The view is looked up on each tick because the row may have been rebound to
                    // another order or not bound yet; with no view, nothing is drawn.
                    TextView textView = payTimeViews.get(order);
                    if (textView != null) {
                        textView.setText("剩余支付时间：" + TimeUtils.formatClock(order.remainingPayTime));
                    }
                }

                @Override
                public void onFinish() {
                    // When the payment window runs out, the list reloads so that the order's new
                    // status is fetched.
                    onRefresh();
                }
            };

            timer.start();
            countDownTimers.add(timer);

        }
    }

    /**
     * Stops every timer and empties the list, so only timers started afterwards are tracked.
     */
    private void cancelCountDowns() {
        for (CountDownTimer timer : countDownTimers) {
            timer.cancel();
        }

        countDownTimers.clear();
    }

    /**
     * Fetches the pay channels for the order's service code, then shows a PayChannelDialog.
     * Submitting pays through payWithChannel with the service code the dialog returns, and
     * cancelling calls PayUtil.cancelPendingPay. The loading dialog here covers only the channel
     * request.
     */
    private void payOrder(@NonNull final SecKillOrderListResp.SecKillOrder order) {
        loadDialog.show();

        HttpApi.secKillOrderPayChannel(this, order.serviceCode, new ToErrorCallback<SecKillPayChannelResp>() {
            @Override
            public void onSuccess(@NonNull SecKillPayChannelResp resp) {
                new PayChannelDialog(getActivity(), new PayChannelDialog.Callback() {
                    @Override
                    public void onSubmit(String serviceCode, int bankId, String upToPerson) {
                        payWithChannel(order, serviceCode);
                    }

                    @Override
                    public void onCancel() {
                        PayUtil.cancelPendingPay(getActivity());
                    }
                }, resp.result).show();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                loadDialog.dismiss();
            }
        });
    }

    private void payWithChannel(SecKillOrderListResp.SecKillOrder order, String serviceCode) {
        loadDialog.show();
        // The order fee is passed as text twice, once for each amount argument. After a successful
        // pay call, the order id and fee are stored as pending in PayUtil.
        PayUtil.pay(getActivity(), serviceCode, "3", "2", order.orderFee + "", order.orderFee + "", order.subscribeCode, order.description, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel resp) {
                PayUtil.setPendingOrder(order.id, order.orderFee);
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSKCommentCreateEvent(SKCommentCreateEvent event) {
        // Only the all-orders tab, with an empty list type, reloads after a comment is created.
        if (("").equals(listType)) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecKillOrderChangeEvent(SecKillOrderChangeEvent event) {
        // Any order change event, whether posted by this fragment or another, reloads this tab.
        refresh();
    }

    static final SKMyOrderListFragment createInstance(String listType, JoinPoint point) {
        return null;
    }

    /**
     * Throwing through the erased type variable T lets any Throwable pass without being declared.
     * The method never returns normally; its RuntimeException return type only lets callers write
     * throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
