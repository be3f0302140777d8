/*
 * Lists the coupons of one session that has an open time, above a header that can count down to
 * that time and a row that cycles through users who took coupons. loadData asks the server for
 * sessions and keeps the first one in secKillInfo. That one object then drives the header title
 * and timer, every item's buy button, the reminder request and the user row. When the timer
 * finishes, or when a CouponTakeEvent is posted, refresh reloads everything. Instances come from
 * getInstance, which routes listType through StarterAspect and CreateFragmentClosure.
 */
package com.android.horoy.horoycommunity.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.CouponTakeEvent;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.SKCouponListResp;
import com.android.horoy.horoycommunity.model.SKCouponTakeUsersResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.view.SKUserFilpper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.util.CharSequenceUtils;
import com.velriria.horoysdk.util.CollectionUtil;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 秒杀卷列表
 */
@ItemLayout(R.layout.item_sk_coupon)
public class SKCouponListFragment extends BaseListFragment {

    /**
     * Static description of the getInstance join point, built once in the static initializer and
     * reused on every getInstance call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @Extra
    @ListType
    int listType;

    /**
     * Each path that makes a new timer or leaves the page cancels the previous one first, so old
     * timers stop before a new one runs.
     */
    CountDownTimer countDownTimer;
    /**
     * Added as the second header in init and kept GONE until updateTakeUsers has users to show.
     */
    SKUserFilpper userFlipper;
    /**
     * First session of the last non-empty response; bindCouponItem, updateHeaderTime, onClick and
     * updateTakeUsers all read it.
     */
    SKCouponListResp.SecKillModel secKillInfo;

    @Nullable
    @BindView(R.id.layout_container)
    View layout_header_container;
    @Nullable
    @BindView(R.id.tv_header_title)
    TextView tv_header_title;
    @Nullable
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @Nullable
    @BindView(R.id.tv_min)
    TextView tv_min;
    @Nullable
    @BindView(R.id.tv_sec)
    TextView tv_sec;
    @Nullable
    @BindView(R.id.bt_set_remind)
    TextView bt_set_remind;
    @Nullable
    @BindView(R.id.layout_countdown_time)
    ViewGroup layout_countdown_time;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SKCouponListFragment.java", SKCouponListFragment.class);
        // Records getInstance as a method-execution join point, with its int parameter listType
        // and its return type, for later use by Factory.makeJP.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getInstance",
                        "com.android.horoy.horoycommunity.fragment.SKCouponListFragment", "int", "listType", "",
                        "com.android.horoy.horoycommunity.fragment.SKCouponListFragment"), 104);
    }

    // 实例由 StarterAspect 通过切面创建
    @Starter
    public static SKCouponListFragment getInstance(@ListType int listType) {
        try {
            // The join point carries the boxed listType as its only argument, and no this or
            // target, because getInstance is static.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, Conversions.intObject(listType));
            StarterAspect aspect = StarterAspect.aspectOf();
            // CreateFragmentClosure.run reads this array back by position, so the order listType,
            // then join point, must match it.
            Object[] args = {Conversions.intObject(listType), point};
            return (SKCouponListFragment) aspect.aroundStarter(new CreateFragmentClosure(args)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect throws, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // getInstance 的原始方法体
    static final SKCouponListFragment createFragment(int listType, JoinPoint point) {
        // Called from CreateFragmentClosure.run with the unboxed listType.
        return null;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the Throwable is thrown unchanged. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    @Override
    protected int getPageSize() {
        // 不需要分页
        return Integer.MAX_VALUE;
    }

    @Override
    protected void init() {
        super.init();
        // Inflated with recyclerView as the parent for layout params but not attached, because the
        // adapter adds it as a header.
        titleView.setVisibility(View.GONE);
        // 头部视图
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_sk_coupon_list, recyclerView, false);
        // Binds the header fields before anything uses them; updateHeaderTime and
        // refreshCountdownText read these views after the first load.
        ButterKnife.bind(this, header);
        adapter.addHeaderView(header);

        // 轮播用户
        userFlipper = new SKUserFilpper(getActivity());
        userFlipper.setVisibility(View.GONE);
        adapter.addHeaderView(userFlipper);
        ViewUtils.setMargins(userFlipper, DensityUtils.horizontalSpace, 0, DensityUtils.horizontalSpace, 0);
        userFlipper.setPadding(DensityUtils.horizontalSpace, DensityUtils.verticalSpace, DensityUtils.horizontalSpace, DensityUtils.verticalSpace);
    }

    @Override
    public void onRefresh() {
        // Stops the running countdown before reloading; updateHeaderTime starts a new one once the
        // new data arrives.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onRefresh();
    }

    @Override
    protected void loadData(int page) {
        // The fixed arguments go to the server as given, and listType is turned into its decimal
        // string, for example 1 becomes "1".
        HttpApi.getSKCouponList(this,
                "1", "1",
                ProjectManager.getInstance().getSelectedProjectCode(), "2",
                listType + "", "",
                new ToErrorCallback<SKCouponListResp>() {
                    @Override
                    public void onSuccess(@NonNull SKCouponListResp model) {
                        // A null or empty session list is passed on as null, and secKillInfo keeps
                        // its earlier value.
                        if (model.result == null || model.result.size() == 0) {
                            onDataLoaded(null);
                            return;
                        }
                        // secKillInfo must be set before onDataLoaded, because binding each item
                        // reads secKillInfo.actStatus to style its buy button.
                        secKillInfo = model.result.get(0);
                        updateHeaderTime();
                        onDataLoaded(secKillInfo.killDetail);
                        // 更新顶部领取用户轮播
                        if (page == 1) {
                            updateTakeUsers();
                        }
                    }

                    @Override
                    public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                        super.onError(call, e, id);
                        // A failed request is reported to the base list as a load error, in
                        // addition to the default error handling.
                        onLoadMoreError();
                    }
                });
    }

    @Override
    @OnClick({R.id.bt_set_remind})
    @Optional
    public void onClick(View v) {
        super.onClick(v);
        // 提醒
        if (v.getId() == R.id.bt_set_remind) {
            // Uses the id and open time of the current session; the loading dialog shown here is
            // closed in onAfter.
            loadDialog.show();
            HttpApi.secKillStartRemind(this, secKillInfo.id, secKillInfo.openTime, new ToErrorCallback<BaseResultModel>() {
                @Override
                public void onSuccess(@NonNull BaseResultModel model) {
                    To.showInfo(model.desc);
                }

                @Override
                public void onAfter(int id) {
                    loadDialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull Object data) {
        // Item clicks and clicks on the buy button (registered in bindCouponItem) both open
        // SKCouponInfoFragment for the same coupon id.
        onCouponClick(adapter, view, (SKCouponListResp.CouponModel) data);
    }

    protected void onCouponClick(BaseQuickAdapter adapter, View view, @NonNull SKCouponListResp.CouponModel data) {
        SKCouponInfoFragment.startAct(getActivity(), data.id);
    }

    @Override
    protected void onChildClicked(BaseQuickAdapter adapter, View view, @NonNull Object data) {
        onCouponChildClick(adapter, view, (SKCouponListResp.CouponModel) data);
    }

    protected void onCouponChildClick(BaseQuickAdapter adapter, View view, @NonNull SKCouponListResp.CouponModel data) {
        SKCouponInfoFragment.startAct(getActivity(), data.id);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        bindCouponItem(holder, (SKCouponListResp.CouponModel) object);
    }

    protected void bindCouponItem(BaseViewHolder holder, SKCouponListResp.CouponModel data) {
        // view_bottom visibility depends on whether this item is the last one in items, compared
        // by reference rather than equals.
        holder.setGone(R.id.view_bottom, data == items.get(items.size() - 1));
        // 图片
        ImageLoader.load(this, data.courtesyCardImg, (ImageView) holder.getView(R.id.iv_image));
        // 名称
        holder.setText(R.id.tv_name, data.title);
        // 卷服务商的分数
        holder.setText(R.id.tv_score, StringUtils.formatOneDecimal(data.serviceScore) + "分");
        // 卡片提示信息
        holder.setText(R.id.tv_content, data.info);
        // 价格
        if (CCT001.equals(data.courtesyCardType)) {
            // Voucher price with an original price shows the amount after deduction, for example
            // originalPrice 50 and deductibleAmount 20 gives "¥ " plus the formatted 30. Without
            // an original price, only the deductible amount is shown.
            if (data.originalPrice > 0.0) {
                holder.setText(R.id.tv_price, CharSequenceUtils.createAbsoluteSizeText("¥ " + StringUtils.formatAmount(data.originalPrice - data.deductibleAmount), "¥ ", 13));
            } else {
                holder.setText(R.id.tv_price, CharSequenceUtils.createAbsoluteSizeText("¥ " + StringUtils.formatAmount(data.deductibleAmount), "¥ ", 13));
            }
        }
        if (CCT002.equals(data.courtesyCardType)) {
            // Discount cards show deductibleAmount followed by "折", with that suffix sized 13. A
            // type matching neither constant leaves tv_price untouched.
            holder.setText(R.id.tv_price, CharSequenceUtils.createAbsoluteSizeText(StringUtils.formatAmount(data.deductibleAmount) + "折", "折", 13));
        }
        // 原价
        holder.setText(R.id.tv_original_price, CharSequenceUtils.createAbsoluteSizeText("¥ " + StringUtils.formatAmount(data.originalPrice), "¥ ", 11));
        // Visibility follows whether originalPrice is non-zero, and the strike-through flag is set
        // on every bind.
        holder.setGone(R.id.tv_original_price, data.originalPrice != 0.0);
        ((TextView) holder.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // 是否热销标签
        ViewUtils.setCompoundDrawable((TextView) holder.getView(R.id.tv_score), "1".equals(data.isHotLabel) ? R.mipmap.ic_sk_coupon_hot : -1, ViewUtils.Direction.LEFT);
        // buy button
        ButtonBgUi bt_buy = holder.getView(R.id.bt_buy);
        // The button state comes from the whole session's actStatus, then from this coupon's
        // takeStatus. For any value not listed, no branch runs and the button keeps the text and
        // colours it already had.
        switch (secKillInfo.actStatus) {
            // 未开始未开始未开始未开始未开始未开始未开始未开始未开始未开始未开始未开始未开始未开始未开始
            case "1":
                bt_buy.setText("即将开抢");
                bt_buy.unableStrokeColor = ResourceUtils.getColor(R.color.text_black);
                bt_buy.unenableColor = ResourceUtils.getColor(R.color.white);
                bt_buy.unenableTextColor = ResourceUtils.getColor(R.color.text_black);
                bt_buy.setEnabled(false);
                break;
            // 正在开始正在开始正在开始正在开始正在开始正在开始正在开始正在开始正在开始正在开始正在开始正在开始
            case "2":
                switch (data.takeStatus) {
                    // 没领取
                    case "1":
                        // Sold out when no coupons are left (laveNnum zero or below). Otherwise
                        // the label shows the cost, for example useIntegral 100 gives "100积分", and
                        // 0 gives "免费领取".
                        if (data.laveNnum <= 0) {
                            bt_buy.setText("抢光了");
                            bt_buy.unableStrokeColor = ResourceUtils.getColor(R.color.text_black);
                            bt_buy.unenableColor = ResourceUtils.getColor(R.color.white);
                            bt_buy.unenableTextColor = ResourceUtils.getColor(R.color.text_black);
                            bt_buy.setEnabled(false);
                        } else {
                            // 证实可领取 耗费多少积分领取
                            bt_buy.setText(data.useIntegral == 0 ? "免费领取" : data.useIntegral + "积分");
                            int red = Color.parseColor("#FB5549");
                            bt_buy.strokeColor = red;
                            bt_buy.defaultColor = red;
                            bt_buy.currentTextColor = ResourceUtils.getColor(R.color.white);
                            bt_buy.pressedColor = 0;
                            bt_buy.pressedStrokeColor = red;
                            bt_buy.pressedTextColor = ResourceUtils.getColor(R.color.white);
                            bt_buy.setEnabled(true);
                        }
                        break;
                    // 已领取
                    case "2":
                        bt_buy.setText("已领取");
                        bt_buy.unableStrokeColor = ResourceUtils.getColor(R.color.text_black);
                        bt_buy.unenableColor = ResourceUtils.getColor(R.color.white);
                        bt_buy.unenableTextColor = ResourceUtils.getColor(R.color.text_black);
                        bt_buy.setEnabled(false);
                        break;
                }
                break;
            // 已结束已结束已结束已结束已结束已结束已结束已结束已结束已结束已结束已结束已结束已结束已结束已结束
            case "3":
                bt_buy.setText("已结束");
                bt_buy.unableStrokeColor = ResourceUtils.getColor(R.color.text_sub_gray);
                bt_buy.unenableColor = ResourceUtils.getColor(R.color.text_sub_gray);
                bt_buy.unenableTextColor = ResourceUtils.getColor(R.color.white);
                bt_buy.setEnabled(false);
                break;
        }
        // The colour fields set above only take effect after refreshBackground.
        bt_buy.refreshBackground();
        // Sends clicks on bt_buy to onChildClicked, whatever state the button shows.
        holder.addOnClickListener(R.id.bt_buy);
    }

    /**
     * 更新头部视图
     */
    private void updateTakeUsers() {
        // 仅第一类列表且正在进行时显示顶部的轮播
        if (listType != LIST_TYPE_HUNDRED_YEAR ||
                !"2".equals(secKillInfo.actStatus) ||
                secKillInfo == null ||
                CollectionUtil.isEmpty(secKillInfo.killDetail)) {
            userFlipper.setVisibility(View.GONE);
            return;
        }

        // 正在开始的显示
        HttpApi.getSkCouponTakeUsers(this, secKillInfo.id, 6, new ToErrorCallback<SKCouponTakeUsersResp>() {
            @Override
            public void onSuccess(@NonNull SKCouponTakeUsersResp model) {
                if (model.result == null) {
                    model.result = new ArrayList<>();
                }

                List<SKUserFilpper.Model> list = new ArrayList<>();
                for (SKCouponTakeUsersResp.Model m : model.result) {
                    String name = m.userName;
                    String courtesyName = m.courtesyName;
                    // Appends "券" to the coupon name unless it is empty or already ends with it.
                    if (!StringUtils.isEmpty(courtesyName) && !courtesyName.endsWith("券")) {
                        courtesyName += "券";
                    }
                    // Each line combines the masked user name with the coupon name, for example
                    // "abc" and "X券" give "a*c抢到1张X券".
                    list.add(new SKUserFilpper.Model(m.userHeadUrl, String.format("%s抢到1张%s", maskName(name), courtesyName)));
                }
                userFlipper.setVisibility(View.VISIBLE);
                userFlipper.startFlipping(list);
            }
        });
    }

    /**
     * Null or empty gives "*", "a" gives "a*", "ab" gives "a*", and "abcd" keeps only the first
     * and last characters, giving "a*d".
     */
    private String maskName(String name) {
        String result = "";
        if (StringUtils.isEmpty(name)) {
            return "*";
        }
        if (name.length() == 1) {
            result = name + "*";
        }
        if (name.length() == 2) {
            result = name.charAt(0) + "*";
        }
        if (name.length() > 2) {
            result = name.charAt(0) + "*" + name.charAt(name.length() - 1);
        }
        return result;
    }

    private void updateHeaderTime() {
        if (secKillInfo == null) {
            return;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // The hour comes from openTime in the device's default time zone, for example an open time
        // at 10:00 local gives the weekday name + "10点开抢".
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(secKillInfo.openTime);
        tv_header_title.setText(TimeUtils.getWeekdayName(secKillInfo.openTime) + calendar.get(Calendar.HOUR_OF_DAY) + "点开抢");

        // The header shows only before opening (actStatus "1" with time still left). The countdown
        // digits show only when that time is under 24 × HOUR.getTime(), so with 30 hours left the
        // header appears and the digits stay hidden.
        boolean showHeader = "1".equals(secKillInfo.actStatus) && secKillInfo.distanceOpenTime > 0;
        boolean showTime = showHeader
                && secKillInfo.distanceOpenTime < TimeUtils.TimeType.HOUR.getTime() * 24;

        layout_header_container.setVisibility(showHeader ? View.VISIBLE : View.GONE);

        if (showTime) {
            layout_countdown_time.setVisibility(View.VISIBLE);
            // Fills the digits right away, since the first onTick comes only after the timer
            // starts.
            refreshCountdownText();
            countDownTimer = new CountDownTimer(secKillInfo.distanceOpenTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (secKillInfo == null) {
                        return;
                    }
                    // The remaining time is written back into secKillInfo, so refreshCountdownText
                    // and any later call read the current value.
                    secKillInfo.distanceOpenTime = millisUntilFinished;
                    refreshCountdownText();
                }

                @Override
                public void onFinish() {
                    // At zero the list is reloaded, and the new data brings the session's next
                    // actStatus, which decides the header and buttons.
                    refresh();
                }
            };
            countDownTimer.start();
        } else {
            // INVISIBLE rather than GONE, so the digits' space is kept in the header.
            layout_countdown_time.setVisibility(View.INVISIBLE);
        }
    }

    private void refreshCountdownText() {
        // tv_hour is an optional binding; the split below expects formatDuration to give three
        // colon-separated parts, hours:minutes:seconds.
        if (secKillInfo == null || tv_hour == null) {
            return;
        }
        String s = TimeUtils.formatDuration(secKillInfo.distanceOpenTime);
        String[] arr = s.split(":");
        tv_hour.setText(arr[0]);
        tv_min.setText(arr[1]);
        tv_sec.setText(arr[2]);
    }

    @Override
    public void onDestroyView() {
        // Stops the timer and the flipper before the views go away, so neither updates views after
        // onDestroyView.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (userFlipper != null) {
            userFlipper.release();
        }
        super.onDestroyView();
    }

    public @interface ListType {
    }

    /**
     * The only listType for which updateTakeUsers shows the user row.
     */
    private static final int LIST_TYPE_HUNDRED_YEAR = 1;

    // 优惠券类型
    // 优惠券类型 1, 代金卷 2, 折扣卷
    private static final String CCT001 = "CCT001";
    /**
     * Compared with courtesyCardType in bindCouponItem: CCT001 takes the ¥ price path and CCT002
     * the "折" path.
     */
    private static final String CCT002 = "CCT002";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponTakeEvent(CouponTakeEvent event) {
        // Runs on the main thread and reloads the list so each coupon's takeStatus and its button
        // are fetched again.
        refresh();
    }
}
