/*
 * Lists prepayment amounts as single-choice options. selectItem marks exactly one index and asks
 * for a redraw, and getView paints the marked row highlighted and records its code. The code
 * returned by getSelectedCode is therefore captured while drawing, not by selectItem itself.
 */
package com.android.horoy.horoycommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.PrepaymentFeesModel;

import java.util.ArrayList;
import java.util.List;

public class PrepaymentFeesAdapter extends BaseAdapter {
    private Context mContext;
    private List<PrepaymentFeesModel> fees;
    /**
     * Holds one flag per fee, all false at first; after selectItem, at most one is true.
     */
    private List<Boolean> selectedStates;
    /**
     * Stays null until a selected row has been drawn, and afterwards holds the code of the last
     * selected row drawn.
     */
    private String selectedCode;

    public PrepaymentFeesAdapter(Context mContext, List<PrepaymentFeesModel> fees) {
        this.mContext = mContext;
        this.fees = fees;
        selectedStates = new ArrayList<>(fees.size());
        for (int i = 0; i < fees.size(); i++) {
            selectedStates.add(false);
        }
    }

    /**
     * For example, with 4 fees selectItem(2) leaves [false, false, true, false]. A position
     * outside the range clears every flag but leaves selectedCode as it was. The redraw from
     * notifyDataSetChanged is what updates selectedCode.
     */
    public void selectItem(int position) {
        for (int i = 0; i < selectedStates.size(); i++) {
            if (i == position) {
                selectedStates.set(i, true);
            } else {
                selectedStates.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    public String getSelectedCode() {
        return this.selectedCode;
    }

    @Override
    public int getCount() {
        return fees != null && fees.size() != 0 ? fees.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return fees.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.car_echarge_payment_adpter, parent, false);
            holder.rateView = (TextView) convertView.findViewById(R.id.car_recharge_adapter_tv);
            //将viewholder和view进行绑定
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        PrepaymentFeesModel rate = fees.get(position);
        // The amount is shown with a yuan sign prefix.
        holder.rateView.setText("￥"+rate.getRate());
        // Both branches set the background and the text color, so a recycled row drops any earlier
        // highlight.
        if (selectedStates.get(position)) {
            selectedCode = rate.getCode();
            holder.rateView.setBackgroundColor(mContext.getResources().getColor(R.color.btn_bg_color));
            holder.rateView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.rateView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_default));
            holder.rateView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    private class ViewHolder {
        TextView rateView;
    }
}
