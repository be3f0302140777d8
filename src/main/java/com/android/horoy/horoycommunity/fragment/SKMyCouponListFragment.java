/*
 * Shows the signed-in user's coupons as a paged list and lets the user open a coupon's detail page
 * or leave a comment on a used coupon's order. loadData fetches each page through HttpApi and
 * passes the result to the base list, which calls convert for each row; convert hands the row to
 * bindCoupon. Row taps and taps on the per-row button arrive through onItemClicked and
 * onChildClicked and are routed by the coupon's isUse, status and commentStatus codes. A title-bar
 * menu opens the comment list, and a posted SKCommentCreateEvent makes the list refresh.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.SKCommentCreateEvent;
import com.android.horoy.horoycommunity.model.MySKCouponListResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.dialog.TitleMenuDialog;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.util.CharSequenceUtils;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Title("我的优惠券")
@ItemLayout(R.layout.item_my_coupon)
public class SKMyCouponListFragment extends BaseListFragment {
    /**
     * Static join-point descriptor for startAct, built once during class initialisation and reused
     * on every startAct call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SKMyCouponListFragment.java", SKMyCouponListFragment.class);
        // Describes startAct as a public static method that takes a Context and returns void, so
        // StarterAspect can match the join point.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startAct",
                "com.android.horoy.horoycommunity.fragment.SKMyCouponListFragment",
                "android.content.Context", "context", "", "void"), 77);
    }

    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View v, @NonNull Object item) {
        // The base list hands over untyped items; every item here comes from
        // MySKCouponListResp.Model pages passed to onDataLoaded, so the cast holds.
        openCouponDetail(adapter, v, (MySKCouponListResp.Model) item);
    }

    @Override
    protected void onChildClicked(BaseQuickAdapter adapter, View view, @NonNull Object item) {
        // Only views registered with addOnClickListener in bindCoupon reach this method, and in
        // this class that is btn_use alone.
        onUseButtonClick(adapter, view, (MySKCouponListResp.Model) item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCoupon(helper, (MySKCouponListResp.Model) item);
    }

    // The actual start is done by the aspect woven around @Starter methods.
    @Starter
    public static void startAct(Context context) {
        try {
            // The this and target slots are null because startAct is static; the context is the
            // join point's only argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, context);
            StarterAspect aspect = StarterAspect.aspectOf();
            // Carries the method's argument and the join point to the closure, which gives them to
            // startAct_aroundBody0 if the aspect proceeds.
            Object[] state = {context, point};
            aspect.aroundStarter(new SKMyCouponListFragment$AjcClosure1(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // Rethrows whatever the aspect threw, checked or not, without wrapping it.
            throw rethrow$(thrown);
        }
    }

    static final void startAct_aroundBody0(Context context, JoinPoint point) {
    }

    @Override
    protected void init() {
        super.init();
        MobClick.recordEvent("page_coupon_list");

        // Adds 11dp of horizontal padding around the right-hand title icon so it has a wider tap
        // area.
        titleView.ivRight.setPadding(DensityUtils.dpToPx(11.0F), 0, DensityUtils.dpToPx(11.0F), 0);
        // Registers this fragment as the icon's listener; the tap is handled in onClick below.
        titleView.setRightImage(R.mipmap.mine_more_image)
                .setRightClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, so any clicks it handles keep working; only the right title
        // icon is handled here.
        super.onClick(v);
        if (v.getId() == R.id.iv_title_right) {
            List<TitleMenuDialog.Item> items = new ArrayList<>();
            // The menu has a single entry, so position 0 in the listener below is the only
            // position that can arrive.
            items.add(new TitleMenuDialog.Item("", "我的评价", ""));

              new TitleMenuDialog(
                      getActivity(),
                      items,
                      new OnItemClickListener() {
                          @Override
                          public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                              if (position == 0) {
                                  // Opens the comment list with an empty string argument.
                                  SKCommentListFragment.startAct(getActivity(), "");
                              }
                          }
                      }
              ).showAsDropDown(titleView.ivRight);
        }
    }

    protected void openCouponDetail(BaseQuickAdapter adapter, View v, @NonNull MySKCouponListResp.Model item) {
        // A coupon with isUse "1" and status "3" (the expired state in bindCoupon) cannot be
        // opened. Every other row opens the detail page, including used coupons still awaiting a
        // comment.
        if ("1".equals(item.isUse) && "3".equals(item.status)) return;
        SKMyCouponInfoFragment.startAct(getActivity(), item.id);
    }

    protected void onUseButtonClick(BaseQuickAdapter adapter, View v, @NonNull MySKCouponListResp.Model item) {
        if (v.getId() == R.id.btn_use) {
            // Applies the same expired-coupon guard as row taps, so the button does nothing on an
            // expired row.
            if ("1".equals(item.isUse) && "3".equals(item.status)) return;
            // A used coupon (isUse "2") with commentStatus "1" is the row whose button bindCoupon
            // labels for commenting. It opens comment creation for its orderId, and
            // SKCommentCreateEvent later refreshes this list.
            if ("2".equals(item.isUse) && "1".equals(item.commentStatus)) {
                SKCommentCreateFragment.startAct(getActivity(), item.orderId);
            } else {
                SKMyCouponInfoFragment.startAct(getActivity(), item.id);
            }
        }
    }

    @Override
    protected void loadData(int pageNum) {
        // Page number and size are sent as strings; pageSize comes from the base list.
        HttpApi.getMySKCouponList(this, pageNum + "", pageSize + "", new ToErrorCallback<MySKCouponListResp>() {
            @Override
            public void onSuccess(@NonNull MySKCouponListResp response) {
                onDataLoaded(response.result);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                // After the shared error handling, the base list is told the page failed so its
                // loading state can end.
                onLoadMoreError();
            }
        });
    }

    protected void bindCoupon(BaseViewHolder holder, MySKCouponListResp.Model item) {
        // Registers the button as a child view, which routes its taps to onChildClicked instead of
        // onItemClicked.
        holder.addOnClickListener(R.id.btn_use);
        ImageLoader.load(
                this, item.courtesyCardImg, (ImageView) holder.getView(R.id.iv_coupon_image)
        );
        holder.setText(R.id.tv_coupon_name, item.title);
        holder.setText(R.id.tv_date
                , "有效期" + TimeUtils.formatTime(item.startTime, TimeUtils.TimeFormat.YYYYpMMpDD)
                        + "至" + TimeUtils.formatTime(item.endTime, TimeUtils.TimeFormat.YYYYpMMpDD)
        );
        // For an unknown card type the price text is not set, so the view keeps whatever text it
        // already held.
        switch (item.courtesyCardType) {
            case "CCT001":
                // Type CCT001 with a positive original price shows the price after the coupon. For
                // example, originalPrice 100 and deductibleAmount 20 give the "券后 ¥ " prefix
                // followed by formatAmount(80). If originalPrice is 0 or less, only the deductible
                // amount is shown after the "抵扣 ¥ " prefix.
                if (item.originalPrice > 0) {
                    holder.setText(R.id.tv_coupon_price
                            , CharSequenceUtils.createAbsoluteSizeText(
                                    "券后 ¥ " + StringUtils.formatAmount(item.originalPrice - item.deductibleAmount)
                                    , "券后 ¥ ", 14));
                } else {
                    holder.setText(R.id.tv_coupon_price
                            , CharSequenceUtils.createAbsoluteSizeText(
                                    "抵扣 ¥ " + StringUtils.formatAmount(item.deductibleAmount)
                                    , "抵扣 ¥ ", 14));
                }
                break;
            // Type CCT002 reuses deductibleAmount as a discount figure and shows it followed by
            // the " 折" suffix, which gets the 14 size argument.
            case "CCT002":
                holder.setText(R.id.tv_coupon_price
                        , CharSequenceUtils.createAbsoluteSizeText(
                                StringUtils.formatAmount(item.deductibleAmount) + " 折"
                                , " 折", 14));
                break;
            default:
                break;
        }
        ButtonBgUi btnUse = (ButtonBgUi) holder.getView(R.id.btn_use);
        // The stroke width is reset on every bind, and the colors are set per state below, so a
        // reused row does not keep the previous coupon's look.
        btnUse.strokeWidth = DensityUtils.dpToPx(1.0F);
        // A used coupon is greyed out. Its button depends on commentStatus: "2" shows a grey
        // outlined label, "1" shows a yellow filled comment button, and any other value shows a
        // grey used label.
        if ("2".equals(item.isUse)) {
            holder.getView(R.id.iv_coupon_image).setAlpha(0.5f);
            holder.setTextColor(R.id.tv_coupon_name, ResourceUtils.getColor(R.color.text_gray));
            holder.setTextColor(R.id.tv_coupon_price, ResourceUtils.getColor(R.color.text_gray));
            if ("2".equals(item.commentStatus)) {
                btnUse.setText("感谢点评");
                btnUse.setTextColor(ResourceUtils.getColor(R.color.text_gray));
                btnUse.defaultColor = ResourceUtils.getColor(R.color.white);
                btnUse.pressedColor = ResourceUtils.getColor(R.color.white);
                btnUse.strokeColor = ResourceUtils.getColor(R.color.text_gray);
            } else if ("1".equals(item.commentStatus)) {
                btnUse.setText("评价");
                btnUse.setTextColor(ResourceUtils.getColor(R.color.white));
                btnUse.defaultColor = ResourceUtils.getColor(R.color.yellow);
                btnUse.strokeColor = btnUse.defaultColor;
                // A pressed color of 0 is left for ButtonBgUi to interpret.
                btnUse.pressedColor = 0;
            } else {
                btnUse.setText("已使用");
                btnUse.setTextColor(ResourceUtils.getColor(R.color.text_gray));
                btnUse.defaultColor = ResourceUtils.getColor(R.color.white);
                btnUse.pressedColor = ResourceUtils.getColor(R.color.white);
                btnUse.strokeColor = ResourceUtils.getColor(R.color.text_gray);
            }
        }
        // Checks the same isUse field as the block above but against a different value, so at most
        // one of the two blocks runs. Within this block the status codes are also exclusive: "3"
        // is expired, "2" is active with the red use button, and "1" is not yet effective. Any
        // other status leaves only the stroke width set.
        if ("1".equals(item.isUse)) {
            if ("3".equals(item.status)) {
                //已过期
                holder.getView(R.id.iv_coupon_image).setAlpha(0.5f);
                holder.setTextColor(R.id.tv_coupon_name, ResourceUtils.getColor(R.color.text_gray));
                holder.setTextColor(R.id.tv_coupon_price, ResourceUtils.getColor(R.color.text_gray));
                btnUse.setText("已过期");
                btnUse.setTextColor(ResourceUtils.getColor(R.color.text_gray));
                btnUse.defaultColor = ResourceUtils.getColor(R.color.white);
                btnUse.pressedColor = ResourceUtils.getColor(R.color.white);
                btnUse.strokeColor = ResourceUtils.getColor(R.color.text_gray);
            }
            if ("2".equals(item.status)) {
                //已生效
                holder.getView(R.id.iv_coupon_image).setAlpha(1f);
                holder.setTextColor(R.id.tv_coupon_name, ResourceUtils.getColor(R.color.text_black));
                holder.setTextColor(R.id.tv_coupon_price, ResourceUtils.getColor(R.color.coupon_red));
                btnUse.setText("立即使用");
                btnUse.setTextColor(ResourceUtils.getColor(R.color.white));
                btnUse.defaultColor = ResourceUtils.getColor(R.color.coupon_red);
                btnUse.pressedColor = ResourceUtils.getColor(R.color.coupon_red);
                btnUse.strokeColor = ResourceUtils.getColor(R.color.coupon_red);
            }
            if ("1".equals(item.status)) {
                //未生效
                holder.getView(R.id.iv_coupon_image).setAlpha(0.5f);
                holder.setTextColor(R.id.tv_coupon_name, ResourceUtils.getColor(R.color.text_gray));
                holder.setTextColor(R.id.tv_coupon_price, ResourceUtils.getColor(R.color.text_gray));
                btnUse.setText("未生效");
                btnUse.setTextColor(ResourceUtils.getColor(R.color.text_gray));
                btnUse.defaultColor = ResourceUtils.getColor(R.color.white);
                btnUse.pressedColor = ResourceUtils.getColor(R.color.white);
                btnUse.strokeColor = ResourceUtils.getColor(R.color.text_gray);
            }
        }
        // Called last so the button background is rebuilt from the color fields assigned in
        // whichever branch ran.
        btnUse.refreshBackground();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSKCommentCreateEvent(SKCommentCreateEvent event) {
        // A comment was created elsewhere, so the list is refreshed to pick up the order's changed
        // comment status; threadMode MAIN delivers the event on the UI thread.
        refresh();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
