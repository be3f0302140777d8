/*
 * Shows the outcome of a flash-sale payment and lets the user go to the order or back home.
 * getInstance does not build the fragment itself: it wraps its one argument and a join point into
 * a closure and returns whatever StarterAspect.aroundStarter produces. Once the activity exists,
 * onActivityCreated reads payResult and the shared PayUtil fields to pick a title, message and
 * icon. It then closes the earlier purchase screens and posts a SecKillOrderChangeEvent. The two
 * buttons act on the same shared PayUtil.pendingOrderNo.
 */
package com.android.horoy.horoycommunity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.SecKillOrderChangeEvent;
import com.android.horoy.horoycommunity.util.PayUtil;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.fragment_sk_pay_result)
public class SKPayResultFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused by every getInstance call to describe that
     * method's execution.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SKPayResultFragment.java", SKPayResultFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getInstance",
                "com.android.horoy.horoycommunity.fragment.SKPayResultFragment",
                "int", "payResult", "", "com.android.horoy.horoycommunity.fragment.SKPayResultFragment"), 59);
    }

    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.bt_check_order)
    ButtonBgUi bt_check_order;
    @BindView(R.id.bt_back_home)
    ButtonBgUi bt_back_home;


    // The instance is built by StarterAspect around this method.
    @Starter
    public static SKPayResultFragment getInstance(@PayUtil.PayResult int payResult) {
        try {
            // The method is static, so the join point has no this or target, only the boxed
            // payResult as its single argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, Conversions.intObject(payResult));
            StarterAspect aspect = StarterAspect.aspectOf();
            // The closure reads its arguments from this array by position: the boxed payResult
            // first, then the join point.
            Object[] state = {Conversions.intObject(payResult), point};
            return (SKPayResultFragment) aspect.aroundStarter(new SKPayResultFragment$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // rethrow$ always throws itself, so this throw never runs. It only lets the method end
            // without a return while passing checked exceptions through unwrapped.
            throw rethrow$(thrown);
        }
    }

    /**
     * This is the body the closure runs, and it returns null, so a non-null fragment can only come
     * from the aspect's around advice.
     */
    static final SKPayResultFragment getInstance_aroundBody0(int payResult, JoinPoint point) {
        return null;
    }

    /**
     * onActivityCreated shows success for 1 and cancel for 2; any other value, including an unset
     * 0, falls to the failure branch.
     */
    @Extra
    @PayUtil.PayResult
    int payResult;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The amount comes from static PayUtil state, not from this fragment's arguments, so it
        // must be set before this screen is shown.
        tv_amount.setText(StringUtils.formatAmount(PayUtil.pendingOrderAmount));
        switch (payResult) {
            case 1:
                titleView.setTitle("支付成功");
                tv_msg.setText("支付成功");
                iv_result.setColorFilter(ResourceUtils.getColor(R.color.colorPrimary));
                iv_result.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_flash_sale_pay_success));
                // Only the success branch adds SKGoodsListFragment, created with an empty string,
                // into R.id.layout_fragment.
                getChildFragmentManager().beginTransaction().add(R.id.layout_fragment, SKGoodsListFragment.getInstance("")).commit();
                break;
            case 2:
                titleView.setTitle("支付取消");
                tv_msg.setText("订单支付取消，请重新支付");
                iv_result.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_flash_sale_pay_failed));
                // Cancel and failure both clear the pending payment; success leaves it, so the
                // button handlers can still read pendingOrderNo.
                PayUtil.cancelPendingPay(getActivity());
                break;
            default:
                titleView.setTitle("支付失败");
                tv_msg.setText("订单支付失败，请重新支付");
                iv_result.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_flash_sale_pay_failed));
                PayUtil.cancelPendingPay(getActivity());
                break;
        }
        // These run for every result, so the product, confirm and order-detail screens are gone
        // whether or not payment succeeded.
        ActivityManager.getInstance().finishFragmentOfType(SKGoodsInfoFragment.class);
        ActivityManager.getInstance().finishFragmentOfType(SKOrderConfirmFragment.class);
        ActivityManager.getInstance().finishFragmentOfType(SKMyOrderInfoFragment.class);
        EventBus.getDefault().post(new SecKillOrderChangeEvent().markPriceChanged());
    }

    @OnClick({R.id.bt_check_order, R.id.bt_back_home})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_check_order:
                // Closing any open order-detail screen before starting a new one for
                // pendingOrderNo leaves only one of them on the stack.
                ActivityManager.getInstance().finishFragmentOfType(SKMyOrderInfoFragment.class);
                SKMyOrderInfoFragment.startAct(getActivity(), PayUtil.pendingOrderNo);
                getActivity().finish();
                break;
            case R.id.bt_back_home:
                ActivityManager.getInstance().finishAllExceptMain();
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
