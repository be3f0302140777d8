/*
 * Hosts the user's enrolment lists as four pages of a ViewPager under a CaterpillarIndicator tab
 * strip. onActivityCreated creates one CommunityActivityMyEnrollListFragment per status code and
 * installs them through RetainFragmentAdapter on the child fragment manager. It then ties the
 * indicator's titles to the pager. startAct hands the opening of the page to StarterAspect through
 * a closure.
 */
package com.android.horoy.horoycommunity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.adapter.RetainFragmentAdapter;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.framework.view.CaterpillarIndicator;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Layout(R.layout.fragment_my_meeting_room_index)
@Title("我的报名")
public class CommunityActivityMyEnrollIndexFragment extends BaseFragment {
  private static JoinPoint.StaticPart ajc$tjp_0;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("CommunityActivityMyEnrollIndexFragment.java", CommunityActivityMyEnrollIndexFragment.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startAct",
        "com.android.horoy.horoycommunity.fragment.CommunityActivityMyEnrollIndexFragment",
        "android.app.Activity", "from", "", "void"), 50);
  }

  /**
   * indicator and viewpager are assigned by CommunityActivityMyEnrollIndexFragment_ViewBinding and
   * must be bound before onActivityCreated uses them.
   */
  @BindView(R.id.indicator)
  CaterpillarIndicator indicator;
  @BindView(R.id.viewpager)
  ViewPager viewpager;
  /**
   * Pages in tab order; each instance gets its own list, filled in onActivityCreated.
   */
  private List<Fragment> fragments = new ArrayList<>();

  /**
   * Packs the Activity and a join point into a closure for StarterAspect.aroundStarter, which runs
   * doStartAct; any Throwable is rethrown unchanged through rethrow$.
   */
  @Starter
  public static void startAct(Activity from) {
    try {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, from);
      StarterAspect aspect = StarterAspect.aspectOf();
      Object[] state = {from, point};
      aspect.aroundStarter(new CommunityActivityMyEnrollIndexFragment$AjcClosure1(state).linkClosureAndJoinPoint(65536));
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Body of startAct, run through the @Starter aspect's closure
  static final void doStartAct(Activity from, JoinPoint point) {
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    MobClick.recordEvent("my_activity");
    titleView.setBottomLineVisible(false);

    // Position matters: codes "09", "04", "05" and "06" line up with the titles 全部, 待开始, 进行中 and
    // 已结束 added below, so reordering one list means reordering the other.
    fragments.add(CommunityActivityMyEnrollListFragment.getInstance("09"));
    fragments.add(CommunityActivityMyEnrollListFragment.getInstance("04"));
    fragments.add(CommunityActivityMyEnrollListFragment.getInstance("05"));
    fragments.add(CommunityActivityMyEnrollListFragment.getInstance("06"));

    // Uses the child fragment manager because the pages are nested inside this fragment.
    viewpager.setAdapter(new RetainFragmentAdapter(getChildFragmentManager(), fragments));


    List<CaterpillarIndicator.TitleInfo> titles = new ArrayList<>();
    titles.add(new CaterpillarIndicator.TitleInfo("全部", 0, false));
    titles.add(new CaterpillarIndicator.TitleInfo("待开始", 0, false));
    titles.add(new CaterpillarIndicator.TitleInfo("进行中", 0, false));
    titles.add(new CaterpillarIndicator.TitleInfo("已结束", 0, false));
    indicator.setItemLineWidth(10);
    indicator.setTextColorNormal(getResources().getColor(R.color.black));
    // Runs after the adapter is set so the indicator can attach to a populated pager, starting on
    // tab 0.
    indicator.init(0, titles, viewpager);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
