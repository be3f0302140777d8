/*
 * Lists the people linked to one house and lets the user filter them by name or make that house
 * the default. start validates its arguments and passes the title, house code, flags and
 * MineSpaceModel through intent extras, which initView reads back. The full list comes from the
 * model's relation list, and a filtered copy feeds the adapter. That copy is rebuilt on every text
 * change. The title bar's right button sends a set-default request, and on success it updates the
 * flag and label and posts a SwitchDefaultHouseEvent.
 */
package com.android.horoy.horoycommunity.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.adapter.SearchOfficeAdapter;
import com.android.horoy.horoycommunity.event.SwitchDefaultHouseEvent;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.HouseManagementModel;
import com.android.horoy.horoycommunity.model.MineSpaceModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.view.CleanEditText;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.activity_office_search)
public class SearchOfficeStaffActivity extends BaseActivity implements View.OnClickListener {
    private CleanEditText searchEdit;
    private ListView houseListView;
    private SearchOfficeAdapter adapter;
    /**
     * shownHouses is the list handed to the adapter and holds the current filter result; allHouses
     * is the unfiltered source taken from the model.
     */
    private List<HouseManagementModel> shownHouses = new ArrayList<>();
    private List<HouseManagementModel> allHouses = new ArrayList<>();
    private RelativeLayout searchLayout;
    private TextView selectSearchText;
    private MineSpaceModel spaceModel;
    /**
     * Passed on to the adapter.
     */
    private boolean isManager;
    /**
     * Controls the right-button label and blocks the set-default request once the house is already
     * the default.
     */
    private boolean isDefault;
    private String houseCode;

    /**
     * Returns without starting anything if activity, model or its relation list is null, so
     * initView can rely on getRelationVos being non-null.
     */
    public static void start(Activity activity, String title, String code, boolean isManager, boolean isDefault, @NonNull MineSpaceModel model) {
        if (activity == null || model == null || model.getRelationVos() == null) {
            return;
        }

        Intent intent = new Intent(activity, SearchOfficeStaffActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("houseCode", code);
        intent.putExtra("isManager", isManager);
        intent.putExtra("isDefault", isDefault);
        intent.putExtra("data", model);
        activity.startActivity(intent);
    }
    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        houseCode = getIntent().getStringExtra("houseCode");
        isManager = getIntent().getBooleanExtra("isManager",false);
        isDefault = getIntent().getBooleanExtra("isDefault",false);
        spaceModel = (MineSpaceModel) getIntent().getSerializableExtra("data");
        // Uses the list object returned by the model as the source that every filter pass reads.
        allHouses = spaceModel.getRelationVos();

        // The label reflects isDefault, and this activity handles the right-button tap in onClick.
        titleView.setTitle(title).setRightText(isDefault ? "默认房屋" : "设为默认").setRightClickListener(this);

        searchEdit = (CleanEditText) findViewById(R.id.authentication_et);
        houseListView = (ListView) findViewById(R.id.authentication_list);
        searchLayout = (RelativeLayout) findViewById(R.id.ll_search_layout);
        selectSearchText = (TextView) findViewById(R.id.tv_select_search);

        // Starts unfiltered, showing every entry.
        shownHouses.addAll(allHouses);
        adapter = new SearchOfficeAdapter(this, shownHouses, isManager);
        houseListView.setAdapter(adapter);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (shownHouses == null || adapter == null) {
                    return;
                }
                // Refilled in place so the adapter keeps the same list object and only needs
                // notifyDataSetChanged.
                shownHouses.clear();
                for (HouseManagementModel model : allHouses) {
                    // The match is a case-sensitive substring test; empty text matches every
                    // entry, so clearing the search brings back the full list.
                    if (model.userName.contains(s.toString())) {
                        shownHouses.add(model);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the title bar's right button is handled here.
        switch (view.getId()) {
            case R.id.tv_title_right:
                // When the house is already the default, the tap does nothing and no request is
                // sent.
                if (isDefault) {
                    return;
                }

                HomeProject project = ProjectManager.getInstance().getSelectedProject();
                if (project == null) {
                    To.showError("没有获取到房屋列表");
                    return;
                }

                loadDialog.show();

                // Sends the house code from the intent along with the code and name of the
                // currently selected project.
                HttpApi.setDefaultHouse(this, houseCode, project.code, project.name, new ToErrorCallback<BaseResultModel>() {
                    @Override
                    public void onSuccess(@NonNull BaseResultModel resultModel) {
                        // Setting the flag means any later tap returns early at the check above.
                        isDefault = true;
                        titleView.setRightText("默认房屋");
                        To.showSuccess("设置成功");
                        // Tells event subscribers which house code is now the default.
                        EventBus.getDefault().post(new SwitchDefaultHouseEvent(houseCode));
                    }

                    @Override
                    public void onAfter(int code) {
                        // Hides the dialog shown before the request.
                        loadDialog.dismiss();
                    }
                });
                break;
        }
    }
}
