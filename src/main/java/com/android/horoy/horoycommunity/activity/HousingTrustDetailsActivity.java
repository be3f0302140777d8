/*
 * Shows one housing trusteeship order in detail. initData first fills name and phone from the
 * logged-in user and the house from the selected project. It then reads the order passed as the
 * Orders extra and requests its details by id. When they arrive, showDetails overwrites those
 * fields with the server's values and adds house type, area, decoration, trusteeship type, a
 * status remark and the time, the last two taken from the Intent's order.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.HousingTrustDetailsModel;
import com.android.horoy.horoycommunity.model.HousingTrustDetailsResult;
import com.android.horoy.horoycommunity.model.MineOrdersResult;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.util.To;

/**
 * 房屋托管——详情页
 */

@Layout(R.layout.activity_housing_trust_details)
@Title("详情")
public class HousingTrustDetailsActivity extends BaseActivity {

    private TextView housing_trust_name, houseText, phoneText, houseTypeText, styleText, areaText, trusteeshipTypeText;
    /**
     * Order passed in by the caller; it must be present, since initData reads its id and
     * showDetails reads its status and time.
     */
    private MineOrdersResult.MineOrders orders;
    private TextView remarksText, timeText;

    @Override
    public void initView() {
        housing_trust_name = findViewById(R.id.housing_trust_name);
        houseText = findViewById(R.id.housing_trust_house);
        phoneText = findViewById(R.id.housing_trust_phone);
        houseTypeText = findViewById(R.id.housing_trust_house_type);
        areaText = findViewById(R.id.housing_trust_area);
        styleText = findViewById(R.id.housing_trust_style);
        trusteeshipTypeText = findViewById(R.id.housing_trust_type);
        remarksText = findViewById(R.id.house_details_remarks);
        timeText = findViewById(R.id.house_details_time);
    }

    @Override
    public void initData() {
        // 从userInfo
        UserInfoModel userInfo = AcM.getInstance().getUserInfo();
        if (userInfo != null) {
            // 姓名
            housing_trust_name.setText(userInfo.getUserName());
            // 联系电话
            phoneText.setText(userInfo.getMobile());
        }
        // 项目名
        HomeProject project = ProjectManager.getInstance().getSelectedProject();
        // Empty text when no project is selected; replaced once the details load.
        houseText.setText(project == null ? "" : project.getHouseName());

        // 从Intent获取订单
        orders = (MineOrdersResult.MineOrders) getIntent().getSerializableExtra("Orders");

        // 加载详情
        loadDetails(orders.getId());
    }

    // 加载详情
    public void loadDetails(String trusteeshipCode) {
        HttpApi.getHouseTrusteeshipInfo(this, trusteeshipCode, new ToErrorCallback<HousingTrustDetailsResult>() {
            @Override
            public void onSuccess(@NonNull HousingTrustDetailsResult detailsResult) {
                // A missing result body shows an error and keeps the provisional values set in
                // initData.
                if (detailsResult.getResult() == null) {
                    To.showInfoRes(R.string.request_data_error);
                    return;
                }
                // 显示详情
                showDetails(detailsResult.getResult());
            }
        });
    }

    // 显示详情
    public void showDetails(@NonNull HousingTrustDetailsModel detailsModel) {
        housing_trust_name.setText(detailsModel.getUserName());
        houseText.setText(detailsModel.getHouseName());
        phoneText.setText(detailsModel.getContactMobile());
        houseTypeText.setText(detailsModel.getSpaceType());
        // Area gets a ㎡ suffix, e.g. 89.5 becomes 89.5㎡.
        areaText.setText((detailsModel.getPropertyArea()) + "㎡");
        styleText.setText(detailsModel.getDecorationType());
        // Trusteeship type code 01 means rental; any other value means sale.
        trusteeshipTypeText.setText(detailsModel.getTrusteeshipType().equals("01") ? "委托出租" : "委托出售");
        // Order status 01 is shown as submitted and awaiting contact; every other status is shown
        // as already followed up.
        if (orders.getStatus().equals("01")) {
            remarksText.setText("您的托管委托已成功提交，置业顾问将稍后与你联系，请耐心等候");
        } else {
            remarksText.setText("您的托管委托已跟进，感谢您的使用");
        }
        timeText.setText(orders.getDateTime());
    }
}
