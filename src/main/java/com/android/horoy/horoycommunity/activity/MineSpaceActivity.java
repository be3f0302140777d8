/*
 * Shows the user's properties in two tabs whose titles carry counts from the server. onCreate
 * turns the title bar's right image into a button and calls loadHouseList. loadHouseList shows the
 * load dialog and requests the counts; a non-null result switches to content and is handed to
 * showHouseTabs. Errors or a null result show the error view instead. onClick either reloads or
 * opens SelectProjectListFragment's screen, depending on the view id.
 */
package com.android.horoy.horoycommunity.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.fragment.MyHouseListFragment;
import com.android.horoy.horoycommunity.fragment.SelectProjectListFragment;
import com.android.horoy.horoycommunity.model.PendingResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.adapter.RetainFragmentAdapter;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.framework.view.CaterpillarIndicator;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@Layout(R.layout.activity_mine_space)
@Title("我的房屋")
public class MineSpaceActivity extends BaseActivity implements View.OnClickListener {

    private CaterpillarIndicator indicator;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        indicator = (CaterpillarIndicator) findViewById(R.id.title_bar);
        titleView.ivRight.setPadding(DensityUtils.dpToPx(12.0F), 0, DensityUtils.dpToPx(12.0F), 0);
        // This activity is the right image's click listener, which is why onClick handles
        // iv_title_right.
        titleView.setRightImage(R.mipmap.add_company_image).setRightClickListener(this);

        MobClick.recordEvent("my_house");
        viewPager = (ViewPager) findViewById(R.id.viewpage);
        loadHouseList();
    }

    private void loadHouseList() {
        // The dialog is dismissed only in onAfter, not in onSuccess or onError.
        loadDialog.show();
        HttpApi.getHouseListBubble(this, new ToErrorCallback<PendingResult>() {
            @Override
            public void onSuccess(@NonNull PendingResult result) {
                // A response with no result counts as a failure: To.showInfoRes gets
                // sorry_data_error, the error view is shown and no tabs are built.
                if (result.getResult() == null) {
                    To.showInfoRes(R.string.sorry_data_error);
                    loadStatusView.showError(MineSpaceActivity.this);
                    return;
                }

                loadStatusView.showContent();
                showHouseTabs(result.getResult());
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                // super keeps ToErrorCallback's default error handling, and the error view is
                // added on top.
                super.onError(call, e, id);

                loadStatusView.showError(MineSpaceActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // bt_reload repeats the whole request, dialog included.
            case R.id.bt_reload:
                loadHouseList();
                break;

            case R.id.iv_title_right:
                SelectProjectListFragment.startAct(this);
                break;

            default:
                break;
        }
    }

    /**
     * Tabs and arguments pair by position: "01" with the house title and getHouseCount, "04" with
     * the office title and getCompanyCount. For example, houseCount 2 and companyCount 1 pass 2
     * and 1 into the two titles.
     */
    public void showHouseTabs(PendingResult.PendingModel model) {
        fragments.add(MyHouseListFragment.getInstance("01"));
        fragments.add(MyHouseListFragment.getInstance("04"));
        RetainFragmentAdapter fragmentAdapter = new RetainFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        List<CaterpillarIndicator.TitleInfo> titles = new ArrayList<CaterpillarIndicator.TitleInfo>();
        titles.add(new CaterpillarIndicator.TitleInfo("我的房屋", model.getHouseCount(), true));
        titles.add(new CaterpillarIndicator.TitleInfo("我的办公", model.getCompanyCount(), true));
        indicator.setTextColorNormal(getResources().getColor(R.color.black));
        indicator.init(0, titles, viewPager);
    }
}
