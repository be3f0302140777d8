/*
 * Paged list of phone entries for one system config entry. The base list class calls loadData with
 * a page number, and a successful response hands its result list, or null, to onDataLoaded, while
 * a failure is reported as a load-more error. Each row shows name, address, mobile and an image,
 * and tapping a row dials the row's mobile number. init hides the inherited title and installs a
 * "no data" text as the empty view. The model field must be set before the first load, since
 * loadData reads model.configCode.
 */
package com.velriria.business.convenience_phone.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.business.convenience_phone.R;
import com.velriria.business.convenience_phone.model.ConveniencePhoneResp;
import com.velriria.business.convenience_phone.model.SystemConfigResult;
import com.velriria.business.convenience_phone.net.HttpApi;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.util.ContextUtils;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;

import okhttp3.Call;

public class ConveniencePhoneListFragment extends BaseListFragment {

    /**
     * Converted to pixels once, when the class loads, and shared by every row.
     */
    static final int itemPadding = DensityUtils.dpToPx(15);

    /**
     * Nothing in this class assigns model; its name matches the "model" argument key used by the
     * starter.
     */
    @Extra
    private SystemConfigResult.SysConfig model;

    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull Object data) {
        // The cast relies on the list holding only the entries delivered by loadData.
        onModelClick(adapter, view, (ConveniencePhoneResp.Model) data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (ConveniencePhoneResp.Model) item);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_civilian_phone;
    }

    @Override
    protected void init() {
        super.init();
        // Hides the title view inherited from the base list class.
        titleView.setVisibility(View.GONE);

        // The empty view is built in code: 15dp gray text, centered horizontally and pushed down
        // by 100dp of top padding. The adapter shows it when the list has no items.
        TextView tv = new TextView(getActivity());
        tv.setText("暂无数据");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setTextColor(ResourceUtils.getColor(R.color.text_gray));
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding(0, DensityUtils.dpToPx(100), 0, 0);
        adapter.setEmptyView(tv);
    }

    protected void onModelClick(BaseQuickAdapter adapter, View view, @NonNull ConveniencePhoneResp.Model model) {
        ContextUtils.callPhone(model.mobile);
    }

    @Override
    protected void loadData(int page) {
        // page comes from the base class, and pageSize is the inherited page size.
        HttpApi.getServiceMobile(this, Initor.initor.getProjectCode(), model.configCode, page, pageSize, new ToErrorCallback<ConveniencePhoneResp>() {
            @Override
            public void onSuccess(@NonNull ConveniencePhoneResp resp) {
                // A missing result is passed on as null rather than as an empty list.
                onDataLoaded(resp.result == null ? null : resp.result.results);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                // Every failure is reported as a load-more error, including a failure on the first
                // page.
                onLoadMoreError();
            }
        });
    }

    protected void bindItem(BaseViewHolder holder, ConveniencePhoneResp.Model item) {
        // Only row 0 gets top padding. Rows get 15dp on the sides and bottom, so the first row has
        // 15dp above it and each gap between rows is exactly 15dp, not 30.
        holder.getConvertView().setPadding(itemPadding, holder.getLayoutPosition() == 0 ? itemPadding : 0, itemPadding, itemPadding);
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_content, item.address);
        holder.setText(R.id.tv_phone, item.mobile);
        ImageLoader.load(this, item.image, (ImageView) holder.getView(R.id.iv_image));
    }

}
