/*
 * Feeds a list view with common-problem entries, one row per entry, showing a numbered question
 * title over its answer text. The list view asks getCount for the row total and calls getView for
 * each visible row. getView reuses recycled rows through a holder kept in the view's tag, so each
 * row's two text views are looked up only once.
 */
package com.android.horoy.horoycommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.HouseKeeperResp;

import java.util.List;

public class HousekeeperAdapter extends BaseAdapter {
    private Context mContext;
    private List<HouseKeeperResp.CommonProblem> problems;

    public HousekeeperAdapter(Context mContext, List<HouseKeeperResp.CommonProblem> problems) {
        this.mContext = mContext;
        this.problems = problems;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows, so the list view never calls into
        // problems to draw anything.
        return problems != null && problems.size() != 0 ? problems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return problems.get(position);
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
            // Inflating against parent with attachToRoot false keeps the layout's own size
            // parameters while leaving it to the list view to add the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.housekeeper_adapter, parent, false);
            holder.problemTitle = (TextView) convertView.findViewById(R.id.problem_title);
            holder.problemContext = (TextView) convertView.findViewById(R.id.problem_context);
            //将viewholder和view进行绑定
            convertView.setTag(holder);
        }
        HouseKeeperResp.CommonProblem commonProblem = this.problems.get(position);
        // New and recycled rows both carry their holder in the tag by this point, so one path
        // binds either case.
        holder = (ViewHolder) convertView.getTag();
        // The title joins the order number and the question with an enumeration comma, e.g. order
        // 3 and question "How to pay" give "3、How to pay".
        holder.problemTitle.setText(commonProblem.constantsOrder + "、" + commonProblem.constantsAsk);
        String constantsValue = problems.get(position).constantsValue;
        // Only a non-null answer is trimmed; a null one reaches setText unchanged.
        if (constantsValue != null) {
            constantsValue = constantsValue.trim();
        }
        holder.problemContext.setText(constantsValue);
        return convertView;
    }

    private class ViewHolder {
        TextView problemTitle;
        TextView problemContext;
    }
}
