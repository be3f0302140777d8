/*
 * Lists projects, lets the user narrow them with a search box, and starts house or company
 * selection for the chosen one. loadData fetches the full list in one request and keeps it in
 * projects. filterProjects then copies the matching subset into the adapter's items, both on load
 * and on every text change, without another network call. A tap launches SelectHouseListFragment
 * with request code 100. An OK result from that chain is forwarded to this screen's caller. The
 * "跳过" title button, shown only when isJumpOver is set, simply closes the screen.
 */
package com.android.horoy.horoycommunity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.AuthenticationProjectModel;
import com.android.horoy.horoycommunity.model.AuthenticationResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.callback.TextWatcher;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.view.DividerDecoration;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择项目 --> 选择房屋/公司
 */
@ItemLayout(R.layout.adapter_authentication)
@Title("选择项目")
public class SelectProjectListFragment extends BaseListFragment<AuthenticationProjectModel> {
    boolean isForResult = false;
    /**
     * Controls whether the "跳过" button in the title bar is visible.
     */
    boolean isJumpOver = false;
    boolean isLogin = false;  // 是登录跳转，还是认证跳转
    /**
     * Sent to the server by loadData and used to pick the empty-state text; the local search
     * filtering reads the search box instead.
     */
    String keyword = "";
    EditText searchEdit;
    /**
     * Full, unfiltered result of the last successful load; items only ever holds a filtered copy
     * of it.
     */
    List<AuthenticationProjectModel> projects = new ArrayList<>();

    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull AuthenticationProjectModel item) {
        handleProjectClick(adapter, view, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthenticationProjectModel item) {
        bindProject(helper, item);
    }

    public static void launch(@NonNull Context from, boolean isLogin, boolean isJumpOver, boolean isForResult, int req) {
        if (from == null) return;
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_IS_LOGIN", isLogin);
        args.putBoolean("EXTRA_IS_JUMPOVER", isJumpOver);
        args.putBoolean("EXTRA_IS_FOR_RESULT", isForResult);
        OneFragmentActivity.launchForResult(from, SelectProjectListFragment.class, args, req);
    }

    /**
     * 默认执行认证,并非登录流转
     */
    public static void startAct(@NonNull Context from) {
        // Plain authentication entry: back button shown, skip hidden, no result expected, request
        // code 0.
        launch(from, false, false, false, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void init() {
        super.init();
        // Each flag falls back to false when arguments are missing.
        isForResult = getArguments() != null && getArguments().getBoolean("EXTRA_IS_FOR_RESULT", false);
        isLogin = getArguments() != null && getArguments().getBoolean("EXTRA_IS_LOGIN", false);
        isJumpOver = getArguments() != null && getArguments().getBoolean("EXTRA_IS_JUMPOVER", false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        titleView.setRightText("跳过").setRightClickListener(this);
        // In the login flow the back arrow is hidden, so the user leaves only by picking a project
        // or skipping.
        titleView.leftImage.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        titleView.rightView.setVisibility(isJumpOver ? View.VISIBLE : View.GONE);

        recyclerView.addItemDecoration(
                new DividerDecoration(1, DensityUtils.dpToPx(15),
                        DensityUtils.dpToPx(15), R.color.divider
                )
        );

        LayoutInflater.from(getActivity()).inflate(R.layout.header_search, headerScrollLayout, true);
        headerScrollLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        headerScrollLayout.setVisibility(View.VISIBLE);
        searchEdit = (EditText) headerScrollLayout.findViewById(R.id.et_search);
        searchEdit.setHint("请输入关键字搜索");
        searchEdit.setCursorVisible(false);
        // Returns false so normal focus and keyboard handling go on; the cursor starts hidden and
        // appears on first touch.
        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    searchEdit.setCursorVisible(true);
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilds the visible list from the full project list each time the text changes.
                // For example, deleting the last typed character widens the list again without
                // reloading.
                items.clear();
                items.addAll(filterProjects(projects));
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base handler runs first; only the right title view closes the screen, returning no
        // result.
        if (v.getId() == R.id.tv_title_right) {
            getActivity().finish();
        }
    }

    protected void handleProjectClick(BaseQuickAdapter adapter, View view, @NonNull AuthenticationProjectModel item) {
        // A property other than "01" opens the company list. For example, "02" gives isCompany
        // true, and "01" gives the house list. The second-level flag starts false.
        SelectHouseListFragment.launch(this, item, null, !item.getProperty().equals("01"), isForResult, false, 100);
    }

    @Override
    protected void loadData(int pageNum) {
        loadStatusView.setEmptyText(StringUtils.isEmpty(keyword) ? "暂无数据" : "暂无搜索结果");

        HttpApi.getProjectList(this, keyword, new ToErrorCallback<AuthenticationResult>() {
            @Override
            public void onSuccess(@NonNull AuthenticationResult result) {
                // Replaces the previous list instead of appending, since each load returns
                // everything. A null result leaves it empty.
                projects.clear();
                if (result.getResult() != null) {
                    projects.addAll(result.getResult());
                }
                onDataLoaded(filterProjects(projects));
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int code) {
                super.onError(call, e, code);
                onLoadMoreError();
            }
        });
    }

    protected void bindProject(BaseViewHolder helper, AuthenticationProjectModel item) {
        helper.setText(R.id.authentication_item_tv, item.getName());
        ViewUtils.setCompoundDrawable((TextView) helper.getView(R.id.authentication_item_tv), R.mipmap.arrow_icon, ViewUtils.Direction.RIGHT);
    }

    @Override
    protected int getPageSize() {
        // Makes the whole server response count as one page.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the house or company chain (100) is forwarded to the caller,
        // which closes this screen. A cancel keeps the project list open.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    private List<AuthenticationProjectModel> filterProjects(List<AuthenticationProjectModel> projects) {
        List<AuthenticationProjectModel> projectsResult = new ArrayList<>();
        if (projects == null) return projectsResult;

        // Matching is a plain case-sensitive substring test on the current search text. Empty text
        // keeps every project that has a name. Projects with an empty name never match. For
        // example, "花园" keeps "东湖花园" and drops "中心大厦".
        String keyword = searchEdit.getText().toString();
        for (AuthenticationProjectModel project : this.projects
                ) {
            if (!StringUtils.isEmpty(project.getName())) {
                if (project.getName().contains(keyword)) {
                    projectsResult.add(project);
                }
            }
        }
        return projectsResult;
    }
}
