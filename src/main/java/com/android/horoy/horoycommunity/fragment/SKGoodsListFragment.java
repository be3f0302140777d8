/*
 * Paged list of seckill activities filtered by one classification id, built on BaseListFragment.
 * loadData requests one page through HttpApi and passes the returned list to onDataLoaded. convert
 * sends each row to bindItem, and the row and buy-button click hooks both open the detail screen
 * for that activity. Instances come from getInstance, which packs its argument and a join point
 * into SKGoodsListFragment$AjcClosure1 and hands that closure to StarterAspect's around advice,
 * and the closure then calls createInstance. The static initializer must build the join-point
 * description before the first getInstance call.
 */
package com.android.horoy.horoycommunity.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.SKCouponListResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 描述: 商品秒杀列表
 */
@ItemLayout(R.layout.item_sk_goods)
public class SKGoodsListFragment extends BaseListFragment {
    /**
     * Static description of getInstance's execution, built once in ajc$preClinit and shared by
     * every getInstance call when it creates its JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Sent as the classification filter with every page request in loadData; it stays null if
     * never assigned, and that null is passed to HttpApi as is.
     */
    @Extra
    String classifyId;

    static {
        // Runs when the class loads, so ajc$tjp_0 is set before any getInstance call needs it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SKGoodsListFragment.java", SKGoodsListFragment.class);
        // These strings describe getInstance(String classifyId) returning SKGoodsListFragment, and
        // the join point reports them, so they must be edited together with that signature.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getInstance",
                "com.android.horoy.horoycommunity.fragment.SKGoodsListFragment", "java.lang.String", "classifyId", "",
                "com.android.horoy.horoycommunity.fragment.SKGoodsListFragment"), 45);
    }

    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull Object item) {
        // The base class hands items over as Object; if anything other than a SecKillModel reaches
        // the list, this cast throws ClassCastException.
        onItemClick(adapter, view, ((SKCouponListResp.SecKillModel) item));
    }

    @Override
    protected void onChildClicked(BaseQuickAdapter adapter, View view, @NonNull Object item) {
        // Child clicks come from the bt_buy view registered in bindItem and act the same as a row
        // click.
        onItemChildClick(adapter, view, ((SKCouponListResp.SecKillModel) item));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, ((SKCouponListResp.SecKillModel) item));
    }

    @Starter
    public static SKGoodsListFragment getInstance(String classifyId) {
        // Execution is handed to StarterAspect, which proceeds into createInstance
        try {
            // The join point has no this or target because getInstance is static, and it carries
            // the single classifyId argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, classifyId);
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] args = {classifyId, point};
            // The value returned by the advice is cast back and becomes getInstance's result.
            return (SKGoodsListFragment) aspect.aroundStarter(new SKGoodsListFragment$AjcClosure1(args).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // rethrow throws the original Throwable unchanged, so checked exceptions from the
            // advice reach the caller without a wrapper.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void init() {
        super.init();
        // The list shows no title bar of its own, and 15 dp of top padding keeps the first row
        // away from the edge.
        titleView.setVisibility(View.GONE);
        recyclerView.setPadding(0, DensityUtils.dpToPx(15.0F), 0, 0);
    }

    protected void onItemClick(BaseQuickAdapter adapter, View view, @NonNull SKCouponListResp.SecKillModel item) {
        // Opens the detail screen by activity id; when this list sits inside SKPayResultFragment,
        // the current activity is also finished, so that screen closes behind the detail screen.
        SKGoodsInfoFragment.startAct(getActivity(), item.id);
        if (getParentFragment() instanceof SKPayResultFragment) {
            getActivity().finish();
        }
    }

    protected void onItemChildClick(BaseQuickAdapter adapter, View view, @NonNull SKCouponListResp.SecKillModel item) {
        SKGoodsInfoFragment.startAct(getActivity(), item.id);
        if (getParentFragment() instanceof SKPayResultFragment) {
            getActivity().finish();
        }
    }

    @Override
    protected void loadData(int pageNum) {
        // pageNum and pageSize are sent as strings together with the selected project code, two
        // fixed arguments and classifyId.
        HttpApi.getSKCouponList(this, String.valueOf(pageNum), String.valueOf(pageSize), ProjectManager.getInstance().getSelectedProjectCode(), "1", "", classifyId, new ToErrorCallback<SKCouponListResp>() {
            @Override
            public void onSuccess(@NonNull SKCouponListResp result) {
                // Only result.result is passed on; the rest of the response is ignored.
                onDataLoaded(result.result);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                // super.onError keeps the callback's default error handling, and only after it
                // runs is the list told that the load failed.
                super.onError(call, e, id);
                onLoadMoreError();
            }
        });
    }

    protected void bindItem(BaseViewHolder helper, SKCouponListResp.SecKillModel item) {
        // Spacer views hide on the first and last rows, compared by object identity. For example,
        // with 3 items row 0 hides view_top, row 2 hides view_bottom and row 1 shows both, while a
        // single item hides both spacers.
        helper.setGone(R.id.view_top, item == items.get(0));
        helper.setGone(R.id.view_bottom, item == items.get(items.size() - 1));

        // Only the first killDetail entry and its first image are shown; if either list is empty,
        // this throws IndexOutOfBoundsException.
        SKCouponListResp.CouponModel couponModel = item.killDetail.get(0);
        ImageLoader.load(SKGoodsListFragment.this, couponModel.imgList.get(0).natrualPath, ((ImageView) helper.getView(R.id.iv_image)));
        helper.setText(R.id.tv_name, item.actName);
        // The service score is formatted to one decimal place, followed by a points suffix.
        helper.setText(R.id.tv_score, StringUtils.formatOneDecimal(couponModel.serviceScore) + "分");
        helper.setText(R.id.tv_content, item.actLabel);
        // The original price is drawn with a strikethrough so it contrasts with the seckill price
        // on the button.
        helper.setText(R.id.tv_original_price, "¥ " + StringUtils.formatAmount(couponModel.originalPrice));
        ((TextView) helper.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        ButtonBgUi buttonBgUi = ((ButtonBgUi) helper.getView(R.id.bt_buy));
        // actStatus picks the button label prefix and colours: "1" (starting soon) and "3" (ended)
        // share a white button with black stroke and text, and "2" (buy now) fills the button with
        // one parsed colour and uses white text. Any other value leaves the label and colours from
        // the last item this recycled holder showed, and a null status throws
        // NullPointerException.
        switch (item.actStatus) {
            case "1":
                helper.setText(R.id.bt_buy, "即将开始 ¥ " + StringUtils.formatAmount(couponModel.secKillPrice));
                buttonBgUi.strokeColor = ResourceUtils.getColor(R.color.text_black);
                buttonBgUi.defaultColor = ResourceUtils.getColor(R.color.white);
                buttonBgUi.currentTextColor = ResourceUtils.getColor(R.color.text_black);
                buttonBgUi.pressedColor = ResourceUtils.getColor(R.color.click_zone_pressed);
                buttonBgUi.pressedStrokeColor = ResourceUtils.getColor(R.color.text_black);
                buttonBgUi.pressedTextColor = ResourceUtils.getColor(R.color.text_black);
                break;
            case "2":
                helper.setText(R.id.bt_buy, "立即抢购 ¥ " + StringUtils.formatAmount(couponModel.secKillPrice));
                int color = Color.parseColor("#FB5549");
                buttonBgUi.strokeColor = color;
                buttonBgUi.defaultColor = color;
                buttonBgUi.currentTextColor = ResourceUtils.getColor(R.color.white);
                // Only the active state uses a transparent pressed fill.
                buttonBgUi.pressedColor = Color.TRANSPARENT;
                buttonBgUi.pressedStrokeColor = color;
                buttonBgUi.pressedTextColor = ResourceUtils.getColor(R.color.white);
                break;
            case "3":
                helper.setText(R.id.bt_buy, "已结束 ¥ " + StringUtils.formatAmount(couponModel.secKillPrice));
                buttonBgUi.strokeColor = ResourceUtils.getColor(R.color.text_black);
                buttonBgUi.defaultColor = ResourceUtils.getColor(R.color.white);
                buttonBgUi.currentTextColor = ResourceUtils.getColor(R.color.text_black);
                buttonBgUi.pressedColor = ResourceUtils.getColor(R.color.click_zone_pressed);
                buttonBgUi.pressedStrokeColor = ResourceUtils.getColor(R.color.text_black);
                buttonBgUi.pressedTextColor = ResourceUtils.getColor(R.color.text_black);
                break;
        }
        // The colour fields are plain assignments, so this call must come after them for the
        // background to be rebuilt from the new values.
        buttonBgUi.refreshBackground();
        // Makes bt_buy report clicks through onChildClicked.
        helper.addOnClickListener(R.id.bt_buy);
    }

    // Original body of getInstance, reached through the aspect's closure
    static final SKGoodsListFragment createInstance(String classifyId, JoinPoint point) {
        return null;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
     * clause; the RuntimeException return type exists only so callers can write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
