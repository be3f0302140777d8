/*
 * Shows staff in a three-column grid, nine per page, with their like counts. Pages come from
 * HttpApi.getEmpList, filtered by the shared keyword field. Tapping a card sends a like or unlike
 * and updates the card locally on success. In normal mode the title's right icon opens a second
 * copy in search mode. In search mode the search header is visible, and each edit cancels pending
 * requests and reloads with the new keyword.
 */
package com.velriria.business.property_praise.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.business.property_praise.R;
import com.velriria.business.property_praise.model.PropertyLikesResp;
import com.velriria.business.property_praise.net.HttpApi;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.callback.TextWatcher;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.GridDecoration;
import com.velriria.horoysdk.framework.view.YdjyGridLayoutManager;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.ViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

@Title("物业点赞")
public class PropertyPraiseListFragment extends BaseListFragment {

    /**
     * Written by the search box's watcher and read by loadData. An empty value means no filter,
     * and it also selects which empty-state text is shown.
     */
    String keyword = "";

    @Extra boolean isSearch;

    EditText searchEdit;

    @Override
    protected void init() {
        super.init();
        recyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        // The column count of 3 matches the span count in getLayoutManager.
        recyclerView.addItemDecoration(new GridDecoration(3, DensityUtils.dpToPx(2.0F), 0));
        recyclerView.setPadding(DensityUtils.dpToPx(5.0F), 0, DensityUtils.dpToPx(5.0F), 0);
        adapter.loadMoreEnable = false;
        {
            titleView.ivRight.setPadding(DensityUtils.dpToPx(11.0F), 0, DensityUtils.dpToPx(11.0F), 0);
            titleView.ivRight.setColorFilter(ResourceUtils.getColor(R.color.title_text));
            if (!isSearch) {
                titleView.setRightImage(R.mipmap.black_search).setRightClickListener(this);
            }
        }
        {
            // The search header is inflated in both modes, so searchEdit is never missing. It is
            // made visible only when isSearch is true.
            LayoutInflater.from(getActivity()).inflate(R.layout.header_property_search, headerScrollLayout, true);
            searchEdit = (EditText) headerScrollLayout.findViewById(R.id.et_search);
            if (isSearch) {
                headerScrollLayout.setVisibility(View.VISIBLE);
            }
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    keyword = s.toString();
                    // Cancelling requests tagged with getReqTag before refreshing keeps a slower
                    // request for an earlier keyword from finishing after the new one starts.
                    OkHttpUtils.getInstance().cancelTag(getReqTag());
                    swipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_title_right) {//搜索
            // Opens a new host activity with isSearch true. That instance hides this search icon
            // and shows the search header instead.
            PropertyPraiseListFragment$Starter.startAct(getActivity(), true);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new YdjyGridLayoutManager(getActivity(), 3);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_property_praise;
    }

    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull Object item) {
        PropertyLikesResp.Staff staff = (PropertyLikesResp.Staff) item;
        togglePraise(adapter, view, staff);
    }

    protected void togglePraise(BaseQuickAdapter adapter, View view, @NonNull PropertyLikesResp.Staff staff) {
        loadDialog.show();
        // The value sent is "0" when the staff member is currently liked and "1" otherwise, so
        // null or any value other than "1" counts as not liked.
        HttpApi.postPropertyEmpPraise(this, staff.employeeId, "1".equals(staff.isLikes) ? "0" : "1", new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel resultModel) {
                // The count must change before isLikes flips, because both read the old value. For
                // example, isLikes "1" with 5 likes gives 4 likes and then "0". Swapping the two
                // lines would apply the wrong sign.
                staff.likesCount = ((staff.likesCount) + ("1".equals(staff.isLikes) ? -1 : 1));
                staff.isLikes = "1".equals(staff.isLikes) ? "0" : "1";
                // The qualified field is needed because the togglePraise parameter named adapter
                // shadows the fragment's adapter. The row is located by its position in items.
                PropertyPraiseListFragment.this.adapter.refreshNotifyItemChanged(items.indexOf(staff));
            }

            @Override
            public void onAfter(int id) {
                // Dismissing in onAfter rather than onSuccess ties closing the dialog to the
                // request finishing, not to whether it succeeded.
                loadDialog.dismiss();
            }
        });
    }

    @Override
    protected int getPageSize() {
        // Nine items fill three rows of the three-column grid.
        return 9;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindStaff(helper, (PropertyLikesResp.Staff) item);
    }

    @Override
    protected void loadData(final int pageNo) {
        // With an empty keyword this shows the no-data text; otherwise it shows the
        // no-matching-search-results text. It is set before each request, so it follows the
        // keyword in use.
        loadStatusView.setEmptyText(StringUtils.isEmpty(keyword) ? "暂无数据" : "抱歉，没有搜索到相关数据");
        HttpApi.getEmpList(this, Initor.initor.getProjectCode(), keyword, pageNo, pageSize, new GenCallback() {
            @Override
            public void onResponse(Object o, int id) throws Exception {
                handleResponse((PropertyLikesResp) o, id);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                // Every failure, for the first page or a later one, is reported through
                // onLoadMoreError.
                onLoadMoreError();
            }

            public void handleResponse(PropertyLikesResp resp, int id) throws Exception {
                // A response with no result object is passed on as a null list instead of failing
                // on resp.result.results.
                onDataLoaded(resp.result == null ? null : resp.result.results);
            }
        });
    }

    protected void bindStaff(BaseViewHolder helper, PropertyLikesResp.Staff staff) {
        ImageLoader.load(this, staff.imageUrl, (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, staff.name);
        helper.setText(R.id.tv_position, staff.positionName);
        helper.setText(R.id.tv_praise, "(共获得" + staff.likesCount + "个赞)");
        // The icon uses the same rule as togglePraise: only "1" shows the liked drawable.
        ViewUtils.setCompoundDrawable((TextView) helper.getView(R.id.tv_praise), "1".equals(staff.isLikes) ? R.mipmap.ic_property_praise_true : R.mipmap.ic_property_praise_false, ViewUtils.Direction.LEFT);
    }

}
