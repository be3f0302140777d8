/*
 * Collects a monthly satisfaction survey: an overall star rating, a score for each survey item and
 * a free-text comment. initView starts a request for the survey items, and when the response
 * arrives the list is refilled and the adapter is sized to match. initData sets the month heading
 * and a label for the default five-star score, then keeps the label in sync with the rating bar.
 * On submit, each item's content is paired by index with the adapter's score. These go to the
 * server together with the overall score, the user and the selected project, and the screen closes
 * on success.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.adapter.SatisfactionSurveyAdapter;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.SatisfactionSurveyModel;
import com.android.horoy.horoycommunity.model.SatisfactionSurveyResult;
import com.android.horoy.horoycommunity.model.ScoreDetailsModel;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.view.SelfAdaptionListView;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.view.HoroyRatingBar;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Title("满意度")
@Layout(R.layout.activity_satisfaction_survey)
public class SatisfactionSurveyActivity extends BaseActivity {
    /**
     * Survey rows from the server; the content of each row becomes the text of one
     * ScoreDetailsModel on submit.
     */
    private List<SatisfactionSurveyModel> list = new ArrayList<>();
    private SatisfactionSurveyAdapter adapter;
    public HoroyRatingBar ratingBar;
    private SelfAdaptionListView surveyListView;
    private CheckBox unfoldCheckBox;
    private EditText et_content;
    public TextView scoreText;
    public TextView currentMonthText;
    /**
     * Starts at 5 to match the initial "5.0" label and is overwritten on every rating change,
     * including changes that do not refresh the label; it is sent as the overall score.
     */
    public float score = 5.0f;
    /**
     * The rating listener sets this back to true after every change, so setting it to false before
     * moving the bar skips exactly one label refresh.
     */
    public boolean ratingUpdateEnabled = true;
    /**
     * The rating listener sets this to false, and scoreTypeIndex to 0, each time it refreshes the
     * label.
     */
    public boolean hasUserRated = true;
    public int scoreTypeIndex = 0;

    @Override
    public void initView() {
        // Keeps the soft keyboard closed when the screen opens, even though et_content can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ratingBar = (HoroyRatingBar) findViewById(R.id.rb_normal);
        surveyListView = (SelfAdaptionListView) findViewById(R.id.satisfaction_survey_list);
        unfoldCheckBox = (CheckBox) findViewById(R.id.survey_unfold_more);
        scoreText = (TextView) findViewById(R.id.survey_satisfaction_score);
        et_content =(EditText) findViewById(R.id.et_content);
        currentMonthText = (TextView) findViewById(R.id.current_month);
        surveyListView.setVisibility(View.GONE);
        // The callback uses adapter, which is assigned only in initData, so it relies on the
        // response arriving after initData has run.
        HttpApi.getSatisfyScore(this,new ToErrorCallback<SatisfactionSurveyResult>() {
            @Override public void onSuccess(@NonNull SatisfactionSurveyResult satisfactionSurveyResult) {
                // A null result leaves the current rows untouched.
                if (satisfactionSurveyResult.getResult() == null) {
                    return;
                }
                list.clear();
                list.addAll(satisfactionSurveyResult.getResult());
                // Sizes the adapter's scores to the row count so that submitSurvey finds one score
                // per row by index.
                adapter.fillScores(list.size());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        Calendar c = Calendar.getInstance();
        // MONTH is zero-based, hence the +1, so that January shows as 1.
        currentMonthText.setText(String.valueOf(c.get(Calendar.MONTH) + 1) + "月服务满意度评价");
        adapter = new SatisfactionSurveyAdapter(this, list);
        surveyListView.setAdapter(adapter);
        // Matches the default score of 5.0 until the user moves the bar.
        scoreText.setText("5.0分  非常满意");
        ratingBar.setOnRatingChangeListener(new HoroyRatingBar.OnRatingChangeListener() {
            @Override public void onRatingChange(float ratingCount) {
                score = ratingCount;
                if (ratingUpdateEnabled) {
                    // A rating of 3.5 is shown as "3.5" and rounds to 4, so the level label for 4
                    // is displayed.
                    scoreText.setText(ratingCount + "分  " + getScoreLevel(Math.round(ratingCount)));
                    scoreTypeIndex = 0;
                    hasUserRated = false;
                    // Redraws the item rows after each refreshed rating change.
                    adapter.notifyDataSetChanged();
                }

                ratingUpdateEnabled = true;
            }
        });


        unfoldCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (unfoldCheckBox.isChecked()) {
                    surveyListView.setVisibility(View.VISIBLE);
                } else {
                    surveyListView.setVisibility(View.GONE);
                }
            }
        });
    }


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

    public void onSatisfactionSurveyClick(View view) throws Throwable {
        // Since score starts at 5, this warning appears only after the bar has been moved to 0.
        if (score == 0) {
            To.showWarning("请先进行打分！");
            return;
        }
        submitSurvey();
    }


    /**
     * Needs a selected project and the logged-in user's info, and stops with an error message if
     * either is missing.
     */
    public void submitSurvey() throws Throwable {
        HomeProject project = ProjectManager.getInstance().getSelectedProject();
        UserInfoModel userInfoModel = AcM.getInstance().getUserInfo();
        if (project == null || userInfoModel == null) {
            To.showError("必要参数未获取");
            return;
        }
        List<Double> socres = adapter.getScores();
        List<ScoreDetailsModel> detailsModelList = new ArrayList<>();
        // Reads socres by the same index as list, so getScores must hold at least list.size()
        // entries.
        for (int i = 0; i < list.size(); i++) {
            ScoreDetailsModel detailsModel = new ScoreDetailsModel(list.get(i).getContent(), socres.get(i));
            detailsModelList.add(detailsModel);
        }
        // Shown before the request; onAfter hides it again.
        loadDialog.show();
        // The overall score is sent as text, so 4.5f becomes "4.5"; the comment is sent as typed.
        HttpApi.createSatisfyScore(this, userInfoModel.userId,userInfoModel.userName,project.getCode(),project.getName(), String.valueOf(score), et_content.getText().toString(), detailsModelList, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel baseResultModel) {
                To.showSuccess("感谢您的评价,我们会继续努力！");
                // The screen closes only after a successful submit.
                SatisfactionSurveyActivity.this.finish();
            }

            @Override
            public void onAfter(int code) {
                loadDialog.dismiss();
            }
        });
    }
}
