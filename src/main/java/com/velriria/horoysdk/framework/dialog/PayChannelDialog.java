/*
 * Shows a dialog for picking a payment channel from string codes, with an optional points field.
 * setup shows only the radio buttons whose codes are passed in, pre-selects the first code, and
 * stores a code in the "90" to "99" string range as pointsCode, which also reveals the points row.
 * Typed points are capped at maxScore and fed to a JEXL formula as SCORE, and the result is shown
 * as an amount. onCheckedChanged keeps payType in step with the radio group. Commit passes
 * payType, the typed score and pointsCode to Callback.onSubmit, and close calls onCancel.
 */
package com.velriria.horoysdk.framework.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.R2;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.To;

import java.text.DecimalFormat;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.JexlExpression;
import org.apache.commons.jexl3.MapContext;

public class PayChannelDialog extends BaseDialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R2.id.rg_pay_type)
    RadioGroup rg_pay_type;
    @BindView(R2.id.bt_alipay)
    RadioButton bt_alipay;
    @BindView(R2.id.bt_wx_pay)
    RadioButton bt_wx_pay;
    @BindView(R2.id.bt_wx_pay_mini_prog)
    RadioButton bt_wx_pay_mini_prog;
    @BindView(R2.id.bt_commit)
    ButtonBgUi bt_commit;

    @BindView(R2.id.bt_close)
    ImageView bt_close;
    @BindView(R2.id.actual_pay_points)
    TextView actual_pay_points;
    @BindView(R2.id.pay_total_points)
    TextView pay_total_points;
    //实付积分
    @BindView(R2.id.edit_total_points)
    EditText edit_total_points;

    @BindView(R2.id.rl_points)
    RelativeLayout rl_points;

    private Callback callback;

    /**
     * Stays null unless a code in the points range was passed in; it is handed to onSubmit
     * unchanged.
     */
    private String pointsCode = null;
    /**
     * Replaced by the first passed channel in setup and then by each radio selection.
     */
    private String payType = "01";

    /**
     * An empty annotation that only labels String parameters as channel codes; it declares no
     * members or targets and checks nothing.
     */
    public @interface PayChannel {
    }

    /**
     * An abstract class rather than an interface, so a caller has to implement onSubmit but may
     * leave onCancel empty.
     */
    public abstract static class Callback {
        public abstract void onSubmit(@PayChannel String payType, int score, String pointsCode);

        public void onCancel() {
        }
    }

    /**
     * Totals are zero and the formula is null, so the points row, if shown, is never prefilled;
     * the check in setup needs totalScore above zero.
     */
    public PayChannelDialog(@NonNull Context context, Callback callback, @PayChannel String... payChannels) {
        super(context);
        setup(context, callback, 0, 0, 0, "积分", null, payChannels);
    }

    /**
     * maxScore caps typed points, defaultFillScore is the first value in the field, and formula is
     * a JEXL expression in SCORE that gives the shown amount.
     */
    public PayChannelDialog(@NonNull Context context, Callback callback, int totalScore, int maxScore, int defaultFillScore, String pointsUnit, String formula, @PayChannel String... payChannels) {
        super(context);
        setup(context, callback, totalScore, maxScore, defaultFillScore, pointsUnit, formula, payChannels);
    }

    private void setup(@NonNull Context context, Callback callback, int totalScore, int maxScore, int defaultFillScore, String pointsUnit, String formula, @PayChannel String... payChannels) {
        this.callback = callback;
        // The bound views are used right after this call, so they must be filled in by the time it
        // returns.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_pay_type, null));
        // With both flags off, back presses and outside touches do nothing, so only the commit and
        // close buttons dismiss the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        rg_pay_type.setOnCheckedChangeListener(this);

        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a 1080-wide screen gives a 918-wide dialog.
        p.width = (int) (DeviceUtils.getScreenWidth() * 0.85f);
        getWindow().setAttributes(p);

        // All radio buttons start hidden, so only the codes passed in become visible.
        bt_wx_pay.setVisibility(View.GONE);
        bt_alipay.setVisibility(View.GONE);
        bt_wx_pay_mini_prog.setVisibility(View.GONE);

        // With no codes, every button stays hidden, and show() then refuses to display the dialog.
        if (payChannels == null || payChannels.length == 0) return;
        // If the first code is a points code, such as {"95", "01"}, no radio is checked and
        // payType stays "95" until the user picks a channel.
        payType = payChannels[0];

        for (String channel : payChannels) {
            switch (channel) {
                case "01":
                    bt_alipay.setVisibility(View.VISIBLE);
                    if (channel.equals(payType)) {
                        // Checking the button fires onCheckedChanged, which writes the same code
                        // back to payType.
                        bt_alipay.setChecked(true);
                    }
                    break;
                case "02":
                    bt_wx_pay.setVisibility(View.VISIBLE);
                    if (channel.equals(payType)) {
                        bt_wx_pay.setChecked(true);
                    }
                    break;
                case "04":
                    bt_wx_pay_mini_prog.setVisibility(View.VISIBLE);
                    if (channel.equals(payType)) {
                        bt_wx_pay_mini_prog.setChecked(true);
                    }
                    break;
                default:
                    // This is a string comparison, so "90" itself is excluded, "91" to "99" pass,
                    // and a later matching code replaces an earlier one.
                    if (channel.compareTo("90") > 0 && channel.compareTo("99") <= 0) {
                        rl_points.setVisibility(View.VISIBLE);
                        pointsCode = channel;
                    }
                    break;
            }
        }

        // For example, totalScore 500 with unit "积分" shows "您有500积分" and fills the field with
        // defaultFillScore.
        if (rl_points.getVisibility() == View.VISIBLE && totalScore > 0) {
            pay_total_points.setText(String.format("您有%d%s", totalScore, pointsUnit));
            edit_total_points.setText("" + defaultFillScore);
            updateActualPoints((double) defaultFillScore,formula);
            // Puts the cursor after the prefilled digits, for example at position 3 for "100".
            edit_total_points.setSelection(String.valueOf(defaultFillScore).length());
        }
        // The watcher is attached after the prefill, so prefilling does not run it.
        edit_total_points.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int nCount, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // An emptied field gets "0" written back, so the amount is worked out from
                    // zero.
                    if (TextUtils.isEmpty(editable.toString())) {
                        edit_total_points.setText("0");
                    }
                    // For example, with maxScore 300, typing 450 sets the field to "300" and the
                    // amount is worked out from 300. Text that is not a number throws into the
                    // catch below, and the shown amount stays as it was.
                    if (Double.parseDouble(edit_total_points.getText().toString()) > maxScore) {
                        edit_total_points.setText("" + maxScore);
                        updateActualPoints(((double) maxScore),formula);
                    } else {
                        updateActualPoints(Double.parseDouble(edit_total_points.getText().toString()),formula);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a JEXL engine on each call, binds SCORE, evaluates the formula and parses the
     * result's text as a double. For example, "SCORE/100" with 250 gives 2.5, shown as "¥2.50". If
     * any step throws, the stack trace is printed and the previous text stays.
     */
    private void updateActualPoints(Double score, String formula) {
        DecimalFormat df = new DecimalFormat("#0.00");
        try {
            JexlEngine j = new JexlBuilder().create();

            JexlExpression expr = j.createExpression(formula);
            JexlContext ctx = new MapContext();
            ctx.set("SCORE", score);
            String value = expr.evaluate(ctx).toString();
            actual_pay_points.setText("¥" + df.format(Double.parseDouble(value)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        // Shows the dialog only if at least one radio channel is visible. A list that holds only a
        // points code counts as no channel, so the user gets a toast instead.
        if (bt_wx_pay.getVisibility() != View.VISIBLE && bt_alipay.getVisibility() != View.VISIBLE && bt_wx_pay_mini_prog.getVisibility() != View.VISIBLE) {
            To.showInfo("没有获取到可选的支付渠道");
            return;
        }
        super.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button id back to its code; any other id leaves payType unchanged.
        if (group.getCheckedRadioButtonId() == R.id.bt_alipay) {
            payType = "01";
        }
        if (group.getCheckedRadioButtonId() == R.id.bt_wx_pay) {
            payType = "02";
        }
        if (group.getCheckedRadioButtonId() == R.id.bt_wx_pay_mini_prog) {
            payType = "04";
        }
    }

    @OnClick({R2.id.bt_commit, R2.id.bt_close})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_commit) {
            // The dialog closes before the callback runs, and an empty field counts as a score of
            // 0.
            dismiss();
            int score = TextUtils.isEmpty(edit_total_points.getText().toString()) ? 0 : Integer.parseInt(edit_total_points.getText().toString());
            if (callback != null) {
                callback.onSubmit(payType, score, pointsCode);
            }
        }
        // Close also dismisses first, then reports a cancel.
        if (v.getId() == R.id.bt_close) {
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        }
    }
}
