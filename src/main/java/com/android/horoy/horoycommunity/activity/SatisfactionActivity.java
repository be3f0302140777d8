/*
 * Shows a read-only monthly satisfaction summary built from a SatisfactionType passed as the
 * "SatisfactionType" intent extra. initView finds the views, disables the rating bar, hides the
 * detail list and copies the per-item averages into list. initData then fills in the month
 * headings, the evaluator count, the star value, and the average with its level label. It also
 * wires a checkbox that shows or hides the per-item list. initData depends on both the views and
 * satisfactionType set in initView.
 */
package com.android.horoy.horoycommunity.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.adapter.SatisfactionAdapter;
import com.android.horoy.horoycommunity.model.SatisfactionTypeResult;
import com.android.horoy.horoycommunity.model.ScoreInfoModel;
import com.android.horoy.horoycommunity.view.SelfAdaptionListView;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.view.HoroyRatingBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Title("满意度")
@Layout(R.layout.activity_satisfaction)
public class SatisfactionActivity extends BaseActivity {
    /**
     * Filled once in initView and handed to the adapter in initData, so the adapter shows the
     * per-item averages from the extra.
     */
    private List<ScoreInfoModel.ScoreInfo> list = new ArrayList<>();
    private SatisfactionAdapter adapter;
    private SatisfactionTypeResult.SatisfactionType satisfactionType;
    public HoroyRatingBar ratingBar;
    private SelfAdaptionListView surveyListView;
    private CheckBox unfoldCheckBox;
    public TextView scoreText;
    public TextView currentMonthText;
    public TextView evaluatorText;
    public TextView monthSatisfactionText;

    @Override
    public void initView() {
        ratingBar = (HoroyRatingBar) findViewById(R.id.rb_normal);
        surveyListView = (SelfAdaptionListView) findViewById(R.id.satisfaction_survey_list);
        unfoldCheckBox = (CheckBox) findViewById(R.id.survey_unfold_more);
        scoreText = (TextView) findViewById(R.id.survey_satisfaction_score);
        currentMonthText = (TextView) findViewById(R.id.current_month);
        evaluatorText = (TextView) findViewById(R.id.evaluator);
        monthSatisfactionText = (TextView) findViewById(R.id.montn_satisfaction);
        // Disabled and made non-clickable so the bar only displays the stored average and cannot
        // be changed.
        ratingBar.setEnabled(false);
        ratingBar.setClickable(false);
        surveyListView.setVisibility(View.GONE);
        // The extra must be present: getScoreInfo is called on it at once, and the next line also
        // needs getScoreAvgDetail to return a collection.
        satisfactionType = (SatisfactionTypeResult.SatisfactionType) getIntent().getSerializableExtra("SatisfactionType");
        list.addAll(satisfactionType.getScoreInfo().getScoreAvgDetail());
    }

    @Override
    public void initData() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so in March it returns 2 and the heading shows 3.
        monthSatisfactionText.setText(String.valueOf(c.get(Calendar.MONTH) + 1) + "月份满意度");
        currentMonthText.setText(String.valueOf(c.get(Calendar.MONTH) + 1) + "月服务满意度评价");
        // Concatenating with an empty string turns the count into text, so setText never receives
        // an int that it would read as a resource id.
        evaluatorText.setText(satisfactionType.getTotalUser() + "");
        adapter = new SatisfactionAdapter(this, list);
        ratingBar.setStar(Float.valueOf(satisfactionType.getScoreInfo().getTotalAvgScore()));
        surveyListView.setAdapter(adapter);
        // The average is parsed and rounded before the lookup: "4.6" becomes 4.6f and rounds to 5,
        // while "4.4" rounds to 4; the raw string is shown before the label.
        scoreText.setText(satisfactionType.getScoreInfo().getTotalAvgScore() + "分     " + getScoreLevel(Math.round(Float.valueOf(satisfactionType.getScoreInfo().getTotalAvgScore()))));

        // The list starts hidden from initView; the checkbox state alone decides whether it is
        // visible after each tap.
        unfoldCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unfoldCheckBox.isChecked()) {
                    surveyListView.setVisibility(View.VISIBLE);
                } else {
                    surveyListView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Maps a whole score from 1 to 5 to its level label; any other value, such as 0, falls through
     * every case and yields an empty string.
     */
    public String getScoreLevel(int score){
                String level = "";
                switch (score) {
                    case 1:
                        level = "非常不满意";
                        break;
                    case 2:
                        level = "不满意";
                        break;
                    case 3:
                        level = "一般";
                        break;
                    case 4:
                        level = "满意";
                        break;
                    case 5:
                        level = "非常满意";
                        break;
                }

        return level;
    }
}
