/*
 * Screen with a service phone header above a tabbed pager of phone lists. When the activity is
 * created it starts two independent requests: the "yellowPage" system config builds one tab per
 * config entry, and the service mobile request fills the header name and number. The reload button
 * repeats only the config request, and the phone button dials whatever number the header shows.
 * The view fields are filled by the matching binding class, so they are usable only between
 * binding and unbinding.
 */
package com.velriria.business.convenience_phone.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velriria.business.convenience_phone.R;
import com.velriria.business.convenience_phone.adapter.CivilianTelePhoneFragmentAdapter;
import com.velriria.business.convenience_phone.model.ConveniencePhoneResp;
import com.velriria.business.convenience_phone.model.SystemConfigResult;
import com.velriria.business.convenience_phone.net.HttpApi;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.HoroyPagerSlidingTabStrip;
import com.velriria.horoysdk.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@Title("便民电话")
public class ConveniencePhoneFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Fields are package-private so the binding class in this package can assign and later clear
     * them.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.bt_phone)
    ButtonBgUi bt_phone;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tabView)
    HoroyPagerSlidingTabStrip tabView;
    @BindView(R.id.view_pager)
    ViewPager view_pager;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_civilian_telephone;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The two requests do not depend on each other and can finish in either order.
        loadSysConfig();
        loadServicePhone();
    }

    /**
     * The binding class routes clicks on both the reload and phone buttons to this one method,
     * which tells them apart by id.
     */
    @Override
    @OnClick({R.id.bt_reload, R.id.bt_phone})
    public void onClick(View v) {
        if (v.getId() == R.id.bt_reload) {
            loadSysConfig();
        } else if (v.getId() == R.id.bt_phone) {
            // Dials the displayed text, which stays at the layout's default until loadServicePhone
            // succeeds.
            ContextUtils.callPhone(tv_phone.getText().toString());
        }
    }

    public void loadServicePhone() {
        // The dialog is closed in onAfter rather than onSuccess, so it also closes when the
        // response has no entries and onSuccess returns early.
        loadDialog.show();
        // Sends the fixed code "99" with null page arguments, whereas the list pages send their
        // own config code and paging values.
        HttpApi.getServiceMobile(this, Initor.initor.getProjectCode(), "99", null, null, new ToErrorCallback<ConveniencePhoneResp>(){
            @Override
            public void onSuccess(@NonNull ConveniencePhoneResp resp) {
                // Only the first entry is shown; with three results the header shows
                // results.get(0) and ignores the rest.
                if (resp.result == null || resp.result.results == null || resp.result.results.size() == 0) {
                    return;
                }
                tv_name.setText(resp.result.results.get(0).name);
                tv_phone.setText(resp.result.results.get(0).mobile);
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    public void loadSysConfig() {
        // The callback is raw, so the result arrives as BaseResultModel and is cast to the config
        // type below.
        HttpApi.getSysConfig(this, Initor.initor.getProjectCode(), "yellowPage", new ToErrorCallback(){
            @Override
            public void onSuccess(@NonNull BaseResultModel resultModel) {
                SystemConfigResult sysConfig = (SystemConfigResult) resultModel;
                // Content is shown before the tabs are built, so an empty config list still leaves
                // the content view visible but with no tabs.
                loadStatusView.showContent();
                showSysConfigs(sysConfig);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                // The error state is shown on failure; pressing reload calls this method again.
                loadStatusView.showError();
            }
        });
    }

    public void showSysConfigs(SystemConfigResult sysConfig) {
        // A null or empty config list leaves any existing pager adapter untouched.
        if (sysConfig.result == null || sysConfig.result.size() <= 0) {
            return;
        }

        List<SystemConfigResult.SysConfig> list = new ArrayList<>();
        // The entries are copied so the adapter keeps its own list, separate from the response
        // object.
        list.addAll(sysConfig.result);

        // The child fragment manager is used because the pages are nested inside this fragment.
        CivilianTelePhoneFragmentAdapter adapter = new CivilianTelePhoneFragmentAdapter(getChildFragmentManager(), list);
        view_pager.setAdapter(adapter);
        tabView.setTabMargins(0, 0);
        // The tab strip is attached after the adapter is set, so it can take each tab's title from
        // the entry's configName.
        tabView.setViewPager(view_pager);
    }
}
