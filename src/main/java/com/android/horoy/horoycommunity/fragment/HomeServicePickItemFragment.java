/*
 * Runs a two-step picker: service types load on start, and tapping a type loads the equipment for
 * it. Tapping an equipment row returns both choices to the caller and closes the page.
 * serviceTypes and equipments are the same lists the two adapters hold, so each load clears and
 * refills a list in place and then notifies its adapter. selectedTypeIndex links the two steps:
 * the type click sets it, the type rows use it to pick their colour, and the equipment click uses
 * it to choose which type goes into the result.
 */
package com.android.horoy.horoycommunity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.HomeServiceTypeResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.view.YdjyLinearLayoutManager;
import com.velriria.horoysdk.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择服务类型及设备
 */
@Layout(R.layout.fragment_home_service_pick_item)
@Title("选择服务")
public class HomeServicePickItemFragment extends BaseFragment {

    @BindView(R.id.rcv_service_type)
    RecyclerView rcv_service_type;
    @BindView(R.id.rcv_equipment)
    RecyclerView rcv_equipment;

    /**
     * The adapters get these lists by reference in initView. The lists are only cleared and
     * refilled, never reassigned, so the adapters always see the current data.
     */
    List<HomeServiceTypeResp.Model> serviceTypes = new ArrayList<>();
    List<HomeServiceTypeResp.Model> equipments = new ArrayList<>();

    /**
     * Position in serviceTypes of the tapped type. At -1 no row index matches, so every type is
     * drawn grey.
     */
    int selectedTypeIndex = -1;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Views are set up before the load starts, so the adapters exist by the time the load
        // callback notifies them.
        initView();
        loadServiceTypes();
    }

    private void initView() {
        rcv_service_type.setLayoutManager(new YdjyLinearLayoutManager(getActivity()));
        rcv_service_type.setAdapter(new BaseQuickAdapter<HomeServiceTypeResp.Model, BaseViewHolder>(R.layout.item_home_service_pick_service, serviceTypes) {
            @Override
            protected void convert(BaseViewHolder holder, HomeServiceTypeResp.Model model) {
                holder.setText(R.id.tv, model.Name);
                // The row's colour depends on the model's position in serviceTypes: the row whose
                // index equals selectedTypeIndex is red, and every other row is grey.
                holder.setTextColor(R.id.tv, ResourceUtils.getColor(selectedTypeIndex == serviceTypes.indexOf(model) ? R.color.text_red : R.color.text_gray));
            }


        });
        rcv_service_type.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Notifying the whole type list redraws every row, so the old selection turns grey
                // and the new one turns red.
                selectedTypeIndex = position;
                adapter.notifyDataSetChanged();

                // Equipment from the previous type is cleared and shown empty at once, before the
                // request for the new type's equipment returns.
                equipments.clear();
                rcv_equipment.getAdapter().notifyDataSetChanged();
                loadEquipments(serviceTypes.get(position).ID);
            }
        });

        rcv_equipment.setLayoutManager(new YdjyLinearLayoutManager(getActivity()));
        rcv_equipment.setAdapter(new BaseQuickAdapter<HomeServiceTypeResp.Model, BaseViewHolder>(R.layout.item_home_service_pick_service, equipments) {
            @Override
            protected void convert(BaseViewHolder holder, HomeServiceTypeResp.Model model) {
                holder.setText(R.id.tv, model.Name);
            }


        });
        rcv_equipment.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                ((TextView) view).setTextColor(ResourceUtils.getColor(R.color.text_red));
                // The caller reads the chosen type and the tapped equipment under these two extra
                // keys.
                Intent it = new Intent();
                it.putExtra("EXTRA_SERVICE_TYPE", serviceTypes.get(selectedTypeIndex));
                it.putExtra("EXTRA_EQUIPMENT", equipments.get(position));
                // RESULT_OK together with finish() delivers the Intent to whoever launched this
                // page.
                getActivity().setResult(Activity.RESULT_OK, it);
                getActivity().finish();

            }
        });
    }

    /**
     * 加载服务类型列表
     */
    private void loadServiceTypes() {
        // The dialog opened here is closed in onAfter, not in onSuccess.
        loadDialog.show();
        HttpApi.getHomeServiceType(this, new ToErrorCallback<HomeServiceTypeResp>() {
            @Override
            public void onSuccess(@NonNull HomeServiceTypeResp model) {
                // The list is refilled in place so that the adapter, which holds this same list,
                // shows the new contents when notified.
                serviceTypes.clear();
                serviceTypes.addAll(model.result);

                rcv_service_type.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    /**
     * 加载设备类型列表
     *
     * @param serviceTypeID 服务类型id
     */
    private void loadEquipments(String serviceTypeID) {
        loadDialog.show();
        // Equipment uses the same response model as service types, and each successful response
        // replaces the whole equipments list.
        HttpApi.getHomeServiceEquipment(this, serviceTypeID, new ToErrorCallback<HomeServiceTypeResp>() {
            @Override
            public void onSuccess(@NonNull HomeServiceTypeResp model) {
                equipments.clear();
                equipments.addAll(model.result);

                rcv_equipment.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }
}
