/*
 * Shows the detail page for one coupon, named by the injected id. On activity creation it records
 * an analytics event, sets the fixed view states and requests the coupon from the server. A
 * successful response is stored in couponInfo and drawn into the banner, price, rating, label
 * list, HTML description and take button. A failed response switches the status view to its error
 * state. The take button posts a take request, and on success it reloads the details and
 * broadcasts a CouponTakeEvent.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.CouponTakeEvent;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.SKCouponInfoResp;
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
import com.velriria.horoysdk.framework.model.BaseResultModel;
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
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.fragment_sk_goods_info)
public class CouponInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static join-point descriptor for startAct. ajc$preClinit fills it once during class
     * initialization, and every join point that startAct builds is made from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Registers startAct's method signature with the AspectJ Factory, so the StarterAspect advice
     * can tell which method it wraps.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CouponInfoFragment.java", CouponInfoFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startAct",
                "com.android.horoy.horoycommunity.fragment.CouponInfoFragment",
                "android.content.Context:java.lang.String", "context:id", "", "void"), 135);
    }

    /**
     * Coupon id used for the analytics tag, the detail request and the take request. It is read in
     * onActivityCreated, so it must be set before then; if it is null, the tag becomes
     * "normal_coupon_info_null".
     */
    @Extra
    String id;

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
    @BindView(R.id.divider_company)
    View divider_company;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_company_addr)
    TextView tv_company_addr;
    @BindView(R.id.bt_call)
    ImageView bt_call;
    @BindView(R.id.layout_company)
    RelativeLayout layout_company;
    @BindView(R.id.layout_time)
    ViewGroup layout_time;

    /**
     * Last coupon that loaded successfully. It is null until the first load succeeds, which is why
     * onClick checks it before opening comments or dialing.
     */
    SKCouponInfoResp.Result couponInfo;


    /**
     * Builds a join point for this call and wraps (context, id, point) in a closure for
     * StarterAspect.aroundStarter, which decides what runs around the empty body. Any Throwable
     * from the advice goes through rethrow$ unchanged.
     */
    @Starter
    public static void startAct(Context context, String id) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, context, id);
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] state = {context, id, point};
            aspect.aroundStarter(new CouponInfoFragment$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Body the closure runs when the advice proceeds; it does no work itself.
     */
    static final void startAct_aroundBody0(Context context, String id, JoinPoint point) {
    }

    /**
     * initView must set the fixed view state before loadCouponInfo runs, because the success
     * callback then overwrites texts and visibilities with coupon data.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MobClick.recordEvent("normal_coupon_info_" + id);
        initView();
        loadCouponInfo();
    }

    /**
     * The binding class forwards taps on bt_buy, layout_evaluate and bt_call here. The bt_reload
     * case reloads the details, and onError passes this fragment to loadStatusView.showError as a
     * View.OnClickListener.
     */
    @Override
    @OnClick({R.id.bt_buy, R.id.layout_evaluate, R.id.bt_call})
    public void onClick(View v) {
        // This local id shadows the coupon id field; it holds the tapped view's resource id.
        int id = v.getId();
        switch (id) {
            case R.id.bt_buy:
                takeCoupon();
                break;
            case R.id.layout_evaluate:
                if (couponInfo != null)
                    SKCommentListFragment.startAct(getActivity(), couponInfo.companyId);
                break;
            case R.id.bt_call:
                if (couponInfo != null)
                    ContextUtils.callPhone(couponInfo.companyTel);
                break;
            case R.id.bt_reload:
                loadCouponInfo();
                break;
        }
    }

    /**
     * Prepares the layout before any data arrives. It sets a borderless title bar with a white
     * back icon and makes the rating bar non-clickable. It shows the evaluation and company
     * sections and hides delivery type and time.
     */
    private void initView() {
        titleView.setBottomLineVisible(false);
        titleView.leftImage.setBackground(null);
        titleView.leftImage.setColorFilter(ResourceUtils.getColor(R.color.white));
        ViewUtils.setBackgroundCompat(titleView.titleLayout, ResourceUtils.getDrawable(R.drawable.shape_look_image_title_bg));
        rb_evaluate.setClickable(false);

        layout_evaluate.setVisibility(View.VISIBLE);
        layout_company.setVisibility(View.VISIBLE);
        tv_deliver_type.setVisibility(View.GONE);
        layout_time.setVisibility(View.GONE);
        ViewUtils.setSize(tv_on_going, 0, null);
        bt_buy.setVisibility(View.VISIBLE);
        // Width is passed -1, the value of LayoutParams.MATCH_PARENT. Height is 84% of the screen
        // width, so a 1080 px screen gives (int)(1080 * 0.84f) = 907 px.
        ViewUtils.setSize(banner, -1, (int) (DeviceUtils.getScreenWidth() * 0.84f));
        // Draws the market price struck through.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }

    /**
     * Shows the loading dialog and requests the details. On success it stores the result in
     * couponInfo and then renders it; onAfter closes the dialog.
     */
    private void loadCouponInfo() {
        loadDialog.show();
        requestCouponInfo(new ToErrorCallback<SKCouponInfoResp>() {
            @Override
            public void onSuccess(@NonNull SKCouponInfoResp model) {
                couponInfo = model.result;
                // A response with a null result throws here, so showCouponInfo and showContent are
                // not reached.
                if (couponInfo == null) {
                    throw new RuntimeException("未获取到详情数据");
                }
                showCouponInfo();
                loadStatusView.showContent();
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                loadStatusView.showError(CouponInfoFragment.this);
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Protected, so a subclass can swap the request source and keep the same rendering path; the
     * callback is handed over unchanged.
     */
    protected void requestCouponInfo(ToErrorCallback<SKCouponInfoResp> callback) {
        HttpApi.getNormalCouponInfo(this, id, callback);
    }

    /**
     * Coupon type and take status arrive as string codes. Any code not handled below leaves
     * tv_price or bt_buy as they were.
     */
    private void showCouponInfo() {
        if (couponInfo == null) {
            To.showInfo("数据错误，没有商品详情");
            return;
        }

        initBanner();
        tv_name.setText(couponInfo.title);
        tv_desc.setText(couponInfo.info);
        tv_original_price.setText(String.format("市场价 ¥ %s", StringUtils.formatAmount(couponInfo.originalPrice)));
        // The market price line is hidden only when originalPrice is exactly 0.
        tv_original_price.setVisibility(couponInfo.originalPrice == 0 ? View.GONE : View.VISIBLE);
        switch (couponInfo.courtesyCardType) {
            case "CCT001"://现金券
                // For CCT001 with a market price, it shows the price after the coupon:
                // originalPrice 50 and deductibleAmount 10 give "券后 ¥ " followed by
                // formatAmount(40). Without a market price, it shows the deduction amount itself.
                if (couponInfo.originalPrice > 0) {
                    tv_price.setText(CharSequenceUtils.createAbsoluteSizeText(
                            String.format("券后 ¥ %s", StringUtils.formatAmount(couponInfo.originalPrice - couponInfo.deductibleAmount)), "券后 ¥ ", 14));
                } else {
                    tv_price.setText(CharSequenceUtils.createAbsoluteSizeText(String.format("抵扣 ¥ %s", StringUtils.formatAmount(couponInfo.deductibleAmount)), "抵扣 ¥ ", 14));
                }
                break;
            case "CCT002"://折扣券
                // CCT002 reuses deductibleAmount as the discount figure and appends "折".
                tv_price.setText(CharSequenceUtils.createAbsoluteSizeText(String.format("%s折", StringUtils.formatAmount(couponInfo.deductibleAmount)), "折", 14));
                break;
        }
        tv_company_name.setText(couponInfo.companyName);
        tv_company_addr.setText(couponInfo.addr);

        rb_evaluate.setStepSize(HoroyRatingBar.StepSize.Half);
        rb_evaluate.setStar(couponInfo.serviceScore);
        tv_evaluate.setText(StringUtils.formatOneDecimal(couponInfo.serviceScore) + "分");
        tv_evaluate_count.setText(couponInfo.appraiseNum + "人评价");
        // The label list appears only for a non-empty appraisalLabel. Each entry is shown as
        // label, space, count, so label "quiet" with num 12 becomes "quiet 12".
        if (couponInfo.appraisalLabel != null && couponInfo.appraisalLabel.size() > 0) {
            rcv_evaluate_labels.setVisibility(View.VISIBLE);
            List<String> labels = new ArrayList<>();
            if (couponInfo.appraisalLabel != null) {
                for (SKCouponInfoResp.AppraisalLabel label : couponInfo.appraisalLabel) {
                    labels.add(label.label + " " + label.num);
                }
            }
            // Lays the label chips out left to right, wrapping onto new rows when a row fills.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            rcv_evaluate_labels.setLayoutManager(manager);
            rcv_evaluate_labels.addItemDecoration(new DividerDecoration(DensityUtils.dpToPx(10), 0, 0, R.color.transparent));
            rcv_evaluate_labels.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sk_coupon_info_evaluate_label, labels) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.setText(R.id.bt, item);
                }
            });
        } else {
            rcv_evaluate_labels.setVisibility(View.GONE);
        }


        // Renders the HTML description from a string with a null base URL, as UTF-8 text/html.
        webView.loadDataWithBaseURL(null, couponInfo.comment, "text/html", "UTF-8", null);

        // Status "1" means claimable: the button is enabled only while laveNnum is above 0, and
        // shows "抢光了" disabled otherwise. Status "2" means already taken, so the button is
        // disabled.
        switch (couponInfo.takeStatus) {
            case "1"://1可领取
                if (couponInfo.laveNnum <= 0) {
                    bt_buy.setText("抢光了");
                    bt_buy.setEnabled(false);
                } else {
                    bt_buy.setText("立即领取");
                    bt_buy.setEnabled(true);
                }
                break;
            case "2"://2已领取
                bt_buy.setText("已领取");
                bt_buy.setEnabled(false);
                break;
        }
    }

    /**
     * Builds a one-image banner from courtesyCardImg. A tap opens the full-size viewer at the
     * tapped position. Any exception during setup is only logged.
     */
    private void initBanner() {
        try {
            List<String> couponImages = new ArrayList<>();
            couponImages.add(couponInfo.courtesyCardImg);
            banner.setBannerStyle(1);
            banner.setBannerAnimation(Transformer.Default);

            banner.setImages(couponImages);
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // The cast to String holds because setImages was given a List<String>.
                    com.velriria.horoysdk.framework.util.ImageLoader.load(getActivity(), (String) path, imageView);
                }
            });
            banner.setIndicatorGravity(6);
            banner.setAutoPlay(false);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    LookBigImageMaxActivity.launch(getActivity(), couponImages, position);
                }
            });
            banner.start();
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Sends a take request with the selected project code and this coupon id. On success it
     * reloads the details so the button shows the new status, then posts a CouponTakeEvent through
     * EventBus for other subscribers.
     */
    private void takeCoupon() {
        loadDialog.show();
        HttpApi.couponTake(this, ProjectManager.getInstance().getSelectedProjectCode(), null, id, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel model) {
                To.showInfo("领券成功");
                loadCouponInfo();
                EventBus.getDefault().post(new CouponTakeEvent());
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }


    /**
     * webView may already be null here once unbind has cleared the bound fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null)
            webView.release();
    }

    /**
     * Rethrows any Throwable without wrapping it. The unchecked cast to T lets checked exceptions
     * leave startAct without a throws clause, so the declared RuntimeException return value is
     * never produced.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
