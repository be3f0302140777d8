/*
 * Gathers a home-loan application for one of the user's houses and posts it to the server.
 * initView binds the form and fills in name and phone from the stored user info. It also starts
 * two asynchronous loads, the bank list and the house list, each of which supplies the data one
 * picker in onClick needs. onClick opens a wheel picker, shows the keyboard on an input field, or
 * validates the form and calls submitLoan. submitLoan reads selectedHouse and bankName as set by
 * the pickers. A press outside a focused EditText hides the soft keyboard.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.MessageNumberResult;
import com.android.horoy.horoycommunity.model.MineHouseListModel;
import com.android.horoy.horoycommunity.model.MineHouseListResult;
import com.android.horoy.horoycommunity.model.ObtainBankResult;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.dialog.SimpleWheelViewDialog;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.util.SoftkeyUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.util.List;

/**
 * 申请鸿易贷的页面
 */
@Layout(R.layout.activity_add_small_loan)
@Title("鸿易贷")
public class AddSmallLoanActivity extends BaseActivity implements View.OnClickListener {
    private TextView nameView;//姓名
    private TextView houseView;//住房
    private EditText phoneEdit;//电话
    private TextView bankView;//银行
    private EditText residualLoanEdit;//剩余贷款金额
    private EditText amountEdit;//贷款金额

    /**
     * bankList is set only by the bank request.
     */
    private List<ObtainBankResult.ObtainBank> bankList;
    /**
     * selectedBank and bankName are set together when a bank is confirmed. bankName stays empty
     * until then, and submitLoan sends whatever it holds.
     */
    private ObtainBankResult.ObtainBank selectedBank = null;
    private String bankName = "";

    /**
     * Filled by loadHouseList, which also makes the first house the default selectedHouse.
     */
    private List<MineHouseListModel> houseList;
    private MineHouseListModel selectedHouse;

    @Override
    public void initView() {
        nameView = (TextView) findViewById(R.id.small_loan_name);
        houseView = (TextView) findViewById(R.id.small_loan_house);
        phoneEdit = (EditText) findViewById(R.id.small_loan_phone);
        bankView = (TextView) findViewById(R.id.small_loan_bank);
        residualLoanEdit = (EditText) findViewById(R.id.small_loan_residual_loan);
        amountEdit = (EditText) findViewById(R.id.small_loan_amount);
        // Only the submit button gets a listener here. The row ids listed in the @OnClick
        // annotation on onClick name the other clicks that method handles.
        findViewById(R.id.small_loan_btn).setOnClickListener(this);

        UserInfoModel userInfo = AcM.getInstance().getUserInfo();
        if (userInfo != null) {
            nameView.setText(userInfo.getUserName());
            // The phone is trimmed before display, so surrounding spaces do not reach the format
            // check.
            phoneEdit.setText(userInfo.getMobile().trim());
        }

        // Banks load asynchronously, and until this succeeds bankList is null and the bank row
        // does nothing. A result without a bank list shows an error and leaves bankList null.
        HttpApi.getBankType(this, new ToErrorCallback<ObtainBankResult>() {
            @Override
            public void onSuccess(@NonNull ObtainBankResult obtainBankResult) {
                if (obtainBankResult.getResult() != null && obtainBankResult.getResult().getBanks() != null) {
                    bankList = obtainBankResult.getResult().getBanks();
                } else {
                    To.showError("获取银行列表失败");
                }
            }
        });

        loadHouseList();
    }

    /**
     * Returns with a toast when the user info or the project is missing, before the loading dialog
     * appears. Otherwise the dialog stays up until onAfter dismisses it.
     */
    public void submitLoan() {
        UserInfoModel userInfo = AcM.getInstance().getUserInfo();
        HomeProject homeProject = ProjectManager.getInstance().getSelectedProject();
        if (userInfo == null || homeProject == null) {
            To.showError("必要参数未获取");
            return;
        }
        //请求网络
        loadDialog.show();
        // The user name sent comes from the stored user info, not from nameView, and the bank is
        // sent by its name from bankName.
        HttpApi.applyHouseMortgage(this,
                userInfo.getUserId() + "",
                userInfo.getUserName(),
                phoneEdit.getText().toString(),
                selectedHouse.getHouseCode(),
                selectedHouse.getHouseName(),
                homeProject.getCode(),
                homeProject.getName(),
                bankName,
                residualLoanEdit.getText().toString(),
                amountEdit.getText().toString(),
                residualLoanEdit.getText().toString(),
                selectedHouse.getRelationType(),
                new ToErrorCallback<MessageNumberResult>() {
                    @Override
                    public void onSuccess(@NonNull MessageNumberResult messageNumberResult) {
                        To.showSuccess("申请鸿易贷成功,请等待相关人员审核");
                        finish();
                    }

                    @Override
                    public void onAfter(int statusCode) {
                        loadDialog.dismiss();
                    }
                }
        );

    }

    /**
     * Same request as the trust page: the user's houses in the selected project, with the literal
     * "01". A null or empty result shows a non-cancelable alert whose button closes this page.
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
                            new AlertDialog(AddSmallLoanActivity.this)
                                    .setContent("您还没有认证属于你自己的房屋，不可以申请鸿易贷哦")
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

    @OnClick({R.id.layout_house, R.id.layout_phone, R.id.layout_bank, R.id.layout_loan_amount, R.id.layout_demand})
    @Override
    public void onClick(View v) {
        // Picker rows hide the keyboard first. Input rows show it on their EditText, so tapping
        // anywhere on such a row focuses its field.
        switch (v.getId()) {
            case R.id.layout_house:
                //选择住房
                SoftkeyUtils.hideSoftKeyboard(this);
                // Before the house list arrives, this branch does nothing and shows no message.
                if (houseList == null || houseList.size() == 0) {
                    break;
                }
                // The wheel starts at the current house, or at 0 when none is selected. Confirming
                // updates both selectedHouse and the displayed name.
                SimpleWheelViewDialog houseDialog = new SimpleWheelViewDialog<MineHouseListModel>(this, houseList, selectedHouse == null ? 0 : houseList.indexOf(selectedHouse), new SimpleWheelViewDialog.OnOkClickListener() {
                    @Override
                    public void onConfirm(int index) {
                        selectedHouse = houseList.get(index);
                        houseView.setText(selectedHouse.getHouseName());
                    }
                }) {
                    @NonNull
                    @Override
                    public String getItemText(@NonNull MineHouseListModel mineHouseListModel) {
                        return mineHouseListModel.getHouseName();
                    }
                };
                houseDialog.showAtBottom();
                break;
            case R.id.layout_phone:
                //输入手机号
                SoftkeyUtils.showSoftKeyboard(this, phoneEdit);
                break;
            case R.id.layout_bank:
                //选择银行
                SoftkeyUtils.hideSoftKeyboard(this);
                if (bankList == null || bankList.size() == 0) {
                    break;
                }
                // The wheel opens on the last confirmed bank, or at index 0. A bank counts as
                // chosen only once it is confirmed, which is when bankView gets the text the
                // validation below checks.
                SimpleWheelViewDialog bankDialog = new SimpleWheelViewDialog<ObtainBankResult.ObtainBank>(this, bankList, selectedBank == null ? 0 : bankList.indexOf(selectedBank), new SimpleWheelViewDialog.OnOkClickListener() {
                    @Override
                    public void onConfirm(int index) {
                        selectedBank = bankList.get(index);
                        bankName = selectedBank.getName();
                        bankView.setText(bankName);
                    }
                }) {
                    @NonNull
                    @Override
                    public String getItemText(@NonNull ObtainBankResult.ObtainBank obtainBank) {
                        return obtainBank.getName();
                    }
                };
                bankDialog.showAtBottom();
                break;
            case R.id.layout_loan_amount:
                //点击欠款金额
                SoftkeyUtils.showSoftKeyboard(this, residualLoanEdit);
                break;
            case R.id.layout_demand:
                //贷款金额
                SoftkeyUtils.showSoftKeyboard(this, amountEdit);
                break;
            case R.id.small_loan_btn:
                //申请鸿易贷
                //信息的判断
                if (TextUtils.isEmpty(nameView.getText().toString())) {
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
                if (!StringUtils.isPhoneNumber(phoneEdit.getText().toString())) {
                    To.showInfo("请输入正确的手机号码");
                    break;
                }
                if (TextUtils.isEmpty(bankView.getText().toString())) {
                    To.showInfo("请选择银行");
                    break;
                }
                if (TextUtils.isEmpty(residualLoanEdit.getText().toString())) {
                    To.showInfo("请输入剩余贷款金额");
                    break;
                }
                if (TextUtils.isEmpty(amountEdit.getText().toString())) {
                    To.showInfo("请输入需要贷款金额");
                    break;
                }
                //网络申请
                submitLoan();
                break;
        }
    }

    //处理软件盘点击事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN outside a focused EditText the keyboard is hidden, then normal dispatch
        // continues. Other actions go to the window and then onTouchEvent, as in Activity's own
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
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
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // The comparisons are strict, so the EditText's border counts as outside. For example,
            // left 40 with width 600 counts x as inside only for 40 < x < 640.
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }
}
