/*
 * Seckill home screen with a coupon tab and a goods tab in a ViewPager, under a
 * CaterpillarIndicator. Once the activity is created it requests the tab titles; success and
 * failure both build the tabs, and on failure the default titles are kept. Both startAct overloads
 * pass their arguments and a join point to StarterAspect, through SKIndexFragment$AjcClosure1 and
 * SKIndexFragment$AjcClosure3 respectively. SKIndexFragment_ViewBinding fills the indicator and
 * viewpager fields and connects the back button to onClick.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.SKCouponTitleResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.adapter.RetainFragmentAdapter;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.callback.OnPageChangeListener;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.framework.view.CaterpillarIndicator;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * description:秒杀首页fragment
 */
@Layout(R.layout.fragment_sk_index)
public class SKIndexFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Join-point descriptions for the startAct overloads: _0 is for (Context, int) and _1 for
     * (Context, int, String).
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    @BindView(R.id.indicator)
    CaterpillarIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Starting tab passed to indicator.init: 0 is the coupon fragment and 1 the goods fragment,
     * following the order showTabs uses.
     */
    @Extra
    @ListType
    int defaultIndex = 0;
    /**
     * Passed to the goods tab fragment each time the tabs are built.
     */
    @Extra
    String goodsClassifyCode;
    /**
     * Cleared and refilled on every showTabs call, so a repeated call does not add duplicate tabs.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    static {
        // Runs when the class loads, so both join-point descriptions exist before any startAct
        // call.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SKIndexFragment.java", SKIndexFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startAct", "com.android.horoy.horoycommunity.fragment.SKIndexFragment",
                "android.content.Context:int", "from:defaultIndex", "", "void"), 60);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startAct", "com.android.horoy.horoycommunity.fragment.SKIndexFragment",
                "android.content.Context:int:java.lang.String", "from:defaultIndex:goodsClassifyCode", "", "void"), 63);
    }

    @Starter
    public static void startAct(Context from, @ListType int defaultIndex) {
        // Execution is handed to StarterAspect, which proceeds into startActAdvice
        try {
            // The int is boxed because join-point arguments are Objects, and the closure unboxes
            // it again.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, from, Conversions.intObject(defaultIndex));
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] args = {from, Conversions.intObject(defaultIndex), point};
            aspect.aroundStarter(new SKIndexFragment$AjcClosure1(args).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Starter
    public static void startAct(Context from, @ListType int defaultIndex, String goodsClassifyCode) {
        try {
            // With three arguments they are passed as one explicit array.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, null, null, new Object[]{from, Conversions.intObject(defaultIndex), goodsClassifyCode});
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] args = {from, Conversions.intObject(defaultIndex), goodsClassifyCode, point};
            aspect.aroundStarter(new SKIndexFragment$AjcClosure3(args).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each onActivityCreated call sends a new title request.
        loadTitles();
    }


    private void loadTitles() {
        // The dialog is shown here, and onAfter dismisses it once the request ends.
        loadDialog.show();
        HttpApi.getSKCouponTitle(this, new ToErrorCallback<SKCouponTitleResp>() {

            @Override
            public void onSuccess(@NonNull SKCouponTitleResp response) {
                showTabs(response);
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                // On failure the tabs are still built, with null passed so the default titles
                // remain.
                showTabs(null);
            }
        });
    }

    private void showTabs(@Nullable SKCouponTitleResp response) {
        fragments.clear();
        fragments.add(SKCouponListIndexFragment.getInstance());
        fragments.add(SKGoodIndexFragment$Starter.getInstance(goodsClassifyCode));

        String coupon = "社区特惠";
        String goods = "优越生活";
        // Each result entry can rename a tab: configCode "2" sets the coupon title and "1" the
        // goods title, while empty names and other codes are ignored. When a code repeats, the
        // last non-empty name wins, so [{"2","A"},{"2",""}] gives the coupon title "A".
        if (response != null && response.result != null) {
            for (SKCouponTitleResp.Model model : response.result) {
                switch (model.configCode) {
                    case "2":
                        if (!StringUtils.isEmpty(model.configName))
                            coupon = model.configName;
                        break;
                    case "1":
                        if (!StringUtils.isEmpty(model.configName))
                            goods = model.configName;
                        break;
                }
            }
        }

        List<CaterpillarIndicator.TitleInfo> titleInfos = new ArrayList<>();
        // Each title gets two spaces of padding on both sides, and this order must match the
        // fragments list.
        titleInfos.add(new CaterpillarIndicator.TitleInfo("  " + coupon + "  ", 0, false));
        titleInfos.add(new CaterpillarIndicator.TitleInfo("  " + goods + "  ", 0, false));

        // The child fragment manager keeps the tab fragments owned by this fragment, and a new
        // adapter replaces any earlier one.
        viewpager.setAdapter(new RetainFragmentAdapter(getChildFragmentManager(), fragments));

        indicator.setItemLineWidth(40);
        indicator.setTextColorNormal(ResourceUtils.getColor(R.color.text_sub_black));
        indicator.setTextColorSelected(ResourceUtils.getColor(R.color.colorPrimary));
        indicator.setTextSizeNormal(15);
        indicator.setTextSizeSelected(15);
        // init gets the pager after its adapter is set and starts on defaultIndex.
        indicator.init(defaultIndex, titleInfos, viewpager);
        //埋点
        MobClick.recordEvent("tab_seckill_coupons");
        // Both the coupon event recorded just above and the listener added here come after init,
        // so the first page is always logged as the coupon tab, even when defaultIndex is 1. After
        // that, switching to position 0 or 1 records the matching event, and any other position
        // records nothing.
        viewpager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        MobClick.recordEvent("tab_seckill_coupons");
                        break;
                    case 1:
                        MobClick.recordEvent("tab_seckill_goods");
                        break;
                }
            }
        });
    }

    @Override
    @OnClick(R.id.iv_title_back)
    public void onClick(View v) {
        // Only the back button is handled, and it closes the hosting activity.
        if (v.getId() == R.id.iv_title_back) {
            getActivity().finish();
        }
    }

    // Original bodies of the startAct overloads, reached through the aspect's closures
    static final void startActAdvice(Context from, int defaultIndex, String goodsClassifyCode, JoinPoint point) {}

    static final void startActAdvice(Context from, int defaultIndex, JoinPoint point) {}

    /**
     * Throws the given Throwable unchanged; the RuntimeException return type only lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Marker for tab index values; it has no members and lists no allowed values, so it does not
     * limit which int is passed.
     */
    public @interface ListType {
    }
}
