/*
 * Lists unpaid bills with a checkbox each, tracks which ones are ticked, and pushes the running
 * total into the owning activity's text views whenever a box changes. checkedStates runs parallel
 * to bills by index and starts with every bill ticked; getTotalAmount and getList both walk it to
 * pick out the ticked bills. Tapping a row instead opens the detail screen with that bill and the
 * activity's house model.
 */
package com.android.horoy.horoycommunity.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.BillDetailsActivity;
import com.android.horoy.horoycommunity.activity.PendingPaymentMoneyActivity;
import com.android.horoy.horoycommunity.model.BillsModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PendingPaymentMoneyAdapter extends BaseAdapter {
    private PendingPaymentMoneyActivity activity;
    private List<BillsModel> bills;
    /**
     * One flag per bill at the same index. It is filled only in the constructor, so getView's
     * lookup by position relies on bills keeping the size it had then.
     */
    private List<Boolean> checkedStates = new ArrayList<>();

    public PendingPaymentMoneyAdapter(PendingPaymentMoneyActivity activity, List<BillsModel> bills) {
        this.activity = activity;
        this.bills = bills;
        // Every bill starts ticked, so the first total covers all bills.
        for(BillsModel bill : bills) {
            checkedStates.add(true);
        }
    }

    /**
     * Adds up the payAmount text of each ticked bill, parsed as a double, and formats the sum with
     * two decimals. For example, ticked amounts "12.5" and "3" give "15.50", and with nothing
     * ticked the result is "0.00".
     */
    public String getTotalAmount() {
        double total = 0.0;
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                total += Double.valueOf(bills.get(i).getPayAmount());
            }
        }
        return new DecimalFormat("######0.00").format(total);
    }

    /**
     * Builds a new list of only the ticked bills, in their original order.
     */
    public List<BillsModel> getList() {
        List<BillsModel> selectedBills = new ArrayList<>();
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                selectedBills.add(bills.get(i));
            }
        }
        return selectedBills;
    }

    @Override
    public int getCount() {
        return bills != null && bills.size() != 0 ? bills.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.pending_payment_money_adapter, parent, false);
            holder.timeView = (TextView) convertView.findViewById(R.id.money_time);
            holder.moneyView = (TextView) convertView.findViewById(R.id.money_money);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.money_chebox);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        final BillsModel model = bills.get(position);
        holder.timeView.setText(model.getBillDate1());
        // The row shows duteFee with a yuan suffix, while the totals are summed from payAmount.
        holder.moneyView.setText(model.getBillDetail().getDuteFee()+"元");
        // A recycled row still shows the last bill's tick, so every bind sets the box from this
        // position's flag.
        if (checkedStates.get(position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // The anonymous listener needs a final reference to this row's holder.
        final ViewHolder finalHolder = holder;
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox flips its state before its click listener runs, so isChecked() here
                // is the new state, stored for this position.
                checkedStates.set(position, finalHolder.checkBox.isChecked());
                // Both of the activity's amount views get the same recomputed sum.
                activity.totalText.setText(PendingPaymentMoneyAdapter.this.getTotalAmount());
                activity.moneyText.setText(PendingPaymentMoneyAdapter.this.getTotalAmount());

            }
        });
        // Replaced on every bind, so a recycled row opens the bill it currently shows, not the one
        // it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BillDetailsActivity.class);
                intent.putExtra("BillsModel", model);
                intent.putExtra("MineHouseListModel",
                        activity.mineHouseListModel);
                activity.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView timeView;
        TextView moneyView;
        CheckBox checkBox;
    }
}
