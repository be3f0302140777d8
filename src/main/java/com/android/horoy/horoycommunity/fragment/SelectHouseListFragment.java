/*
 * Shows the houses or companies under one project as a paged list fetched with
 * HttpApi.getHouseList, and lets the user pick one. launch packs the project, the previously
 * picked house and the mode flags into a Bundle, and init reads them back. The first level lists a
 * project's entries. Picking a house there relaunches this fragment one level deeper with request
 * code 300. Picking a company, or any entry at the second level, either hands the choice back
 * through setResult or closes the selection screens and opens an authentication screen.
 * onActivityResult passes OK results from the deeper level (300) or the search screen (301) up the
 * chain, so one choice unwinds every selection page.
 */
package com.android.horoy.horoycommunity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.AuthenticationCompanyActivity;
import com.android.horoy.horoycommunity.activity.AuthenticationHouseActivity;
import com.android.horoy.horoycommunity.model.AuthenticationProjectModel;
import com.android.horoy.horoycommunity.model.SelectHouseResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.framework.view.CleanEditText;
import com.velriria.horoysdk.framework.view.DividerDecoration;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.ViewUtils;

import java.util.List;

import okhttp3.Call;

@ItemLayout(R.layout.adapter_authentication)
public class SelectHouseListFragment extends BaseListFragment<SelectHouseResult.House> {
    /**
     * Chooses the company or house branch in handleHouseClick, the title text, and whether rows
     * get an arrow.
     */
    boolean isCompany;
    /**
     * When true, the chosen entry is returned to the caller instead of opening an authentication
     * screen.
     */
    boolean isForResult = false;
    boolean isSecondLevel = false;//是否第二级
    /**
     * Together with selectedHouse, this decides which code loadData queries; at least one of the
     * two must be set before loading.
     */
    AuthenticationProjectModel project;
    CleanEditText searchEdit;
    /**
     * Set only at the second level, where it is the first-level house whose units are listed.
     */
    SelectHouseResult.House selectedHouse;

    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull SelectHouseResult.House house) {
        handleHouseClick(adapter, view, house);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectHouseResult.House house) {
        bindHouse(helper, house);
    }

    /**
     * @param from      上下文
     * @param project   所属项目
     * @param isCompany 是否是公司
     */
    public static void launch(@NonNull Object from, AuthenticationProjectModel project, SelectHouseResult.House selectedHouse, boolean isCompany, boolean isForResult, boolean isSecondLevel, int req) {
        // A null caller launches nothing and returns quietly.
        if (from == null) return;
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_IS_COMPANY", isCompany);
        args.putBoolean("EXTRA_IS_FOR_RESULT", isForResult);
        args.putSerializable("EXTRA_PROJECT", project);
        args.putSerializable("EXTRA_HOUSE", selectedHouse);
        // The flag is stored as a boxed Serializable; init still reads it with getBoolean because
        // the stored object is a Boolean.
        args.putSerializable("EXTRA_IS_SECOND_LEVEL", isSecondLevel);
        OneFragmentActivity.launchForResult(from, SelectHouseListFragment.class, args, req);
    }

    @Override
    protected void init() {
        super.init();
        // Keeps the keyboard hidden on entry, since the search field here only opens another
        // screen.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Without arguments every flag stays false and project stays null.
        if (getArguments() != null) {
            isCompany = getArguments().getBoolean("EXTRA_IS_COMPANY");
            isForResult = getArguments().getBoolean("EXTRA_IS_FOR_RESULT");
            isSecondLevel = getArguments().getBoolean("EXTRA_IS_SECOND_LEVEL");
            project = (AuthenticationProjectModel) getArguments().getSerializable("EXTRA_PROJECT");
            selectedHouse = (SelectHouseResult.House) getArguments().getSerializable("EXTRA_HOUSE");
        }

        recyclerView.addItemDecoration(
                new DividerDecoration(1, DensityUtils.dpToPx(15),
                        DensityUtils.dpToPx(15), R.color.divider
                )
        );

        LayoutInflater.from(getActivity()).inflate(R.layout.header_property_search, headerScrollLayout, true);
        headerScrollLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        headerScrollLayout.setVisibility(View.VISIBLE);
        searchEdit = (CleanEditText) headerScrollLayout.findViewById(R.id.et_search);
        searchEdit.setHint("请输入写字楼或小区名");
        searchEdit.setCursorVisible(false);
        // Returns true for every event, so the field never takes focus or edits text; it acts as a
        // button that opens SearchHouseListFragment on ACTION_UP.
        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The search screen is seeded with the most specific name available: the
                    // selected house's name, else the project's name, else an empty string.
                    SearchHouseListFragment.start(SelectHouseListFragment.this,
                            isCompany,
                            isForResult,
                            selectedHouse != null ? selectedHouse.name : project != null ? project.getName() : "",
                            project,
                            301);
                }
                return true;
            }
        });

        titleView.setTitle(isCompany ? "选择公司" : "选择房屋");
        // When both are set, the house name written second replaces the project name.
        if (project != null)
            searchEdit.setText(project.getName());
        if (selectedHouse != null)
            searchEdit.setText(selectedHouse.name);
        // Posted so it runs after the setText calls above have been handled, leaving a read-only
        // field with no clear icon.
        searchEdit.post(new Runnable() {
            @Override
            public void run() {
                searchEdit.setClearIconVisible(false);
            }
        });
    }

    @Override
    protected void loadData(final int pageNum) {
        // At the second level this queries the chosen house's code with level "unit"; at the first
        // level it queries the project code with level "project".
        HttpApi.getHouseList(this, pageNum, selectedHouse != null ? selectedHouse.code : project.getProjectCode(), isSecondLevel ? "unit" : "project", new ToErrorCallback<SelectHouseResult>() {
            @Override
            public void onSuccess(@NonNull SelectHouseResult result) {
                onDataLoaded(result.result);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int code) {
                super.onError(call, e, code);
                // Base error handling runs first, then the list is told that loading this page
                // failed.
                onLoadMoreError();
            }
        });
    }

    /**
     * Three outcomes: a second-level tap finishes the flow as a house, a first-level company tap
     * finishes it as a company, and a first-level house tap goes one level deeper.
     */
    protected void handleHouseClick(BaseQuickAdapter adapter, View view, @NonNull SelectHouseResult.House house) {
        if (isSecondLevel) {
            if (isForResult) {
                Intent i = new Intent();
                i.putExtra("House", house);
                i.putExtra("Authentication", project);
                // Extra key spelled as the receiver reads it; the value marks whether the result
                // is a company.
                i.putExtra("isCommpany", false);
                getActivity().setResult(Activity.RESULT_OK, i);
                getActivity().finish();
            } else {
                // Closes every project and house selection screen on the stack before opening the
                // authentication screen, so Back does not return into the selection flow.
                finishSelectPages();
                getActivity().finish();
                Intent intent = new Intent(getActivity(), AuthenticationHouseActivity.class);
                intent.putExtra("Authentication", project);
                intent.putExtra("House", house);
                startActivity(intent);
            }
        } else {
            if (isCompany) {
                if (isForResult) {
                    Intent i = new Intent();
                    i.putExtra("House", house);
                    i.putExtra("Authentication", project);
                    i.putExtra("isCommpany", true);
                    getActivity().setResult(Activity.RESULT_OK, i);
                    getActivity().finish();
                } else {
                    finishSelectPages();
                    getActivity().finish();
                    Intent intent = new Intent(getActivity(), AuthenticationCompanyActivity.class);
                    intent.putExtra("Authentication", project);
                    intent.putExtra("House", house);
                    startActivity(intent);
                }
            } else {
                // The tapped house becomes selectedHouse of the new page, and isSecondLevel is
                // true. Its OK result comes back under request code 300.
                SelectHouseListFragment.launch(this, project, house, isCompany, isForResult, true, 300);
            }
        }
    }

    protected void bindHouse(BaseViewHolder helper, SelectHouseResult.House house) {
        helper.setText(R.id.authentication_item_tv, house.name);
        // Only rows that lead to a deeper list get the arrow, that is first-level houses.
        if (!isCompany && !isSecondLevel)
            ViewUtils.setCompoundDrawable((TextView) helper.getView(R.id.authentication_item_tv), R.mipmap.arrow_icon, ViewUtils.Direction.RIGHT);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the deeper list (300) or from search (301) is passed through unchanged
        // to this page's caller, and this page closes. Cancelled results leave this page open.
        if ((requestCode == 300 || requestCode == 301) && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }


    /**
     * Scans the tracked activities from the top of the stack downward and finishes each
     * OneFragmentActivity hosting a project or house selection fragment. The match uses the simple
     * class name. A null list is a no-op.
     */
    public static void finishSelectPages() {
        List<Activity> acts = ActivityManager.getInstance().activities;
        if (acts == null) {
            return;
        }
        for (int i = acts.size() - 1; i >= 0; i--) {
            Activity act = acts.get(i);
            if (act instanceof OneFragmentActivity) {
                OneFragmentActivity actTemp = (OneFragmentActivity) act;
                if (actTemp.fragment != null) {
                    String className = actTemp.fragment.getClass().getSimpleName();
                    if (className.equals(SelectProjectListFragment.class.getSimpleName()) || className
                            .equals(SelectHouseListFragment.class.getSimpleName())) {
                        ((OneFragmentActivity) act).finish();
                    }
                }
            }
        }
    }
}
