/*
 * Shows one row per bill detail item, with name, amount and overdue amount always set, plus last
 * reading, current reading and used value lines. Each reading line's layout is hidden when its
 * value is empty, so a plain fee row shows only the first three fields while a metered item shows
 * all six. A ViewHolder stored in the view tag avoids repeated view lookups when rows are
 * recycled.
 */
package com.android.horoy.horoycommunity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.BillDetailModel;

import java.util.List;

public class BillDetailsAdapter extends BaseAdapter {
    private Context mContext;
    private List<BillDetailModel.BillDetailItems> details;

    public BillDetailsAdapter(Context mContext, List<BillDetailModel.BillDetailItems> details) {
        this.mContext = mContext;
        this.details = details;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 rows, so getView never reads a null list.
        return details == null || details.size() == 0 ? 0 : details.size();
    }

    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflates against the parent with attachToRoot false, so the parent's layout params
            // apply and the ListView adds the view itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.bill_details_adapter, parent, false);
            holder.nameText = (TextView) view.findViewById(R.id.management_expense_name);
            holder.amountText = (TextView) view.findViewById(R.id.management_expense);
            holder.lateFeeText = (TextView) view.findViewById(R.id.late_fee);

            holder.lastReadingText = (TextView) view.findViewById(R.id.last_reading);
            holder.readingText = (TextView) view.findViewById(R.id.reading);
            holder.actualDosageText = (TextView) view.findViewById(R.id.actual_dosage);

            holder.lastTimeLayout = (RelativeLayout) view.findViewById(R.id.last_time_layout);
            holder.thisTimeLayout = (RelativeLayout) view.findViewById(R.id.this_time_layout);
            holder.actualLayout = (RelativeLayout) view.findViewById(R.id.actual_layout);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Every field is set on each bind, so a recycled view never shows values left from the row
        // it showed before.
        BillDetailModel.BillDetailItems item = details.get(position);
        holder.nameText.setText(item.getName());
        holder.amountText.setText(item.getAmount());
        holder.lateFeeText.setText(item.getOverdueAmount());

        holder.lastReadingText.setText(item.getLastValue());
        holder.readingText.setText(item.getCurrValue());
        holder.actualDosageText.setText(item.getUsedValue());

        // Visibility is set in both directions on each bind, because a recycled view may still be
        // GONE from an earlier row; TextUtils.isEmpty treats both null and "" as empty.
        holder.lastTimeLayout.setVisibility(TextUtils.isEmpty(item.getLastValue()) ? View.GONE : View.VISIBLE);
        holder.thisTimeLayout.setVisibility(TextUtils.isEmpty(item.getCurrValue()) ? View.GONE : View.VISIBLE);
        holder.actualLayout.setVisibility(TextUtils.isEmpty(item.getUsedValue()) ? View.GONE : View.VISIBLE);

        return view;
    }

    private class ViewHolder {
        TextView nameText;
        TextView amountText;
        TextView lateFeeText;

        TextView lastReadingText;
        TextView readingText;
        TextView actualDosageText;

        RelativeLayout lastTimeLayout;
        RelativeLayout thisTimeLayout;
        RelativeLayout actualLayout;
    }
}
