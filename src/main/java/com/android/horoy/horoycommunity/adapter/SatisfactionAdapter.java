/*
 * Displays a satisfaction survey's scored items. Each row shows the item text, a read-only star
 * bar and a word label for the score. The score arrives as text and is parsed to a float twice per
 * row: once for the stars and once for describeScore, which turns the whole scores 1 to 5 into a
 * label.
 */
package com.android.horoy.horoycommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.ScoreInfoModel;

import java.util.ArrayList;
import java.util.List;

public class SatisfactionAdapter extends BaseAdapter {
    private Context mContext;
    private List<ScoreInfoModel.ScoreInfo> scores;
    private List<Float> ratings;

    public SatisfactionAdapter(Context mContext, List<ScoreInfoModel.ScoreInfo> scores) {
        this.mContext = mContext;
        this.scores = scores;
        ratings = new ArrayList<>(scores.size());
    }

    @Override
    public int getCount() {
        return scores != null && scores.size() != 0 ? scores.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return scores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.satisfaction_survey_adapter, parent, false);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_normal);
            holder.typeView = (TextView) convertView.findViewById(R.id.survey_adapter_type);
            holder.scoreView = (TextView) convertView.findViewById(R.id.survey_adapter_score);
            //将viewholder和view进行绑定
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        ScoreInfoModel.ScoreInfo temp = this.scores.get(position);
        holder.typeView.setText(temp.getContent());
        // Non-clickable plus indicator mode keeps the stars display-only, so a tap can't change
        // the shown score.
        holder.ratingBar.setClickable(false);
        holder.ratingBar.setIsIndicator(true);
        // Float.valueOf throws when the score text is null or not a number, which fails the whole
        // bind.
        holder.ratingBar.setRating(Float.valueOf(this.scores.get(position).getScore()));
        holder.scoreView.setText(describeScore(Float.valueOf(this.scores.get(position).getScore())));
        return convertView;
    }

    /**
     * Matches on the float's string form, so only exact whole values 1.0 to 5.0 get a label. 5
     * maps to "very satisfied" and 1 to "very dissatisfied", while 4.5 becomes "4.5", matches no
     * case, and returns an empty string.
     */
    public String describeScore(float score) {
        String str = "";
        switch (String.valueOf(score)) {
            case "5.0":
                str = "非常满意";
                break;
            case "4.0":
                str = "满意";
                break;
            case "3.0":
                str = "一般";
                break;
            case "2.0":
                str = "不满意";
                break;
            case "1.0":
                str = "非常不满意";
                break;
            default:
                break;
        }
        return str;
    }

    private class ViewHolder {
        RatingBar ratingBar;
        TextView typeView;
        TextView scoreView;
    }
}
