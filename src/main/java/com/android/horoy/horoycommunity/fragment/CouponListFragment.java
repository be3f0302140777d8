/*
 * Shows a paged list of coupons and opens a detail screen for the tapped coupon. The base list
 * fragment calls loadData with a page number, and the HTTP callback passes each page to
 * onDataLoaded or reports onLoadMoreError. convert hands each row to bindCouponItem, which sets
 * the price text by coupon type and styles the take button by takeStatus and remaining count. A
 * CouponTakeEvent reloads the list on the main thread. startAct launches the screen through
 * StarterAspect.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.CouponTakeEvent;
import com.android.horoy.horoycommunity.model.CouponListResp;
import com.android.horoy.horoycommunity.model.SKCouponListResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.util.CharSequenceUtils;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.ViewUtils;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ItemLayout(R.layout.item_sk_coupon)
@Title("领券中心")
public class CouponListFragment extends BaseListFragment {
    /**
     * Static description of the startAct execution, built once in the static initializer and
     * reused by every startAct call to create its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Converted from 15dp to pixels when the fragment is constructed, then used in init as the
     * list's top padding.
     */
    int topPadding = DensityUtils.dpToPx(15.0F);

    static {
        // Has to run during class initialization so ajc$tjp_0 is set before the first startAct
        // call reads it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CouponListFragment.java", CouponListFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startAct", "com.android.horoy.horoycommunity.fragment.CouponListFragment",
                        "android.content.Context", "from", "", "void"), 51);
    }

    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull Object item) {
        // The cast assumes every adapter item is a SKCouponListResp.CouponModel. Any other type
        // throws ClassCastException here, and the same holds for onChildClicked and convert.
        onCouponItemClick(adapter, view, (SKCouponListResp.CouponModel) item);
    }

    @Override
    protected void onChildClicked(BaseQuickAdapter adapter, View view, @NonNull Object item) {
        onCouponChildClick(adapter, view, (SKCouponListResp.CouponModel) item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCouponItem(helper, (SKCouponListResp.CouponModel) item);
    }

    // The launch itself is done by StarterAspect around this join point.
    @Starter
    public static void startAct(final Context from) {
        try {
            // The method is static, so there is no this or target, and from is the only argument
            // recorded.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, from);
            StarterAspect aspect = StarterAspect.aspectOf();
            // The order must match CouponListFragment$AjcClosure1.run, which reads index 0 as the
            // Context and index 1 as the JoinPoint.
            Object[] state = {from, point};
            aspect.aroundStarter(new CouponListFragment$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // Passes any Throwable from the aspect to the caller, checked ones included, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }


    @Override
    protected void init() {
        super.init();
        MobClick.recordEvent("normal_coupon_list");

        // Sets only the top padding. Left, right and bottom are set to 0.
        recyclerView.setPadding(0, topPadding, 0, 0);
    }

    protected void onCouponItemClick(BaseQuickAdapter adapter, View view, @NonNull SKCouponListResp.CouponModel item) {
        CouponInfoFragment.startAct(getActivity(), item.id);
    }

    protected void onCouponChildClick(BaseQuickAdapter adapter, View view, @NonNull SKCouponListResp.CouponModel item) {
        CouponInfoFragment.startAct(getActivity(), item.id);
    }

    @Override
    protected void loadData(int pageNo) {
        // The page number and pageSize are sent as decimal strings, e.g. page 2 becomes "2".
        HttpApi.getCouponList(this, pageNo + "", pageSize + "", new ToErrorCallback<CouponListResp>() {
            @Override
            public void onSuccess(@NonNull CouponListResp resp) {
                CouponListFragment.this.onDataLoaded(resp.result);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int code) {
                // Keeps the base callback's error handling, then tells the list that this page
                // failed to load.
                super.onError(call, e, code);
                CouponListFragment.this.onLoadMoreError();
            }
        });
    }

    protected void bindCouponItem(BaseViewHolder helper, SKCouponListResp.CouponModel item) {
        // Uses identity against the first and last items, so view_top is hidden on the first row
        // and view_bottom on the last. A one-item list hides both.
        helper.setGone(R.id.view_top, item == items.get(0));
        helper.setGone(R.id.view_bottom, item == items.get(items.size() - 1));
        ImageLoader.load(this, item.courtesyCardImg, (ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.title);
        helper.setText(R.id.tv_score, StringUtils.formatOneDecimal(item.serviceScore) + "分");
        helper.setText(R.id.tv_content, item.info);

        // For CCT001, an originalPrice of 100 with deductibleAmount 20 shows the net "¥ 80". When
        // there is no positive originalPrice, deductibleAmount itself is shown. "¥ " is passed as
        // the part sized 13.
        if ("CCT001".equals(item.courtesyCardType)) {
            if (item.originalPrice > 0) {
                CharSequence priceTxt = CharSequenceUtils.createAbsoluteSizeText("¥ " + StringUtils.formatAmount(item.originalPrice - item.deductibleAmount), "¥ ", 13);
                helper.setText(R.id.tv_price, priceTxt);
            } else {
                CharSequence priceTxt = CharSequenceUtils.createAbsoluteSizeText("¥ " + StringUtils.formatAmount(item.deductibleAmount), "¥ ", 13);
                helper.setText(R.id.tv_price, priceTxt);
            }
        }

        // For CCT002, deductibleAmount is shown with a 折 suffix, and that suffix is the part sized
        // 13.
        if ("CCT002".equals(item.courtesyCardType)) {
            CharSequence priceTxt = CharSequenceUtils.createAbsoluteSizeText(StringUtils.formatAmount(item.deductibleAmount) + "折", "折", 13);
            helper.setText(R.id.tv_price, priceTxt);
        }

        helper.setText(R.id.tv_original_price, CharSequenceUtils.createAbsoluteSizeText("¥ " + StringUtils.formatAmount(item.originalPrice), "¥ ", 11));
        // The struck-through original price is hidden only when originalPrice is exactly 0.
        helper.setGone(R.id.tv_original_price, item.originalPrice != 0d);

        ((TextView) helper.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Puts the hot icon left of the score when isHotLabel is "1" and passes -1 otherwise.
        ViewUtils.setCompoundDrawable((TextView) helper.getView(R.id.tv_score), "1".equals(item.isHotLabel)
                ? R.mipmap.ic_sk_coupon_hot : -1, ViewUtils.Direction.LEFT);

        ButtonBgUi ui = (ButtonBgUi) helper.getView(R.id.bt_buy);
        // Status "1" with a positive laveNnum gives an enabled button filled with #FB5549 and
        // white text. Status "1" with none left shows the sold-out label disabled. Status "2"
        // shows the taken label disabled.
        switch (item.takeStatus) {
            case "1":
                if (item.laveNnum > 0) {
                    ui.setText("立即领取");
                    ui.strokeColor = Color.parseColor("#FB5549");
                    ui.defaultColor = ui.strokeColor;
                    ui.pressedColor = Color.TRANSPARENT;
                    ui.currentTextColor = ResourceUtils.getColor(R.color.white);
                    ui.pressedStrokeColor = ui.strokeColor;
                    ui.pressedTextColor = ResourceUtils.getColor(R.color.white);
                    ui.setEnabled(true);
                } else {
                    ui.setText("抢光了");
                    ui.unableStrokeColor = ResourceUtils.getColor(R.color.text_black);
                    ui.unenableColor = ResourceUtils.getColor(R.color.white);
                    ui.unenableTextColor = ResourceUtils.getColor(R.color.text_black);
                    ui.setEnabled(false);
                }
                break;
            case "2":
                ui.setText("已领取");
                ui.unableStrokeColor = ResourceUtils.getColor(R.color.text_black);
                ui.unenableColor = ResourceUtils.getColor(R.color.white);
                ui.unenableTextColor = ResourceUtils.getColor(R.color.text_black);
                ui.setEnabled(false);
                break;
        }
        // Runs after the colour fields are assigned so the button picks up the values set above.
        ui.refreshBackground();
        // Registers bt_buy as a child click, which the base list routes to onChildClicked.
        helper.addOnClickListener(R.id.bt_buy);
    }

    /**
     * Reloads the list on the main thread when a coupon is taken, so take status and remaining
     * counts change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponTakeEvent(CouponTakeEvent event) {
        refresh();
    }

    static final void startActBody(Context from, JoinPoint point) {
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
