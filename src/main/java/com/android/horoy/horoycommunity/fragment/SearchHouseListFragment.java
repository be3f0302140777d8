/*
 * Lets the user search companies or houses within one project, by keyword, and pick one result.
 * start packs the mode flags, the default text and the project into arguments for a
 * single-fragment activity. init reads those arguments back and adds a search header. After a
 * short delay it fills in the default text and starts refreshing the list on each edit. loadData
 * maps both company and house responses into SelectHouseResult.House items, so the shared convert
 * and onItemClicked casts work in either mode. A pick either returns the item to the caller or
 * opens the matching authentication screen.
 */
package com.android.horoy.horoycommunity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.AuthenticationCompanyActivity;
import com.android.horoy.horoycommunity.activity.AuthenticationHouseActivity;
import com.android.horoy.horoycommunity.model.AuthenticationProjectModel;
import com.android.horoy.horoycommunity.model.CompanyResult;
import com.android.horoy.horoycommunity.model.HouseResult;
import com.android.horoy.horoycommunity.model.SelectHouseResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.view.CleanEditText;
import com.velriria.horoysdk.framework.view.DividerDecoration;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.SoftkeyUtils;
import com.velriria.horoysdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索公司或房屋
 */

@ItemLayout(R.layout.adapter_authentication)
public class SearchHouseListFragment extends BaseListFragment {
    /**
     * Looked up from the inflated header in init; it stays null until then.
     */
    CleanEditText searchEdit;
    boolean isCompany;
    boolean isForResult;
    AuthenticationProjectModel project;
    String defaultText;
    /**
     * The query text sent by loadData. It starts as defaultText and is then replaced on every
     * edit.
     */
    String keyword = "";

    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull Object t) {
        onHouseClick(adapter, view, (SelectHouseResult.House) t);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindHouseItem(holder, (SelectHouseResult.House) item);
    }

    /**
     * The string keys below must match the ones init reads back. isForResult decides whether a
     * pick returns data or launches a new screen.
     */
    public static void start(Object starter, boolean isForCompany, boolean isForResult, String defaultText, AuthenticationProjectModel project, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_ISFOR_RESULT", isForResult);
        bundle.putString("EXTRA_DEFAULT_TEXT", defaultText);
        bundle.putSerializable("EXTRA_PROJECT", project);
        bundle.putBoolean("EXTRA_IS_COMPANY", isForCompany);
        OneFragmentActivity.launchForResult(
                starter,
                SearchHouseListFragment.class,
                bundle,
                requestCode);
    }

    @Override
    protected void init() {
        // If there are no arguments, project stays null, and loadData reads
        // project.getProjectCode() unconditionally.
        if (getArguments() != null) {
            isCompany = getArguments().getBoolean("EXTRA_IS_COMPANY");
            isForResult = getArguments().getBoolean("EXTRA_ISFOR_RESULT");
            project = (AuthenticationProjectModel) getArguments().getSerializable("EXTRA_PROJECT");
            // The two-argument getString also returns "" when null was stored, so a null
            // defaultText passed to start becomes "" here.
            defaultText = getArguments().getString("EXTRA_DEFAULT_TEXT", "");
            keyword = defaultText;
        }

        super.init();
        titleView.setTitle(isCompany ? "搜索公司" : "搜索房屋");
        loadStatusView.setEmptyText("暂无搜索结果");
        recyclerView.addItemDecoration(new DividerDecoration(1, DensityUtils.dpToPx(15.0F), DensityUtils.dpToPx(15.0F), R.color.divider));
        LayoutInflater.from(getActivity()).inflate(R.layout.header_search, headerScrollLayout, true);
        headerScrollLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        headerScrollLayout.setVisibility(View.VISIBLE);

        searchEdit = (CleanEditText) headerScrollLayout.findViewById(R.id.et_search);
        searchEdit.setHint("请输入关键字搜索");
        // The 100 ms delay runs this after the view is ready. The watcher is added only after
        // setText, so filling in the default text does not fire a second refresh.
        searchEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils.isEmpty(defaultText)) {
                    searchEdit.setText(defaultText);
                    searchEdit.setSelection(defaultText.length());
                }
                SoftkeyUtils.showSoftKeyboard(getActivity(), searchEdit);
                searchEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every change, even a single character, triggers a full refresh with no
                        // delay. Clearing the field searches with "".
                        keyword = s.toString();
                        swipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                    }
                });
            }
        }, 100);
    }

    protected void onHouseClick(BaseQuickAdapter adapter, View view, @NonNull SelectHouseResult.House t) {
        // The caller reads "House", "Authentication" and "isCommpany" from the result intent, so
        // these keys must stay the same as the caller's.
        if (isForResult) {
            Intent intent = new Intent();
            intent.putExtra("House", t);
            intent.putExtra("Authentication", project);
            intent.putExtra("isCommpany", isCompany);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            // The selection screens and this activity are finished first, so going back from the
            // authentication screen skips the search flow.
            SelectHouseListFragment.finishSelectPages();
            getActivity().finish();

            Intent intent = new Intent(getActivity(), isCompany
                    ? AuthenticationCompanyActivity.class
                    : AuthenticationHouseActivity.class);
            intent.putExtra("Authentication", project);
            intent.putExtra("House", t);
            startActivity(intent);
        }
    }

    @Override
    protected void loadData(final int currentPage) {
        if (isCompany) {
            // The company response is converted to House objects, with settledCompanyNo as code,
            // so the same list code handles both modes.
            HttpApi.getSearchCompanyList(this, pageSize, currentPage, project.getProjectCode(), keyword, new GenCallback() {
                @Override
                public void onResponse(Object response, int id) throws Exception {
                    handleCompanyResult((CompanyResult) response, id);
                }

                @Override
                public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                    // Any network error is reported as a load-more error, whatever page was being
                    // loaded.
                    onLoadMoreError();
                }

                public void handleCompanyResult(CompanyResult results, int id) throws Exception {
                    // A null or empty result list is passed on as null. For example, a search with
                    // no matches gives onDataLoaded(null).
                    if (results.getResult() == null || results.getResult().size() == 0) {
                        onDataLoaded(null);
                    } else {
                        List companies = new ArrayList();
                        for (CompanyResult.Company company : results.getResult()) {
                            SelectHouseResult.House house = new SelectHouseResult.House();
                            house.code = company.getSettledCompanyNo();
                            house.name = company.getName();
                            companies.add(house);
                        }
                        onDataLoaded(companies);
                    }
                }
            });
        } else {
            HttpApi.getSearchHouseList(this, pageSize, currentPage, project.getProjectCode(), keyword, new GenCallback() {
                @Override
                public void onResponse(Object response, int id) throws Exception {
                    handleHouseResult((HouseResult) response, id);
                }

                @Override
                public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                    onLoadMoreError();
                }

                public void handleHouseResult(HouseResult results, int id) throws Exception {
                    // House responses nest the list one level deeper than company responses, so
                    // both levels are checked for null before size.
                    if (results.getResult() == null
                            || results.getResult().getResults() == null || results.getResult().getResults().size() == 0) {
                        onDataLoaded(null);
                    } else {
                        List houses = new ArrayList();
                        for (HouseResult.House house : results.getResult().getResults()) {
                            SelectHouseResult.House nHouse = new SelectHouseResult.House();
                            nHouse.code = house.getHouseCode();
                            nHouse.name = house.getName();
                            houses.add(nHouse);
                        }
                        onDataLoaded(houses);
                    }
                }
            });
        }
    }

    /**
     * Only the name is shown; code is carried in the item so it can be returned or forwarded when
     * the row is clicked.
     */
    protected void bindHouseItem(BaseViewHolder holder, SelectHouseResult.House house) {
        holder.setText(R.id.authentication_item_tv, house.name);
    }
}
