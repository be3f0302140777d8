/*
 * Shows the outcome of a parking or property payment and offers a history link for those two order
 * types. getInstance does not construct the fragment itself: it packs its arguments and a join
 * point into a closure and returns whatever StarterAspect produces. onActivityCreated sets the
 * result icon and text, and for a cancelled or failed payment it cancels the pending payment. The
 * history button reads the shared PayUtil order type, opens the matching history list and finishes
 * this screen.
 */
package com.android.horoy.horoycommunity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.util.PayUtil;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.util.ViewUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@Layout(R.layout.fragment_car_pay_result)
@Title("充值结果")
public class CarAndPropertyPayResultFragment extends BaseFragment implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Extra
    @PayUtil.PayResult
    int payResult;

    @Extra
    boolean isH5Pay;

    @BindView(R.id.tv_result)
    TextView tv_result;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static description of getInstance once, at class load, so each call can make its
     * join point from it. The signature strings name the method, its int and boolean parameters
     * and its return type.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CarAndPropertyPayResultFragment.java", CarAndPropertyPayResultFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getInstance",
                        "com.android.horoy.horoycommunity.fragment.CarAndPropertyPayResultFragment", "int:boolean",
                        "payResult:isH5Pay", "", "com.android.horoy.horoycommunity.fragment.CarAndPropertyPayResultFragment"),
                49);
    }

    @Starter
    public static CarAndPropertyPayResultFragment getInstance(@PayUtil.PayResult int payResult, boolean isH5Pay) {
        try {
            // The arguments are boxed with Conversions both for the join point and for the
            // closure's state. That state is ordered payResult, isH5Pay, joinPoint, as the
            // closure's run expects.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, Conversions.intObject(payResult),
                    Conversions.booleanObject(isH5Pay));
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] args = {Conversions.intObject(payResult), Conversions.booleanObject(isH5Pay), joinPoint};
            // Whatever aroundStarter returns is cast to this fragment type, so the aspect must
            // yield an instance of it or null.
            return (CarAndPropertyPayResultFragment) aspect.aroundStarter(new CarAndPropertyPayResultFragment$AjcClosure1(args)
                    .linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any Throwable from the aspect unchanged without declaring it.
            // It never returns, so the throw keyword only ends the method's flow here.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView.setRightText("历史记录").setRightClickListener(this);
        // The history link is kept only for order types "1" and "0", and never for H5 payments.
        // These are the two types onClick can open.
        if (isH5Pay || (!"1".equals(PayUtil.orderType) && !"0".equals(PayUtil.orderType))) {
            titleView.rightView.setVisibility(View.GONE);
        }
        // A payResult of 1 shows success, 2 shows cancelled and any other value shows failure.
        // Both non-success branches cancel the pending payment.
        switch (payResult) {
            case 1:
                ViewUtils.setCompoundDrawable(tv_result, R.mipmap.success_image, ViewUtils.Direction.TOP);
                tv_result.setText("支付成功");
                break;
            case 2:
                ViewUtils.setCompoundDrawable(tv_result, R.mipmap.failure_image, ViewUtils.Direction.TOP);
                tv_result.setText("支付取消");
                PayUtil.cancelPendingPay(getActivity());
                break;
            default:
                ViewUtils.setCompoundDrawable(tv_result, R.mipmap.failure_image, ViewUtils.Direction.TOP);
                tv_result.setText("支付失败");
                PayUtil.cancelPendingPay(getActivity());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // The two checks are separate ifs. With any other order type nothing opens, but
                // the activity still finishes.
                if ("1".equals(PayUtil.orderType)) {
                    CarHistoryListFragment.start(getActivity(), PayUtil.getParkingPaymentModel());
                }
                if ("0".equals(PayUtil.orderType)) {
                    PayHistoryListFragment.start(getActivity(), PayUtil.getPropertyHouseCode());
                }
                getActivity().finish();
                break;
        }
    }

    // Body of getInstance; the returned instance comes from StarterAspect.
    static final CarAndPropertyPayResultFragment createInstance(int payResult, boolean isH5Pay, JoinPoint joinPoint) {
        return null;
    }

    /**
     * The cast to the type parameter is unchecked, so the Throwable is thrown as-is while the
     * method still claims to return a RuntimeException.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
