/*
 * Shows one row per survey item, each with a rating bar, and records the chosen star values in a
 * list kept by row position. When a rating changes, getView's listener updates the row's text and
 * that list. Once the host activity marks the user as having rated, the listener also writes the
 * average of all stored scores to the activity's overall rating bar and score text. The adapter
 * reads and writes the activity's fields score, hasUserRated, ratingUpdateEnabled and
 * scoreTypeIndex directly, so the two share that state.
 */
package com.android.horoy.horoycommunity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.SatisfactionSurveyActivity;
import com.android.horoy.horoycommunity.model.SatisfactionSurveyModel;

import java.util.ArrayList;
import java.util.List;

public class SatisfactionSurveyAdapter extends BaseAdapter {
    private SatisfactionSurveyActivity activity;
    private List<SatisfactionSurveyModel> surveys;
    /**
     * Holds one score per survey row, indexed by position. The list starts empty; only its
     * capacity is set. fillScores must add at least surveys.size() entries before any rating
     * changes, or the set call in updateScore throws IndexOutOfBoundsException.
     */
    private List<Double> scores;    //存储评星分数

    public SatisfactionSurveyAdapter(SatisfactionSurveyActivity activity, List<SatisfactionSurveyModel> surveys) {
        this.activity = activity;
        this.surveys = surveys;
        scores = new ArrayList<>(surveys.size());
    }

    /**
     * 填充星级满分
     */
    public void fillScores(int startScore)
    {
        // Appends and does not reset, so a second call adds more entries after the existing ones.
        for (int i = 0; i < startScore; i++)
        {
            scores.add(5.0);
        }
    }

    public List<Double> getScores()
    {
        return scores;
    }

    @Override
    public int getCount() {
        if (surveys != null && surveys.size() != 0) {
            return surveys.size();
        } else {
            return 0;
        }
    }

    @Override

    public Object getItem(int position) {
        return surveys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.satisfaction_survey_adapter, parent, false);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_normal);
            holder.typeText = (TextView) convertView.findViewById(R.id.survey_adapter_type);
            holder.scoreText = (TextView) convertView.findViewById(R.id.survey_adapter_score);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SatisfactionSurveyModel surveyModel = surveys.get(position);
        holder.typeText.setText(surveyModel.getContent());
        // Each bound row starts from activity.score, not from its own stored entry in scores.
        holder.ratingBar.setRating(activity.score);
        holder.scoreText.setText(describeScore(activity.score));
        // The listener is replaced on every bind, so a recycled view reports changes for the
        // position it was last bound to.
        holder.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                holder.scoreText.setText(describeScore(rating));
                updateScore(position, ratingBar);
                if (activity.hasUserRated) {
                    activity.ratingUpdateEnabled = false;
                    float temp = 0.0f;
                    for (int i = 0; i < scores.size(); i++) {
                        temp += scores.get(i);
                    }
                    // The stored scores are averaged and rounded, for example 5.0, 4.0 and 3.0
                    // give temp 12 and 12 / 3 = 4 stars.
                    activity.ratingBar.setStar(Math.round(temp / surveys.size()));
                    activity.scoreText.setText(temp / scores.size() + "分  " + describeScore(Math.round(rating)));
                }
                // scoreTypeIndex counts listener calls. With 3 surveys, calls at index 0, 1 and 2
                // step it to 3. The next call resets it to 0 and sets hasUserRated, which turns on
                // the averaging branch above.
                if (activity.scoreTypeIndex == surveys.size()) {
                    activity.scoreTypeIndex = 0;
                    activity.hasUserRated = true;
                } else {
                    activity.scoreTypeIndex++;
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        RatingBar ratingBar;
        TextView typeText;
        TextView scoreText;
    }

    public String describeScore(float score) {
        String scoreDescribe = "";
        // The match is on the float's string form, so only the exact whole values 0.0 to 5.0 get
        // text. A half star such as 3.5 gives "", and so does any other value.
        String tempScore = String.valueOf(score);
        switch (tempScore) {
            case "0.0":
                scoreDescribe = "";
                break;
            case "1.0":
                scoreDescribe = "非常不满意";
                break;
            case "2.0":
                scoreDescribe = "不满意";
                break;
            case "3.0":
                scoreDescribe = "一般";
                break;
            case "4.0":
                scoreDescribe = "满意";
                break;
            case "5.0":
                scoreDescribe = "非常满意";
                break;
        }
        return scoreDescribe;
    }

    public void updateScore(int position, RatingBar ratingBar) {
        // This only writes the entry at position; a position outside the list changes nothing.
        // Converting through the string keeps the rating's shortest decimal form, for example 0.1
        // rather than the widened float.
        for (int i = 0; i < surveys.size(); i++) {
            if (position == i) {
                scores.set(i,Double.valueOf(String.valueOf(ratingBar.getRating())));
            }
        }
    }
}
