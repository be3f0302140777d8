/*
 * Shows a two-level picker. The first list holds service types fetched for the current project and
 * the type argument. Tapping one fetches its sub-types, using that item's code as the parameter.
 * Both lists are backed by the services and equipments fields, which the network callbacks refill
 * in place before notifying the adapters; selectedServiceIndex ties the second level to the first.
 * The page ends by setting RESULT_OK with the picked models and finishing the host activity,
 * either when a sub-type is tapped or when the tapped type has no sub-types.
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
import com.android.horoy.horoycommunity.model.ReportServiceTypeResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.view.YdjyLinearLayoutManager;
import com.velriria.horoysdk.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_home_service_pick_item)
@Title("选择服务")
public class SelectServiceTypeFragment extends BaseFragment {
    /**
     * Holds the "type" argument placed by the Starter and is sent as the parameter of the
     * first-level request.
     */
    @Extra
    String type;
    @BindView(R.id.rcv_service_type)
    RecyclerView rcv_service_type;
    @BindView(R.id.rcv_equipment)
    RecyclerView rcv_equipment;
    @BindView(R.id.equipment_layout)
    View equipment_layout;
    @BindView(R.id.equipment_divider)
    View equipment_divider;

    List<ReportServiceTypeResp.Model> services = new ArrayList<>();
    List<ReportServiceTypeResp.Model> equipments = new ArrayList<>();
    /**
     * -1 means nothing is chosen yet; no row position equals it, so every row starts gray.
     */
    int selectedServiceIndex = -1;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adapters are installed before the request is sent, so the response handler's
        // getAdapter() calls find them.
        initView();
        loadServiceTypes();
    }

    private void initView() {
        // The equipment section stays hidden until a service type with sub-types is chosen.
        equipment_layout.setVisibility(View.GONE);
        equipment_divider.setVisibility(View.GONE);

        rcv_service_type.setLayoutManager(new YdjyLinearLayoutManager(getActivity()));
        rcv_service_type.setAdapter(new BaseQuickAdapter<ReportServiceTypeResp.Model, BaseViewHolder>(R.layout.item_home_service_pick_service, services) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ReportServiceTypeResp.Model model) {
                baseViewHolder.setText(R.id.tv, model.name);
                // indexOf finds the first element equal to model, so if two entries compare equal,
                // only the first can turn red.
                baseViewHolder.setTextColor(R.id.tv, ResourceUtils.getColor(
                        selectedServiceIndex == services.indexOf(model) ? R.color.text_red : R.color.text_gray));
            }
        });
        rcv_service_type.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Records the tapped position, redraws the first list so the highlight moves, and
                // empties the second list so sub-types from an earlier pick don't show while the
                // new request runs.
                selectedServiceIndex = i;
                baseQuickAdapter.notifyDataSetChanged();
                equipments.clear();
                rcv_equipment.getAdapter().notifyDataSetChanged();
                // The tapped item's code becomes parentCode for the second-level request.
                loadEquipments(services.get(i).code);
            }
        });

        rcv_equipment.setLayoutManager(new YdjyLinearLayoutManager(getActivity()));
        rcv_equipment.setAdapter(new BaseQuickAdapter<ReportServiceTypeResp.Model, BaseViewHolder>(R.layout.item_home_service_pick_service, equipments) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ReportServiceTypeResp.Model model) {
                baseViewHolder.setText(R.id.tv, model.name);
            }
        });
        // Only reachable after a first-level tap has filled this list, so selectedServiceIndex
        // points at the service type these sub-types belong to.
        rcv_equipment.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ((TextView) view).setTextColor(ResourceUtils.getColor(R.color.text_red));

                Intent intent = new Intent();
                // Both levels are returned: the chosen service type and the tapped sub-type.
                intent.putExtra("serviceTypeModel", services.get(selectedServiceIndex));
                intent.putExtra("equipmentModel", equipments.get(i));

                // RESULT_OK is set before finishing so the Starter's callback or the caller's
                // result handler receives the Intent.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    private void loadServiceTypes() {
        loadDialog.show();
        // The project code comes from Initor; the dialog shown above is dismissed in onAfter
        // rather than in onSuccess.
        HttpApi.postReportServicesType(this, Initor.initor.getProjectCode(), type, new ToErrorCallback<ReportServiceTypeResp>() {
            @Override
            public void onSuccess(@NonNull ReportServiceTypeResp resp) {
                // The list is refilled in place instead of reassigned, because the adapter was
                // given this same list instance.
                services.clear();
                services.addAll(resp.result);
                rcv_service_type.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the sub-types of the service whose code is parentCode, through the same endpoint as
     * loadServiceTypes.
     */
    private void loadEquipments(String parentCode) {
        loadDialog.show();
        HttpApi.postReportServicesType(this, Initor.initor.getProjectCode(), parentCode, new ToErrorCallback<ReportServiceTypeResp>() {
            @Override
            public void onSuccess(@NonNull ReportServiceTypeResp resp) {
                if (resp.result.size() == 0) {
                    // No sub-types: the chosen service itself is returned as the result
                    Intent intent = new Intent();
                    // Here the service type travels under the equipmentModel key and
                    // serviceTypeModel is left unset.
                    intent.putExtra("equipmentModel", services.get(selectedServiceIndex));

                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    return;
                }

                // The sub-type section appears only when a non-empty sub-list arrives.
                equipment_layout.setVisibility(View.VISIBLE);
                equipment_divider.setVisibility(View.VISIBLE);
                equipments.clear();
                equipments.addAll(resp.result);
                rcv_equipment.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }
}
