/*
 * Shows three coupon list pages in a swipeable pager, with three buttons above it acting as tabs.
 * onActivityCreated builds the pages and wires the pager. A button click moves the pager to the
 * page at the same index, and a page change listener marks the button at the new index as
 * selected, so tapping and swiping end in the same button state. Instances come from getInstance,
 * which hands creation to StarterAspect's around advice, using the static join point built when
 * the class loads.
 */
package com.android.horoy.horoycommunity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.adapter.RetainFragmentAdapter;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.callback.OnPageChangeListener;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.YdjyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * description: 优惠券列表首页（本周、下周、往期）
 */

@Layout(R.layout.fragment_sk_coupon_list_index)
public class SKCouponListIndexFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Static join point describing getInstance, filled in once by ajc$preClinit when the class
     * loads, so each getInstance call reuses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SKCouponListIndexFragment.java", SKCouponListIndexFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getInstance",
                "com.android.horoy.horoycommunity.fragment.SKCouponListIndexFragment",
                "", "", "", "com.android.horoy.horoycommunity.fragment.SKCouponListIndexFragment"), 62);
    }

    /**
     * Child pages in pager order; indexes 0, 1 and 2 must match the button order used in onClick
     * and in the page change listener.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @BindView(R.id.bt_this_week)
    ButtonBgUi bt_this_week;
    @BindView(R.id.bt_next_week)
    ButtonBgUi bt_next_week;
    @BindView(R.id.bt_past_week)
    ButtonBgUi bt_past_week;
    @BindView(R.id.viewpager)
    YdjyViewPager viewpager;

    // 实际实例由 @Starter 切面创建
    @Starter
    public static SKCouponListIndexFragment getInstance() {
        try {
            // The join point has no this or target because getInstance is static; whatever
            // aroundStarter returns is what the caller receives.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null);
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] state = {point};
            return (SKCouponListIndexFragment) aspect.aroundStarter(new SKCouponListIndexFragment$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // Any throwable from the advice, checked or not, leaves through rethrow$ unwrapped, so
            // callers see the original exception type.
            throw rethrow$(thrown);
        }
    }

    static final SKCouponListIndexFragment getInstance_aroundBody0(JoinPoint point) {
        // Returns null here; callers get the instance the @Starter aspect creates.
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 新建一个 本周、下周、往期的优惠券列表
        fragments.clear();
        // The list is cleared just before this, so running this method again on the same instance
        // still leaves exactly three pages.
        fragments.add(SKCouponListFragment.getInstance(1));
        fragments.add(SKCouponListFragment.getInstance(2));
        fragments.add(SKCouponListFragment.getInstance(3));

        // The page listener only reacts to later page changes, so the first button is marked
        // selected here to match the pager's starting page 0.
        bt_this_week.setSelected(true);
        final ButtonBgUi[] buttons = {bt_this_week, bt_next_week, bt_past_week};
        // The adapter gets the child fragment manager, so the pages belong to this fragment rather
        // than to the activity.
        viewpager.setAdapter(new RetainFragmentAdapter(getChildFragmentManager(), fragments));
        viewpager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0 ; i < buttons.length ; i++) {
                    // Exactly one button ends up selected; for position 2, buttons 0 and 1 get
                    // false and button 2 gets true.
                    buttons[i].setSelected(position == i);
                }
            }
        });

    }

    @Override
    @OnClick({R.id.bt_this_week, R.id.bt_next_week, R.id.bt_past_week})
    public void onClick(View v) {
        // Each button id maps to the page index of its list, and an id not listed leaves the pager
        // unchanged.
        switch (v.getId()) {
            case R.id.bt_this_week:
                viewpager.setCurrentItem(0);
                break;
            case R.id.bt_next_week:
                viewpager.setCurrentItem(1);
                break;
            case R.id.bt_past_week:
                viewpager.setCurrentItem(2);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
