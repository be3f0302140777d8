/*
 * Screen that links a vehicle plate to a parking lot in two phases: first it asks the server to
 * verify the plate, then it registers the plate with the code the user types in. initView wires
 * the views, builds the province grid data and starts loading the parking-lot list; initData may
 * prefill park and plate from a ParkingPaymentModel extra. The add button's label acts as the
 * phase flag: while it reads 验证 a click verifies, and after a successful verification it reads 保存
 * and a click registers. A successful registration posts ParkingPaymentEvent(true) and closes the
 * screen.
 */
package com.android.horoy.horoycommunity.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.ParkingPaymentEvent;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.model.AddCarModel;
import com.android.horoy.horoycommunity.model.AddCarResult;
import com.android.horoy.horoycommunity.model.CarVerificationCodeResult;
import com.android.horoy.horoycommunity.model.ParkingPaymentModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.dialog.SimpleWheelViewDialog;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.framework.http.HandleHttpErrorUtil;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.UpperCaseTransformationMethod;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.SoftkeyUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加车辆
 */
@Layout(R.layout.activity_add_car)
@Title("添加车辆")
public class AddCarActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Order matters: the province grid is built from this array in the same order, so a grid
     * position indexes straight back into it.
     */
    private String[] provinces = {
            "京", "津", "冀", "鲁", "晋", "蒙", "辽", "吉", "黑", "沪", "苏", "浙", "皖",
            "闽", "赣", "豫", "鄂", "湘", "粤", "桂", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "琼", "新",
            "港", "澳", "台",  "宁"};

    private TextView parkNameText;//停车场名称
    private TextView provinceText;//车牌所属省份
    private EditText numberPlateInput;//车牌号
    private TextView verificationCodeButton;//发送验证码
    private EditText verificationCodeInput;//输入验证码
    private Button addCarButton;//添加车辆
    private LinearLayout verificationCodeLayout;//验证接收验证码的手机号
    private TextView carPhoneText;
    private ParkingPaymentModel paymentModel;
    /**
     * Filled by loadParkList; the wheel dialog chooses from it, and an empty list blocks that
     * dialog.
     */
    private List<AddCarModel> parkList = new ArrayList<>();

    /**
     * Holds the string returned by a successful verification, which is also shown in carPhoneText.
     */
    private String carVerificationCode = null;
    /**
     * Null until the park list loads or initData prefills it from the payment extra; verifyCarNo
     * refuses to send a request while it is null.
     */
    private AddCarModel selectedPark = null;
    /**
     * Shared by every startCountdown step; counts down from 60 and is set back to 60 when the
     * countdown finishes.
     */
    private int countdownSeconds = 60;//验证码倒计时的秒数
    /**
     * One map per province under the key text, the shape SimpleAdapter needs in
     * showProvinceDialog.
     */
    private List<Map<String, Object>> provinceItems = new ArrayList<>();

    @Override
    public void initView() {
        parkNameText = (TextView) findViewById(R.id.parking_lot_name);
        provinceText = (TextView) findViewById(R.id.vehicle_province);
        numberPlateInput = (EditText) findViewById(R.id.number_plate);
        verificationCodeButton = (TextView) findViewById(R.id.login_verification_code);
        verificationCodeInput = (EditText) findViewById(R.id.login_passwords);
        addCarButton = (Button) findViewById(R.id.add_car_btn);
        verificationCodeLayout = (LinearLayout) findViewById(R.id.verification_code_layout);
        carPhoneText = (TextView) findViewById(R.id.car_phone);
        // ll_park is not wired here; its clicks reach onClick through the view binding class.
        provinceText.setOnClickListener(this);
        verificationCodeButton.setOnClickListener(this);
        addCarButton.setOnClickListener(this);

        // Built once here; calling buildProvinceItems again would append a second copy of every
        // province, because the list is never cleared.
        buildProvinceItems();
        // Asynchronous: when the list arrives it selects its first entry, which can replace a park
        // prefilled by initData.
        loadParkList();
    }

    @Override
    public void initData() {
        paymentModel = (ParkingPaymentModel) getIntent().getSerializableExtra("payment");
        if (paymentModel != null) {
            parkNameText.setText(paymentModel.getParkName());
            if (!StringUtils.isEmpty(paymentModel.getCarNo())) {
                // The stored number is split on a dash, e.g. 粤-B12345 gives province 粤 and plate
                // B12345; without a dash there is only one part and both fields keep their current
                // text.
                String[] parts = paymentModel.getCarNo().split("-");
                if (parts != null && parts.length > 1) {
                    provinceText.setText(parts[0]);
                    numberPlateInput.setText(parts[1]);
                }
            }
            // A new model carrying only code and name, the two park values the requests read.
            selectedPark = new AddCarModel();
            selectedPark.setParkCode(paymentModel.getParkCode());
            selectedPark.setParkName(paymentModel.getParkName());
        }

        // A transformation method only changes what is displayed; the field's text keeps the
        // user's case, which is why both requests upper-case the plate themselves.
        numberPlateInput.setTransformationMethod(new UpperCaseTransformationMethod());
    }

    @Override
    @OnClick(R.id.ll_park)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_park:
                if (parkList.size() == 0) {
                    To.showInfo("暂无停车场可选!");
                    return;
                }
                // The wheel starts at position 0 when nothing is selected, otherwise at the index
                // that indexOf finds for selectedPark using AddCarModel equality.
                SimpleWheelViewDialog dialog = new SimpleWheelViewDialog(this, parkList,
                        selectedPark == null ? 0 : parkList.indexOf(selectedPark), new SimpleWheelViewDialog.OnOkClickListener() {
                    @Override
                    public void onConfirm(int position) {
                        selectedPark = parkList.get(position);
                        parkNameText.setText(selectedPark.getParkName());
                    }
                }) {
                    @Override
                    public String getItemText(Object item) {
                        // Each park is shown in the wheel by its name.
                        return toParkName((AddCarModel) item);
                    }

                    public String toParkName(AddCarModel model) {
                        return model.getParkName();
                    }
                };
                dialog.showAtBottom();
                break;
            case R.id.vehicle_province:
                // The plate field may still have focus, so the keyboard is hidden before the
                // province grid opens.
                SoftkeyUtils.hideSoftKeyboard(this);
                showProvinceDialog();
                break;
            case R.id.login_verification_code:
                verifyCarNo();
                break;
            case R.id.add_car_btn:
                String input = numberPlateInput.getText().toString();

                // The typed part excludes the province character, so 6 or 7 characters are
                // accepted, e.g. B12345 has 6; the send-code button path only checks that the
                // field is not empty.
                if (StringUtils.isEmpty(input) || (input.length() != 6 && input.length() != 7)) {
                    To.showWarning("请输入正确的车牌号");
                    return;
                }

                // The label becomes 保存 only in verifyCarNo's success callback, so until then this
                // button verifies instead of registering.
                if (addCarButton.getText().toString().equals("验证")) {
                    verifyCarNo();
                } else {
                    // Registration needs the code typed into the field that appears after
                    // verification.
                    if (TextUtils.isEmpty(verificationCodeInput.getText().toString())) {
                        To.showWarning("请输入验证码!");
                        return;
                    }
                    registerCar();
                }
                break;
            default:
                break;
        }
    }

    public void showProvinceDialog() {
        // create() builds the dialog without showing it, so its content view can be set before
        // show().
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_layout, null);
        GridView gridView = (GridView) view.findViewById(R.id.dialog_gv);
        String[] from = {"text"};
        int[] to = {R.id.dialog_text};

        // Maps each item's text value into the dialog_text view of its grid cell.
        SimpleAdapter adapter = new SimpleAdapter(this, provinceItems,
                R.layout.dialog_adapter, from, to);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The grid items were built from provinces in the same order, so the position
                // indexes the array directly.
                provinceText.setText(provinces[position]);
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
    }

    /**
     * 加载停车场列表
     */
    public void loadParkList() {
        HttpApi.getParkList(this, new ToErrorCallback<AddCarResult>() {
            @Override
            public void onSuccess(@NonNull AddCarResult result) {
                // The list is replaced rather than merged, so a repeated load leaves no
                // duplicates.
                parkList.clear();
                parkList.addAll(result.getResult());

                // The first park becomes the default selection; an empty result leaves
                // selectedPark as it was.
                if (!parkList.isEmpty()) {
                    selectedPark = parkList.get(0);
                    parkNameText.setText(selectedPark.getParkName());
                }
            }
        });
    }

    /**
     * 绑定车辆
     */
    public void registerCar() {
        // Dismissed again in the callback's onAfter.
        loadDialog.show();
        String plate = numberPlateInput.getText().toString().trim();
        // e.g. province 粤 and input " b12345 " become 粤B12345 after trimming, upper-casing and
        // prefixing.
        String plateNo = plate.toUpperCase();
        //拼接车牌号
        plateNo = provinceText.getText().toString() + plateNo;
        // Sends the logged-in user's mobile, or an empty string when nobody is logged in;
        // selectedPark is non-null here because the save phase is only reached after verifyCarNo
        // passed its null check, and later selections only assign list entries.
        HttpApi.registerCar(this,
                AcM.getInstance().isLogin() ? AcM.getInstance().getUserInfo().getMobile() : "",
                plateNo,
                selectedPark.getParkCode(),
                selectedPark.getParkName(),
                verificationCodeInput.getText().toString(),
                new GenCallback() {
                    @Override
                    public void onResponse(Object response, int id) throws Exception {
                        // The response is cast to CarVerificationCodeResult, so the callback must
                        // deliver that type.
                        handleResult((CarVerificationCodeResult) response, id);
                    }

                    @Override
                    public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                        To.showInfoRes(R.string.request_data_error);
                    }

                    public void handleResult(CarVerificationCodeResult bean, int id) throws Exception {
                        // Codes 10000 and 0 both count as success, which shows the server's
                        // description, posts the event and closes the screen; any other code goes
                        // to the shared HTTP error handler and the screen stays open.
                        if (bean.getCode() == 10000 || bean.getCode() == 0) {
                            To.showInfo(bean.getDesc());
                            //通知停车缴费模块
                            EventBus.getDefault().post(new ParkingPaymentEvent(true));
                            finish();
                        } else {
                            HandleHttpErrorUtil.handleHttpError(bean.getCode(), bean.getDesc());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // Closes the load dialog opened at the start of registerCar.
                        loadDialog.dismiss();
                    }
                });
    }


    /**
     * 验证车牌号
     */
    public void verifyCarNo() {
        // Only emptiness is checked here, not the 6-or-7 length rule the add button applies.
        if (TextUtils.isEmpty(numberPlateInput.getText().toString().trim())) {
            To.showWarning("请输入车牌号");
            return;
        }
        if (selectedPark == null) {
            To.showWarning("请选择车场");
            return;
        }
        // Disabled until the countdown ends. If the request fails, no countdown starts and onAfter
        // enables this button again.
        verificationCodeButton.setEnabled(false);
        // Blocks a second add-button click while the request runs; onAfter makes it clickable
        // again whatever the outcome.
        addCarButton.setClickable(false);

        String plate = numberPlateInput.getText().toString().trim();
        // Same plate composition as registerCar: province text followed by the trimmed,
        // upper-cased input.
        String plateNo = plate.toUpperCase();
        //拼接车牌号
        plateNo = provinceText.getText().toString() + plateNo;

        loadDialog.show();
        HttpApi.verifyCarNo(this,
                AcM.getInstance().isLogin() ? AcM.getInstance().getUserInfo().getMobile() : "",
                plateNo,
                selectedPark.getParkCode(),
                new ToErrorCallback<CarVerificationCodeResult>() {
                    // Per-request flag, true only if onSuccess ran, telling onAfter whether the
                    // countdown now controls the send button.
                    private boolean codeSent = false;

                    @Override
                    public void onSuccess(@NonNull CarVerificationCodeResult result) {
                        codeSent = true;
                        // Switches the add button into the save phase checked in onClick.
                        addCarButton.setText("保存");
                        verificationCodeLayout.setVisibility(View.VISIBLE);
                        To.showInfo(result.getDesc());
                        carVerificationCode = result.getResult();
                        carPhoneText.setText(carVerificationCode);
                        // From here the send button stays disabled until the countdown reaches
                        // zero.
                        startCountdown();
                    }

                    @Override
                    public void onAfter(int id) {
                        addCarButton.setClickable(true);
                        // On failure no countdown will re-enable the send button, so it is
                        // re-enabled here.
                        if (!codeSent) {
                            verificationCodeButton.setEnabled(true);
                        }
                        loadDialog.dismiss();
                    }
                });
    }

    /**
     * Appends to the field and returns it, so each call adds another full set of 34 items.
     */
    public List<Map<String, Object>> buildProvinceItems() {
        for (int i = 0; i < provinces.length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("text", provinces[i]);
            provinceItems.add(item);
        }
        return provinceItems;
    }

    /**
     * 开启倒计时
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void startCountdown() {
        //倒计时结束，恢复可重新发送的按钮
        if (countdownSeconds <= 0) {
            // Terminal step at zero: restores the resend label, the enabled state and the active
            // background, and resets the counter for the next send.
            verificationCodeButton.setText(String.valueOf("重新发送"));
            verificationCodeButton.setEnabled(true);
            ViewUtils.setBackgroundCompat(verificationCodeButton, ResourceUtils.getDrawable(R.drawable.send_button_background_true));
            countdownSeconds = 60;

            return;
        }
        // One tick per second: the runnable decrements, shows the value, then calls this method
        // again. From 60 the ticks show 59 s down to 0 s, and the call after 0 s takes the branch
        // above, so the button reopens about 60 seconds after a successful send.
        verificationCodeButton.postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                countdownSeconds--;
                verificationCodeButton.setText(String.valueOf(countdownSeconds + " s"));
                ViewUtils.setBackgroundCompat(verificationCodeButton, ResourceUtils.getDrawable(R.drawable.login_button_background));
                // Set on every tick, so the button stays disabled and shows the counting
                // background throughout the countdown.
                verificationCodeButton.setEnabled(false);

                //重复倒计时
                startCountdown();
            }
        }, 1000);
    }
}
