/*
 * Runs the property-butler page. It shows the project's banner, name and description, a list of
 * common questions, the butler's call button and rating panel, and a grid of function shortcuts.
 * Butler info and the function grid load independently: on creation, on pull-to-refresh and on an
 * enabled HomeEvent. Each load stops early when no project is selected. The phone field is shared
 * state. The butler response either sets it, or blanks it so that loadServicePhone can fill it in
 * later, and the call button uses a fixed number while it is empty. Submitting a rating posts the
 * rating bar's star count and then reloads butler info.
 */
package com.android.horoy.horoycommunity.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.adapter.HousekeeperAdapter;
import com.android.horoy.horoycommunity.event.HomeEvent;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.FuncModel;
import com.android.horoy.horoycommunity.model.FunctionalIconsResult;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.HouseKeeperResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.SelectFunctionUtil;
import com.android.horoy.horoycommunity.view.SelfAdaptionListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.business.convenience_phone.model.ConveniencePhoneResp;
import com.velriria.horoysdk.framework.activity.LookBigImageMaxActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.HoroyRatingBar;
import com.velriria.horoysdk.framework.view.MImageView;
import com.velriria.horoysdk.framework.view.YdjyGridLayoutManager;
import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物业管家
 */

@Layout(R.layout.fragment_house_keeper)
public class HousekeeperFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.iv_banner)
    MImageView iv_banner;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.bt_phone)
    ButtonBgUi bt_phone;
    @BindView(R.id.lv_questions)
    SelfAdaptionListView lv_questions;
    @BindView(R.id.rcv_function)
    RecyclerView rcv_function;

    @BindView(R.id.ll_bulter_evaluate)
    ViewGroup ll_bulter_evaluate;
    @BindView(R.id.ll_bulter_evaluate_left)
    ViewGroup ll_bulter_evaluate_left;
    @BindView(R.id.bt_evaluate)
    ButtonBgUi bt_evaluate;
    @BindView(R.id.rb_bulter)
    HoroyRatingBar rb_bulter;
    @BindView(R.id.tv_satisfaction)
    TextView tv_satisfaction;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_evaluate_count)
    TextView tv_evaluate_count;

    /**
     * Number the phone button dials. It is blanked when no butler mobile is known, until
     * loadServicePhone supplies one.
     */
    private String phone = "0755-00000000";
    /**
     * Set from the butler response. While it is empty, tapping the banner does nothing.
     */
    String bannerImageUrl = "";
    /**
     * Employee id taken from likesInfo and sent with a rating. It stays as it was when a response
     * has no likesInfo.
     */
    String butlerEmpId = "";
    HousekeeperAdapter questionAdapter;
    /**
     * Shared with questionAdapter by reference and refilled in place on each butler load.
     */
    List<HouseKeeperResp.CommonProblem> questions = new ArrayList<>();

    /**
     * Backing list of the function grid, refilled in place by loadFunctionResult.
     */
    List<FuncModel> functions = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView must run first, because it creates questionAdapter and the grid adapter that
        // the load callbacks notify.
        initView();
        loadButlerInfo();
        loadFunctions();
    }

    @OnClick({R.id.bt_phone, R.id.iv_banner, R.id.bt_evaluate})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_phone:
                // Uses the fixed default whenever phone is empty. That happens after phone is
                // blanked, when the service-phone lookup has not yet returned or found no entries.
                ContextUtils.callPhone(StringUtils.isEmpty(phone) ? "0755-00000000" : phone);
                break;
            case R.id.iv_banner:
                if (StringUtils.isEmpty(bannerImageUrl)) {
                    return;
                }

                // Opens the single banner image in the full-screen viewer at index 0.
                LookBigImageMaxActivity.launch(getActivity(), Arrays.asList(bannerImageUrl), 0);
                break;
            case R.id.bt_evaluate:
                submitEvaluation();
                break;
        }
    }

    public void loadButlerInfo() {

        // With no selected project nothing is requested, and the page keeps its current contents.
        HomeProject project = ProjectManager.getInstance().getSelectedProject();
        if (project == null) return;

        HttpApi.getButlerInfo(this, project.getHouseCode(), project.getCode(), new ToErrorCallback<HouseKeeperResp>() {
            @Override
            public void onSuccess(@NonNull HouseKeeperResp model) {
                // Throwing here exits the callback before any field or view below is changed.
                if (model.result == null) {
                    throw new RuntimeException("数据为空");
                }

                HouseKeeperResp.Property property = model.result.property;
                // A missing property block sets the banner, name and description to empty rather
                // than leaving the old values.
                bannerImageUrl = property != null ? property.image : "";
                ImageLoader.load(HousekeeperFragment.this, bannerImageUrl, iv_banner);
                tv_name.setText(property != null ? property.projectName : "");
                tv_content.setText(property != null ? property.description : "");

                questions.clear();
                if (model.result.FAQ != null && model.result.FAQ.results != null) {
                    questions.addAll(model.result.FAQ.results);
                }
                questionAdapter.notifyDataSetChanged();

                // With no butler, or an empty butler mobile, the button shows the service-centre
                // label and the rating panel is hidden. The centre's number is then fetched
                // asynchronously into phone.
                if (model.result.butler == null || StringUtils.isEmpty(model.result.butler.mobile)) {
                    phone = "";
                    bt_phone.setText("物业服务中心");
                    loadServicePhone();
                    ll_bulter_evaluate.setVisibility(View.GONE);
                } else {
                    String name = model.result.butler.name;
                    if (name == null) {
                        name = "";
                    }
                    // Names longer than four characters are cut to their first four, so "ABCDEF"
                    // shows as "ABCD".
                    if (name.length() > 4) {
                        name = name.substring(0, 4);
                    }
                    bt_phone.setText(String.format("物业管家（%s）", name));
                    phone = model.result.butler.mobile;
                    ll_bulter_evaluate.setVisibility(View.VISIBLE);
                }

                // Without likesInfo, the month, satisfaction, count and rating controls keep what
                // they showed before.
                if (model.result.likesInfo == null) {
                    return;
                }
                tv_month.setText(String.format("%s月", model.result.month));
                butlerEmpId = model.result.likesInfo.empId;
                tv_satisfaction.setText(String.format("%s满意度", model.result.likesInfo.percent));
                tv_evaluate_count.setText(String.format("%s评价", model.result.likesInfo.count));
                // A score of -1 enables rating, with five stars preset. Any other score is shown
                // on a read-only bar, and the submit button is disabled.
                if (model.result.likesInfo.score == -1) {
                    bt_evaluate.setEnabled(true);

                    rb_bulter.setClickable(true);
                    rb_bulter.setStar(5);

                } else {
                    rb_bulter.setStar((float) model.result.likesInfo.score);
                    rb_bulter.setClickable(false);
                    bt_evaluate.setEnabled(false);
                }
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                // On failure every butler field is reset, the panel is hidden and the
                // service-centre number is requested, as in the no-butler branch of onSuccess.
                super.onError(call, e, id);

                ImageLoader.load(HousekeeperFragment.this, "", iv_banner);
                tv_name.setText("");
                tv_content.setText("");
                bannerImageUrl = "";
                phone = "";
                bt_phone.setText("物业服务中心");
                ll_bulter_evaluate.setVisibility(View.GONE);
                loadServicePhone();
            }
        });
    }

    /**
     * 物业管家评价
     */
    private void submitEvaluation() {
        loadDialog.show();
        // The star value is cast to int, so 4.5 stars is sent as 4.
        HttpApi.postBulterEvalute(this, butlerEmpId, (int) rb_bulter.currentStar, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel model) {
                To.showInfo("评价成功");
                rb_bulter.setClickable(false);
                bt_evaluate.setEnabled(false);
                // The reload refreshes the month, satisfaction, count and star display from a new
                // response.
                loadButlerInfo();
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    /**
     * 获取物业服务电话
     */
    private void loadServicePhone() {
        // Uses Initor's project code, not ProjectManager's selected project. Only the first
        // returned entry's mobile is kept, and a missing or empty list leaves phone unchanged.
        com.velriria.business.convenience_phone.net.HttpApi.getServiceMobile(this, Initor.initor.getProjectCode(), "99", null, null, new ToErrorCallback<ConveniencePhoneResp>() {
            @Override
            public void onSuccess(@NonNull ConveniencePhoneResp model) {
                if (model.result == null || model.result.results == null || model.result.results.size() == 0) return;
                phone = model.result.results.get(0).mobile;
            }
        });
    }

    public void loadFunctions() {
        // With no project the spinner is stopped here, because no request is made that would reach
        // onAfter.
        if (ProjectManager.getInstance().getSelectedProject() == null) {
            To.showInfoRes(R.string.request_data_error);
            refreshLayout.setRefreshing(false);
            return;
        }

        // The raw callback receives a BaseResultModel, which is cast to FunctionalIconsResult. A
        // null or empty result leaves the grid with its previous items.
        HttpApi.getFuncs(this, "02", ProjectManager.getInstance().getSelectedProjectCode(), new ToErrorCallback() {
            @Override
            public void onSuccess(@NonNull BaseResultModel model) {
                loadFunctionResult((FunctionalIconsResult) model);
            }

            public void loadFunctionResult(@NonNull FunctionalIconsResult model) {
                if (model.getResult() == null || model.getResult().size() == 0) return;

                functions.clear();
                functions.addAll(model.getResult());
                // The full list is copied in first, and then HomePageFragment's filter removes
                // hidden functions in place.
                HomePageFragment.filterHiddenFunctions(functions);

                if (rcv_function.getAdapter() != null) {
                    rcv_function.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onAfter(int id) {
                // Only the function request stops the pull-to-refresh spinner; loadButlerInfo does
                // not touch it.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        loadButlerInfo();
        loadFunctions();
    }

    private void initView() {
        // Banner height follows screen width at a 375:148 ratio using integer division. For
        // example, 1080 * 148 / 375 = 426.
        ViewUtils.setSize(iv_banner, null, DeviceUtils.getScreenWidth() * 148 / 375);
        refreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);

        questionAdapter = new HousekeeperAdapter(getContext(), questions);
        lv_questions.setAdapter(questionAdapter);
        lv_questions.setItemsCanFocus(true);

        // Function icons are laid out in a five-column grid.
        rcv_function.setLayoutManager(new YdjyGridLayoutManager(getActivity(), 5, false));
        rcv_function.setAdapter(new BaseQuickAdapter<FuncModel, BaseViewHolder>(R.layout.item_all_function, functions) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, FuncModel model) {
                baseViewHolder.setText(R.id.tv_name, model.funName);
                ImageLoader.load(HousekeeperFragment.this, model.funIcon, (ImageView) baseViewHolder.getView(R.id.iv_image));
            }
        });
        rcv_function.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped cell is dispatched by its funIdentity through SelectFunctionUtil.
                SelectFunctionUtil.jumpToFunction(getActivity(), HousekeeperFragment.this, functions.get(position).funIdentity);
            }
        });

        // The rating panel starts hidden and read-only, and loadButlerInfo shows and enables it
        // depending on the response.
        ll_bulter_evaluate.setVisibility(View.GONE);
        // The left part takes 30% of screen width, for example 324 px on a 1080-px screen.
        ViewUtils.setSize(ll_bulter_evaluate_left, (int) (DeviceUtils.getScreenWidth() * 0.3f), null);
        rb_bulter.setClickable(false);
        bt_evaluate.setEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(HomeEvent event) {
        if (event.getEnabled()) {
            loadButlerInfo();
            loadFunctions();
        }
    }
}
