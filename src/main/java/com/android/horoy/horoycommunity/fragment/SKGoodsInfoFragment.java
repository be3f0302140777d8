/*
 * Shows one flash-sale item. onActivityCreated records a page event, styles the views in initView,
 * then loadSecKillDetail fetches the detail for the id extra, and showGoodsDetail fills the
 * banner, rating, labels, prices, delivery types, HTML description and buy button, mostly from the
 * first SKU. The response is kept in killInfo, which onClick reads for the buy dialog, the comment
 * list and the phone call. selectedSkuIndex and selectedCount carry the last dialog choice into
 * the next dialog and are cleared on each reload. A CountDownTimer counts to the sale's start or
 * end and reloads the detail when it finishes; onDestroy cancels it and releases the web view.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.dialog.SecKillConfirmDialog;
import com.android.horoy.horoycommunity.model.SKCouponInfoResp;
import com.android.horoy.horoycommunity.model.SecKillInfoResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.activity.LookBigImageMaxActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.framework.view.BannerView;
import com.velriria.horoysdk.framework.view.BaseNativeWebView;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.DividerDecoration;
import com.velriria.horoysdk.framework.view.HoroyRatingBar;
import com.velriria.horoysdk.util.CharSequenceUtils;
import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Layout(R.layout.fragment_sk_goods_info)
public class SKGoodsInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static join-point descriptor for startAct, built once by ajc$preClinit in the static
     * initializer and passed to Factory.makeJP inside startAct.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Describes startAct as a method execution taking (Context, String) with parameter names from
     * and id and a void return.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SKGoodsInfoFragment.java", SKGoodsInfoFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startAct",
                "com.android.horoy.horoycommunity.fragment.SKGoodsInfoFragment",
                "android.content.Context:java.lang.String", "from:id", "", "void"), 140);
    }


    @BindView(R.id.banner)
    BannerView banner;
    @BindView(R.id.tv_on_going)
    TextView tv_on_going;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_deliver_type)
    TextView tv_deliver_type;
    @BindView(R.id.bt_buy)
    ButtonBgUi bt_buy;
    @BindView(R.id.webView)
    BaseNativeWebView webView;
    /**
     * Drives the start or end countdown. startCountdown creates it, and showGoodsDetail and
     * onDestroy cancel it.
     */
    CountDownTimer countDownTimer;

    @BindView(R.id.rb_evaluate)
    HoroyRatingBar rb_evaluate;
    @BindView(R.id.tv_evaluate)
    TextView tv_evaluate;
    @BindView(R.id.tv_evaluate_count)
    TextView tv_evaluate_count;
    @BindView(R.id.rcv_evaluate_labels)
    RecyclerView rcv_evaluate_labels;
    @BindView(R.id.layout_evaluate)
    LinearLayout layout_evaluate;

    @BindView(R.id.tv_company_title)
    TextView tv_company_title;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_company_addr)
    TextView tv_company_addr;
    @BindView(R.id.bt_call)
    ImageView bt_call;
    @BindView(R.id.layout_company)
    RelativeLayout layout_company;
    @BindView(R.id.divider_company)
    View divider_company;


    @Extra
    String id;
    /**
     * Last successful detail response. It is null until the first load succeeds, which is why each
     * click branch checks it before use.
     */
    SecKillInfoResp.Result killInfo;

    // The start itself is performed by StarterAspect around this method.
    @Starter
    public static void startAct(Context from, String id) {
        try {
            // Packs the arguments and their join point into a closure and hands it to
            // StarterAspect.aroundStarter. Any Throwable is rethrown unchecked through rethrow$,
            // so the method needs no throws clause.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, from, id);
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] state = {from, id, point};
            aspect.aroundStarter(new SKGoodsInfoFragment$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void startAct_aroundBody0(Context from, String id, JoinPoint point) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The event name carries the sale id, e.g. page_seckill_good_info_42 for id 42. initView
        // runs before the load so the views are styled before any data arrives.
        MobClick.recordEvent("page_seckill_good_info_" + id);
        initView();
        loadSecKillDetail();
    }

    @OnClick({R.id.bt_buy, R.id.layout_evaluate, R.id.bt_call})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_buy:
                if (killInfo == null) return;
                // The dialog opens with the previous SKU index and count, which are null after a
                // reload. Its callback stores the chosen SKU and count whether or not buy is true,
                // and starts the order screen only when it is.
                SecKillConfirmDialog dialog = new SecKillConfirmDialog(getActivity(), killInfo, selectedSkuIndex, selectedCount, new SecKillConfirmDialog.Callback() {
                    @Override
                    public void onConfirm(boolean buy, SecKillInfoResp.Sku sku, int buyCount) {
                        if (killInfo == null || killInfo.salSecondKillDetail == null) return;
                        selectedCount = buyCount;
                        // indexOf gives -1 if the SKU is not in the list, and that -1 is what the
                        // next dialog receives.
                        selectedSkuIndex = killInfo.salSecondKillDetail.indexOf(sku);
                        if (buy) {
                            SKOrderConfirmFragment.startAct(getActivity(), killInfo.id, sku, buyCount);
                        }
                    }
                });
                dialog.showAtBottom();
                break;
            case R.id.layout_evaluate:
                // The comment list and the phone number both come from the first SKU's company,
                // the same company block that showGoodsDetail fills.
                if (killInfo != null && killInfo.salSecondKillDetail != null && killInfo.salSecondKillDetail.size() > 0) {
                    SKCommentListFragment.startAct(getActivity(), killInfo.salSecondKillDetail.get(0).companyId);
                }
                break;
            case R.id.bt_call:
                if (killInfo != null && killInfo.salSecondKillDetail != null && killInfo.salSecondKillDetail.size() > 0) {
                    ContextUtils.callPhone(killInfo.salSecondKillDetail.get(0).companyTel);
                }
                break;
            case R.id.bt_reload:
                loadSecKillDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Styles the shared title bar with a white back icon and a custom background, and makes the
     * rating bar display-only. It sets the banner height to 0.84 of the screen width with width
     * -1; e.g. a 1080 px wide screen gives 907 px, because the cast truncates 907.2.
     */
    private void initView() {
        titleView.setBottomLineVisible(false);
        titleView.leftImage.setBackground(null);
        titleView.leftImage.setColorFilter(ResourceUtils.getColor(R.color.white));
        ViewUtils.setBackgroundCompat(titleView.titleLayout, ResourceUtils.getDrawable(R.drawable.shape_look_image_title_bg));

        rb_evaluate.setClickable(false);

        layout_evaluate.setVisibility(View.VISIBLE);
        layout_company.setVisibility(View.VISIBLE);

        ViewUtils.setSize(banner, -1, (int) (DeviceUtils.getScreenWidth() * 0.84f));

        // setFlags replaces all of the paint's flags with the strike-through flag alone.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks and the onFinish reload, which would otherwise fire after
        // the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (webView != null) {
            webView.release();
        }
    }

    private void loadSecKillDetail() {
        // The loading dialog shown here is dismissed in onAfter.
        loadDialog.show();
        HttpApi.getSecKillDetail(this, id, new ToErrorCallback<SecKillInfoResp>() {
            @Override
            public void onSuccess(@NonNull SecKillInfoResp response) {
                // A fresh response clears the saved SKU index and count, since the new SKU list
                // may not match the one the index pointed into.
                killInfo = response.result;
                selectedSkuIndex = null;
                selectedCount = null;
                showGoodsDetail();
                loadStatusView.showContent();
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int code) {
                super.onError(call, e, code);
                // Passes this fragment, which is a View.OnClickListener whose bt_reload branch
                // calls loadSecKillDetail again.
                loadStatusView.showError(SKGoodsInfoFragment.this);
            }

            @Override
            public void onAfter(int responseCode) {
                loadDialog.dismiss();
            }
        });

    }

    private void showGoodsDetail() {
        // With no SKU there is nothing to show, so only a toast appears and the views keep their
        // previous contents.
        if (killInfo == null || killInfo.salSecondKillDetail == null || killInfo.salSecondKillDetail.size() == 0) {
            To.showInfo("数据错误，没有商品详情");
            return;
        }
        // The previous timer is cancelled so it stops writing to tv_time before a new countdown
        // may start.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        initBanner();
        // The first SKU supplies the company, rating, labels, prices, delivery types and
        // description. The other SKUs matter only for the buy check and the dialog.
        SecKillInfoResp.Sku sku = killInfo.salSecondKillDetail.get(0);

        tv_company_name.setText(sku.companyName);
        tv_company_addr.setText(sku.addr);

        // Half-star steps are set before the score so the bar draws the score at that step size.
        rb_evaluate.setStepSize(HoroyRatingBar.StepSize.Half);
        rb_evaluate.setStar(sku.serviceScore);
        tv_evaluate.setText(StringUtils.formatOneDecimal(sku.serviceScore) + "分");
        tv_evaluate_count.setText(sku.appraiseNum + "人评价");
        if (sku.appraisalLabel != null && sku.appraisalLabel.size() > 0) {
            rcv_evaluate_labels.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            if (sku.appraisalLabel != null) {
                for (SKCouponInfoResp.AppraisalLabel label : sku.appraisalLabel) {
                    // Each chip shows a label and its count separated by a space, e.g. label Fast
                    // with num 12 gives "Fast 12".
                    list.add(label.label + " " + label.num);
                }
            }
            // Lays the chips out in rows that wrap onto new lines when a row is full.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            rcv_evaluate_labels.setLayoutManager(layoutManager);
            rcv_evaluate_labels.addItemDecoration(new DividerDecoration(DensityUtils.dpToPx(10), 0, 0, R.color.transparent));
            rcv_evaluate_labels.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sk_coupon_info_evaluate_label, list) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.setText(R.id.bt, item);
                }
            });
        } else {
            rcv_evaluate_labels.setVisibility(View.GONE);
        }

        tv_name.setText(killInfo.actName);
        tv_desc.setText(killInfo.actLabel);
        tv_original_price.setText("市场价 ¥ " + StringUtils.formatAmount(sku.originalPrice));
        // The prefix is passed again on its own with size 14, so it is sized apart from the amount
        // that follows it.
        tv_price.setText(CharSequenceUtils.createAbsoluteSizeText("秒杀价 ¥ " + StringUtils.formatAmount(sku.secKillPrice), "秒杀价 ¥ ", 14));
        String types = "";
        // Each service name is followed by one space, e.g. services A and B give "A B " with a
        // trailing space. The joined names are the part styled with text_black.
        for (SecKillInfoResp.ServiceType type : sku.serviceType) {
            types += type.serviceName + " ";
        }
        tv_deliver_type.setText(CharSequenceUtils.createColorText("配送方式：" + types, types, R.color.text_black));

        StringBuilder builder = new StringBuilder();
        if (sku.productInfo != null) {
            for (SecKillInfoResp.ProductInfo productInfo : sku.productInfo) {
                builder.append(productInfo.info);
            }
        }
        // Product info fragments are joined in list order and loaded as a single HTML page with no
        // base URL. A null productInfo gives an empty page.
        webView.loadDataWithBaseURL(null, builder.toString(), "text/html", "UTF-8", null);
        // Set true if any SKU has a positive maxCanBuyCount. If none does, the check after the
        // switch disables the button and overrides whatever the status case set.
        boolean buyInfo = false;
        for (SecKillInfoResp.Sku ski : killInfo.salSecondKillDetail) {
            if (ski.maxCanBuyCount > 0) {
                buyInfo = true;
                break;
            }
        }
        // 1-未开始；2-进行中；3-已结束
        switch (killInfo.actStatus) {
            // Case 1 hides the ongoing tag and the buy button and counts down to opening. Case 2
            // shows both and counts down to the end. Case 3 shows a fixed ended message with no
            // timer. Any other status leaves these views unchanged.
            case 1:
                ViewUtils.setSize(tv_on_going, 0, null);
                bt_buy.setVisibility(View.GONE);
                startCountdown("距离秒杀开始还有：", killInfo.distanceOpenTime);
                break;
            case 2:
                ViewUtils.setSize(tv_on_going, -2, null);
                bt_buy.setVisibility(View.VISIBLE);
                bt_buy.setEnabled(true);
                bt_buy.setText("立即抢购");
                startCountdown("距离秒杀结束还剩：", killInfo.distanceEndTime);
                break;
            case 3:
                ViewUtils.setSize(tv_on_going, 0, null);
                bt_buy.setVisibility(View.GONE);
                tv_time.setText(CharSequenceUtils.createColorText("秒杀活动已结束，请下次再来", "秒杀活动已结束，请下次再来", R.color.text_red_dark));
                break;
        }
        if (!buyInfo) {
            bt_buy.setEnabled(false);
            bt_buy.setText("该商品不可购买");
        }
    }

    private void startCountdown(final String prefix, long times) {
        // A zero or negative duration starts no timer and leaves tv_time as it was, so no timer
        // reaches onFinish and reloads straight away.
        if (times <= 0) {
            return;
        }
        String stringTime = TimeUtils.formatDuration(times);
        tv_time.setText(prefix + stringTime);
        // Ticks every 1000 ms. The first text is plain, and each later tick styles only the time
        // part with text_red. When the timer finishes, the detail is reloaded so the screen
        // follows whatever status the server returns next.
        countDownTimer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String stringTime = TimeUtils.formatDuration(millisUntilFinished);
                tv_time.setText(CharSequenceUtils.createColorText(prefix + stringTime, stringTime, R.color.text_red));
            }

            @Override
            public void onFinish() {
                loadSecKillDetail();
            }
        };
        countDownTimer.start();
    }


    /**
     * Banner images are the natrualPath values of the first SKU's productImageList. Tapping a
     * slide opens the large-image viewer at that position with the same list. Any exception, such
     * as from a null image list, is logged and the banner is left unconfigured.
     */
    private void initBanner() {
        try {
            final List<String> productImageList = new ArrayList<>();
            for (SecKillInfoResp.Image stringImage : killInfo.salSecondKillDetail.get(0).productImageList) {
                productImageList.add(stringImage.natrualPath);
            }
            banner.setBannerStyle(1);
            banner.setBannerAnimation(Transformer.Default);
            banner.setImages(productImageList);
            banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    com.velriria.horoysdk.framework.util.ImageLoader.load(getActivity(), (String) path, imageView);
                }
            });
            banner.setIndicatorGravity(6);
            banner.setAutoPlay(false);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    LookBigImageMaxActivity.launch(getActivity(), productImageList, position);
                }
            });
            banner.start();
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Last SKU index and buy count chosen in the confirm dialog. Both are null until a choice is
     * made and are reset on every successful load.
     */
    Integer selectedSkuIndex;
    Integer selectedCount;

    /**
     * Throws any Throwable undeclared by casting it to the inferred unchecked type T. The
     * RuntimeException return type only lets callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
