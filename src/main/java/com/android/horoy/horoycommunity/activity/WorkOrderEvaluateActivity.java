/*
 * Lets the user rate a finished work order and leave a text evaluation. initData reads the order
 * from the "MineOrders" intent extra, shows its service name, content and time, and tracks the
 * star rating in a field. The submit button checks the rating and text, disables itself and calls
 * submitEvaluate. On success, submitEvaluate posts a WorkOrderChangeEvent on EventBus and closes
 * the screen. A text watcher enables the button only while the text box is non-empty.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.WorkOrderChangeEvent;
import com.android.horoy.horoycommunity.model.MineOrdersResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.view.HoroyRatingBar;
import com.velriria.horoysdk.util.To;

import org.greenrobot.eventbus.EventBus;

/**
 * 工单评价
 */
@Layout(R.layout.activity_work_order_evaluate)
@Title("工单评价")
public class WorkOrderEvaluateActivity extends BaseActivity {
    private TextView typeView;
    private TextView desView;
    private TextView timeView;
    private EditText contentInput;
    private Button submitButton;

    /**
     * Comes from the serializable extra "MineOrders". If the extra is missing, initData throws at
     * getServiceName.
     */
    private MineOrdersResult.MineOrders order;

    private HoroyRatingBar ratingBar;
    /**
     * Starts at 5 and is overwritten by the rating bar's change listener, so submitting without
     * touching the stars sends 5.
     */
    private float rating = 5;

    @Override
    public void initView() {

        typeView = (TextView) findViewById(R.id.work_order_evaluate_type);
        desView = (TextView) findViewById(R.id.work_order_evaluate_des);
        timeView = (TextView) findViewById(R.id.work_order_evaluate_time);
        contentInput = (EditText) findViewById(R.id.work_order_evaluate_content);
        submitButton = (Button) findViewById(R.id.work_order_evaluate_button);
       ratingBar= (HoroyRatingBar)findViewById(R.id.rb_normal);

    }

    @Override
    public void initData() {
        order = (MineOrdersResult.MineOrders) getIntent().getSerializableExtra("MineOrders");

        typeView.setText(order.getServiceName());
        desView.setText(order.getContent());
        timeView.setText(order.getDateTime());

        ratingBar.setOnRatingChangeListener(new HoroyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float currentRatingCount) {
                rating=currentRatingCount;
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rating of zero or below blocks submission.
                if (rating<=0) {
                    To.showInfo("请先打分！");
                    return;
                }
                if (TextUtils.isEmpty(contentInput.getText().toString())) {
                    To.showInfo("请输入您的鞭策");
                    return;
                }
                // Disabled before the request so repeated taps cannot send duplicate evaluations;
                // onAfter re-enables it.
                submitButton.setEnabled(false);
                submitEvaluate();
            }
        });

        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text disables the button and restores the inactive background. Any
                // character re-enables it.
                if (s.length() > 0) {
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.send_button_background_true));
                } else {
                    submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_button_background));
                    submitButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 提交评价
     */
    public void submitEvaluate() {

        HttpApi.workOrderEvaluate(this, order.getId(), contentInput.getText()
                                                                 .toString(), "" + Math.round(rating), new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel model) {
                // Other subscribers to WorkOrderChangeEvent are told the order changed before this
                // screen finishes.
                EventBus.getDefault().post(new WorkOrderChangeEvent());
                To.showSuccess("谢谢您的评价，欢迎你再次使用!");
                finish();
            }

            @Override
            public void onAfter(int id) {
                // Re-enabled after every outcome, so a failed request can be retried.
                submitButton.setEnabled(true);
            }
        });
    }
}
