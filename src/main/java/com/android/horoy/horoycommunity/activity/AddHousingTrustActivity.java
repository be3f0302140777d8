/*
 * Collects a property-trust request (sale or rental) for one of the user's houses and posts it to
 * the server. initView binds the form views and click listeners. initData relies on those views:
 * it fills in name and phone for a logged-in user, starts the house-list request and attaches a
 * counter to the remark box. onClick either opens a wheel picker for house, layout or trust type,
 * or validates the form and calls submitTrust. submitTrust reads the house chosen through
 * loadHouseList or the picker. A press outside a focused EditText hides the soft keyboard.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.MineHouseListModel;
import com.android.horoy.horoycommunity.model.MineHouseListResult;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.dialog.SimpleWheelViewDialog;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.SoftkeyUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋委托的页面
 */
@Layout(R.layout.activity_add_housing_trust)
@Title("房屋托管")
public class AddHousingTrustActivity extends BaseActivity implements View.OnClickListener {
    private EditText nameEdit;//姓名输入
    private TextView houseView;//房号选择
    private EditText phoneEdit;//电话输入
    private TextView houseTypeView;//户型选择
    private EditText areaEdit;//建筑面积
    private EditText styleEdit;//装修风格
    private TextView trustTypeView;//委托类型

    /**
     * houseList is filled only by loadHouseList. selectedHouse defaults to its first entry and is
     * replaced by the house picker. houseView text is only ever written together with
     * selectedHouse, so the non-empty houseView check before submission means selectedHouse is set
     * when submitTrust reads it.
     */
    private List<MineHouseListModel> houseList;
    private MineHouseListModel selectedHouse;

    private EditText remarkEdit;//委托留言
    private TextView countView;//留言个数显示

    @Override
    public void initView() {
        nameEdit = (EditText) findViewById(R.id.housing_trust_name);
        houseView = (TextView) findViewById(R.id.housing_trust_house);
        phoneEdit = (EditText) findViewById(R.id.housing_trust_phone);
        houseTypeView = (TextView) findViewById(R.id.housing_trust_house_type);
        areaEdit = (EditText) findViewById(R.id.housing_trust_area);
        styleEdit = (EditText) findViewById(R.id.housing_trust_style);
        trustTypeView = (TextView) findViewById(R.id.housing_trust_type);
        remarkEdit = (EditText) findViewById(R.id.report_repair_et);
        countView = (TextView) findViewById(R.id.et_count);

        // Only the submit button and the three picker TextViews get listeners, and every click
        // comes back to onClick in this activity. The EditTexts are typed into directly.
        findViewById(R.id.housing_trust_btn).setOnClickListener(this);

        houseTypeView.setOnClickListener(this);
        houseView.setOnClickListener(this);
        trustTypeView.setOnClickListener(this);
    }

    /**
     * The name and phone fields are filled in only when AcM reports a login; otherwise they start
     * empty and must be typed. The house request is asynchronous, so houseView stays empty until
     * its callback runs.
     */
    @Override
    public void initData() {
        //根据当前登陆状态赋值
        if (AcM.getInstance().isLogin()) {
            nameEdit.setText(AcM.getInstance().getUserInfo().getUserName());
            phoneEdit.setText(AcM.getInstance().getUserInfo().getMobile());
        }
        loadHouseList();

        //设置输入的文字显示字数
        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入过程中执行该方法
                Log.e("输入过程中执行该方法", "文字变化");
                // The counter shows the raw length, e.g. 37 after 37 characters are typed or
                // pasted.
                countView.setText(s.length() + "");
                //监听字数不能超过120字
                if (s.length() >= 120) {
                    To.showInfo("最多只能输入120个字符!");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each branch ends with break. In the submit branch, the break after the first failed
        // check stops the later fields from being examined.
        switch (v.getId()) {
            case R.id.housing_trust_house:
                //选择房号
                SoftkeyUtils.hideSoftKeyboard(this);
                //判断有没有房屋做禁止操作
                if (houseList == null || houseList.size() == 0) {
                    To.showError("你还没有添加房屋，暂时无法选择托管!");
                    break;
                }
                // The wheel opens on the current house, or on index 0 when nothing is selected.
                // Confirming stores the picked entry and shows its name. getItemText supplies each
                // row's label.
                SimpleWheelViewDialog houseDialog = new SimpleWheelViewDialog<MineHouseListModel>(this, houseList, selectedHouse == null ? 0 : houseList.indexOf(selectedHouse), new SimpleWheelViewDialog.OnOkClickListener() {
                    @Override
                    public void onConfirm(int index) {
                        selectedHouse = houseList.get(index);
                        houseView.setText(selectedHouse.getHouseName());
                    }
                }) {
                    @Override
                    public String getItemText(@NonNull MineHouseListModel mineHouseListModel) {
                        return mineHouseListModel.getHouseName();
                    }
                };
                houseDialog.showAtBottom();
                break;
            case R.id.housing_trust_house_type:
                //选择户型
                SoftkeyUtils.hideSoftKeyboard(this);
                // The layout options are rebuilt on every click. The text written into
                // houseTypeView is the exact list string, so indexOf can find it again and
                // preselect it next time.
                final List<String> houseTypes = new ArrayList<>();
                houseTypes.add("一房一厅");
                houseTypes.add("两房一厅");
                houseTypes.add("两房两厅");
                houseTypes.add("三房一厅");
                houseTypes.add("三房两厅");
                houseTypes.add("四房一厅");
                houseTypes.add("四房两厅");
                houseTypes.add("五房一厅");
                houseTypes.add("五房两厅");
                houseTypes.add("六房一厅");
                houseTypes.add("六房两厅");
                String houseTypeStr = houseTypeView.getText().toString();
                // Empty text starts the wheel at 0 (一房一厅). After picking 三房两厅, the view holds that
                // string and indexOf returns 4, so the wheel reopens there.
                int index = StringUtils.isEmpty(houseTypeStr) ? 0 : houseTypes.indexOf(houseTypeStr);
                SimpleWheelViewDialog houseTypeDialog = new SimpleWheelViewDialog<String>(this, houseTypes, index, new SimpleWheelViewDialog.OnOkClickListener() {
                    @Override
                    public void onConfirm(int index) {
                        houseTypeView.setText(houseTypes.get(index));
                    }
                }) {
                    @Override
                    public String getItemText(@NonNull String str) {
                        return toText(str);
                    }

                    //拿到当前位置的文字显示
                    public String toText(String str) {
                        return str;
                    }
                };
                houseTypeDialog.showAtBottom();
                break;
            case R.id.housing_trust_type:
                //选择委托类型
                SoftkeyUtils.hideSoftKeyboard(this);
                // Same pattern with two options. submitTrust later turns the chosen string into a
                // code.
                final List<String> trustTypes = new ArrayList<>();
                trustTypes.add("委托出售");
                trustTypes.add("委托出租");

                String trustTypesStr = trustTypeView.getText().toString();
                int trustTypesStrIndex = StringUtils.isEmpty(trustTypesStr) ? 0 : trustTypes.indexOf(trustTypesStr);
                SimpleWheelViewDialog trustTypeDialog = new SimpleWheelViewDialog<String>(this, trustTypes, trustTypesStrIndex, new SimpleWheelViewDialog.OnOkClickListener() {
                    @Override
                    public void onConfirm(int index) {
                        trustTypeView.setText(trustTypes.get(index));
                    }
                }) {
                    @Override
                    public String getItemText(@NonNull String str) {
                        return toText(str);
                    }

                    public String toText(String str) {
                        return str;
                    }
                };
                trustTypeDialog.showAtBottom();
                break;
            case R.id.housing_trust_btn:
                //判断委托是否输入正确
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    To.showInfo("姓名不能为空");
                    break;
                }
                if (TextUtils.isEmpty(houseView.getText().toString())) {
                    To.showInfo("请选择住房");
                    break;
                }
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    To.showInfo("电话不能为空");
                    break;
                }
                if (TextUtils.isEmpty(houseTypeView.getText().toString())) {
                    To.showInfo("请选择户型");
                    break;
                }
                if (!StringUtils.isPhoneNumber(phoneEdit.getText().toString())) {
                    To.showInfo("请输入正确的手机号码");
                    break;
                }
                if (TextUtils.isEmpty(areaEdit.getText().toString())) {
                    To.showInfo("面积不能为空");
                    break;
                }
                if (TextUtils.isEmpty(styleEdit.getText().toString())) {
                    To.showInfo("装修风格不能为空");
                    break;
                }
                if (TextUtils.isEmpty(trustTypeView.getText().toString())) {
                    To.showInfo("请选择托管类型");
                    break;
                }

                //提交信息
                submitTrust();
                break;
        }
    }

    /**
     * Requests the user's houses in the currently selected project, with the literal "01" as the
     * first argument. On success the first house becomes the default. A null or empty result shows
     * a non-cancelable alert whose only button closes the page, so the form cannot be used without
     * a house.
     */
    public void loadHouseList() {
        HttpApi.getHouseListByUser(this,
                "01",
                ProjectManager.getInstance().getSelectedProjectCode(),
                new ToErrorCallback<MineHouseListResult>() {
                    @Override
                    public void onSuccess(@NonNull MineHouseListResult result) {
                        //获取房屋列表信息
                        houseList = result.getResult();
                        if (houseList != null && houseList.size() > 0) {
                            selectedHouse = houseList.get(0);
                            houseView.setText(selectedHouse.getHouseName());
                        } else {
                            new AlertDialog(AddHousingTrustActivity.this)
                                    .setContent("您还没有认证属于你自己的房屋，不可以托管哦")
                                    .setPositiveButton("好的", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                        }
                    }
                }
        );

    }

    public void submitTrust() {
        HomeProject curProject = ProjectManager.getInstance().getSelectedProject();
        UserInfoModel userInfo = AcM.getInstance().getUserInfo();
        // The project and the user info must both be present; otherwise only an error toast is
        // shown and nothing is sent.
        if (curProject != null && userInfo != null) {
            // The loading dialog is shown before the request and dismissed in onAfter, not
            // onSuccess, so closing it is not tied to a successful response. The trust type is
            // sent as a code: trimmed text equal to 委托出租 gives "01", and any other text (委托出售)
            // gives "00". The user id becomes a string by concatenation.
            loadDialog.show();
            //请求网络
            HttpApi.postHouseTrusteeship(this,
                    curProject.getCode(),
                    curProject.getName(),
                    selectedHouse.getHouseCode(),
                    selectedHouse.getHouseName(),
                    userInfo.getUserId() + "",
                    nameEdit.getText().toString(),
                    phoneEdit.getText().toString(),
                    houseTypeView.getText().toString(),
                    areaEdit.getText().toString(),
                    styleEdit.getText().toString(),
                    remarkEdit.getText().toString(),
                    trustTypeView.getText().toString().trim().equals("委托出租") ? "01" : "00",
                    selectedHouse.getRelationType(),
                    new ToErrorCallback<BaseResultModel>() {
                        @Override
                        public void onSuccess(@NonNull BaseResultModel baseResultModel) {
                            To.showSuccess("提交成功，我们会尽快的安排您的委托!");
                            finish();
                        }

                        @Override
                        public void onAfter(int statusCode) {
                            loadDialog.dismiss();
                        }
                    }
            );
        } else {
            To.showError("必要参数未获取");
        }

    }

    //处理软件盘点击事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined. If the focused view is an EditText and the press lands
        // outside it, the keyboard is hidden, and the event still goes through normal dispatch so
        // the tapped view reacts. Other actions go to the window and then onTouchEvent. These are
        // the steps Activity.dispatchTouchEvent takes, apart from onUserInteraction, which
        // Activity calls only on ACTION_DOWN.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isTouchOutsideEditText returns false for a null
                    // view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            // The bounds come from the view's window position plus its size. For example, an
            // EditText at (40, 300) sized 600x100 spans x 40 to 640 and y 300 to 400.
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // A press at (700, 350) is outside, so this returns true. The comparisons are strict,
            // so a press exactly on the border also counts as outside.
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        // If no view has focus, or the focused view is not an EditText, the keyboard is not
        // hidden.
        return false;
    }

}
