/*
 * Shows the goods lines of a release request as read-only rows. It reuses the editable
 * apply-release row layout: it fills in each line's count and goods name, locks the name field,
 * and hides the minus, plus, add-image and cancel controls. Nothing is written back to the details
 * list.
 */
package com.android.horoy.horoycommunity.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.ReleaseDetailsResult;

import java.util.List;

public class ReleaseDetailsAdapter extends BaseAdapter {
    private Context mContext;
    private List<ReleaseDetailsResult.ReleaseDetails> details;

    public ReleaseDetailsAdapter(Context mContext, List<ReleaseDetailsResult.ReleaseDetails> details) {
        this.mContext = mContext;
        this.details = details;
    }

    @Override
    public int getCount() {
        return details != null && details.size() != 0 ? details.size() : 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.apply_release_adapter, parent, false);
            holder.cancelView = (TextView) convertView.findViewById(R.id.apply_cancel);
            holder.countView = (TextView) convertView.findViewById(R.id.apply_count);
            holder.lessView = (ImageView) convertView.findViewById(R.id.apply_less);
            holder.plusView = (ImageView) convertView.findViewById(R.id.apply_plus);
            holder.selectTypeView = (EditText) convertView.findViewById(R.id.apply_select_type);
            holder.addImageView = (ImageView) convertView.findViewById(R.id.apply_add_image);
            convertView.setTag(holder);
        }
        holder = (ViewHolder) convertView.getTag();
        ReleaseDetailsResult.ReleaseDetails detail = details.get(position);
        // Concatenating with an empty string turns the count into text for setText.
        holder.countView.setText(""+detail.getPassGoodsCount());
        holder.selectTypeView.setText(""+detail.getPassGoodsName());
        // TYPE_NULL together with non-focusable stops the keyboard and editing, so the EditText
        // acts as a plain label.
        holder.selectTypeView.setInputType(InputType.TYPE_NULL);
        holder.selectTypeView.setFocusable(false);
        // setPadding takes pixels, so this 150 px right gap changes in visual size with screen
        // density.
        holder.countView.setPadding(0,0,150,0);
        // The shared layout shows these editing controls, so each bind hides them again, recycled
        // rows included.
        holder.lessView.setVisibility(View.GONE);
        holder.plusView.setVisibility(View.GONE);
        holder.addImageView.setVisibility(View.GONE);
        holder.cancelView.setVisibility(View.GONE);
        return convertView;
    }

    private class ViewHolder {
        private TextView cancelView;//取消
        private ImageView lessView;//减号
        private TextView countView;//数量
        private ImageView plusView;//加号
        private ImageView addImageView;//添加按钮
        private EditText selectTypeView;//选择类型
    }
}
