/*
 * Displays goods as one tab per classification returned by HttpApi.getGoodClassify, and each page
 * is a goods list for that classification. onActivityCreated builds the pager and tab strip over
 * an empty list, then starts the request. On success the shared list is refilled, both views are
 * notified, and the page whose code matches the incoming extra is selected. On failure the error
 * state is shown, and the reload button repeats the request.
 */
package com.android.horoy.horoycommunity.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.SKGoodClassifyResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.view.HoroyPagerSlidingTabStrip;
import com.velriria.horoysdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@Layout(R.layout.fragment_sk_good_index)
public class SKGoodIndexFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tabs)
    HoroyPagerSlidingTabStrip tabs;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @Extra
    String classifyCode;

    PageAdapter pageAdapter;
    /**
     * pageAdapter holds this same list object, so it must be changed in place with clear and
     * addAll, not replaced, or the adapter would keep showing the old list.
     */
    List<SKGoodClassifyResp.Model> classifies = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The pager starts with zero pages, because classifies is still empty at this point.
        pageAdapter = new PageAdapter(getChildFragmentManager(), classifies);
        view_pager.setAdapter(pageAdapter);
        tabs.setViewPager(view_pager);

        loadGoodClassify();
    }

    private void loadGoodClassify() {
        HttpApi.getGoodClassify(this, new ToErrorCallback<SKGoodClassifyResp>() {
            @Override
            public void onSuccess(@NonNull SKGoodClassifyResp resp) {
                classifies.clear();
                // A null result leaves the list empty, which gives no tabs and no pages while
                // still showing content.
                if (resp.result != null)
                    classifies.addAll(resp.result);
                pageAdapter.notifyDataSetChanged();
                // Both the adapter and the tab strip are notified, so the page count and the tab
                // titles follow the new list.
                tabs.notifyDataSetChanged();

                loadStatusView.showContent();
                // Runs only after the list is refilled, because the match searches the new
                // classifications.
                selectClassifyPage();
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                loadStatusView.showError();
            }
        });
    }

    @Override
    @OnClick(R.id.bt_reload)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_reload:
                loadGoodClassify();
                break;
        }
    }

    private void selectClassifyPage() {
        // An empty code leaves the pager on its current page; the extra is the receiver of equals,
        // so a model with a null classifyCode simply does not match.
        if (StringUtils.isEmpty(classifyCode))
            return;
        // For classifications with codes A, B and C and an extra of B, the loop stops at i = 1 and
        // selects the second page; if nothing matches, the page stays unchanged.
        for (int i = 0; i < classifies.size(); i++) {
            if (classifyCode.equals(classifies.get(i).classifyCode)) {
                view_pager.setCurrentItem(i);
                break;
            }
        }
    }

    public static class PageAdapter extends FragmentPagerAdapter {
        List<SKGoodClassifyResp.Model> classifies;

        public PageAdapter(FragmentManager fm, @NonNull List<SKGoodClassifyResp.Model> classifies) {
            super(fm);
            this.classifies = classifies;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classifies.get(position).classifyName;
        }

        @Override
        public int getCount() {
            return classifies.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are built from the classification's id, not its code; FragmentPagerAdapter
            // calls this only when no fragment exists yet for the position.
            return SKGoodsListFragment.getInstance(classifies.get(position).id);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不移除页面，保留已创建的 Fragment
        }
    }
}
