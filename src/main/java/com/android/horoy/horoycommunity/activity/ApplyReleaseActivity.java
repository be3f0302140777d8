/*
 * Collects a resident's request for a goods release pass and submits it. initView starts two
 * background loads, the user's houses and the goods categories, while the form is built. initData
 * relies on the views found there and hands the item list and both category lists to the list
 * adapter, so later appends reach it through the same objects. Submitting validates the form,
 * disables the button, uploads the chosen photos, joins their URLs and sends them with the user,
 * house, date and items. On success it posts a ReleaseEvent and closes. The date and house rows
 * reach onClick through the view binding; the add and submit views use listeners set here.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.adapter.ApplyReleaseAdapter;
import com.android.horoy.horoycommunity.event.ReleaseEvent;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.ApplyReleaseModel;
import com.android.horoy.horoycommunity.model.CategoryListResult;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.MineHouseListModel;
import com.android.horoy.horoycommunity.model.MineHouseListResult;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.view.SelfAdaptionListView;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.dialog.DatePickDialog;
import com.velriria.horoysdk.framework.dialog.SimpleWheelViewDialog;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.http.UploadFileCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.view.PickMultiPhotoView;
import com.velriria.horoysdk.util.SoftkeyUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 住户申请放行条界面
 */
@Layout(R.layout.activity_apply_release)
@Title("申请放行条")
public class ApplyReleaseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in by the view binding, not by findViewById; it supplies the photos checked and
     * uploaded on submit.
     */
    @BindView(R.id.pick_photo_view)
    PickMultiPhotoView pick_photo_view;

    private SelfAdaptionListView releaseList;
    private TextView addView;
    private TextView timeView;
    private TextView addressView;
    private Button submitButton;

    private ApplyReleaseAdapter adapter;
    /**
     * Rows of goods being requested; the adapter is built on this same list, so adding here and
     * calling notifyDataSetChanged shows a new row.
     */
    private List<ApplyReleaseModel> releaseItems = new ArrayList<>();
    private List<MineHouseListModel> houseList;
    /**
     * Starts as the first house returned by loadHouses and changes through the house picker;
     * submit is blocked while it is null.
     */
    private MineHouseListModel selectedHouse;

    //放行物品类型数据
    private ArrayList<String> categoryNames = new ArrayList<>();
    /**
     * Parallel to categoryNames: entry i holds the item list of the category named at index i.
     */
    private ArrayList<ArrayList<String>> categoryItems = new ArrayList<>();

    @Override
    public void initView() {
        // Started before the views are looked up; its callback touches only houseList and
        // selectedHouse, so it does not depend on them.
        loadHouses();
        releaseList = (SelfAdaptionListView) findViewById(R.id.apply_release_list);
        addView = (TextView) findViewById(R.id.apply_release_add);
        timeView = (TextView) findViewById(R.id.apply_release_time);
        addressView = (TextView) findViewById(R.id.apply_address);
        submitButton = (Button) findViewById(R.id.apply_button);
        submitButton.setOnClickListener(this);
        addView.setOnClickListener(this);
        submitButton.setVisibility(View.VISIBLE);
        loadCategories();
    }

    @Override
    public void initData() {
        HomeProject currentProject = ProjectManager.getInstance().getSelectedProject();
        // The address starts as the selected project's house name, or empty without a project;
        // loadHouses does not change this text, only picking a house does.
        addressView.setText(currentProject == null ? "" : currentProject.getHouseName());
        adapter = new ApplyReleaseAdapter(this, releaseItems, categoryItems, categoryNames);
        releaseList.setAdapter(adapter);
    }

    @Override
    @OnClick({R.id.ll_date, R.id.ll_house})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date:
                showDatePickDialog();
                break;

            case R.id.ll_house:
                SoftkeyUtils.hideSoftKeyboard(this);
                new ArrayList<>();
                if (houseList == null || houseList.size() == 0) {
                    To.showError("没有更多地址可以选择");
                } else {
                    SimpleWheelViewDialog dialog;
                    // The wheel opens on the current house, or on the first one when none is
                    // chosen; confirming copies the chosen entry into selectedHouse and the
                    // address text.
                    dialog = new SimpleWheelViewDialog(this, houseList, selectedHouse == null ? 0 : houseList.indexOf(selectedHouse), new SimpleWheelViewDialog.OnOkClickListener() {
                        @Override
                        public void onConfirm(int selectedIndex) {
                            selectedHouse = houseList.get(selectedIndex);
                            addressView.setText(selectedHouse.getHouseName());
                        }
                    }) {
                        @Override
                        public String getItemText(@NonNull Object item) {
                            return getHouseName((MineHouseListModel) item);
                        }

                        public String getHouseName(@NonNull MineHouseListModel item) {
                            return item.getHouseName();
                        }
                    };
                    dialog.showAtBottom();
                }
                break;

            case R.id.apply_release_add:
                // A new row is added only once the last row has a name. With rows named "Sofa" and
                // "" the tap warns instead; with just "Sofa" an empty row is appended.
                if (releaseItems.size() > 0 && TextUtils.isEmpty(releaseItems.get(releaseItems.size() - 1).getPassGoodsName())) {
                    To.showWarning("请先输入当前放行类型");
                } else {
                    releaseItems.add(new ApplyReleaseModel("", 1));
                    adapter.notifyDataSetChanged();
                }
                break;
            // Checks run in order: date, then a first item with a name, then at least one
            // uploadable photo, then a selected house; only when all pass does upload start.
            case R.id.apply_button:
                if (TextUtils.isEmpty(timeView.getText().toString())) {
                    To.showWarning("请选择时间!");
                } else if (adapter.getItems() == null || adapter.getItems().size() == 0 || StringUtils.isEmpty(adapter.getItems().get(0).getPassGoodsName())) {
                    To.showWarning("请至少添加一件需要放行的物品");
                } else if (!pick_photo_view.hasUploadableFiles()){
                    To.showWarning("至少上传一张放行物品图片,请选择图片");
                } else if (selectedHouse == null) {
                    To.showWarning("请选择房屋");
                }else{
                        uploadPhotosAndSubmit();
                }
                break;
        }
    }

    public void showDatePickDialog() {
        long current = System.currentTimeMillis();
        String timeString = timeView.getText().toString();
        // When a date is already shown the dialog opens on it, otherwise on today.
        long initSelectTime = StringUtils.isEmpty(timeString) ? current : TimeUtils.parseTime(timeString, TimeUtils.TimeFormat.YYYY_MM_DD);
        // The range runs from now to 365 days ahead, so past dates and dates more than a year out
        // cannot be chosen.
        DatePickDialog dialog = new DatePickDialog(this, 1,
                current, current + 365L * TimeUtils.TimeType.DAY.getTime(),
                initSelectTime, new DatePickDialog.OnDatePickCallback() {
            @Override
            public void onDatePicked(long time) {
                timeView.setText(TimeUtils.formatTime(time, TimeUtils.TimeFormat.YYYY_MM_DD));
            }
        });
        dialog.show();
    }

    public void loadCategories() {
        HttpApi.getArticleReleaseCategorys(this, new ToErrorCallback<CategoryListResult>() {
            @Override
            public void onSuccess(@NonNull CategoryListResult result) {
                if (result.getResult() == null || result.getResult().size() == 0) {
                    To.showError("获取放行类型数据为空");
                } else {
                    // Names and item lists are appended in the same loop so their indexes stay
                    // aligned; an empty response leaves both lists empty and only shows an error.
                    for (int i = 0; i < result.getResult().size(); i++) {
                        CategoryListResult.CategoryList category = result.getResult().get(i);
                        categoryNames.add(category.getCategory());
                        categoryItems.add(category.getItems());
                    }
                }
            }
        });
    }

    /**
     * Returns silently when no user is logged in. selectedHouse is read without a null check; the
     * submit button's checks only start the upload once a house is selected.
     */
    public void submitRelease(String image) {
        UserInfoModel currentUser = AcM.getInstance().getUserInfo();
        if (currentUser == null) {
            return;
        }
        // Sends the date string and the comma-joined image URLs with the user's id, name and
        // phone. It adds the selected house's code, name and relation type and the project code,
        // and the adapter's rows supply the goods.
        HttpApi.createReleaseInfo(this, timeView.getText().toString(), image, "",
                "" + currentUser.getUserId(), currentUser.getUserName(),
                currentUser.getMobile(), selectedHouse.getHouseCode(), selectedHouse.getHouseName(),
                selectedHouse.getRelationType(), "", ProjectManager.getInstance().getSelectedProjectCode(),
                adapter.getItems(), new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel result) {
                To.showSuccess("申请成功！");
                EventBus.getDefault().post(new ReleaseEvent(true));
                finish();
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
                submitButton.setEnabled(true);
            }
        });
    }

    public void loadHouses() {
        // The first house in the result becomes the default selection, so a user with one house
        // can submit without opening the picker.
        HttpApi.getHouseListByUser(this, "02", ProjectManager.getInstance().getSelectedProjectCode(), new ToErrorCallback<MineHouseListResult>() {
            @Override
            public void onSuccess(@NonNull MineHouseListResult result) {
                houseList = result.getResult();
                if (houseList != null && !houseList.isEmpty()) {
                    selectedHouse = houseList.get(0);
                }
            }
        });
    }
    /**
     * Shows the loading dialog and disables the button before the upload so a second tap cannot
     * start a parallel submission; each outcome below that does not reach submitRelease restores
     * both.
     */
    public void uploadPhotosAndSubmit(){
        loadDialog.show();
        submitButton.setEnabled(false);
        pick_photo_view.uploadFiles(new UploadFileCallback(){
            @Override
            public void onUploadSuccess(@NonNull List<String> results) {
                // Blank URLs are skipped and each kept one gets a trailing comma: results "a", "",
                // "b" build "a,b,", and the substring below trims it to "a,b".
                StringBuilder uploadImage = new StringBuilder();
                for (String url : results) {
                    if (!StringUtils.isEmpty(url)) {
                        uploadImage.append(url + ",");
                    }
                }
                if (!StringUtils.isEmpty(uploadImage.toString())) {
                    String urls = uploadImage.substring(0, uploadImage.length() - 1);
                    submitRelease(urls);
                } else {
                    loadDialog.dismiss();
                    titleView.rightText.setClickable(true);
                    submitButton.setEnabled(true);
                }
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                // Runs the base callback's handling before this screen's own error toast and UI
                // restore.
                super.onError(call, e, id);
                To.showError("图片上传失败");
                loadDialog.dismiss();
                titleView.rightText.setClickable(true);
                submitButton.setEnabled(true);
            }
        });
    }
}
