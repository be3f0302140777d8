/*
 * Builds one editable row per ApplyReleaseModel, with a count that has plus and minus buttons, a
 * cancel action, and a type field that can be typed into or filled from a two-level wheel dialog.
 * Every edit writes straight into that row's model object, and count changes and removals call
 * notifyDataSetChanged so getView redraws the rows from the models. The dialog reads categories
 * and subTypes in parallel by index, so subTypes.get(i) must hold the sub-types of
 * categories.get(i). Rows are recycled, so the EditText's tag keeps its current TextWatcher and
 * the next bind can detach it.
 */
package com.android.horoy.horoycommunity.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.ApplyReleaseActivity;
import com.android.horoy.horoycommunity.model.ApplyReleaseModel;
import com.velriria.horoysdk.framework.dialog.BaseWheelViewDialog;
import com.velriria.horoysdk.framework.view.wheelview.views.ThreeWheelView;
import com.velriria.horoysdk.util.SoftkeyUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApplyReleaseAdapter extends BaseAdapter {
    private ApplyReleaseActivity activity;
    /**
     * Shared with the caller and changed in place by the cancel action, so removals are visible
     * through getItems.
     */
    private List<ApplyReleaseModel> items;
    /**
     * Indexed in parallel with categories: entry i lists the sub-types shown under category i.
     */
    private ArrayList<ArrayList<String>> subTypes;
    private ArrayList<String> categories;

    public ApplyReleaseAdapter(ApplyReleaseActivity activity,
                               List<ApplyReleaseModel> items,
                               ArrayList<ArrayList<String>> subTypes,
                               ArrayList<String> categories) {
        this.activity = activity;
        this.items = items;
        this.subTypes = subTypes;
        this.categories = categories;
    }

    /**
     * Returns the field itself, so the caller sees the counts, names and removals made through the
     * rows.
     */
    public List<ApplyReleaseModel> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so no row is built and items is never read.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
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
            view = LayoutInflater.from(activity).inflate(R.layout.apply_release_adapter, parent, false);
            holder.cancelText = (TextView) view.findViewById(R.id.apply_cancel);
            holder.countText = (TextView) view.findViewById(R.id.apply_count);
            holder.lessImage = (ImageView) view.findViewById(R.id.apply_less);
            holder.plusImage = (ImageView) view.findViewById(R.id.apply_plus);
            holder.typeEdit = (EditText) view.findViewById(R.id.apply_select_type);
            holder.addImage = (ImageView) view.findViewById(R.id.apply_add_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The listeners below capture this model and are replaced on every bind, so a recycled
        // view always writes to the row it currently shows.
        final ApplyReleaseModel model = items.get(position);
        holder.countText.setText(model.getPassGoodsCount() + "");
        holder.plusImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read back from the text set just above from the model, so a row
                // showing 3 stores 4 and the redraw shows 4.
                int count = Integer.valueOf(holder.countText.getText().toString()) + 1;
                model.setPassGoodsCount(count);
                notifyDataSetChanged();
            }
        });
        holder.lessImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.valueOf(holder.countText.getText().toString()) - 1;
                // The minus button never goes below 1: 2 becomes 1, and 1 would become 0 but is
                // clamped back to 1.
                if (count <= 1) {
                    count = 1;
                }
                model.setPassGoodsCount(count);
                notifyDataSetChanged();
            }
        });

        holder.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured when this row was bound, then redraws so later
                // rows shift up.
                items.remove(position);
                notifyDataSetChanged();
            }
        });

        holder.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before the wheel dialog opens, so the keyboard does not cover
                // it.
                SoftkeyUtils.hideSoftKeyboard(activity);
                new ChooseDoodDialog(activity, new BaseWheelViewDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick(ThreeWheelView wheelView) {
                        // Index 1 is the second wheel's selection, the sub-type; setting the text
                        // fires the watcher added below, which saves the name into the model.
                        holder.typeEdit.setText(wheelView.getCurrentItem()[1].name);
                    }
                }).show();
            }
        });

        // Detaches the previous bind's watcher before setText, otherwise setText would fire it and
        // write this row's name into another row's model.
        if (holder.typeEdit.getTag() instanceof TextWatcher) {
            holder.typeEdit.removeTextChangedListener((TextWatcher) holder.typeEdit.getTag());
        }
        holder.typeEdit.setText(model.getPassGoodsName());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                model.setPassGoodsName(holder.typeEdit.getText().toString());
            }
        };
        holder.typeEdit.addTextChangedListener(textWatcher);
        // Keeps the watcher in the tag so the next bind of this view can remove it.
        holder.typeEdit.setTag(textWatcher);

        return view;
    }

    private class ViewHolder {
        private TextView cancelText;
        private TextView countText;
        private ImageView lessImage;
        private ImageView plusImage;
        private EditText typeEdit;
        private ImageView addImage;
    }


    /**
     * Picker whose data is built from the adapter's categories and subTypes lists.
     */
    class ChooseDoodDialog extends BaseWheelViewDialog<Object> {

        public ChooseDoodDialog(Activity activity, OnOkClickListener listener) {
            super(activity, listener, 2, null);
        }

        @Override
        public Map<ThreeWheelView.Item, Map<ThreeWheelView.Item, List<ThreeWheelView.Item>>>
        buildWheelData(@Nullable Object data) {
            Map<ThreeWheelView.Item, Map<ThreeWheelView.Item, List<ThreeWheelView.Item>>>
                    map = new LinkedHashMap<>();

            // Loops over categories and reads subTypes at the same index, so subTypes needs at
            // least as many entries; LinkedHashMap keeps both levels in list order, and each
            // sub-type maps to a null third level.
            for (int i = 0; i < categories.size(); i++) {
                Map<ThreeWheelView.Item, List<ThreeWheelView.Item>> map1 = new LinkedHashMap<>();
                String categroysName = categories.get(i);
                List<String> subList = subTypes.get(i);
                for (String type : subList) {
                    map1.put(new ThreeWheelView.Item(type, type), null);
                }
                map.put(new ThreeWheelView.Item(categroysName, categroysName), map1);
            }

            return map;
        }
    }

}
