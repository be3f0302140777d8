/*
 * Lists recharge periods as single-choice options, each labelled with its description and its
 * period multiplied by periodMultiplier. Selection lives in a boolean list aligned with periods
 * and sized once in the constructor. selectPosition marks one entry and redraws, and getView
 * records the selected row's type while drawing it, so getSelectedType only reflects a selection
 * after the selected row has been bound.
 */
package com.android.horoy.horoycommunity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.CarRechargePaymentModel;

import java.util.ArrayList;
import java.util.List;

public class CarRechargePaymentAdapter extends BaseAdapter {

    private Context mContext;
    private List<CarRechargePaymentModel.CarPeriod> periods;

    /**
     * One flag per period, index-aligned; getView reads it by position, so periods must not grow
     * after construction.
     */
    private List<Boolean> selectedFlags;
    private String selectedType;
    /**
     * Period times multiplier of the last selected row drawn.
     */
    private int selectedAmount;
    private int periodMultiplier;

    public CarRechargePaymentAdapter(Context mContext, List<CarRechargePaymentModel.CarPeriod> periods, int periodMultiplier) {
        this.mContext = mContext;
        this.periods = periods;
        this.periodMultiplier = periodMultiplier;

        // The constructor reads periods.size(), so periods must not be null here, even though
        // getCount allows a null list.
        selectedFlags = new ArrayList<>(periods.size());
        for (int i = 0; i < periods.size(); i++) {
            selectedFlags.add(false);
        }
    }

    /**
     * A position outside the list leaves every flag false, which clears the selection.
     */
    public void selectPosition(int position) {
        for (int i = 0; i < selectedFlags.size(); i++) {
            if (i == position) {
                selectedFlags.set(i, true);
            } else {
                selectedFlags.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    public String getSelectedType() {
        return selectedType;
    }

    @Override
    public int getCount() {
        return periods == null || periods.size() == 0 ? 0 : periods.size();
    }

    @Override
    public Object getItem(int position) {
        return periods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.car_echarge_payment_adpter, parent, false);
            holder.rechargeText = (TextView) view.findViewById(R.id.car_recharge_adapter_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        CarRechargePaymentModel.CarPeriod period = periods.get(position);
        // For example, desc "Monthly", period 3 and multiplier 2 give the label "Monthly(6)".
        holder.rechargeText.setText(period.getDesc() + "(" + (period.getPeriod() * periodMultiplier) + ")");

        // selectedType and selectedAmount are set as a side effect of binding, and unselected rows
        // do not clear them.
        if (selectedFlags.get(position)) {
            selectedType = period.getType();
            selectedAmount = (period.getPeriod() * periodMultiplier);
            // Both branches set the background and text colours, so recycled views lose any
            // highlight from an earlier row.
            holder.rechargeText.setBackgroundColor(mContext.getResources().getColor(R.color.btn_bg_color));
            holder.rechargeText.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.rechargeText.setBackgroundColor(mContext.getResources().getColor(R.color.bg_default));
            holder.rechargeText.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        return view;
    }

    private class ViewHolder {
        TextView rechargeText;
    }
}
