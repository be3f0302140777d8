/*
 * Shows one kind of the user's orders as a paged list, chosen by an int that newInstance stores in
 * the fragment arguments. init reads that int, and loadData sends it with a leading zero to
 * HttpApi.getMyOrderList, then hands the inner result list to onDataLoaded. bindOrder fills each
 * row and openOrderDetail routes each tap, and both switch on the order's type code: "01", "02" or
 * anything else. A WorkOrderChangeEvent makes the list refresh.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.HousingTrustDetailsActivity;
import com.android.horoy.horoycommunity.activity.OrderDetailsActivity;
import com.android.horoy.horoycommunity.activity.SmallDetailsActivity;
import com.android.horoy.horoycommunity.activity.WorkOrderEvaluateActivity;
import com.android.horoy.horoycommunity.event.WorkOrderChangeEvent;
import com.android.horoy.horoycommunity.model.MineOrdersResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.view.DividerDecoration;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

@ItemLayout(R.layout.mine_orders_adapter)
public class MyOrderListFragment extends BaseListFragment{

    /**
     * Source retention means this annotation only marks the newInstance parameter for tools. It
     * declares no allowed values, so any int compiles.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ListType{
    }

    /**
     * Starts at 1, and init keeps 1 when the arguments or the "EXTRA_TYPE" key are absent.
     */
    private int listType = 1;

    @Override
    protected  void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull Object o) {
        // The cast assumes every list item is a MineOrders, as bound by convert below.
        openOrderDetail(adapter, view, (MineOrdersResult.MineOrders) o);
    }

    @Override
    protected  void convert(BaseViewHolder holder, Object o){
        bindOrder(holder, (MineOrdersResult.MineOrders) o);
    }

    /**
     * The type travels in the arguments Bundle rather than a constructor, and init reads it back
     * under the same "EXTRA_TYPE" key.
     */
    public static MyOrderListFragment newInstance(@ListType int type){
        MyOrderListFragment fragment = new MyOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(){
        super.init();
        listType = getArguments() == null ? 1 : getArguments().getInt("EXTRA_TYPE", 1);
        titleView.setVisibility(View.GONE);
        // Both 15 dp values are converted to pixels before the divider decoration gets them.
        recyclerView.addItemDecoration(new DividerDecoration(1, DensityUtils.dpToPx(15.0F), DensityUtils.dpToPx(15.0F),R.color.divider));

    }

    @Override
    protected void loadData(int page){
        // The type is sent as text with a "0" prefix, so listType 1 becomes "01" and 2 becomes
        // "02".
        HttpApi.getMyOrderList(this, "0" + listType, page, pageSize, new ToErrorCallback<MineOrdersResult>() {
            @Override
            public void onSuccess(@NonNull MineOrdersResult result){
                // When the envelope has no result, null is passed on instead of a list.
                onDataLoaded(result.getResult() == null ? null : result.getResult().result);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id){
                // The base error handling runs first, and only then is the failed load reported to
                // the list.
                super.onError(call, e, id);
                onLoadMoreError();
            }
        });
    }

    protected void openOrderDetail(BaseQuickAdapter adapter, View view, @NonNull MineOrdersResult.MineOrders o){
        // An order with no type code opens nothing.
        if(StringUtils.isEmpty(o.type)){
            return;
        }
        Intent intent;
        switch (o.type){
            case "01":
                // Work orders in status "08", "09" or "10" open the evaluation screen with the
                // whole order. Any other status, including an empty one, opens the details screen
                // with only the id; for example, type "01" with status "09" goes to evaluation.
                if(!StringUtils.isEmpty(o.status)&&(o.status.equals("08")||o.status.equals("09")||o.status.equals("10"))){
                    intent = new Intent(getActivity(), WorkOrderEvaluateActivity.class);
                    intent.putExtra("MineOrders",  o);
                }else{
                    intent = new Intent(getActivity(),  OrderDetailsActivity.class);
                    intent.putExtra("workorderId", o.getId());
                }
                break;
            case "02":
                intent = new Intent(getActivity(), SmallDetailsActivity.class);
                intent.putExtra("Orders", o);
                break;
            default:
                // Every type other than "01" and "02", for example "03", opens the housing-trust
                // details with the whole order.
                intent = new Intent(getActivity(),  HousingTrustDetailsActivity.class);
                intent.putExtra("Orders", o);
                break;
        }
        startActivity(intent);
    }

    protected void bindOrder(BaseViewHolder holder, MineOrdersResult.MineOrders o){
        // With no type code, none of the row's texts are set.
        if(StringUtils.isEmpty(o.type)){
            return;
        }
        switch (o.type ){
            case "01":
                // Work orders show their own service name and content, while the other types show
                // a fixed title and a status sentence.
                holder.setText(R.id.mine_orders_title,o.serviceName);
                holder.setText(R.id.mine_orders_context,o.content);

                holder.setText(R.id.mine_orders_time,o.dateTime);

                break;
            case "02":
                holder.setText(R.id.mine_orders_title,"鸿易贷");
                holder.setText(R.id.mine_orders_context, getStatusText(o.type, o.status));
                holder.setText(R.id.mine_orders_time, o.dateTime);
                break;
            default:
                holder.setText(R.id.mine_orders_title,"房屋托管");
                holder.setText(R.id.mine_orders_context, getStatusText(o.type, o.status));
                holder.setText(R.id.mine_orders_time, o.dateTime);
                break;
        }
    }


    /**
     * Builds the status line for types "02" and others; an unknown status gives an empty string,
     * and a null status also gives an empty string.
     */
    public String getStatusText(String type , String status) {
        String statusText = "";
        // Null is mapped to "" because a switch on a null String throws NullPointerException; ""
        // then falls to default and leaves the text empty.
        switch (status == null ? "" : status) {
            case "00":
                // type is dereferenced without a null check; bindOrder only calls this after
                // ruling out an empty type. For example, type "02" with status "01" gives the
                // first sentence, and any other type gets the second one.
                statusText = "请耐心等待，该" + (type.equals("02") ? "申请" : "提交") + "已删除";
                break;
            case "01":
                statusText = type.equals("02") ? "您的小贷申请已成功提交，相关业务人员正在处理中" : "您的托管委托已成功提交，置业顾问将稍后与你联系，请耐心等候";
                break;
            case "02":
                statusText = type.equals("02") ? "恭喜您。你的小贷业务已经处理完成。" : "您的托管委托已跟进，感谢您的使用";
                break;
            case "03":
                statusText = type.equals("02") ? "小贷业务已经处理完成,感谢你的使用" : "您的托管委托已跟进，感谢您的使用";
                break;
            default:
                break;
        }
        return statusText;
    }


    /**
     * Any posted WorkOrderChangeEvent reloads the list, whatever the event carries.
     */
    @Subscribe
    public void onWorkOrderChangeEvent(WorkOrderChangeEvent event){
        onRefresh();
    }
}
