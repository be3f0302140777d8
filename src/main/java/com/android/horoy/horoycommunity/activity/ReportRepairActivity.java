/*
 * Collects a repair report. The user's name and phone are prefilled from the account, the user's
 * first house is picked as the address, and a service type comes back from a selection screen. In
 * material mode, the default, the earliest hour slot serves as the estimated visit; in service
 * mode the user picks a day and hour slot. Submitting from the title bar validates the form,
 * uploads any picked photos first, then posts the report with their paths and closes the screen on
 * success. initTimeSlots must run before updateEstimatedTime or the picker, since both read dates
 * and timeSlots.
 */
package com.android.horoy.horoycommunity.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.fragment.SelectServiceTypeFragment$Starter;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.MineHouseListModel;
import com.android.horoy.horoycommunity.model.MineHouseListResult;
import com.android.horoy.horoycommunity.model.ReportServiceTypeResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.callback.TextWatcher;
import com.velriria.horoysdk.framework.dialog.IOSBottomDialog;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.http.UploadFileCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.view.PickMultiPhotoView;
import com.velriria.horoysdk.util.CollectionUtil;
import com.velriria.horoysdk.util.SoftkeyUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

/**
 * 一键报事
 */

@Layout(R.layout.activity_report_repair)
@Title("报事报修")
public class ReportRepairActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rg_work_order_charges) RadioGroup rg_charges;
    @BindView(R.id.report_name) EditText report_name;
    @BindView(R.id.report_phone) EditText report_phone;
    @BindView(R.id.report_address) EditText report_address;
    @BindView(R.id.selsect_address) ImageView selsect_address;
    @BindView(R.id.report_repair_et) EditText report_repair_et;
    @BindView(R.id.et_count) TextView et_count;
    @BindView(R.id.pick_photo_view) PickMultiPhotoView pick_photo_view;
    @BindView(R.id.tv_type) TextView tv_type;
    @BindView(R.id.tv_estimated_time) TextView tv_estimated_time;
    @BindView(R.id.layout_type) LinearLayout layout_type;

    @Extra String type;
    ReportServiceTypeResp.Model selectedServiceType = null;    //选择的service

    List<MineHouseListModel> houseList;
    MineHouseListModel selectedHouse;


    /**
     * Parallel lists filled once by initTimeSlots: dateLabels[i] is shown in the picker, dates[i]
     * is the matching date used in the submitted times, and timeSlots[i] holds that day's hour
     * slots.
     */
    private List<String> dateLabels = new ArrayList<>();
    private List<List<String>> timeSlots = new ArrayList<>();
    private List<String> dates = new ArrayList<>();

    private OptionsPickerView timePicker;

    @Override
    public void initView() {
        // Keeps the keyboard closed on entry even though the form opens with editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The right title text is routed to onClick, where tv_title_right triggers submitReport.
        titleView.setRightText("提交").setRightClickListener(this);
        report_name.setText(AcM.getInstance().getUserName());
        report_phone.setText(AcM.getInstance().getUserPhone());
        report_repair_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_count.setText(s.length()+"");

                // The toast appears on every change while the text length is 120 or more.
                if (s.length() >= 120) {
                    To.showInfo("最多只能输入120个字符!");
                }
            }
        });
        //加载用户名下的地址信息
        loadHouseList();
        initTimeSlots();
    }


    /**
     * Builds the bookable days and hour slots from the current time, starting at the next full
     * hour and never before 9, with slots for hours up to 20. Example: at 14:30 hour becomes 15,
     * the last day is dropped, today gets slots for hours 15 to 20 and each later day 9 to 20. At
     * 20:10 hour becomes 21, so today is dropped instead and the first remaining day gets the full
     * 9 to 20 range. Either way the first day's slot list is non-empty, which updateEstimatedTime
     * relies on.
     */
    private void initTimeSlots() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 9) {
            hour = 9;
        } else {
            hour += 1;
        }
        dateLabels.addAll(TimeUtils.getNext7DaysLabels());
        dates.addAll(TimeUtils.getNext7DaysDates());
        if (hour >= 21) {
            dateLabels.remove(0);
            dates.remove(0);
            hour = 9;
        } else {
            dateLabels.remove(dateLabels.size()-1);
            dates.remove(dates.size()-1);
        }
        for (int i=0; i<dateLabels.size(); i++) {
            List<String> timeSlotList = new ArrayList<>();
            if (i == 0) {
                for (int j=hour; j<21; j++) {
                    String slot = TimeUtils.getHourSlot(j);
                    timeSlotList.add(slot);
                }
            } else {
                for (int j=9; j<21; j++) {
                    String slot = TimeUtils.getHourSlot(j);
                    timeSlotList.add(slot);
                }
            }

            timeSlots.add(timeSlotList);
        }

        updateEstimatedTime();
    }


    /**
     * Clicks from the address icon, the title right text and the two radio buttons arrive here;
     * appointment values from an earlier pick stay set when switching modes.
     */
    @OnClick({R.id.selsect_address, R.id.tv_title_right, R.id.rb_service, R.id.rb_materials})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /*
             * 切换服务地址
             */
            case R.id.selsect_address:
                showHouseDialog();
                break;

            case R.id.layout_type:
                SelectServiceTypeFragment$Starter.startActForResult(this, type,
                        new SelectServiceTypeFragment$Starter.Callback() {
                @Override
                public void onResult(int requestCode, ReportServiceTypeResp.Model model, ReportServiceTypeResp.Model typeModel) {
                    // With only model the label is its name; when typeModel is also present the
                    // label becomes typeModel.name + "/" + model.name; a null model leaves the
                    // earlier selection unchanged.
                    if (model != null) {
                        selectedServiceType = model;
                        tv_type.setText(model.name);
                    }
                    if (typeModel != null && model != null) {
                        selectedServiceType = model;
                        String sb = typeModel.name + "/" + selectedServiceType.name;
                        tv_type.setText(sb);
                    }
                }
            });
                break;

            case R.id.rb_materials:
                // Material mode resets the text and the default start and end to the first slot of
                // the first day.
                isMaterialType = true;
                updateEstimatedTime();
                break;

            case R.id.rb_service:
                isMaterialType = false;
                showAppointmentPicker();
                break;

            case R.id.tv_title_right:
                submitReport();
                break;

            default:
                break;
        }
    }




    /*
     * 弹出地址选择列表
     */
    private void showHouseDialog() {
        SoftkeyUtils.hideSoftKeyboard(ReportRepairActivity.this);
        // With no houses loaded the dialog is not shown; a reload starts instead, and the user
        // must tap again once it returns.
        if (CollectionUtil.isEmpty(houseList)) {
            To.showError("获取房屋失败");
            loadHouseList();
            return;
        }
        IOSBottomDialog.OnDialogItemClickListener onDialogItemClickListener = new IOSBottomDialog.OnDialogItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedHouse = houseList.get(position);
                report_address.setText(selectedHouse.getHouseName());
            }
        };
        IOSBottomDialog dialog = new IOSBottomDialog(this)
                .setCancelable(true).setCanceledOnTouchOutside(true);


        for (MineHouseListModel aHouseList : houseList) {
            // The identity comparison works because selectedHouse is only ever assigned an element
            // taken from houseList; the current choice is drawn blue and the rest gray.
            dialog.addItem(aHouseList.getHouseName(), aHouseList == selectedHouse ?
                    IOSBottomDialog.TextColor.Blue : IOSBottomDialog.TextColor.GRAY, onDialogItemClickListener);
        }
        dialog.showDialog();
    }




    //提交工单
    private void submitReport() {
        // Checks run in this order, and the first failure shows its warning and stops; the address
        // must be both typed and chosen from the house list.
        if (TextUtils.isEmpty(report_name.getText().toString())) {
            To.showWarning("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(report_phone.getText().toString())) {
            To.showWarning("手机不能为空");
            return;
        }
        if (!StringUtils.isPhoneNumber(report_phone.getText().toString())) {
            To.showWarning("手机号码输入错误");
            return;
        }

        if (TextUtils.isEmpty(report_address.getText().toString())) {
            To.showWarning("请填写报事地址");
            return;
        }
        if (selectedHouse == null) {
            To.showWarning("请选择报事地址");
            return;
        }
        if (selectedServiceType == null) {
            To.showWarning("请选择报事类型");
            return;
        }
        if (TextUtils.isEmpty(report_repair_et.getText().toString())) {
            To.showWarning("请填写报事内容");
            return;
        }

        // In service mode both appointment values must be set, which only a picker confirmation on
        // an available slot does.
        if (!isMaterialType) {
            if (TextUtils.isEmpty(appointmentStart) || TextUtils.isEmpty(endTime)) {
                To.showWarning("请选择预约时间");
                return;
            }
        }
        //隐藏软键盘
        SoftkeyUtils.hideSoftKeyboard(this);

        // When there are photos to upload, the report is posted only after the upload succeeds,
        // using the returned paths; otherwise it is posted with null paths.
        if(pick_photo_view.hasUploadableFiles()) {
            uploadPhotosAndSubmit(selectedServiceType);
        }else {
            postReport(selectedServiceType, null);
        }
    }

    private void uploadPhotosAndSubmit(ReportServiceTypeResp.Model type) {
        // On upload failure the dialog is dismissed in onError; on success postReport shows it
        // again and dismisses it in onAfter.
        loadDialog.show();
        pick_photo_view.uploadFiles(new UploadFileCallback() {
            @Override
            public void onUploadSuccess(@NonNull List<String> paths) {
                postReport(type, (ArrayList<String>) paths);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int i) {
                super.onError(call, e, i);
                To.showError("图片上传失败");
                loadDialog.dismiss();
            }
        });
    }

    /**
     * selectedHouse is dereferenced without a check. It is set only by loadHouseList or the house
     * dialog, and submitting is refused while it is null.
     */
    private void postReport(ReportServiceTypeResp.Model type, ArrayList<String> paths) {
        // The selected project supplies the project code and name; without it nothing is sent.
        HomeProject project = ProjectManager.getInstance().getSelectedProject();
        if(project == null) {
            To.showError("必要参数未获取");
            return;
        }
        loadDialog.show();
        HttpApi.postRepairReport(this, project.getCode(), project.getName(),
                selectedHouse.getHouseCode(), selectedHouse.getHouseName(),
                report_repair_et.getText().toString(), paths,
                type.code, tv_type.getText().toString(), report_address.getText().toString(),
                report_name.getText().toString(), report_phone.getText().toString(),
                isMaterialType ? defaultStartTime : appointmentStart, isMaterialType ? end : endTime,
                new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel model) {
                To.showSuccess("报事成功，正在火速安排人员处理!");
                finish();
            }

            @Override
            public void onAfter(int i) {
                loadDialog.dismiss();
            }
        });
    }

    public void loadHouseList() {
        // On a non-empty result the first house becomes the selection and overwrites the address
        // text; an empty result leaves houseList and selectedHouse unchanged.
        HttpApi.getHouseListByUser(this, "02", ProjectManager.getInstance().getSelectedProjectCode(), new ToErrorCallback<MineHouseListResult>() {
            @Override
            public void onSuccess(@NonNull MineHouseListResult result) {
                if(result.getResult() == null || result.getResult().size() == 0) {
                    To.showError("获取地址列表为空");
                }else {
                    houseList = result.getResult();
                    selectedHouse = houseList.get(0);
                    report_address.setText(selectedHouse.getHouseName());
                }
            }
        });
    }

    /**
     * end and defaultStartTime are set by updateEstimatedTime from the first slot;
     * appointmentStart and endTime stay null until a slot is confirmed in the picker.
     */
    private String end;
    private String defaultStartTime;
    private String appointmentStart = null;
    private String endTime = null;

    /**
     * True selects material mode, which needs no appointment at submit time.
     */
    private boolean isMaterialType = true;

    /**
     * Splits the first slot of the first day on "-" into start and end; for a slot "s-e" on date d
     * this gives "d s:00" and "d e:00". Requires dates and timeSlots already filled by
     * initTimeSlots.
     */
    private void updateEstimatedTime() {
        List<String> fragment = Arrays.asList(timeSlots.get(0).get(0).split("-"));
        defaultStartTime = dates.get(0) + " " + fragment.get(0) + ":00";
        end = dates.get(0) + " " + fragment.get(1) + ":00";
        tv_estimated_time.setText("预计将在" + TimeUtils.convertFormat(dates.get(0), TimeUtils.TimeFormat.CN_MM_DD) + timeSlots.get(0).get(0) + "为你服务");
    }

    /**
     * 上门时间选择器
     */
    private void showAppointmentPicker() {
        // A new picker is built on each call, with dateLabels in the first column and the chosen
        // day's slots in the second; there is no third column, and each column starts at index 1.
        timePicker = new OptionsPickerBuilder(ReportRepairActivity.this,
                new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String slot = timeSlots.get(options1).get(option2);
                // A slot reading "不可预约" is ignored, leaving any earlier appointment values in
                // place.
                if (slot.equals("不可预约")) {
                    return;
                }
                String date = dates.get(options1);
                String time = TimeUtils.convertFormat(date, TimeUtils.TimeFormat.CN_MM_DD) + slot;
                tv_estimated_time.setText("预计将在" + time + "为你服务");
                // Same "s-e" split as in updateEstimatedTime, but stored as the appointment rather
                // than the default.
                List<String> fragment = Arrays.asList(slot.split("-"));
                appointmentStart = date + " " + fragment.get(0) + ":00";
                endTime = date + " " + fragment.get(1) + ":00";
            }
        }).setSubmitText("确定").setCancelText("取消").setTitleText("选择上门时间")
                .setSubCalSize(14).setTitleSize(14)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setCancelColor(getResources().getColor(R.color.font_989898))
                .setTitleBgColor(0xFFFFFFFF).setBgColor(0xFFFFFFFF)
                .setContentTextSize(18)
                .setCyclic(false, false, false)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(false).isDialog(false).isRestoreItem(true)
                .build();
        timePicker.setPicker(dateLabels, timeSlots, null);
        if (!timePicker.isShowing()) {
            timePicker.show();
        }
    }
}
