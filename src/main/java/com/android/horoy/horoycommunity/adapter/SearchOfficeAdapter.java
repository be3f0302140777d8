/*
 * Lists the people bound to a space as rows showing name, relation label and an optional action
 * button, and lets the user change a binding from a popup menu. getView chooses whether and how
 * the button shows, from auditMode, the row's status and the logged-in user. A click goes to
 * showStatusMenu, and the chosen item calls updateStatus. On success, updateStatus writes the new
 * status into the model, drops rows whose new status is "00", refreshes the list and posts a
 * HouseStatusChangeEvent on EventBus. The adapter keeps the caller's list reference, so these
 * removals change that same list.
 */
package com.android.horoy.horoycommunity.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.SearchOfficeStaffActivity;
import com.android.horoy.horoycommunity.dialog.MenuWindow;
import com.android.horoy.horoycommunity.event.HouseStatusChangeEvent;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.model.HouseManagementModel;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索办公人员
 */
public class SearchOfficeAdapter extends BaseAdapter {
    private SearchOfficeStaffActivity activity;
    private List<HouseManagementModel> houses;
    /**
     * When true, status "01" rows get a red "审核" button with a red dot and "02" rows get "解绑".
     * When false, only "02" rows belonging to the logged-in user get "解绑".
     */
    private boolean auditMode;

    public SearchOfficeAdapter(SearchOfficeStaffActivity activity, List<HouseManagementModel> houses, boolean auditMode) {
        this.activity = activity;
        this.houses = houses;
        this.auditMode = auditMode;
    }

    @Override
    public int getCount() {
        if (houses != null && houses.size() != 0) {
            return houses.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return houses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.mine_space_adapter, parent, false);
            holder.tenantName = (TextView) convertView.findViewById(R.id.tenant_name);
            holder.relationText = (TextView) convertView.findViewById(R.id.tenant_relations);
            holder.statusButton = (TextView) convertView.findViewById(R.id.space_examine);
            holder.redDot = (ImageView) convertView.findViewById(R.id.red_dot_imag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HouseManagementModel house = houses.get(position);
        holder.tenantName.setText(house.getUserName());
        holder.relationText.setText(relationName(house.getRelationType()));
        if (auditMode) {
            if (house.getStatus().equals("01")) {
                holder.statusButton.setVisibility(View.VISIBLE);
                holder.redDot.setVisibility(View.VISIBLE);
                holder.statusButton.setBackgroundResource(R.drawable.red_background);
                holder.statusButton.setTextColor(activity.getResources().getColor(R.color.white));
                holder.statusButton.setText("审核");
            } else if (house.getStatus().equals("02")) {
                holder.statusButton.setVisibility(View.VISIBLE);
                holder.redDot.setVisibility(View.GONE);
                holder.statusButton.setBackgroundResource(R.drawable.text_fillet_shapes);
                holder.statusButton.setTextColor(activity.getResources().getColor(R.color.look_all_color));
                holder.statusButton.setText("解绑");
            } else {
                holder.redDot.setVisibility(View.GONE);
                holder.statusButton.setVisibility(View.GONE);
            }
        } else {
            // Both null checks must pass before the button can show. The numeric userId is turned
            // into a string for comparison, for example 42 becomes "42".
            UserInfoModel user = AcM.getInstance().getUserInfo();
            if (house.getStatus() != null && user != null) {
                if (house.getStatus().equals("02") && house.getUserId().equals(user.userId + "")) {
                    holder.statusButton.setVisibility(View.VISIBLE);
                    holder.redDot.setVisibility(View.GONE);
                    holder.statusButton.setBackgroundResource(R.drawable.text_fillet_shapes);
                    holder.statusButton.setTextColor(activity.getResources().getColor(R.color.look_all_color));
                    holder.statusButton.setText("解绑");
                } else {
                    holder.redDot.setVisibility(View.GONE);
                    holder.statusButton.setVisibility(View.GONE);
                }
            } else {
                holder.redDot.setVisibility(View.GONE);
                holder.statusButton.setVisibility(View.GONE);
            }
        }
        // The listener is set on every bind so a recycled view acts on the current row's model; it
        // is only clickable while the button is visible.
        holder.statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatusMenu(v, house.getStatus(), house);
            }
        });
        return convertView;
    }

    public void showStatusMenu(View view, String status, HouseManagementModel house) {
        List<MenuWindow.Item> items = new ArrayList<>();
        // Any status other than "01" gets the unbind menu. The "cancel" tag has no case below, so
        // it sends no request.
        if (status.equals("01")) {
            items.add(new MenuWindow.Item("通  过", 0, "pass"));
            items.add(new MenuWindow.Item("不通过", 0, "nopass"));
        } else {
            items.add(new MenuWindow.Item("解  绑", 0, "unbind"));
            items.add(new MenuWindow.Item("取  消", 0, "cancel"));

        }
        if (items.size() == 0) {
            return;
        }

        MenuWindow menuWindow = new MenuWindow(activity, items, new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each menu tag maps to the status sent to the server: pass to "02", nopass to
                // "03" and unbind to "00".
                String action = items.get(position).tag;
                switch (action) {
                    case "pass":
                        updateStatus(house, "02");
                        break;
                    case "nopass":
                        updateStatus(house, "03");
                        break;
                    case "unbind":
                        updateStatus(house, "00");
                        break;
                }
            }
        });

        // Measuring with zero specs, which is UNSPECIFIED mode, gives the content's natural height
        // before it is shown, and that height decides which way to open.
        menuWindow.getContentView().measure(0, 0);
        int height = menuWindow.getContentView().getMeasuredHeight();

        int[] point = new int[2];
        view.getLocationOnScreen(point);
        // 下方空间不足时向上弹出
        int headerBar = DeviceUtils.getScreenHeight() - DeviceUtils.getStatusBarHeight() - point[1] - view.getHeight();
        // For example, with screen 1920, status bar 60, view top 1700 and view height 100, the
        // space below is 60. A 200 high menu then gets y offset -300 from the view's bottom, so
        // the menu's bottom lines up with the view's top.
        if (headerBar < height) {
            menuWindow.showAsDropDown(view, 0, -height - view.getHeight());
        } else {
            menuWindow.showAsDropDown(view);
        }
    }

    public String relationName(String str) {
        String name = "";
        // Codes outside this list give an empty label.
        switch (str) {
            case "01":
                name = "业主";
                break;
            case "02":
                name = "家属";
                break;
            case "03":
                name = "租户";
                break;
            case "04":
                name = "员工";
                break;
            case "05":
                name = "企业联系人";
                break;
            case "99":
                name = "其他";
                break;
        }
        return name;
    }

    private class ViewHolder {
        TextView tenantName;
        TextView relationText;
        TextView statusButton;
        ImageView redDot;
    }


    /**
     * 修改房屋绑定状态
     */
    private void updateStatus(HouseManagementModel house, final String status) {
        if (house == null) {
            return;
        }
        // The loading dialog is shown before the request and dismissed in onAfter.
        activity.loadDialog.show();
        HttpApi.houseOp(activity, house.getUserHouseId(), status, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel result) {
                To.showInfo("操作成功！");
                // The model is changed in place so the next bind shows the new status. remove
                // takes this same object out of the shared list.
                house.status = status;
                if (house.status.equals("00")) {
                    houses.remove(house);
                }
                notifyDataSetChanged();
                // Posted after the refresh so other listeners can reload their own binding data.
                EventBus.getDefault().post(new HouseStatusChangeEvent());
            }

            @Override
            public void onAfter(int id) {
                activity.loadDialog.dismiss();
            }
        });
    }
}
