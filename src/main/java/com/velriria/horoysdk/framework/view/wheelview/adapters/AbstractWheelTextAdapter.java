package com.velriria.horoysdk.framework.view.wheelview.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives a WheelView its rows: a label per index, shown in a row view made from a layout.
 */
public abstract class AbstractWheelTextAdapter {
    protected final Context context;
    /** Row layout; 0 builds a plain TextView. */
    protected final int itemResource;
    /** TextView in the row layout; 0 when the row itself is the TextView. */
    protected final int itemTextResource;
    /** Layout drawn in the rows before the first and after the last item; 0 for none. */
    protected final int emptyItemResource;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int emptyItemResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.emptyItemResource = emptyItemResource;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemLabel(int index);

    /** The row view for index, reusing convertView when given. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A new row is built only when there is none to reuse. A reused view keeps its look, and
        // only its label is set.
        if (convertView == null) {
            if (itemResource == 0) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(16);
                // Adds 10dp above and below the label.
                int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
                tv.setPadding(0, pad, 0, pad);
                convertView = tv;
            } else {
                // Inflated against parent without attaching, so the layout's own size attributes
                // are kept.
                convertView = LayoutInflater.from(context).inflate(itemResource, parent, false);
            }
        }
        // itemTextResource must name a TextView inside the row layout.
        TextView textView = (TextView) (itemTextResource == 0 ? convertView : convertView.findViewById(itemTextResource));
        textView.setText(getItemLabel(index));
        return convertView;
    }

    /** The view for a row outside the items, or null to leave it blank. */
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (emptyItemResource == 0) {
            return null;
        }
        // A given convertView is returned as it is.
        return convertView != null ? convertView : LayoutInflater.from(context).inflate(emptyItemResource, parent, false);
    }
}
