/*
 * Shows the paged list of community activities for the selected project and routes taps on its
 * rows. loadData fetches one page through HttpApi and passes the result or the failure to
 * BaseListFragment. convert and both click hooks cast the row to HomeActivitysResp.Model and
 * delegate to bindItem or the handlers. activityType chooses the row form. The enroll label that
 * bindItem writes is read back in onActivityChildClick to choose the next page, so those strings
 * must stay in step.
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
import com.android.horoy.horoycommunity.event.CommunityActivityEnrollEvent;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.HomeActivitysResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.SelectFunctionUtil;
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
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.ViewUtils;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ItemLayout(R.layout.item_community_activity)
@Title("社区活动")
public class CommunityActivityListFragment extends BaseListFragment {
  /**
   * Static description of startAct's execution, built once by ajc$preClinit and reused for every
   * join point that startAct makes.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("CommunityActivityListFragment.java", CommunityActivityListFragment.class);
    // Modifier code "9" is public (1) plus static (8), as in java.lang.reflect.Modifier; the
    // signature must match startAct's declaration.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startAct",
        "com.android.horoy.horoycommunity.fragment.CommunityActivityListFragment",
        "android.content.Context", "from", "", "void"), 83);
  }

  /**
   * Activity banner size in pixels: 35% of the screen width minus a 10dp margin on each side,
   * truncated to int. For a 1080px screen at density 3: (1080 - 60) * 0.35 = 357. It is computed
   * once, when the class loads.
   */
  private static final int bannerWidth = (int) ((DeviceUtils.getScreenWidth() - DensityUtils.dpToPx(10.0f) * 2) * 0.35f);

  @Override
  protected void onItemClicked(BaseQuickAdapter adpater, View viewChild,
                               @NonNull Object item) {
    onActivityItemClick(adpater, viewChild, (HomeActivitysResp.Model) item);
  }

  @Override
  protected void onChildClicked(BaseQuickAdapter adpater, View viewChild,
                                @NonNull Object item) {
    onActivityChildClick(adpater, viewChild, (HomeActivitysResp.Model) item);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    bindItem(helper, (HomeActivitysResp.Model) item);
  }

  /**
   * Does not open the page itself. It packs the context and a join point into a closure and hands
   * it to StarterAspect.aroundStarter, which decides how doStartAct runs. Any Throwable is
   * rethrown unchanged through rethrow$.
   */
  @Starter
  public static void startAct(Context from) {
    try {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, from);
      StarterAspect aspect = StarterAspect.aspectOf();
      Object[] state = {from, point};
      aspect.aroundStarter(new CommunityActivityListFragment$AjcClosure1(state).linkClosureAndJoinPoint(65536));
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Body of startAct, run through the @Starter aspect's closure
  static final void doStartAct(Context from, JoinPoint point) {
  }

  @Override
  protected void init() {
    super.init();
    MobClick.recordEvent("activity");
  }

  @Override
  protected void loadData(int page) {
    // Requests the given page of pageSize items for the project currently selected in
    // ProjectManager.
    HttpApi.getCommunityActivityList(this, ProjectManager.getInstance().getSelectedProjectCode(),
        page, pageSize, new ToErrorCallback<HomeActivitysResp>() {
          @Override
          public void onSuccess(@NonNull HomeActivitysResp data) {
            onDataLoaded(data.result);
          }

          @Override
          public void onError(@Nullable Call call, @Nullable Exception e, int errorCode) {
            // The base error handling runs first, and then the list is told that this page failed.
            super.onError(call, e, errorCode);
            onLoadMoreError();
          }
        });
  }

  protected void onActivityItemClick(BaseQuickAdapter adpater, View viewChild, @NonNull HomeActivitysResp.Model item) {
    // Type "001" opens the in-app detail page by activityId, and "002" passes content to urlJump;
    // any other type ignores the tap.
    switch (item.activityType) {
      case "001"://本地活动
        CommunityActivityInfoFragment.startAct(getActivity(), item.activityId);
        break;
      case "002"://链接
        SelectFunctionUtil.urlJump(getActivity(), item.content);
        break;
    }
  }

  protected void onActivityChildClick(BaseQuickAdapter adpater, View viewChild, @NonNull HomeActivitysResp.Model item) {
    switch (viewChild.getId()) {
      case R.id.bt_buy_sk:
        SelectFunctionUtil.urlJump(getActivity(), item.content);
        break;
      case R.id.bt_enroll:
        // The action follows the label that bindItem wrote. Only "立即报名" leads to the
        // confirm-enroll page; every other label opens the detail page.
        String textEnroll = ((TextView) viewChild).getText().toString();
        if ("立即报名".equals(textEnroll))
          CommunityActivityConfirmEnrollFragment.startAct(getActivity(), item.activityId);
        else
          CommunityActivityInfoFragment.startAct(getActivity(), item.activityId);
        break;
    }
  }

  protected void bindItem(BaseViewHolder helper, HomeActivitysResp.Model item) {
    // Each branch sets the visibility of both layout_shopping and layout_activity because rows are
    // reused across types. An unknown type changes neither layout and adds no child click
    // listener.
    switch (item.activityType) {
      case "002": {//链接
        ButtonBgUi bt_buy = helper.getView(R.id.bt_buy_sk);
        helper.setGone(R.id.layout_shopping, true);
        helper.setGone(R.id.layout_activity, false);
        ImageLoader.load(this, item.imgUrl, (ImageView) helper.getView(R.id.iv_banner_sk));
        helper.setText(R.id.tv_title_sk, item.title);
        // feeExplain must be "original,current". For "99,59" the row shows "¥ 59" and a
        // struck-through "¥ 99"; with fewer than two parts, price[1] throws.
        final String[] price = item.feeExplain.split(",");
        helper.setText(R.id.tv_price_sk, "¥ " + price[1]);
        helper.setText(R.id.tv_original_price_sk, "¥ " + price[0]);
        ((TextView) helper.getView(R.id.tv_original_price_sk)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Only status "04", "05" and "06" set a label and colour; any other status leaves what the
        // reused view already showed.
        switch (item.status) {
          case "04":
            bt_buy.setText("待开始");
            bt_buy.defaultColor = ResourceUtils.getColor(R.color.text_sub_gray);
            break;
          case "05":
            bt_buy.setText("立即抢购");
            bt_buy.defaultColor = ResourceUtils.getColor(R.color.colorPrimary);
            break;
          case "06":
            bt_buy.setText("已结束");
            bt_buy.defaultColor = ResourceUtils.getColor(R.color.text_sub_gray);
            break;
        }
        bt_buy.pressedColor = 0;
        bt_buy.refreshBackground();

        helper.addOnClickListener(R.id.bt_buy_sk);
      }
      break;
      case "001": {//活动
        ButtonBgUi bt_enroll = helper.getView(R.id.bt_enroll);
        helper.setGone(R.id.layout_shopping, false);
        helper.setGone(R.id.layout_activity, true);
        ViewUtils.setSize(helper.getView(R.id.iv_banner_activity), null, bannerWidth);
        ImageLoader.load(this, item.imgUrl, (ImageView) helper.getView(R.id.iv_banner_activity));
        helper.setText(R.id.tv_title_activity, item.title);
        helper.setText(R.id.tv_time_activity, String.format("时间：%s - %s", TimeUtils.formatTime(item.beginDateStamp, TimeUtils.TimeFormat.YYYY_MM_DD2), TimeUtils.formatTime(item.endDateStamp, TimeUtils.TimeFormat.YYYY_MM_DD2)));
        // The enrolment count line is hidden only when isEnrolled is 9.
        helper.setGone(R.id.tv_enroll_activity, 9 != item.isEnrolled);
        String unit = "1".equals(item.limitUnit) ? "户" : "人";
        // With enrollCount 12, limitUnit "1" and upperLimitCount 0 this gives "12户报名 / 不限户数". Any
        // other limitUnit uses 人, and a limit of 30 gives "12人报名 / 限30人参与".
        String temp = String.format("%s%s报名 / %s",
            item.enrollCount,
            unit,
            item.upperLimitCount == 0 ? String.format("不限%s数", unit) : String.format("限%s%s参与", item.upperLimitCount, unit)
        );
        helper.setText(R.id.tv_enroll_activity, CharSequenceUtils.createColorText(temp, "" + item.enrollCount, R.color.text_red));
        helper.setText(R.id.tv_addr_activity, "地点：" + item.addr);

        // Status "06" overrides the enrolment state, so an ended activity shows 已结束 even when
        // isEnrolled is 1.
        if ("06".equals(item.status)) {
          bt_enroll.defaultColor = ResourceUtils.getColor(R.color.text_sub_gray);
          helper.setText(R.id.bt_enroll, "已结束");
        } else {
          switch (item.isEnrolled) {
            case 0://未报名
              bt_enroll.defaultColor = ResourceUtils.getColor(R.color.text_red);
              // An upperLimitCount of 0 means no limit. Otherwise 29 of 30 still shows 立即报名, while
              // 30 of 30 shows the details label.
              if (0 == item.upperLimitCount || item.enrollCount < item.upperLimitCount)
                helper.setText(R.id.bt_enroll, "立即报名");
              else
                helper.setText(R.id.bt_enroll, "查看活动详情");
              break;
            case 1://已报名
              bt_enroll.defaultColor = Color.parseColor("#FBB049");
              helper.setText(R.id.bt_enroll, "已报名");
              break;
            case 9:
              bt_enroll.defaultColor = ResourceUtils.getColor(R.color.text_red);
              helper.setText(R.id.bt_enroll, "查看活动详情");
              break;
            default:
              break;
          }
        }
        bt_enroll.pressedColor = 0;
        bt_enroll.refreshBackground();

        // Registers bt_enroll for child clicks, so taps on it reach onChildClicked and then
        // onActivityChildClick.
        helper.addOnClickListener(R.id.bt_enroll);
      }
      break;
    }


  }

  /**
   * Delivered on the main thread; any enrolment event reloads the list so that labels and counts
   * reflect the change.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onActivityEnrollEvent(CommunityActivityEnrollEvent event) {
    refresh();
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
