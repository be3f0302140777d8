/*
 * Lists the members of the user's houses with their cloud-intercom status and offers a switch for
 * the user's own setting. initView sets the listeners and an adapter backed by memberList, then
 * calls loadHouseList, which fills houseList and selects the first house. setCurrentHouse copies
 * that house's relations, minus the current user, into memberList and refreshes the list. Tapping
 * the house name opens a picker for another house; tapping the switch sends setSipCall for
 * houseModel and sets the switch from the reply.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.model.HouseManagementModel;
import com.android.horoy.horoycommunity.model.MineSpaceModel;
import com.android.horoy.horoycommunity.model.MineSpaceResult;
import com.android.horoy.horoycommunity.model.SetSipCallResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.dialog.IOSBottomDialog;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.view.YdjyLinearLayoutManager;
import com.velriria.horoysdk.util.To;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_cloud_intercom)
@Title("云对讲")
public class CloudIntercomActivity extends BaseActivity {

    /**
     * These fields are assigned by CloudIntercomActivity_ViewBinding before initView runs.
     */
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.no_record_layout)
    LinearLayout no_record_layout;
    @BindView(R.id.record_layout)
    LinearLayout record_layout;
    @BindView(R.id.housing_trust_name)
    TextView housing_trust_name;
    @BindView(R.id.tbt_start_page)
    ToggleButton tbt_start_page;
    //房屋列表集合
    private List<MineSpaceModel> houseList = new ArrayList<>();
    //当前选中的房屋
    private MineSpaceModel houseModel;
    //房屋成员列表
    private List<HouseManagementModel> memberList = new ArrayList<>();
    @Override
    public void initView() {
        housing_trust_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHouseDialog();
            }
        });
        // The switch's state is then set from the server's reply in toggleIntercom.
        tbt_start_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleIntercom();
            }
        });
        rcv.setLayoutManager(new YdjyLinearLayoutManager(CloudIntercomActivity.this));
        rcv.setAdapter(new BaseQuickAdapter<HouseManagementModel, BaseViewHolder>(R.layout.item_cloud_intercom,memberList) {



            @Override
            protected void convert(BaseViewHolder holder, HouseManagementModel model) {
                holder.setText(R.id.cloud_intercom_name, model.getUserName());
                TextView cloud_intercom_status= (TextView) holder.getView(R.id.cloud_intercom_status);
                // A position of "1" shows "允许" in red; any other value shows "关闭" in black.
                if(model.getPosition().equals("1")){
                    cloud_intercom_status.setText("允许");
                    cloud_intercom_status.setTextColor(getResources().getColor(R.color.red));
                }else{
                    cloud_intercom_status.setText("关闭");
                    cloud_intercom_status.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        loadHouseList();
    }


    /**
     * 切换云对讲开关
     */
    public void toggleIntercom(){
        loadDialog.show();
        HttpApi.setSipCall(this, houseModel.getHouseCode(), Initor.initor.getProjectCode(),
                new ToErrorCallback<SetSipCallResp>() {
            @Override
            public void onSuccess(@NonNull SetSipCallResp result) {
                // A result of 1 turns the switch on; any other value turns it off.
                if (result.result == 1) {
                    //如果已经允许了 则打开
                    tbt_start_page.toggleOn();
                } else {
                    tbt_start_page.toggleOff();

                }
            }

            @Override
            public void onAfter(int code) {
                loadDialog.dismiss();
            }
        });

    }


    public void loadHouseList() {
        loadDialog.show();
        HttpApi.getMyHouseList(this, Initor.initor.getProjectCode(), "01", "02", new ToErrorCallback<MineSpaceResult>() {
            @Override
            public void onSuccess(@NonNull MineSpaceResult results) {
                if (results.getResult() == null) {
                    To.showInfoRes(R.string.request_data_error);
                    return;
                }
                // An empty result shows the no-record layout; otherwise the record layout is
                // shown.
                if (results.getResult().size() == 0) {
                    no_record_layout.setVisibility(View.VISIBLE);
                    record_layout.setVisibility(View.GONE);
                } else {
                    record_layout.setVisibility(View.VISIBLE);
                    no_record_layout.setVisibility(View.GONE);
                }
                houseList.clear();
                houseList.addAll(results.getResult());
                // The first house is selected automatically; with no houses, houseModel stays
                // null.
                if (houseList != null && houseList.size() > 0) {
                    setCurrentHouse(houseList.get(0));
                }
            }

            @Override
            public void onAfter(int code) {
                loadDialog.dismiss();
            }
        });
    }


    /**
     * 根据房屋切换成员列表
     *
     * @param home 选中的房屋
     */
    public void setCurrentHouse(MineSpaceModel home) {
        housing_trust_name.setText(home.getHouseName());
        // relationVos is the house model's own list, so the removals below change that model too.
        List<HouseManagementModel> relationVos = home.relationVos;
        //清空成员列表
        memberList.clear();
        houseModel=home;
        //从成员列表中移除当前用户
        for (int i = 0; i < relationVos.size(); i++) {
            // The logged-in user's numeric id is compared as a string with each relation's userId.
            int userId = AcM.getInstance().getUserInfo().getUserId();
            String toString = String.valueOf(userId);
            if (relationVos.get(i).getUserId().equals(toString)) {
                relationVos.remove(relationVos.get(i));
            }
        }
        memberList.addAll(relationVos);
        rcv.getAdapter().notifyDataSetChanged();
    }

    public void showHouseDialog() {
        if (houseList == null) {
            To.showInfo("暂无地址");
        } else {
            IOSBottomDialog.OnDialogItemClickListener listener = new IOSBottomDialog.OnDialogItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    setCurrentHouse(houseList.get(position));
                }
            };
            IOSBottomDialog dialog = new IOSBottomDialog(this);
            // Items are added in list order, so the clicked position maps straight to the
            // houseList index.
            for (int i=0; i < houseList.size(); i++) {
                dialog.addItem(houseList.get(i).getHouseName(),
                        IOSBottomDialog.TextColor.GRAY,
                        listener);
            }
            dialog.showDialog();
        }
    }
}
