/*
 * Shows one work order: a header with service type, content, report time and images, above a list
 * of progress entries, plus buttons to add to or cancel the order. initView adds the header and
 * starts loadOrderDetail, and initData attaches the adapter over detailItems. On success, the
 * result is copied into orderDetails and detailItems, the adapter is refreshed, and showDetails
 * fills the header and chooses which buttons to show. Cancelling asks for confirmation, calls the
 * server, finishes and posts WorkOrderChangeEvent. Each delivered WorkOrderChangeEvent reloads the
 * details.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.adapter.OrderDetailsAdapter;
import com.android.horoy.horoycommunity.adapter.OrderDetailsImageAdapter;
import com.android.horoy.horoycommunity.event.WorkOrderChangeEvent;
import com.android.horoy.horoycommunity.fragment.WorkOrderPlusFragment$Starter;
import com.android.horoy.horoycommunity.model.OrderDetailsModel;
import com.android.horoy.horoycommunity.model.OrderDetailsResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.view.CommunityGridView;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.activity.LookBigImageMaxActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Layout(R.layout.activity_order_details)
@Title(value = "工单详情")
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    @Extra String workorderId;//报事id

    @BindView(R.id.listviewb) ListView listviewb;
    @BindView(R.id.bt_order_plus) ButtonBgUi bt_order_plus;//报事补充
    @BindView(R.id.bt_cancel) ButtonBgUi bt_cancel;//报事取消
    @BindView(R.id.layout_btns) View layout_btns;

    /**
     * This list is shared with detailAdapter. It is cleared and refilled in place, so the adapter
     * keeps seeing the same list.
     */
    private   List<OrderDetailsModel> detailItems = new ArrayList<>();
    private OrderDetailsAdapter detailAdapter;
    private OrderDetailsResult.OrderDetails orderDetails;

    //报事工单详情 header
    private CommunityGridView orderImagesGrid;
    private TextView serviceNameView,serviceTimeView,serviceTypeView;

    @Override
    public void initView() {
        // The header is inflated without a parent and added to the list, so it scrolls together
        // with the entries.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_work_order, null);
        orderImagesGrid = (CommunityGridView) headerView.findViewById(R.id.orders_details_gv);
        serviceNameView = (TextView) headerView.findViewById(R.id.orders_service_name);
        serviceTimeView = (TextView) headerView.findViewById(R.id.orders_service_time);
        serviceTypeView = (TextView) headerView.findViewById(R.id.orders_service_type);

        listviewb.addHeaderView(headerView);
        // The request starts before initData creates detailAdapter. onSuccess calls
        // notifyDataSetChanged on it, so initData must have run by the time the response arrives.
        loadOrderDetail();
    }

    @Override
    public void initData() {
        detailAdapter = new OrderDetailsAdapter(this,detailItems);
        listviewb.setAdapter(detailAdapter);
    }

    @OnClick({R.id.bt_order_plus, R.id.bt_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_order_plus:
                // Opens the supplement screen for the same work order id.
                WorkOrderPlusFragment$Starter.startAct(this, workorderId);
                break;
            case R.id.bt_cancel:
                confirmCancel();
                break;
        }
    }

    //报事取消判断
    private void confirmCancel() {
        (new AlertDialog(this))
                .setTitle("确定要取消该条报事吗？")
                .setNegativeButton("取消",null)
                .setPositiveButton("确定",new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        cancelWorkOrder();
                    }
                })
                .show();
    }

    //报事取消
    private void cancelWorkOrder() {
        loadDialog.show();
        HttpApi.workOrderCancel(this, workorderId,new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel model) {
                To.showInfo("报事取消成功");
                // The event is posted after finish. This class also subscribes to
                // WorkOrderChangeEvent.
                OrderDetailsActivity.this.finish();
                EventBus.getDefault().post(new WorkOrderChangeEvent());
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    //加载工单详情
    public void loadOrderDetail(){
        loadDialog.show();
        HttpApi.getWorkOrderDetail(this, workorderId, new ToErrorCallback<OrderDetailsResult>() {
            @Override
            public void onSuccess(@NonNull OrderDetailsResult model) {
                // A null result shows an error toast and leaves the previously shown details
                // unchanged.
                if(model.getResult()==null) {
                    To.showInfoRes(R.string.sorry_data_error);
                    return;
                }
                orderDetails=model.getResult();
                detailItems.clear();
                // A null list leaves the entries empty after the clear.
                if(model.getResult().getList()!=null)
                    detailItems.addAll(model.getResult().getList());
                detailAdapter.notifyDataSetChanged();
                showDetails();
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }

        });
    }

    public void showDetails(){
        serviceTypeView.setText(orderDetails.getServiceName());
        serviceNameView.setText(orderDetails.getContent());
        serviceTimeView.setText(TimeUtils.formatTime(orderDetails.getReportDate(), TimeUtils.TimeFormat.YYYY_MM_DD_HH_MM2));
        if(!StringUtils.isEmpty(orderDetails.getImgUrl())){
            // The comma-separated URLs are split into a list, so "a.jpg,b.jpg" gives two images.
            // The list is copied into a mutable ArrayList that is shared by the grid adapter and
            // the large-image viewer, which receives the tapped position.
            final ArrayList<String> imageUrls = new ArrayList<>(Arrays.asList(orderDetails.getImgUrl().split(",")));
            orderImagesGrid.setAdapter(new OrderDetailsImageAdapter(this,imageUrls));
            orderImagesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LookBigImageMaxActivity.launch(OrderDetailsActivity.this,imageUrls,position);
                }
            });
        }
        boolean canAdd = false;
        boolean canCancel = false;
        // Buttons appear only for channel 1 with a non-empty status. Statuses "01" to "04" allow
        // both adding and cancelling, and "05" to "07" allow only adding. Any other status or
        // channel hides both buttons.
        if(orderDetails.channel == 1 && !StringUtils.isEmpty(orderDetails.getStatus())){
            switch (orderDetails.getStatus()){
                case "01":
                case "02":
                case "03":
                case "04":
                    canAdd = true;
                    canCancel = true;
                    break;
                case "05":
                case "06":
                case "07":
                    canAdd = true;
                    canCancel = false;
                    break;
            }
        }
        bt_order_plus.setVisibility(canAdd?View.VISIBLE:View.GONE);
        bt_cancel.setVisibility(canCancel?View.VISIBLE:View.GONE);
    }

    /**
     * Reloads on every WorkOrderChangeEvent that is delivered to this screen, including events
     * posted by other screens.
     */
    @Subscribe
    public void onWorkOrderChangeEvent(WorkOrderChangeEvent event) {
        loadOrderDetail();
    }
}
