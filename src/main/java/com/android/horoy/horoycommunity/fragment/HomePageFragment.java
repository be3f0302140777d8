/*
 * Builds the home tab of the community app: a pull-to-refresh list of topic posts topped by a
 * header that holds a banner carousel, a five-column grid of shortcut functions, a rotating
 * announcement strip and a horizontal strip of community activities. On start it shows cached home
 * data and cached functions first, then asks the server for fresh data. A successful home response
 * is cached per project and bound to the views. It then triggers the function, activity and points
 * requests, and the points request's completion rebuilds the announcement queue. Picking another
 * project, pull-to-refresh and several EventBus events all rerun loadHomeData.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.IntelligentEntranceGuardActivity;
import com.android.horoy.horoycommunity.adapter.HomePageAdapter;
import com.android.horoy.horoycommunity.event.CommunityActivityEnrollEvent;
import com.android.horoy.horoycommunity.event.FunctionEditEvent;
import com.android.horoy.horoycommunity.event.HomeEvent;
import com.android.horoy.horoycommunity.event.HouseStatusChangeEvent;
import com.android.horoy.horoycommunity.event.TabSwitchEvent;
import com.android.horoy.horoycommunity.event.TopicDeleteEvent;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.BannerModel;
import com.android.horoy.horoycommunity.model.CommunityBaseModel;
import com.android.horoy.horoycommunity.model.FuncModel;
import com.android.horoy.horoycommunity.model.FunctionalIconsResult;
import com.android.horoy.horoycommunity.model.HomeActivitysResp;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.HomeResult;
import com.android.horoy.horoycommunity.model.IntegralInfoResp;
import com.android.horoy.horoycommunity.model.MessageNumberResult;
import com.android.horoy.horoycommunity.model.NotifyProject;
import com.android.horoy.horoycommunity.model.PersonalInformationResult;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.SelectFunctionUtil;
import com.android.horoy.horoycommunity.view.StartSnapHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.dialog.IOSBottomDialog;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.framework.view.BannerView;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.HomeBannerSwipeRefreshLayout;
import com.velriria.horoysdk.framework.view.YdjyGridLayoutManager;
import com.velriria.horoysdk.util.CharSequenceUtils;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.GsonUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.SpUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout is supplied through the Layout annotation and the fields are injected by BindView, so
 * the bound views exist by onActivityCreated. The header views are not bound; they are looked up
 * by hand in initView.
 */
@Layout(R.layout.fragment_home_page)
public class HomePageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * A 10dp margin in pixels, computed once when the class loads. Each activity card gets it on
     * the left, and only the last card also gets it on the right.
     */
    private static final int edgeMargin = DensityUtils.dpToPx(10);
    @BindView(R.id.lv_home) ListView lv_home;
    @BindView(R.id.btn_project) TextView btn_project;
    @BindView(R.id.tv_unread_count) TextView tv_unread_count;

    @BindView(R.id.refreshLayout) HomeBannerSwipeRefreshLayout refreshLayout;
    View headerView;
    BannerView bannerView;
    RecyclerView rcv_function;
    RecyclerView activityList;
    ViewSwitcher annoSwitcher;


    /**
     * The last home data actually bound, from the server or the cache. While it is non-null, a
     * failed reload leaves the current screen as it is instead of falling back to the cache or the
     * error view.
     */
    private HomeResult homeResult;
    private HomePageAdapter homeAdapter;
    private List<CommunityBaseModel> topicList = new ArrayList<>(); // 帖子列表
    private List<NotifyProject> notifyList = new ArrayList<>(); // 公告列表
    private List<FuncModel> functionList = new ArrayList<>(); // 快捷功能
    private List<HomeActivitysResp.Model> activityModels = new ArrayList<>();
    /**
     * Stays null until the points request succeeds. When set, rebuildNotifyQueue puts it at the
     * front of the announcement queue.
     */
    NotifyProject integralNotify;
    /**
     * The position of the announcement on screen. The value -1 means nothing is shown yet, so the
     * first run of notifyRunnable moves to index 0.
     */
    int notifyIndex = -1;
    /**
     * Whether the strip currently shows the points entry. The layout_anno click reads it to choose
     * between the points page and the announcement list.
     */
    boolean showingIntegral = false;
    /**
     * Shows the next announcement and then reposts itself every 3000 ms, so it loops until
     * rebuildNotifyQueue removes it from the handler. It fills the ViewSwitcher's hidden view and
     * then calls showNext, which plays the slide animations.
     */
    Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            if (annoSwitcher == null) { return; }
            if (notifyList == null || notifyList.size() == 0) { return; }

            // Wraps around the list. With 3 entries, index 2 goes back to 0, and the starting -1
            // becomes 0.
            notifyIndex = notifyIndex == notifyList.size() - 1 ? 0 : notifyIndex + 1;
            NotifyProject notify = notifyList.get(notifyIndex);
            View view = annoSwitcher.getNextView();
            if (view == null) { return; }
            TextView tv_tag = view.findViewById(R.id.tv_tag);
            TextView tv_content = view.findViewById(R.id.tv_content);
            // The tag label is hidden for the points entry and for announcements with an empty
            // typeText.
            tv_tag.setVisibility(StringUtils.isEmpty(notify.typeText) || notify.integral ? View.GONE : View.VISIBLE);
            tv_tag.setText(notify.typeText);
            if (!notify.integral) {
                tv_content.setText(notify.title);
            } else {
                // The points entry shows two labelled numbers, today's points and total points,
                // side by side. Only the number part of each is coloured with text_red.
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                CharSequence tx1 = CharSequenceUtils.createColorText("今日积分 " + notify.dailyScore, notify.dailyScore + "", R.color.text_red);
                CharSequence tx2 = CharSequenceUtils.createColorText("我的积分 " + notify.totalScore, notify.totalScore + "", R.color.text_red);
                ssb.append(tx1);
                ssb.append("  ");
                ssb.append(tx2);
                tv_content.setText(ssb);
            }
            showingIntegral = notify.integral;
            annoSwitcher.showNext();
            // This reschedules the same runnable. rebuildNotifyQueue always calls removeCallbacks
            // before it posts again, so only one rotation loop runs at a time.
            handler.postDelayed(this, 3000);
        }
    };

    /**
     * Order matters here. initView must create the header and adapters before any bind call
     * touches them. The cached home data and functions are shown right away, and then the refresh
     * spinner and the network load start.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();

        // 初始化界面
        HomeProject homeProject = ProjectManager.getInstance().getSelectedProject();
        if (homeProject != null) {
            btn_project.setText(homeProject.getName());
        }

        // 尝试加载缓存数据
        bindHomeResult(readCachedHomeResult());

        // 配置置顶功能
        applyFunctions(null);

        // 开始加载数据
        refreshLayout.setRefreshing(true);
        loadHomeData();
    }

    /**
     * Only btn_project and btn_message are wired through OnClick. The header ids (layout_anno,
     * rl_activity_title, home_community_sharing) get this fragment as their listener in initView.
     */
    @OnClick({R.id.btn_project, R.id.btn_message})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_project:
                showProjectPicker();
                break;

            case R.id.btn_message:
                MessageListFragment.startAct(getActivity());
                break;

            // The announcement strip opens one of two pages depending on what it is showing at the
            // moment of the tap.
            case R.id.layout_anno:
                if (showingIntegral) {
                    IntegralMyFragment$Starter.startAct(getActivity());
                } else {
                    AnnouncementListFragment.startAct(getActivity());
                }
                break;
            case R.id.rl_activity_title:
                CommunityActivityListFragment.startAct(getActivity());
                break;
            // Posts a TabSwitchEvent with index 2 for the hosting screen and records an analytics
            // event.
            case R.id.home_community_sharing:
                EventBus.getDefault().post(new TabSwitchEvent(2));
                MobClick.recordEvent("home_topic_all");
                break;
            case R.id.bt_reload:
                refreshLayout.setRefreshing(true);
                loadHomeData();
                break;
        }
    }

    // region 初始化界面
    // ----------------------------------------------------------------------------------------------------
    public void initView() {
        // 加载HeaderView
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.homepage_header, null);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // 初始化控件
        bannerView = headerView.findViewById(R.id.banner);
        rcv_function = headerView.findViewById(R.id.rcv_function);
        activityList = headerView.findViewById(R.id.rcv_community_activity);
        annoSwitcher = headerView.findViewById(R.id.vs_annos);

        // The banner height is 0.377 of the screen width. For a 1080 px wide screen that is (int)
        // 407.16 = 407 px. The refresh layout gets the same ratio, which
        // HomeBannerSwipeRefreshLayout takes through setAspectRatio.
        int bannerHeight = (int) (0.377f * DeviceUtils.getScreenWidth());
        ViewUtils.setSize(bannerView, -1, bannerHeight);
        refreshLayout.setAspectRatio(0.377f);
        ViewUtils.setClickListeners(HomePageFragment.this, headerView.findViewById(R.id.layout_anno),
                                                                                     headerView.findViewById(R.id.home_community_sharing),
                headerView.findViewById(R.id.rl_activity_title));
        // 绑定帖子adapter
        lv_home.addHeaderView(headerView);
        // The adapter and the click handler share topicList. bindHomeResult changes the list in
        // place and calls notifyDataSetChanged, so the list object must never be replaced.
        homeAdapter = new HomePageAdapter(getActivity(), topicList);
        lv_home.setAdapter(homeAdapter);
        lv_home.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count the header view. With one header, position 0 is the
                // header and gives index -1, which is ignored. Position 1 maps to the first topic.
                int index = position - lv_home.getHeaderViewsCount();
                if (index < 0 || index >= topicList.size()) { return; }
                CommunityBaseModel homeCommunities = topicList.get(index);
                TopicDetailFragment.startAct(getActivity(), homeCommunities.getTopicId());
            }
        });

        // 初始化快捷功能
        rcv_function.setLayoutManager(new YdjyGridLayoutManager(getActivity(), 5, false));
        // The grid adapter holds functionList directly. applyFunctions clears and refills that
        // same list and then calls notifyDataSetChanged.
        rcv_function.setAdapter(new BaseQuickAdapter<FuncModel, BaseViewHolder>(R.layout.item_all_function, functionList) {
            @Override
            protected void convert(BaseViewHolder helper, FuncModel item) {
                helper.setText(R.id.tv_name, item.funName);
                ImageLoader.load(HomePageFragment.this, item.funIcon, helper.getView(R.id.iv_image));
            }
        });
        rcv_function.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // Tapping a function sends its funIdentity to SelectFunctionUtil, which picks the
                // screen to open.
                SelectFunctionUtil.jumpToFunction(getActivity(), HomePageFragment.this, functionList.get(pos).funIdentity);
            }
        });
        // 下拉刷新
        refreshLayout.setOnRefreshListener(this);

        // 初始化活动
        StartSnapHelper startSnapHelper = new StartSnapHelper();
        // StartSnapHelper makes the horizontal activity list come to rest on a card edge after a
        // fling.
        startSnapHelper.attachToRecyclerView(activityList);
        activityList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        activityList.setAdapter(new BaseQuickAdapter(R.layout.item_home_community_activity, activityModels) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindActivityItem(helper, ((HomeActivitysResp.Model) item));
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Each card image is 0.35 of 230dp high. At a density of 3 that is 690 × 0.35 =
                // 241.5, which becomes 241 px. This runs after super.onBindViewHolder and makes
                // the bottom button report child clicks.
                ViewUtils.setSize(holder.getView(R.id.iv_image), null, (int) (DensityUtils.dpToPx(230) * 0.35f));
                holder.addOnClickListener(R.id.bt_bottom);
            }

            protected void bindActivityItem(BaseViewHolder holder, HomeActivitysResp.Model item) {
                ButtonBgUi buttonBgUi = (ButtonBgUi) holder.getView(R.id.bt_bottom);
                // The left margin is always edgeMargin. The right margin is edgeMargin only on the
                // last card (layout position equals size - 1) and 0 on the others, so the cards
                // are evenly spaced with no double gap between them.
                ViewUtils.setMargins(holder.getConvertView(),
                                     edgeMargin,
                                                                                     null,
                        holder.getLayoutPosition() == activityModels.size() - 1 ? edgeMargin : 0,
                                                                                     null);
                ImageLoader.load(HomePageFragment.this, item.imgUrl, holder.getView(R.id.iv_image));
                holder.setText(R.id.tv_title, item.title);
                // 001 活动  002 抢购
                switch (item.activityType) {
                    // A "001" activity shows its date range and hides both price views. The button
                    // label and colour come from isEnrolled.
                    case "001":
                        holder.setGone(R.id.tv_content, true);
                        holder.setGone(R.id.tv_price, false);
                        holder.setGone(R.id.tv_original_price, false);
                        holder.setText(R.id.tv_content, "时间：" + TimeUtils.formatTime(item.beginDateStamp, TimeUtils.TimeFormat.YYYY_MM_DD2) + " - " + TimeUtils.formatTime(item.endDateStamp, TimeUtils.TimeFormat.YYYY_MM_DD2));
                        // 按钮文字：0 立即报名,1 已报名,9 查看活动详情
                        switch (item.isEnrolled) {
                            case 0:
                                buttonBgUi.defaultColor = ResourceUtils.getColor(R.color.text_red);
                                // 活动有人数上限并且报名人数到达上限
                                if ((item.upperLimitCount != 0) && (item.enrollCount >= item.upperLimitCount)) {
                                    holder.setText(R.id.bt_bottom, "查看活动详情");
                                } else {
                                    holder.setText(R.id.bt_bottom, "立即报名");
                                }
                                break;
                            case 1:
                                // Cases 1 and 9 set fixed labels. Any other isEnrolled value
                                // leaves the label and colour the recycled view already had.
                                buttonBgUi.defaultColor = Color.parseColor("#FBB049");
                                holder.setText(R.id.bt_bottom, "已报名");
                                break;
                            case 9:
                                buttonBgUi.defaultColor = ResourceUtils.getColor(R.color.text_red);
                                holder.setText(R.id.bt_bottom, "查看活动详情");
                                break;
                        }
                        buttonBgUi.pressedColor = Color.TRANSPARENT;
                        buttonBgUi.refreshBackground();
                        break;
                    case "002":
                        // feeExplain is read as "original,current". For "99,59" this shows ¥ 59 as
                        // the price and ¥ 99 struck through. A value without a comma is shown as
                        // the price alone.
                        String[] price = item.feeExplain.split(",");
                        holder.getView(R.id.tv_content).setVisibility(View.INVISIBLE);
                        holder.setGone(R.id.tv_price, true);
                        // The struck-through original price is visible only when feeExplain holds
                        // a comma. Its text is still set to price[0] in either case, but while the
                        // view is gone that text is not shown.
                        holder.setGone(R.id.tv_original_price, price.length > 1);
                        holder.setText(R.id.bt_bottom, "立即抢购");
                        holder.setText(R.id.tv_price, "¥ " + price[price.length - 1]);
                        holder.setText(R.id.tv_original_price, "¥ " + price[0]);
                        TextView textView = (TextView)holder.getView(R.id.tv_original_price);
                        // The strike-through is applied to the TextView's paint, so it stays on
                        // that view whenever the view is recycled.
                        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
                        // The button label and colour follow the sale status: "04" reads 待开始 in
                        // grey, "05" reads 立即抢购 in the primary colour, and "06" reads 已结束 in grey.
                        // Any other status keeps the 立即抢购 text set above and the previous colour.
                        switch (item.status) {
                            case "04":
                                buttonBgUi.setText("待开始");
                                buttonBgUi.defaultColor = ResourceUtils.getColor(R.color.text_sub_gray);
                                break;
                            case "05":
                                buttonBgUi.setText("立即抢购");
                                buttonBgUi.defaultColor = ResourceUtils.getColor(R.color.colorPrimary);
                                break;
                            case "06":
                                buttonBgUi.setText("已结束");
                                buttonBgUi.defaultColor = ResourceUtils.getColor(R.color.text_sub_gray);
                                break;
                        }
                        buttonBgUi.pressedColor = Color.TRANSPARENT;
                        buttonBgUi.refreshBackground();
                        break;
                }
            }
        });

        // A tap on a card body opens the activity detail for "001" or follows the content link for
        // "002". A tap on the bottom button, reported as a child click because of
        // addOnClickListener, goes to onItemChildClick.
        activityList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                HomeActivitysResp.Model model = activityModels.get(i);
                switch (model.activityType) {
                    case "001":
                        CommunityActivityInfoFragment.startAct(getActivity(), activityModels.get(i).activityId);
                        break;
                    case "002":
                        SelectFunctionUtil.urlJump(getActivity(), model.content);
                        break;
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                HomeActivitysResp.Model model = activityModels.get(i);
                switch (model.activityType) {
                    case "001":
                        // 立即报名弹窗
                        if ("立即报名".equals(((TextView) view).getText().toString())) {
                            CommunityActivityConfirmEnrollFragment.startAct(getActivity(), activityModels.get(i).activityId);
                        } else {
                            CommunityActivityInfoFragment.startAct(getActivity(), activityModels.get(i).activityId);
                        }
                        break;
                    case "002":
                        SelectFunctionUtil.urlJump(getActivity(), model.content);
                        break;
                }
            }
        });
        // 初始化公告条
        annoSwitcher.setInAnimation(createSlideAnimation(+1.5f, 0f));
        // Both animations move only vertically. The incoming view slides from 1.5 parent heights
        // below to its place, and the outgoing view slides from its place to 1.5 parent heights
        // above, so announcements scroll upward.
        annoSwitcher.setOutAnimation(createSlideAnimation(0f, -1.5f));
        // The factory is called by ViewSwitcher to make its two children from item_home_anno.
        // notifyRunnable fills whichever one is hidden.
        annoSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return LayoutInflater.from(HomePageFragment.this.getActivity()).inflate(R.layout.item_home_anno, null);
            }
        });
    }

    /**
     * Loads the home data for the selected project. The refresh spinner stops in onAfter whether
     * the request succeeds or fails. refreshUserInfo is sent at the same time and does not wait
     * for this request.
     */
    public void loadHomeData() {
        HttpApi.getHomeData(this, ProjectManager.getInstance().getSelectedProjectCode(), new ToErrorCallback() {
            @Override
            public void onSuccess(@NonNull BaseResultModel resultModel) {
                handleHomeData((HomeResult) resultModel);
            }

            // Runs only on success. It binds the data, then starts the activities request, uploads
            // analytics records, retries failed door-open logs and loads points. The announcement
            // queue is rebuilt only when the points request completes.
            public void handleHomeData(@NonNull HomeResult resultModel) {
                applyHomeResult(resultModel);
                // 加载活动
                loadActivities();
                MobClick.uploadRecords();

                IntelligentEntranceGuardActivity.retryFailedOpenLogs();
                //积分情况
                loadIntegral();
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                // Passing null makes applyHomeResult keep the current data or fall back to the
                // cache or the error view. Activities and points are not reloaded on this path.
                applyHomeResult(null);
            }

            @Override
            public void onAfter(int id) {
                refreshLayout.setRefreshing(false);
            }
        });

        refreshUserInfo();
    }

    /**
     * On a failed response there are three outcomes in order: keep the already-bound data, else
     * bind the cache for the current project, else show the error view. On success it saves the
     * projects, writes the cache, binds the data, reloads functions and posts HomeEvent(true).
     */
    public void applyHomeResult(HomeResult result) {
        if (result == null || result.getResult() == null) {
            // 如果已经加载过数据则保留已加载的数据
            if (homeResult != null) { return; }

            HomeResult cached = readCachedHomeResult();
            if (cached == null || cached.getResult() == null) {
                // 显示失败界面
                loadStatusView.showError(this);
            } else {
                // 使用缓存数据
                bindHomeResult(cached);
            }
        } else {
            // The projects are saved before binding because bindHomeResult reads the selected
            // project's name from ProjectManager.
            ProjectManager.getInstance().saveProjects(result.getResult().getProject()); // 记录HomeProject
            cacheHomeResult(result); // 缓存数据
            bindHomeResult(result); // 显示数据
            // 加载置顶功能
            loadFunctions();
            // 通知刷新fragment
            EventBus.getDefault().post(new HomeEvent(true));
        }
    }

    /**
     * Only one home response is cached, under the key HOME_DATA. Nothing is written when there is
     * no result body or no selected project code.
     */
    private void cacheHomeResult(HomeResult homeResult) {
        if (homeResult == null || homeResult.getResult() == null) { return; }

        String currentProjectCode = ProjectManager.getInstance().getSelectedProjectCode();
        if (StringUtils.isEmpty(currentProjectCode)) { return; }

        // 记录projectCode，用于在readCachedHomeResult方法中判断projectCode是否改变
        homeResult.projectCode = currentProjectCode;

        // The cached JSON carries the project code it was fetched for. Switching projects
        // therefore does not show another project's data from the cache.
        SpUtils.putString("HOME_DATA", GsonUtils.toJson(homeResult));
    }

    /**
     * 加载置顶功能列表
     */
    public void loadFunctions() {
        // Requests the functions of type "01" for the selected project. Both success and error go
        // to applyFunctions, and a null result there means "use the cache".
        HttpApi.getFuncs(this, "01", ProjectManager.getInstance().getSelectedProjectCode(), new ToErrorCallback() {
            @Override
            public void onSuccess(@NonNull BaseResultModel resultModel) {
                handleFunctions((FunctionalIconsResult) resultModel);
            }
            public void handleFunctions(@NonNull FunctionalIconsResult resultModel) {
                applyFunctions(resultModel);
            }
            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                applyFunctions(null);
            }
        });
    }

    /**
     * A non-null result is cached under HOME_FUNCTION and shown. A null result loads the cached
     * copy, and if there is none the current grid is left unchanged. The grid is hidden when
     * filtering leaves no functions.
     */
    public void applyFunctions(FunctionalIconsResult result) {
        if (result != null && result.getResult() != null) {
            // 缓存数据
            SpUtils.putString("HOME_FUNCTION", GsonUtils.toJson(result));
        } else {
            // 使用缓存数据
            result = SpUtils.getObject("", "HOME_FUNCTION", FunctionalIconsResult.class);
            // With no cache on first start, functionList stays empty and the grid keeps the
            // visibility set in the layout.
            if (result == null || result.getResult() == null) { return; }
        }
        // 显示数据，如果有更新则刷新adapter
        functionList.clear();
        functionList.addAll(result.getResult());
        // Filtering runs after the copy, so the cached JSON keeps the full list and only the
        // displayed list is filtered.
        filterHiddenFunctions(functionList);

        rcv_function.setVisibility(functionList.size() == 0 ? View.GONE : View.VISIBLE);
        if (rcv_function.getAdapter() != null) {
            rcv_function.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Binds banners, topics and the project name, then shows the content view. The announcement
     * strip is not touched here; rebuildNotifyQueue reads homeResult later.
     */
    private void bindHomeResult(HomeResult result) {
        if (result == null || result.getResult() == null) { return; }

        homeResult = result;
        // 显示banner数据
        if (homeResult.getResult().getBanners() != null && homeResult.getResult().getBanners().size() > 0) {
            setupBanners(homeResult.getResult().getBanners());
        } else {
            // With no banners, a single empty BannerModel is passed so the carousel still gets one
            // page.
            List<BannerModel> banners = new ArrayList<>();
            banners.add(new BannerModel());
            setupBanners(banners);
        }

        // 显示帖子
        topicList.clear();
        if (result.getResult().getTopicInfos() != null && result.getResult().getTopicInfos().size() > 0) {
            topicList.addAll(result.getResult().getTopicInfos());
        }
        homeAdapter.notifyDataSetChanged();

        // 显示地址
        HomeProject project = ProjectManager.getInstance().getSelectedProject();
        btn_project.setText(project == null ? "" : project.getName());

        // Showing the content here also hides an earlier error view once the cache or a later load
        // succeeds.
        loadStatusView.showContent();
    }

    /**
     * Returns null when no project is selected or nothing is cached. A cache with an empty
     * projectCode is accepted for any project; one with a different code is rejected.
     */
    private HomeResult readCachedHomeResult() {
        String currentProjectCode = ProjectManager.getInstance().getSelectedProjectCode();
        if (!StringUtils.isEmpty(currentProjectCode)) {
            HomeResult homeData = SpUtils.getObject("", "HOME_DATA", HomeResult.class);
            if (homeData == null) {
                return null;
            }

            // 如果缓存的数据与当前projectCode不一致则认为缓存无效，返回null
            if (StringUtils.isEmpty(homeData.projectCode) || homeData.projectCode.equals(currentProjectCode)) {
                return homeData;
            }
        }
        return null;
    }
    // ----------------------------------------------------------------------------------------------------
    // endregion 初始化界面

    /**
     * 由积分和公告合并列表在最前方
     */
    private void rebuildNotifyQueue() {
        // Resetting the index to -1 and clearing the list before posting again makes the new queue
        // start from its first entry.
        notifyIndex = -1;
        notifyList.clear();
        // Stops the running rotation so that posting below does not start a second loop.
        handler.removeCallbacks(notifyRunnable);

        // The points entry, when present, always comes first, followed by the announcements of the
        // bound home data.
        if (integralNotify != null) {
            notifyList.add(integralNotify);
        }
        if (homeResult != null && homeResult.getResult().getNotify() != null) {
            notifyList.addAll(homeResult.getResult().getNotify());
        }
        if (notifyList.size() > 0) {
            handler.post(notifyRunnable);
        }
        // The switcher is made INVISIBLE rather than GONE when empty, so the strip keeps its
        // height in the header.
        annoSwitcher.setVisibility(notifyList.size() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 加载近期活动列表
     */
    public void loadActivities() {
        // An empty or missing result hides the activity strip and leaves activityModels as it was.
        // A non-empty result replaces the whole list in place.
        HttpApi.getHomeActivitys(this, ProjectManager.getInstance().getSelectedProjectCode(), new ToErrorCallback<HomeActivitysResp>() {
            @Override
            public void onSuccess(@NonNull HomeActivitysResp response) {
                if (response.result == null || response.result.size() == 0) {
                    activityList.setVisibility(View.GONE);
                    return;
                }
                activityList.setVisibility(View.VISIBLE);
                activityModels.clear();
                activityModels.addAll(response.result);
                activityList.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /** 创建切换效果 */
    private Animation createSlideAnimation(float startPercent, float toPercent) {
        // X stays at 0 in absolute units. Y is a fraction of the parent's height, so 1.5 places
        // the view fully outside the strip. The 900 ms linear slide fits inside the 3000 ms
        // rotation period.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, startPercent,
                TranslateAnimation.RELATIVE_TO_PARENT, toPercent
        );
        translateAnimation.setDuration(900);
        translateAnimation.setFillAfter(false);
        translateAnimation.setInterpolator(new LinearInterpolator());
        return translateAnimation;
    }

    /** 屏蔽指定功能 */
    public static void filterHiddenFunctions(List<FuncModel> funList) {
        // Changes the given list in place. Only the account with this one mobile number has
        // functions removed.
        if (funList == null || funList.size() == 0) { return; }
        // 判断是否为指定账号
        UserInfoModel userInfo = AcM.getInstance().getUserInfo();
        // When the mobile number matches, the functions with identity HouseMortgage or HryCCB are
        // dropped.
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getMobile()) && userInfo.getMobile().equals("13900000000")) {
            // 屏蔽抵押贷和查征信功能
            for (int i = funList.size() - 1; i >= 0; i --) {
                // The loop walks from the end so that remove(i) shifts only items already checked.
                FuncModel item = funList.get(i);
                if (item != null && "HouseMortgage".equals(item.getFunIdentity())) {
                    funList.remove(i);
                }
                if (item != null && "HryCCB".equals(item.getFunIdentity())) {
                    funList.remove(i);
                }
            }
        }
    }

    /** 通过接口切换当前房屋 */
    public void switchHouse(HomeProject project) {
        // Tells the server the chosen house. No callback is passed, so the result is not handled
        // here.
        HttpApi.switchHouse(this, project.getHouseCode(), project.getCode(), project.getName(), null);
    }

    /** 弹出地址选择器 */
    public void showProjectPicker() {
        // When ProjectManager returns null, a toast is shown and no dialog opens. Each dialog row
        // maps by index back into projects.
        final List<HomeProject> projects = ProjectManager.getInstance().getProjects();
        if (projects == null) {
            To.showInfo("暂无地址");
            return;
        }

        IOSBottomDialog.OnDialogItemClickListener clickListener = new IOSBottomDialog.OnDialogItemClickListener() {
            @Override
            public void onItemClick(int i) {
                HomeProject homeProject = projects.get(i);

                btn_project.setText(homeProject.getName());
                // The new project is selected before loadHomeData so the request, the cache check
                // and the function request all use its code.
                ProjectManager.getInstance().selectProject(homeProject.code);

                // 加载帖子，快捷功能，广告等
                refreshLayout.setRefreshing(true);
                loadHomeData();
                switchHouse(homeProject);
            }
        };

        // 找到已选的地址
        String selectedProjectCode = ProjectManager.getInstance().getSelectedProjectCode();

        // 开始生成条目
        IOSBottomDialog dialog = new IOSBottomDialog(getActivity());
        // The selected project is shown in blue and all others in grey.
        for (int i = 0; i < projects.size(); i++) {
            HomeProject homeProject = (HomeProject) projects.get(i);
            dialog.addItem(homeProject.name,
                    selectedProjectCode.equals(homeProject.code) ? IOSBottomDialog.TextColor.Blue : IOSBottomDialog.TextColor.GRAY,
                    clickListener);
        }
        // 显示控件
        dialog.showDialog();
    }

    /*
     * 配置顶部轮播
     */
    public void setupBanners(final List<BannerModel> banners) {
        // Called on every bind, so the banner is set up again each time with the new list. The
        // click handler captures that list to map the clicked index to a model.
        bannerView.setBannerStyle(1);
        bannerView.setImages(banners);
        bannerView.setBannerAnimation(Transformer.Accordion);
        bannerView.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY); // 填满模式
                BannerModel item = (BannerModel) o;
                ImageLoader.load(HomePageFragment.this, item.getImgUrl(), imageView);
            }
        });
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // A banner click follows its href, records an analytics event named after the
                // banner id and posts a points record for ihome/bannerView.
                BannerModel item = banners.get(i);

                SelectFunctionUtil.urlJump(getActivity(), item.getHref());
                MobClick.recordEvent("click_banner_" + item.id); // 记录点击事件

                HttpApi.postIntegral(null, "ihome/bannerView", item.id + "", null); //记录banner积分点击事件
            }
        });
        // Pages advance every 5000 ms. The indicator is then moved 8dp up from the bottom by
        // changing its RelativeLayout margin.
        bannerView.setDelayTime(5000);
        bannerView.setIndicatorGravity(6);
        // 调整圆点位置
        View view = bannerView.findViewById(R.id.circleIndicator);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dpToPx(8);
        view.setLayoutParams(layoutParams);

        bannerView.start();
    }


    /**
     * 更新消息中的未读消息数
     */
    public void loadUnreadCount() {
        // Asks for the message count of type "2". On error the badge is hidden.
        HttpApi.getMsgCount(this, "2", new GenCallback() {
            @Override
            public void onResponse(Object response, int id) throws Exception {
                setUnreadCount((MessageNumberResult) response, id);
            }
            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                tv_unread_count.setVisibility(View.GONE);
            }
            public void setUnreadCount(MessageNumberResult resultModel, int id) throws Exception {
                // Counts above 99 are capped in the badge text, so 150 shows "99+" and 7 shows
                // "7". A count of 0 hides the badge.
                tv_unread_count.setText(resultModel.result > 99 ? "99+" : "" + resultModel.result);
                tv_unread_count.setVisibility(resultModel.result == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Whatever the outcome, onAfter rebuilds the announcement queue. On failure an integralNotify
     * from an earlier success is kept and shown again.
     */
    private void loadIntegral() {
        HttpApi.getMyIntegrals(this, new ToErrorCallback<IntegralInfoResp>() {
            @Override
            public void onSuccess(@NonNull IntegralInfoResp integralInfoResp) {
                // The points entry is a synthetic NotifyProject with integral set to true.
                // notifyRunnable and the strip click read that flag.
                integralNotify = new NotifyProject();
                integralNotify.integral = true;
                integralNotify.dailyScore = integralInfoResp.result.dailyScore;
                integralNotify.totalScore = integralInfoResp.result.userScore.totalScore;
            }

            @Override
            public void onAfter(int id) {
                rebuildNotifyQueue();
            }
        });
    }

    /**
     * Skipped when no user is stored or the stored status is "02". On a response with code 10000,
     * four fields are copied onto the stored user model and saved back.
     */
    private void refreshUserInfo() {
        final UserInfoModel un = AcM.getInstance().getUserInfo();
        if (un == null || "02".equals(un.getStatus())) { return; }
        HttpApi.getUserData(this, new ToErrorCallback<PersonalInformationResult>() {
            @Override
            public void onSuccess(@NonNull PersonalInformationResult response) {
                if (response.getResult() == null || response.getCode() != 10000) {return;}
                UserInfoModel model = AcM.getInstance().getUserInfo();
                if (model == null){ return; }
                model.setUserName(response.getResult().getUserName());
                model.setCertificateId(response.getResult().getCertificateId());
                model.setCertificateType(response.getResult().getCertificateType());
                model.setStatus(response.getResult().getStatus());
                AcM.getInstance().saveUserInfo(model);
            }
        });
    }


    /**
     * The unread badge is reloaded each time the fragment resumes, for example when returning from
     * the message list.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUnreadCount();
    }

    /**
     * Pull-to-refresh reloads the home data and the unread count. The spinner is already showing
     * because the user started it.
     */
    @Override
    public void onRefresh() {
        loadHomeData();
        // 加载未读消息数
        loadUnreadCount();
    }

    /**
     * A change to an activity enrolment reloads the home data, which reloads the activity strip so
     * its button labels update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityEnrollEvent(CommunityActivityEnrollEvent event) {
        loadHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunctionEditEvent(FunctionEditEvent event) {
        loadHomeData();
    }

    /**
     * Reloads only for a logged-in user whose stored status is not "02", the same status that
     * refreshUserInfo skips.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHouseStatusChangeEvent(HouseStatusChangeEvent event) {
        if (!AcM.getInstance().isLogin()) { return; }
        if ("02".equals(AcM.getInstance().getUserInfo().status)) { return;}
        loadHomeData();
    }

    /**
     * Reloads only when the deleted topic is in the home list; deletions of other topics are
     * ignored. Any exception during the scan ends the handler with no reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(TopicDeleteEvent event) {
        try {
            if (topicList == null) { return; }
            for (CommunityBaseModel item : topicList) {
                if (item.getTopicId().equals(event.topicId)) {
                    loadHomeData();
                    return;
                }
            }
        } catch (Exception e) {

        }
    }
}
